/*
 * Lists the members of one group and removes a member after the user confirms in a two-button
 * dialog. groupId comes from the "groupId" extra and is sent with both the member list request and
 * the removal. Tapping tv_remove on a row, the only child id TeamMembersAdapter registers, opens
 * the dialog. Its right button calls removeUser, and a successful removal calls onReload so the
 * list is fetched again without that member.
 */
package com.ixvera.hengjiang.activity;

import android.view.View;

import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.adapter.TeamMembersAdapter;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBasePageListResponse;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.bean.TeamMembersModel;
import com.ixvera.hengjiang.databinding.ActivtyRemoveTeamMembersBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 *移除成员
 */
public class RemoveTeamMembersActivity extends BaseStateActivity<ActivtyRemoveTeamMembersBinding> {
    /**
     * Read once in initViewsAndEvents; both requests depend on it.
     */
    private String groupId;
    private TeamMembersAdapter teamMembersAdapter;
    @Override
    protected void initViewsAndEvents() {
        initTitle("移除队员", Title.BLACK_TITLE);
        groupId = getIntent().getStringExtra("groupId");
        teamMembersAdapter = new TeamMembersAdapter();
        binding.recycler.setAdapter(teamMembersAdapter);

        teamMembersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TeamMembersModel item = teamMembersAdapter.getItem(position);
                // The left "取消" button does nothing, so the list stays as it was.
                twoButtonDialog().show("确认要将该组员移除小组？", "取消", "确认", new IDialogListener() {
                    @Override
                    public void rightClick() {
                        // item is the row that was tapped when the dialog opened, so the removal
                        // applies to that member's userId.
                        removeUser(item.userId);
                    }
                    @Override
                    public void leftClick() {

                    }
                });
            }
        });

        showProgressView("");
    }

    @Override
    public void onReload() {
        // Requests a single page of at most 50 members. There is no load-more here, so a larger
        // group shows only its first 50.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group-user/page"))
                .addParam("pageNum",1)
                .addParam("pageSize",50)
                .addParam("groupId",groupId)
                .build().getAsync(new ICallback<MyBasePageListResponse<TeamMembersModel>>() {
                    @Override
                    public void onSuccess(MyBasePageListResponse<TeamMembersModel> data) {
                        if (data.isSucc()){
                            showContentView();
                            // setList replaces the whole list, so the reload after a removal shows
                            // the new member set instead of adding to the old one.
                            teamMembersAdapter.setList(data.data.records);
                            teamMembersAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        } else {
                            // Tapping the error view loads again.
                            showEmptyView(data.msg, 0);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showEmptyView(errMsg, 0);
                    }
                });
    }

    public void removeUser(String userId) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/app-api/user/group/removeUserTalkback"))
                .addParam("groupId",groupId)
                .addParam("userId",userId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The server message is shown whether or not the removal succeeded. Only
                        // success fetches the list again.
                        toast(data.message);
                        if (data.isSucc()){
                            onReload();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A request that fails outright leaves the list as it is.
                        toast(errMsg);
                    }
                });
    }

    @Override
    public void onClickEvent(View view) {

    }
}
