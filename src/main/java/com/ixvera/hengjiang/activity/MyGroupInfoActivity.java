/*
 * Shows one riding group's details, fetched by the groupId extra, and lets the user act on the
 * group through server requests and the Tencent IM SDK. initViewsAndEvents wires the title button
 * and the view clicks. After that, onResume, onReload, IM events and replies to settings and pause
 * requests all run loadGroupInfo, which refills the views and the shared data field and then calls
 * initIM to join the IM group and swap in fresh listeners. Dissolving, quitting, being kicked or a
 * group dismissal closes the screen and posts the string event 退出群组 on EventBus, and onDestroy
 * unregisters both IM listeners.
 */
package com.ixvera.hengjiang.activity;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocationClient;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.adapter.UserAdapter;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.bean.UserInfoModel;
import com.ixvera.hengjiang.databinding.ActivityMygroupinfoBinding;
import com.ixvera.hengjiang.dialog.InvitingTeamMembersDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Most click handlers read the data field, so they expect a detail load to have finished first.
 */
public class MyGroupInfoActivity extends BaseStateActivity<ActivityMygroupinfoBinding> {

    private UserAdapter userAdapter;
    /**
     * Replaced on each successful load. For the group leader, its groupUserList also carries the
     * empty invite entry appended in loadGroupInfo.
     */
    private GroupInfoModel data;
    private String groupId;
    //是否返回
    private boolean isBack=true;
    // The IM listeners registered by initIM, kept so a reload replaces them and closing removes them.
    private V2TIMGroupListener groupListener;
    private V2TIMSimpleMsgListener simpleMsgListener;


    @Override
    protected void initViewsAndEvents() {
        initTitle("我的小组", Title.BLACK_TITLE);
        // Used by every server request here and by the invite dialog.
        groupId = getIntent().getStringExtra("groupId");
        inflate.icCommonTitleBar.rightTitle.setText("解散");
        // A missing extra gives 0, which shows the red dissolve button. Any other value turns the
        // same title button into the ride map button.
        int type = getIntent().getIntExtra("type", 0);
        inflate.icCommonTitleBar.rightTitle.setPadding(DensityUtil.dp2px(12),
                DensityUtil.dp2px(2),
                DensityUtil.dp2px(12),
                DensityUtil.dp2px(2));
        if (type == 0) {
            inflate.icCommonTitleBar.rightTitle.setTextColor(Color.parseColor("#FC3E3E"));
            setDrawableLeft(R.mipmap.ic_dissolution, inflate.icCommonTitleBar.rightTitle);
            inflate.icCommonTitleBar.rightTitle.setBackgroundResource(R.drawable.shape_fc3e3e_radius16);
            inflate.icCommonTitleBar.rightTitle.setVisibility(View.VISIBLE);
        } else {
            inflate.icCommonTitleBar.rightTitle.setTextColor(Color.parseColor("#666666"));
            inflate.icCommonTitleBar.rightTitle.setText("骑行地图");
            setDrawableNull(inflate.icCommonTitleBar.rightTitle);
            inflate.icCommonTitleBar.rightTitle.setBackgroundResource(0);
            inflate.icCommonTitleBar.rightTitle.setVisibility(View.VISIBLE);
        }
        inflate.icCommonTitleBar.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read from the outer method, so this handler keeps the mode chosen when
                // the screen was built. The map branch makes the AMap privacy consent and display
                // calls before asking for location and audio permissions.
                if (type == 0) {
                    twoButtonDialog().show("确认要将小组解散？", "取消", "确认",
                            new IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // 解散小组
                                    overTalkback();
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                } else {
                    //----------------------------隐私合规修改-----------------------------------//
                    AMapLocationClient.updatePrivacyAgree(mActivity, true);
                    AMapLocationClient.updatePrivacyShow(mActivity, true, true);
                    //------------------------------结束-----------------------------------------//
                    XXPermissions.with(mActivity)
                            .permission(Permission.ACCESS_FINE_LOCATION,
                                    Permission.ACCESS_COARSE_LOCATION,
                                    Permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // If any permission is refused, the tap ends here without a
                                    // message.
                                    if (!all) {
                                        return;
                                    }
                                    // Only the GPS provider is checked, so a phone with just
                                    // network location enabled gets the toast instead of the map.
                                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                    // 判断GPS模块是否开启
                                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", data);
                                        // The map receives the last loaded group, then this screen
                                        // closes so the map takes its place.
                                        openActivity(MapActivity.class, bundle);
                                        finish();
                                    } else {
                                        toast("请开启GPS定位");
                                    }
                                }
                            });
                }

            }
        });
        userAdapter = new UserAdapter();
        binding.recycler.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The last position is the invite placeholder added in loadGroupInfo. With 5
                // members plus the placeholder, getItemCount() is 6 and position 5 opens the
                // invite dialog. A list without the placeholder ends with a real member, who has a userId.
                if (position == userAdapter.getItemCount() - 1 && StringUtils.isEmpty(userAdapter.getItem(position).userId)) {
                    // The dialog gets the server groupId, not the IM group id.
                    InvitingTeamMembersDialog dialog = new InvitingTeamMembersDialog(mActivity, groupId);
                    new XPopup.Builder(mActivity).asCustom(dialog).show();
                }
            }
        });
        binding.tvSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the group's owner with the logged-in account. The owner gets the pause
                // and resume flow, and anyone else gets the quit flow.
                if (data.userId.equals(AccountManger.getInstance().getUserInfo().userId)) {
                    // Both branches call the same pauseTalkback request, and only the confirmation
                    // text differs. The new isPause state and button label arrive through the
                    // reload that follows the reply.
                    if (data.isPause) {
                        twoButtonDialog().show("休整好了，要开始骑行啦", "取消", "确认", new IDialogListener() {
                            @Override
                            public void rightClick() {
                                pauseTalkback();
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    } else {
                        twoButtonDialog().show("暂停骑行后，大家休整一会", "取消", "确认", new IDialogListener() {
                            @Override
                            public void rightClick() {
                                //暂停骑行
                                pauseTalkback();
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    }
                } else {
                    twoButtonDialog().show("正在骑行中，确定要退出吗？", "取消", "确认",
                            new IDialogListener() {
                                @Override
                                public void rightClick() {
                                    quitTalkback();
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                }
            }
        });
        binding.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoButtonDialog().show("正在骑行中，确定要结束吗？", "取消", "确认",
                        new IDialogListener() {
                            @Override
                            public void rightClick() {
                                // The group listener is removed before the dissolve request, so
                                // later callbacks on it, including onGroupDismissed, no longer
                                // reach this screen. A successful reply then closes the screen in
                                // overTalkback.
                                V2TIMManager.getInstance().removeGroupListener(groupListener);
                                overTalkback();
                            }

                            @Override
                            public void leftClick() {

                            }
                        });

            }
        });

        binding.ivIntercomSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped switch is flipped, and the other value is sent unchanged. For
                // example, intercomSetup 1 with position display 0 sends (0, 0). The switch image
                // changes only after the reload that follows a successful reply.
                if (data.intercomSetup == 1) {
                    //开启了实时对讲
                    intercomSetup(0, data.teammatePositionDisplay);
                } else {
                    //关闭了实时对讲
                    intercomSetup(1, data.teammatePositionDisplay);
                }
            }
        });

        binding.ivPositionDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the intercom switch. With intercomSetup 0 and position display 1, a tap
                // sends (0, 0).
                if (data.teammatePositionDisplay == 1) {
                    //开启了队友位置显示
                    intercomSetup(data.intercomSetup, 0);
                } else {
                    //关闭了队友位置显示
                    intercomSetup(data.intercomSetup, 1);
                }
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑群信息
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                // On return, onResume reloads the details, so edits made there show up here.
                openActivity(InitiateActivity.class, bundle);
            }
        });

        binding.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //移除成员
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                // The removal screen only needs the groupId. The member list refreshes through the
                // reload in onResume.
                openActivity(RemoveTeamMembersActivity.class, bundle);
            }
        });
        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent. The screen shows the toast and closes.
                toast("举报成功");
                finish();
            }
        });


        // The progress view stays up until the first detail load answers: showContentView on success,
        // the error view on a failed request.
        showProgressView("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the views reflect changes made in other screens
        // or by other members while this one was hidden.
        loadGroupInfo();
    }

    @Override
    public void onReload() {
        // Shares the same load as onResume, so a retry goes through the identical success and
        // failure handling.
        loadGroupInfo();
    }

    @Override
    public void onClickEvent(View view) {
    }

    /*----------------------------------------接口------------------------------------*/

    /**
     * 获取小队信息
     */
    private void loadGroupInfo() {
        // The group detail comes from a GET keyed by groupId. A reply that is not successful
        // leaves the views and the data field as they were.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/getGroupDetail"))
                .addParam("groupId", groupId)
                .build().getAsync(new ICallback<MyBaseResponse<GroupInfoModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GroupInfoModel> data) {
                        if (data.isSucc()) {
                            // Switching to the content view happens before filling it. This hides
                            // the progress view started in initViewsAndEvents, or an error view
                            // from an earlier failure.
                            showContentView();
                            MyGroupInfoActivity.this.data = data.data;
                            binding.tvGroupName.setText(MyGroupInfoActivity.this.data.groupName);
                            binding.tvGroupUser.setText(MyGroupInfoActivity.this.data.nickname);
                            binding.tvGroupSign.setText(MyGroupInfoActivity.this.data.about);
                            binding.tvGroupAn.setText(MyGroupInfoActivity.this.data.groupCypher);
                            // The count is taken before the leader's invite entry is appended, so
                            // 49 members show "49/50" even though the list then holds 50 items.
                            binding.tvLens.setText(MyGroupInfoActivity.this.data.groupUserList.size() + "/50");
                            Glide.with(mActivity).load(MyGroupInfoActivity.this.data.groupAvatar)
                                    .placeholder(R.mipmap.ic_logo)
                                    .error(R.mipmap.ic_logo)
                                    .into(binding.civGroup);
                            // Each switch image follows the server value: 1 shows checked and any
                            // other value shows unchecked.
                            if (MyGroupInfoActivity.this.data.teammatePositionDisplay == 1) {
                                binding.ivPositionDisplay.setImageResource(R.mipmap.switch_checked);
                            } else {
                                binding.ivPositionDisplay.setImageResource(R.mipmap.switch_unchecked);
                            }
                            if (MyGroupInfoActivity.this.data.intercomSetup == 1) {
                                binding.ivIntercomSettings.setImageResource(R.mipmap.switch_checked);
                            } else {
                                binding.ivIntercomSettings.setImageResource(R.mipmap.switch_unchecked);
                            }
                            // The owner test is the same one the pause button uses. Non-owners
                            // lose the edit, remove and end buttons, and the pause button becomes
                            // a quit button.
                            if (MyGroupInfoActivity.this.data.userId.equals(AccountManger.getInstance().getUserInfo().userId)) {
                                //我是车队长
                                if (MyGroupInfoActivity.this.data.groupUserList.size() < 50) {
                                    // Appends the empty invite entry only while there is room. A
                                    // full group of 50 gets none, so the last item is a real
                                    // member and tapping it opens no dialog.
                                    MyGroupInfoActivity.this.data.groupUserList.add(new UserInfoModel());
                                }
                                if (data.data.isPause) {
                                    binding.tvSuspend.setText("开始骑行");
                                } else {
                                    binding.tvSuspend.setText("暂停骑行");
                                }
                            } else {
                                //我不是车队长
                                binding.tvEdit.setVisibility(View.GONE);
                                binding.tvRemove.setVisibility(View.GONE);
                                binding.tvEnd.setVisibility(View.GONE);
                                binding.tvSuspend.setText("退出");
                            }
                            // The adapter receives the list with the invite entry already in
                            // place, so the entry always shows last.
                            userAdapter.setList(data.data.groupUserList);
                            // Runs after every successful load, so the IM group is joined again
                            // and both listeners are replaced each time.
                            initIM();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Tapping the error view loads again.
                        showEmptyView(msg, 0);
                    }
                });
    }


    private void initIM() {
        // Joins the IM group named by the server's imGroupId. The join result is only logged, and
        // a failed join does not stop the screen from working with the server data.
        V2TIMManager.getInstance().joinGroup(data.imGroupId, "it's me!", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("apis", "onSuccess: 加入群组成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("apis", "onSuccess: 加入群组失败  "+desc);
            }
        });
        // Drops the listener from the previous load before building a new one, so repeated loads
        // leave only one group listener registered.
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        groupListener = new V2TIMGroupListener() {
            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberKicked(groupID, opUser, memberList);
                // Closes the screen only if the logged-in IM user is among the kicked members.
                // Kicks of other members are ignored.
                for (int i = 0; i < memberList.size(); i++) {
                    if (memberList.get(i).getUserID()
                            .equals(V2TIMManager.getInstance().getLoginUser())) {
                        toast("您被踢出骑行");
                        finish();
                        EventBus.getDefault().post("退出群组");
                    }
                }
            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
                Log.e("apis", "onGroupDismissed: 11111群被解散回调");
                // A dismissal always closes this screen and posts the same exit event as quitting.
                finish();
                EventBus.getDefault().post("退出群组");

            }

            // A new member triggers a full reload, which refreshes the list and count and replaces
            // this listener through initIM.
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                //有新人进来
                loadGroupInfo();
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
            }
        };
        V2TIMManager.getInstance().addGroupListener(groupListener);
        // Same replacement rule as the group listener, applied to the message listener.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                Log.e("apis", "onRecvC2CTextMessage: "+text );
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                // The payload is decoded with the platform default charset and only logged.
                Log.e("apis", "onRecvC2CCustomMessage: "+new String(customData) );
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                Log.e("apis", "onRecvGroupTextMessage: "+text );
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                try {
                    String text=new String(customData);
                    Log.e("apis", "onRecvGroupCustomMessage: "+text);
                    // An empty payload is ignored before JSON parsing.
                    if(StringUtils.isEmpty(text)){
                        return;
                    }
                    JSONObject object=new JSONObject(text);
                    if(!object.has("msgType")){
                        return;
                    }
                    // Only enter_room and end_live act, and both just reload the details. Other
                    // msgType values, payloads without msgType and JSON that fails to parse are
                    // silently ignored.
                    switch (object.getString("msgType")){
                        case "enter_room":
                            loadGroupInfo();
                            break;
                        case "end_live":
                            //刷新群数据
                            loadGroupInfo();
                            break;
                    }
                } catch (Exception e) {

                }

            }
        };
        // The message listener is added only after the old one is removed, so at most one is
        // active for this screen.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);

    }

    /**
     * 修改对讲设置
     */
    public void intercomSetup(int intercomSetup, int teammatePositionDisplay) {
        // Both settings are always sent together. The callers pass the current value for the
        // switch that was not tapped, so the server receives the full state.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/setTalkback"))
                .addParam("groupId", groupId)
                .addParam("intercomSetup", intercomSetup)
                .addParam("teammatePositionDisplay", teammatePositionDisplay)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Only a successful reply triggers a reload. Otherwise the switch images
                        // keep their old state.
                        if (data.isSucc()) {
                            loadGroupInfo();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 暂停小队
     */
    private void pauseTalkback() {
        // Both pausing and resuming use this one request.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/pauseTalkback"))
                .addParam("groupId", groupId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The server message is shown and the details are reloaded whatever the
                        // result, so the button label always matches the state the server reports.
                        toast(data.message);
                        loadGroupInfo();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 解散
     */
    public void overTalkback() {
        // Dissolves the group. It is reached from the owner's end button and from the title
        // dissolve button in type 0 mode.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/overTalkback"))
                .addParam("groupId", groupId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        toast(data.message);
                        if (data.isSucc()) {
                            // A failed dissolve only shows the server message and the screen stays
                            // open.
                            isBack=false;
                            finish();
                            EventBus.getDefault().post("退出群组");
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 退出小队
     */
    public void quitTalkback() {
        // Used by non-owners to leave. On success it closes the screen and posts the same exit
        // event as dissolving.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/quitTalkback"))
                .addParam("groupId", groupId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        toast(data.message);
                        if (data.isSucc()) {
                            finish();
                            EventBus.getDefault().post("退出群组");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The V2TIMManager instance outlives this activity, so both listeners are removed here to
        // stop callbacks reaching a closed screen.
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
    }
}
