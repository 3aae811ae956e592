/*
 * Shows a group ride on an AMap map for the GroupInfoModel passed in the intent. It joins the
 * group's Tencent IM group and a TRTC voice room that both use the same imGroupId. It listens for
 * membership changes and custom group messages, which can close the screen or trigger a distance
 * report. Location fixes, started through onReload, drive most of the work: each successful fix
 * stores the coordinates, recentres the camera when asked and reloads group detail. While the
 * group is not paused, a fix also reports the position and adds the straight-line distance since
 * the previous fix to a running total kept in SPUtils. loadGroup replaces the shared data field,
 * redraws the title, talk button, elapsed time and member markers, and reapplies the talk switch
 * to TRTC; onDestroy releases the listeners, location client and room.
 */
package com.ixvera.hengjiang.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseListResponse;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.bean.MapLoctionModel;
import com.ixvera.hengjiang.bean.UserInfoModel;
import com.ixvera.hengjiang.databinding.ActivityMapBinding;
import com.ixvera.hengjiang.dialog.ShareDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 地图界面
 */

public class MapActivity extends BaseStateActivity<ActivityMapBinding> {
    /**
     * Map controller taken once from the MapView. The location listener and loadGroup both clear
     * it before markers are redrawn.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    private TRTCCloud mTRTCCloud;
    /**
     * The current group. It starts as the intent extra and is replaced whole by each successful
     * loadGroup response, so later clicks, listeners and TRTC callbacks read the newest copy.
     */
    private GroupInfoModel data;
    private ArrayList<Marker> list;
    /**
     * Both listeners are kept in fields so that onDestroy can remove the same instances it
     * registered.
     */
    private V2TIMGroupListener groupListener;
    private V2TIMSimpleMsgListener simpleMsgListener;

    private AnimationDrawable mVolumeAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView must receive the activity's lifecycle calls; onDestroy forwards the
        // matching destroy call.
        binding.map.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        // This is null when the intent carries no "data" extra, and the method then stops after
        // setting a placeholder title.
        data = (GroupInfoModel) getIntent().getSerializableExtra("data");

        if (data != null) {
            // The title is the member count, "人-暗号" and the cypher. A null member list is shown as
            // 1; for example, 3 members with cypher "abc" give "3人-暗号abc".
            initTitle(data.groupUserList != null ? data.groupUserList.size() + "人-暗号" + data.groupCypher : "1人-暗号" + data.groupCypher, Title.BLACK_TITLE);
            // The room is entered before the map is set up. onEnterRoom then reads
            // data.intercomSetup to decide whether audio starts.
            initTrtc();
        } else {
            initTitle("群昵称", Title.BLACK_TITLE);
            // Without the group there is no id to join, load or report against.
            return;
        }
        // The share icon is drawn as the title's right drawable and tinted black; tapping the
        // title opens ShareDialog.
        setDrawableRight(R.mipmap.fenxiang, inflate.icCommonTitleBar.centerTitle);
        inflate.icCommonTitleBar.centerTitle.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
        inflate.icCommonTitleBar.ivRight.setImageResource(R.mipmap.gengduo);
        inflate.icCommonTitleBar.ivRight.setVisibility(View.VISIBLE);

        inflate.icCommonTitleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The server-side group id is passed here, not the IM group id.
                bundle.putString("groupId", data.id);
                openActivity(MyGroupInfoActivity.class, bundle);
            }
        });

        inflate.icCommonTitleBar.centerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mActivity).asCustom(new ShareDialog(mActivity)).show();
            }
        });

        // The progress view stays until a successful fix or a loaded group calls showContentView.
        showProgressView("");
        // The guard makes sure the controller and its gesture settings are set up only once.
        if (aMap == null) {
            //初始化地图控制器对象
            aMap = binding.map.getMap();

            mUiSettings = aMap.getUiSettings();
            //隐藏缩放按钮
            mUiSettings.setZoomControlsEnabled(false);
            //隐藏默认的定位按钮
            mUiSettings.setMyLocationButtonEnabled(false);
            //禁止手势旋转
            mUiSettings.setRotateGesturesEnabled(false);
            //禁止俯仰手势
            mUiSettings.setTiltGesturesEnabled(false);
        }

        //加入群聊
        V2TIMManager.getInstance().joinGroup(data.imGroupId, "it's me!", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The join result is only logged, and the screen carries on whether the join
                // succeeded or failed.
                Log.e("apis", "onSuccess: 加入群组成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("apis", "onSuccess: 加入群组失败  " + desc);
            }
        });
        // A new member triggers loadGroup, so the title count and the markers pick up the
        // newcomer.
        V2TIMManager.getInstance().addGroupListener(groupListener = new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                loadGroup();
            }

            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberKicked(groupID, opUser, memberList);
                // Each kicked member's id is compared with the logged-in IM user. On a match, the
                // user is told, leaves the voice room and the screen finishes.
                for (int i = 0; i < memberList.size(); i++) {
                    if (memberList.get(i).getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                        toast("您已退出骑行");
                        if (mTRTCCloud != null)
                            mTRTCCloud.exitRoom();
                        finish();
                    }
                }
            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                // A dismissed group leaves the voice room before the screen finishes.
                super.onGroupDismissed(groupID, opUser);
                Log.e("apis", "onGroupDismissed: 群被解散回调");
                if (mTRTCCloud != null)
                    mTRTCCloud.exitRoom();
                finish();
            }
        });

        // Text and C2C custom messages are only logged. Group custom messages are parsed as JSON
        // and may change state.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener = new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                Log.e("apis", "onRecvC2CTextMessage: " + text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                Log.e("apis", "onRecvC2CCustomMessage: " + new String(customData));

            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                Log.e("apis", "onRecvGroupTextMessage: " + text);

            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                // Any exception thrown while decoding or parsing is caught and ignored below, so a
                // malformed message has no effect.
                try {
                    // The bytes are decoded with the platform default charset.
                    String text = new String(customData);
                    Log.e("apis", "onRecvGroupCustomMessage: " + text);
                    if (!StringUtils.isEmpty(text)) {
                        JSONObject jsonObject = new JSONObject(text);
                        if (jsonObject.has("msgType")) {
                            String msgType = jsonObject.getString("msgType");
                            switch (msgType) {
                                // An "end_live" message leaves the voice room and closes the
                                // screen.
                                case "end_live":
                                    if (mTRTCCloud != null)
                                        mTRTCCloud.exitRoom();
                                    finish();
                                    break;
                                // A "pause_room" message needs a data object with both imGroupId
                                // and pauseStatus. The distance total is then reported only when
                                // the id matches this screen's group.
                                case "pause_room":
                                    if (jsonObject.has("data")) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        if (data.has("imGroupId") && data.has("pauseStatus")) {
                                            String imGroupId = data.getString("imGroupId");
                                            boolean pauseStatus = data.getBoolean("pauseStatus");
                                            // MapActivity.this is needed because the local
                                            // JSONObject named data hides the field.
                                            if (MapActivity.this.data.imGroupId.equals(imGroupId)) {
                                                reportingDistance();
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }

                } catch (Exception e) {

                }
            }
        });

        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing cameraCentred makes the next fix recentre the camera. Stopping then
                // starting asks for a fresh fix instead of waiting for the next interval.
                cameraCentred = false;
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        });

        binding.tvSpek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning talk off asks for confirmation first, and turning it on does not. Both
                // paths resend the current teammatePositionDisplay unchanged.
                if (data.intercomSetup == 1) {
                    twoButtonDialog().show("确定要关闭对讲吗?", "取消", "确认", new IDialogListener() {
                        @Override
                        public void rightClick() {
                            intercomSetup(0, data.teammatePositionDisplay);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                } else {
                    intercomSetup(1, data.teammatePositionDisplay);
                }
            }
        });
    }

    @Override
    public void onClickEvent(View view) {

    }

    /**
     * Uses the shared TRTCCloud instance, attaches the listener and enters the room. It is called
     * from initViewsAndEvents and, when no instance exists yet, from loadGroup.
     */
    public void initTrtc() {

        mTRTCCloud = TRTCCloud.sharedInstance(mActivity);
        mTRTCCloud.setListener(trtcSdkListener);
        enterRoom();
    }


    /**
     * Errors and warnings are only logged, and onExitRoom does nothing beyond the superclass call.
     */
    private TRTCCloudListener trtcSdkListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.e("apis", errCode + errMsg);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            Log.e("apis", warningCode + warningMsg);

        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // A positive result means the room was entered. Only then is the group's talk switch
            // applied: the mic and remote audio are turned on only while talk is on.
            if (result > 0) {
                Log.e("apis", "Enter room succeed");
                if (data.intercomSetup == 1) {
                    mTRTCCloud.startLocalAudio(3);
                    mTRTCCloud.muteAllRemoteAudio(false);
                } else {
                    mTRTCCloud.stopLocalAudio();
                    mTRTCCloud.muteAllRemoteAudio(true);
                }
            } else {
                Log.e("apis", "Enter room failed");
            }
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);

        }
    };

    /**
     * The room id is the IM group id string. The user id and signature come from the logged-in
     * user held by AccountManger.
     */
    private void enterRoom() {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.strRoomId = data.imGroupId;
        trtcParams.userId = AccountManger.getInstance().getUserInfo().getUserId();
        trtcParams.userSig = AccountManger.getInstance().getUserInfo().userSig;
        // TRTC SDKAppID
        trtcParams.sdkAppId = 0;
        trtcParams.role = 20;
        mTRTCCloud.enterRoom(trtcParams, 1);
    }

    @Override
    protected boolean isUseEventBus() {
        // Registers this activity with EventBus so that change receives posted strings.
        return true;
    }

    @Override
    public void onReload() {
        // Delegates to goGPScity, which creates the location client and starts fixes.
        goGPScity();
    }

    /**
     * Posts both flags for data.id. On success, loadGroup refreshes the button text and TRTC audio
     * from the server's copy; on failure nothing changes, so the button keeps its old state.
     */
    public void intercomSetup(int intercomSetup, int teammatePositionDisplay) {//intercomSetup 是否对讲(1:是；0:否)
        //teammatePositionDisplay 队友位置是否可见
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/setTalkback"))
                .addParam("groupId", data.id)
                .addParam("intercomSetup", intercomSetup)
                .addParam("teammatePositionDisplay", teammatePositionDisplay)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            //修改成功
                            loadGroup();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void goGPScity() {
        try {
            // The AMap privacy calls are made before the client is built. The AMapLocationClient
            // constructor declares Exception, which is why this block is wrapped in try/catch.
            AMapLocationClient.updatePrivacyAgree(mActivity, true);
            AMapLocationClient.updatePrivacyShow(mActivity, true, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(mActivity);

            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                // Holds the previous fix's longitude and pairs with the activity field latitude.
                // Both are zero until the first successful fix, so no distance is added on that
                // fix.
                private double longitude;

                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    Log.e("tag", "onLocationChanged: " + amapLocation.toString());
                    // Fixes with a non-zero error code are ignored, so the screen stays on the
                    // progress view.
                    if (amapLocation.getErrorCode() == 0) {
                        showContentView();

                        String city = amapLocation.getCity();
                        SPUtils.getInstance().put(mActivity, "city", city);

                        AccountManger.getInstance().setLat(String.valueOf(amapLocation.getLatitude()));
                        AccountManger.getInstance().setLon(String.valueOf(amapLocation.getLongitude()));

                        CommonConfig.setHeaders();
                        // Overlays are cleared here, and loadGroup below adds the member markers
                        // again.
                        aMap.clear();
                        // The camera is centred at zoom 19 with no bearing or tilt. This happens
                        // on the first fix and again after the location button clears
                        // cameraCentred.
                        if (!cameraCentred) {
                            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 19, 0f, 0f));
                            aMap.moveCamera(mCameraUpdate);
                            cameraCentred = true;
                        }
                        // The group is reloaded on every successful fix, so markers refresh at the
                        // location interval.
                        loadGroup();
                        // While paused, no position is reported and the total does not grow. The
                        // previous-fix coordinates are still updated below, so distance covered
                        // during a pause is not added after resuming.
                        if (!data.isPause) {
                            reportingLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
                            if (latitude != 0 && longitude != 0) {
                                LatLng a = new LatLng(latitude, longitude);
                                LatLng b = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                                // Straight-line metres between the previous fix and this one.
                                float lineDistance = AMapUtils.calculateLineDistance(a, b);
                                Log.e("tag", "onLocationChanged: " + lineDistance);
                                // A stored value of 0 counts as no local total. The server's
                                // runDistance is then parsed as the starting total.
                                float storedDistance = (float) SPUtils.getInstance().get(mActivity, "distance", 0.0f);

                                if (storedDistance == 0) {
                                    storedDistance = Float.parseFloat(data.runDistance);
                                }
                                // Example: a stored total of 950 plus a segment of 80 gives 1030.
                                // That is at least 1000, so the text shows 1030/1000 = "1.03" with
                                // unit km. A total of 640.4 shows "640" with unit m.
                                float totalDistance = lineDistance + storedDistance;
                                if (totalDistance >= 1000) {
                                    // The BigDecimal is built from the float's string form, so
                                    // HALF_UP rounding works on the printed digits.
                                    String s = new BigDecimal(String.valueOf(totalDistance)).divide(new BigDecimal("1000"), 2, RoundingMode.HALF_UP).toString();
                                    binding.tvDuration.setText(StringUtils.changTVsize(s, 0.5f));
                                    binding.tvUnit.setText("km");
                                } else {
                                    String s = new BigDecimal(String.valueOf(totalDistance)).divide(new BigDecimal("1"), 0, RoundingMode.HALF_UP).toString();
                                    binding.tvDuration.setText(StringUtils.changTVsize(s, 0.5f));
                                    binding.tvUnit.setText("m");
                                }
                                // The new total is written back so that the next fix adds onto it.
                                SPUtils.getInstance().put(mActivity, "distance", totalDistance);
                            } else {
                                // On the first fix there is no previous point, so the stored or
                                // server total is shown without adding anything.
                                float storedDistance = (float) SPUtils.getInstance().get(mActivity, "distance", 0.0f);
                                if (storedDistance == 0) {
                                    storedDistance = Float.parseFloat(data.runDistance);
                                }
                                if (storedDistance >= 1000) {
                                    String s = new BigDecimal(String.valueOf(storedDistance)).divide(new BigDecimal("1000"), 2, RoundingMode.HALF_UP).toString();
                                    binding.tvDuration.setText(StringUtils.changTVsize(s, 0.5f));
                                    binding.tvUnit.setText("km");
                                } else {
                                    String s = new BigDecimal(String.valueOf(storedDistance)).divide(new BigDecimal("1"), 0, RoundingMode.HALF_UP).toString();
                                    binding.tvDuration.setText(StringUtils.changTVsize(s, 0.5f));
                                    binding.tvUnit.setText("m");
                                }
                            }
                        }
                        // The previous-fix point is updated after every successful fix, paused or
                        // not.
                        latitude = amapLocation.getLatitude();
                        longitude = amapLocation.getLongitude();
                    }
                }
            });
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //不返回地址信息
            mLocationOption.setNeedAddress(false);

            //设置是否允许模拟位置
            mLocationOption.setMockEnable(true);

            //请求超时时间，单位是毫秒
            mLocationOption.setHttpTimeOut(30000);

            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);

            // A fix is taken every 60000 ms. The location button can force an extra fix in
            // between.
            mLocationOption.setInterval(60000);
            //给定位客户端对象设置定位参数
            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts the running total from the "distance" key for data.id. The response is not acted on.
     */
    public void reportingDistance() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/pauseUpdateDistance"))
                .addParam("groupId", data.id)
                .addParam("runDistance", SPUtils.getInstance().get(mActivity, "distance", 0.0))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * False until a fix has centred the camera. The location button sets it back to false to
     * recentre on the next fix.
     */
    private boolean cameraCentred = false;

    /**
     * Fetches group detail for data.id. It is called on each fix, on member entry and after a talk
     * change, and it rebuilds the title, talk button, timer, TRTC audio and markers from the
     * response.
     */
    private void loadGroup() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/getGroupDetail"))
                .addParam("groupId", data.id)
                .build()
                .getAsync(new ICallback<MyBaseResponse<GroupInfoModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GroupInfoModel> data) {
                        if (data.isSucc()) {
                            // The response can arrive after the activity has started finishing,
                            // and returning here skips every view update.
                            if (isFinishing()) {
                                return;
                            }
                            showContentView();
                            // Later reads of the group, including TRTC's onEnterRoom and the talk
                            // button, see this response.
                            MapActivity.this.data = data.data;
                            // The count comes from the fresh member list.
                            initTitle(MapActivity.this.data.groupUserList.size() + "人-暗号" + MapActivity.this.data.groupCypher, Title.BLACK_TITLE);
                            // The talk button's style and label follow the server's intercomSetup
                            // value.
                            if (MapActivity.this.data.intercomSetup == 1) {
                                binding.tvSpek.setBackgroundResource(R.drawable.shape_main_50radius_btn);
                                binding.tvSpek.setText("暂停对讲");
                            } else {
                                binding.tvSpek.setBackgroundResource(R.drawable.shape_main_50radius_btn_end);
                                binding.tvSpek.setText("开启对讲");
                            }

                            // With no TRTC instance yet, initTrtc creates it and enters the room,
                            // then the same audio state is applied. Talk on starts the mic and
                            // unmutes everyone; talk off stops the mic and mutes all remote audio.
                            if (mTRTCCloud != null) {
                                if (MapActivity.this.data.intercomSetup == 1) {
                                    mTRTCCloud.startLocalAudio(3);
                                    mTRTCCloud.muteAllRemoteAudio(false);
                                } else {
                                    mTRTCCloud.stopLocalAudio();
                                    mTRTCCloud.muteAllRemoteAudio(true);
                                }
                            } else {
                                // initTrtc enters the room asynchronously. onEnterRoom applies the
                                // same audio choice again once entry succeeds.
                                initTrtc();
                                if (MapActivity.this.data.intercomSetup == 1) {
                                    mTRTCCloud.startLocalAudio(3);
                                    mTRTCCloud.muteAllRemoteAudio(false);
                                } else {
                                    mTRTCCloud.stopLocalAudio();
                                    mTRTCCloud.muteAllRemoteAudio(true);
                                }
                            }


                            // 1 shows every member, and 0 shows only the current user's own
                            // marker.
                            int teammatePositionDisplay = MapActivity.this.data.teammatePositionDisplay;//是否可见(1:可见；0:不可见;)
                            // takeTime is read as seconds and split into mm and ss. Example: 125
                            // gives "2分05"; 7 gives "07"; 45 gives "45".
                            int ss = Integer.parseInt(data.data.takeTime);

                            int mm = ss / 60;
                            ss = ss % 60;
                            if (mm == 0) {
                                binding.tvTime.setText((ss < 10 ? "0" + ss : ss + ""));
                            } else {
                                binding.tvTime.setText(mm + "分" + (ss < 10 ? "0" + ss : ss + ""));
                            }

                            // Markers are cleared so that members who left or moved do not leave
                            // stale icons.
                            aMap.clear();//清除覆盖物
                            String userId = AccountManger.getInstance().getUserInfo().userId;

                            // A member is skipped only when positions are hidden and the member is
                            // not the current user.
                            for (int i = 0; i < data.data.groupUserList.size(); i++) {
                                UserInfoModel userInfoModel = data.data.groupUserList.get(i);
                                final LatLng latLng = new LatLng(userInfoModel.lat, userInfoModel.lng);
                                if (!(teammatePositionDisplay == 0 && !userInfoModel.userId.equals(userId))) {
                                    // Markers are added in a posted runnable, so they appear after
                                    // this callback returns and use the member captured for that
                                    // iteration.
                                    binding.map.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            MarkerOptions markerOption = new MarkerOptions();
                                            markerOption.position(latLng);
                                            View bitmapView = getBitmapView(userInfoModel);
                                            markerOption.draggable(false);//设置Marker不可拖动
                                            markerOption.icon(BitmapDescriptorFactory.fromView(bitmapView));
                                            // 将Marker设置为贴地显示

                                            markerOption.setFlat(true);//设置marker平贴地图效果
                                            Marker marker = aMap.addMarker(markerOption);
                                            // The member model is attached to the marker for later
                                            // lookup from the marker.
                                            marker.setObject(userInfoModel);
                                        }
                                    });
                                }
                            }
                        } else {
                            // An unsuccessful detail response stops location updates. Fixes resume
                            // only when startLocation is called again, as the location button
                            // does.
                            mLocationClient.stopLocation();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Latitude of the previous successful fix, 0 before the first one.
     */
    private double latitude;

    /**
     * Posts the given coordinates with no group id attached. The response is not acted on.
     */
    public void reportingLocation(double latitude, double longitude) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/addUserLocation"))
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        if (result.isSucc()) {

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * Requests the location list from queryUserLocation with no parameters, and returns early when
     * a successful response has an empty list.
     */
    public void allPosition() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/queryUserLocation"))
                .build()
                .getAsync(new ICallback<MyBaseListResponse<MapLoctionModel>>() {
                    @Override
                    public void onSuccess(MyBaseListResponse<MapLoctionModel> data) {
                        if (data.isSucc()) {
                            if (data.data.isEmpty()) {
                                return;
                            } else {
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Subscribe
    public void change(String data) {
        // Only the "退出群组" event leaves the room and finishes the screen, and any other posted
        // string is ignored.
        if ("退出群组".equals(data)) {
            if (mTRTCCloud != null)
                mTRTCCloud.exitRoom();
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // The MapView's destroy follows the activity's. The location client is stopped only if
        // onReload created it.
        super.onDestroy();
        binding.map.onDestroy();//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        // Leaving the screen stops the fixes, drops the IM listeners and leaves the voice room.
        if (mLocationClient != null)
            mLocationClient.stopLocation();
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        if (mTRTCCloud != null)
            mTRTCCloud.exitRoom();
    }

    public View getBitmapView(UserInfoModel model) {
        // The view is inflated with no parent because BitmapDescriptorFactory.fromView renders it
        // into the marker bitmap.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_info_window, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView ivImg = view.findViewById(R.id.iv_img);

        // The current user's marker shows "我在这里" with its own icons, and other members show their
        // nickname.
        if (AccountManger.getInstance().getUserInfo().userId.equals(model.userId)) {
            tv_title.setBackgroundResource(R.mipmap.ic_map5);
            tv_title.setText("我在这里");
            ivImg.setImageResource(R.mipmap.ic_map9);
        } else {
            tv_title.setBackgroundResource(R.mipmap.ic_map7);
            tv_title.setText(model.nickname);
            ivImg.setImageResource(R.mipmap.ic_map8);
        }
        return view;
    }
}
