/*
 * Changes the login password using the old one. The submit button trims three fields, requires
 * each to be non-empty and the new password to match its confirmation, then posts them to the
 * change-password endpoint. On success it shows a toast and closes the screen. Otherwise it shows
 * the server's message or the failure message.
 */
package com.ixvera.hengjiang.settings;

import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.databinding.ActivityOldPasswordBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class OldPasswordActivity extends BaseActivity<ActivityOldPasswordBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");
        binding.tvModifyPasswordSubmit.setOnClickListener(this);
    }

    @Override
    protected View getBindingContentView() {
        // The binding is assigned here; initViewsAndEvents and the click handler read it through
        // the field.
        binding = ActivityOldPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_modify_password_submit) {
            String oldPassword = binding.edtModifyOldPassword.getText().toString().trim();
            String newPassword = binding.edtModifyNewPassword.getText().toString().trim();
            String confirmPassword = binding.edtModifyPassword.getText().toString().trim();

            // Fields are checked in the order old, new, confirm, and each empty one shows its own
            // hint as the message. So only the first empty field is reported.
            if (StringUtils.isEmpty(oldPassword)) {
                toast(binding.edtModifyOldPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(newPassword)) {
                toast(binding.edtModifyNewPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(confirmPassword)) {
                toast(binding.edtModifyPassword.getHint().toString());
                return;
            }
            // Both values are compared after trimming, so "abc " and "abc" count as equal.
            if (!newPassword.equals(confirmPassword)) {
                toast("两次密码输入不一致");
                return;
            }
            // The old password goes out as security_code and the confirmation as password_code,
            // next to the new password.
            ProRequest.get(mActivity)
                    .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHANGE_PASSWORD))
                    .addParam("password", newPassword)
                    .addParam("security_code", oldPassword)
                    .addParam("password_code", confirmPassword)
                    .build()
                    .postAsync(new ICallback<MyBaseResponse>() {
                        @Override
                        public void onSuccess(MyBaseResponse response) {
                            if (response.isSucc()) {
                                toast("密码修改成功");
                                finish();
                            }else{
                                // When the server reports no success, its message is shown and the
                                // screen stays open for another try.
                                toast(response.message);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            toast(msg);
                        }
                    });
        }
    }
}
