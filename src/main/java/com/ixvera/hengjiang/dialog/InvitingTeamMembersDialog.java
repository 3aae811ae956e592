/*
 * Shows a centered popup that looks up one user by account and invites that user into the group
 * given at construction. Tapping search sends the typed account to the queryByAccount endpoint,
 * and the result replaces the adapter's list, which then holds zero or one row. Tapping the right
 * button sends that row's userId with groupId to the inviteUser endpoint, and the dialog closes
 * only when the server reports success. The binding and adapter are created in initPopupContent,
 * so search and invite rely on it having run first.
 */
package com.ixvera.hengjiang.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.adapter.MembersAdapter;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.bean.TeamMembersModel;
import com.ixvera.hengjiang.databinding.DialogInvitingTeamMembersBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class InvitingTeamMembersDialog extends CenterPopupView {
    /**
     * The constructor casts the given Context to Activity, so the dialog must be built from an
     * Activity or the cast throws ClassCastException.
     */
    private final Activity context;
    private DialogInvitingTeamMembersBinding binding;
    /**
     * Target group for the invite. It is fixed for the dialog's lifetime and sent unchanged with
     * every invite request.
     */
    private final String groupId;
    private MembersAdapter membersAdapter;

    public InvitingTeamMembersDialog(Context context, String groupId) {
        super(context);
        this.context = (Activity) context;
        this.groupId = groupId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_inviting_team_members;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding is made here rather than in the constructor because the popup's content view
        // exists only once initPopupContent runs.
        binding = DialogInvitingTeamMembersBinding.bind(getPopupImplView());
        membersAdapter = new MembersAdapter();
        binding.recycler.setAdapter(membersAdapter);
        binding.btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteUser();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input made only of whitespace counts as empty because it is trimmed before the
                // check, and the field's own hint text becomes the toast.
                if (StringUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                    ToastUtils.show(context, binding.etInput.getHint().toString());
                } else {
                    //搜索操作
                    search();
                }
            }
        });
    }

    private void search() {
        // The id parameter takes the field text as typed, without the trim used by the emptiness
        // check above.
        ProRequest.get(context)
                .setUrl(BaseRequestApi.getUrl("/app-api/user/group/queryByAccount"))
                .addParam("id", binding.etInput.getText().toString())
                .build()
                .getAsync(new ICallback<MyBaseResponse<TeamMembersModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TeamMembersModel> data) {
                        // A failed search clears the previous result, so invite cannot go to an
                        // earlier user. The lookup yields at most one user, so the list holds zero
                        // or one row, and a null result clears it.
                        if (data.isSucc()) {
                            List<TeamMembersModel> membersModels = new ArrayList<>();
                            if (data.data != null) {
                                membersModels.add(data.data);
                            }
                            membersAdapter.setList(membersModels);
                            // When the lookup returns no user the list is empty, so the no-data
                            // layout is what the recycler shows.
                            membersAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        } else {
                            membersAdapter.setList(null);
                            ToastUtils.show(context, data.message);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        membersAdapter.setList(null);
                        ToastUtils.show(context, errMsg);
                    }
                });
    }

    private void inviteUser() {
        // Invite needs a prior successful search. With no row in the list it only shows a prompt
        // and sends nothing.
        if (membersAdapter.getData().size() == 0) {
            ToastUtils.show(context, "请搜索用户");
            return;
        }
        // Only the first row is read, because search never puts more than one row in the list.
        String memberId = membersAdapter.getItem(0).userId;
        ProRequest.get(context)
                .setUrl(BaseRequestApi.getUrl("/app-api/user/group/inviteUser"))
                .addParam("userId", memberId)
                .addParam("groupId", groupId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The server's message is shown whether or not the invite worked. Only
                        // success closes the dialog, so after a failure the found user stays
                        // listed and the user can retry.
                        ToastUtils.show(context, data.message);
                        if (data.isSucc()) {
                            //邀请成功
                            dismiss();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A transport failure keeps the dialog and the found user in place.
                        ToastUtils.show(context, errMsg);
                    }
                });
    }
}
