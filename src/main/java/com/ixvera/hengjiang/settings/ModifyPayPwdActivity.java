/*
 * Changes the payment password through a three-step entry on one PasswordView: the current
 * password, then the new one, then a confirmation. The step field drives both the entry handler
 * and back navigation. Each step change clears the entry, updates the hint and toggles the step
 * indicator backgrounds. The bundle can start the flow at step 2 and supply a verification code,
 * which changes the request's type parameter.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.databinding.ActivityModifyPwdPayBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class ModifyPayPwdActivity extends BaseActivity<ActivityModifyPwdPayBinding> {

    /**
     * Steps 1 to 3 are current, new and confirm; the bundle value is stored as given, and a value
     * outside 1 to 3 matches no branch in passwordComplete or backPressed.
     */
    private int step = 1;
    private String oldPwd, newPwd, confirmPwd;
    private String code;


    @Override
    protected void getBundleData(Bundle bundle ) {
        code = bundle.getString("code");
        step = bundle.getInt("step", 1);

    }

    @Override
    protected void initViewsAndEvents ( ) {
        binding.etText.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange ( String password ) {

            }

            @Override
            public void keyEnterPress ( String password, boolean isPasswordErro ) {

            }

            @Override
            public void passwordClear ( ) {

            }

            @Override
            public void passwordComplete ( ) {
                if (step == 1) {
                    oldPwd = binding.etText.getPassword();
                    binding.etText.clearPassword();
                    binding.tvTwo.setBackgroundResource(R.drawable.shape_one_select);
                    binding.tvHint.setText("请设置新支付密码");
                    step = 2;
                } else if (step == 2) {
                    newPwd = binding.etText.getPassword();
                    binding.etText.clearPassword();
                    binding.tvThree.setBackgroundResource(R.drawable.shape_one_select);
                    binding.tvHint.setText("请再次输入新支付密码");
                    step = 3;
                } else if (step == 3) {
                    confirmPwd = binding.etText.getPassword();
                    // On a mismatch the step stays at 3 and the entry is not cleared; newPwd is
                    // set by then because step 3 is only entered from step 2.
                    if (!newPwd.equals(confirmPwd)) {
                        toast("两次密码不一致");
                        return;
                    }
                    upDataPwd();
                }
            }
        });

        binding.includeTitle.rlBack.setOnClickListener(this);
        // Starting at step 2 skips the current-password entry, so oldPwd stays null for the
        // request unless the user backs up to step 1.
        if (step == 2) {
            binding.tvTwo.setBackgroundResource(R.drawable.shape_one_select);
            binding.tvHint.setText("请设置新支付密码");
            step = 2;
        }
    }

    @Override
    public void onClickEvent ( View v ) {
        if (v.getId() == R.id.rl_back) {
            backPressed();
        }
    }

    private void upDataPwd ( ) {
        // Sends type 1 when code is null or empty and 2 otherwise, along with the code itself.
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PWD_PAY))
                .addParam("pay_password", oldPwd)//原支付密码
                .addParam("new_pay_password", newPwd)//新支付密码
                .addParam("type", TextUtils.isEmpty(code) ? 1 : 2)//类型
                .addParam("code", code)//验证码
                .build()
                .postAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess ( MyBaseResponse<Object> data ) {
                        // A non-success response wipes all three passwords and both indicators and
                        // returns to step 1 for a full re-entry; onFail only toasts, leaving step
                        // 3 and the entry as they are.
                        if (data.isSucc()) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(data.msg);
                            binding.etText.clearPassword();
                            binding.tvHint.setText("请输入支付密码 以验证身份");
                            binding.tvTwo.setBackgroundResource(R.drawable.shape_one_deft);
                            binding.tvThree.setBackgroundResource(R.drawable.shape_one_deft);
                            confirmPwd = "";
                            newPwd = "";
                            oldPwd = "";
                            step = 1;
                        }
                    }

                    @Override
                    public void onFail ( int code, String msg ) {
                        toast(msg);
                    }
                });
    }


    @Override
    public void onBackPressed ( ) {//返回键触发
        backPressed();
    }


    /**
     * Moves back one step, undoing that step's indicator and hint and clearing the entry; only
     * step 1 closes the screen. Saved passwords are kept until that step completes again.
     */
    private void backPressed ( ) {
        if (step == 1) {
            finish();
        } else if (step == 2) {
            binding.tvTwo.setBackgroundResource(R.drawable.shape_one_deft);
            binding.tvHint.setText("请输入支付密码 以验证身份");
            binding.etText.clearPassword();
            step = 1;
        } else if (step == 3) {
            binding.tvThree.setBackgroundResource(R.drawable.shape_one_deft);
            binding.tvHint.setText("请设置新支付密码");
            binding.etText.clearPassword();
            step = 2;
        }
    }
}
