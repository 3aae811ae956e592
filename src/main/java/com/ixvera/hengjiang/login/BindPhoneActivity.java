/*
 * Screen that links a QQ or WeChat sign-in to a phone number. A map of third-party account fields
 * arrives in the launching intent under "qqwxmap". The verification-code request picks its unionid
 * type from that map, and submitting sends the whole map to the login presenter along with the
 * phone, code, password and invite text. A social-login reply that carries data stores the user
 * info, token and phone, refreshes the shared headers, opens the main screen and closes this one.
 */
package com.ixvera.hengjiang.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.login.bean.CodeResponse;
import com.ixvera.hengjiang.login.bean.LoginResponse;
import com.ixvera.hengjiang.login.databinding.ActivityBindPhoneBinding;
import com.ixvera.hengjiang.login.presenter.CodePresenter;
import com.ixvera.hengjiang.login.presenter.ICodeView;
import com.ixvera.hengjiang.login.presenter.ILoginView;
import com.ixvera.hengjiang.login.presenter.LoginPresenter;

import java.util.Map;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> implements ILoginView, ICodeView {

    /**
     * Third-party account fields from the intent; read by the code request and forwarded whole on
     * submit.
     */
    private Map<String, String> mMap;
    private CodePresenter mCodePresenter;
    private LoginPresenter mPresenter;
    /**
     * True while the password is masked, so the next eye click reveals it.
     */
    private boolean isEyePassword = true;

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Reads the map the launching screen placed under "qqwxmap"; the rest of the screen uses
        // it from here on.
        mMap = (Map<String, String>) getIntent().getExtras().get("qqwxmap");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定手机号");
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        binding.tvBindGetCode.setOnClickListener(this);
        binding.ivShowPassword.setOnClickListener(this);
        binding.tvBindSubmit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {

        int id = v.getId();
        if (id == R.id.tv_bind_get_code) {//获取验证码
            if (StringUtils.isEmpty(binding.edBindPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            // An empty or missing "unionid" entry selects "qq_unionid", otherwise "wx_unionid";
            // for example, a map with unionid "abc" sends "wx_unionid".
            String type = TextUtils.isEmpty(mMap.get("unionid"))? "qq_unionid":"wx_unionid";
            // Stays disabled until getCodeResponse or getCodeError re-enables it, which blocks
            // repeat requests while one is pending.
            binding.tvBindGetCode.setEnabled(false);
            mCodePresenter.codeRequest(binding.edBindPhone.getText().toString().trim(), "bindThird",type );
        } else if (id == R.id.iv_show_password) {
            if (isEyePassword) {
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码 使用HideReturnsTransformationMethod方法来实现
            } else {
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码 使用PasswordTransformationMethod方法来实现
            }
            // Flipped after the transformation is applied, so the first click reveals the password
            // and the second hides it again.
            isEyePassword = !isEyePassword;
        } else if (id == R.id.tv_bind_submit) {//提交

            String phone = binding.edBindPhone.getText().toString().trim();
            String code = binding.edBindCode.getText().toString().trim();
            String password = binding.edtPassword.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show(mActivity, "请输入手机号");
                return;
            }
            // The checks run in order and stop at the first failure with a toast; the password and
            // invite text are passed on unchecked.
            if (!InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请输入验证码");
                return;
            }


            // The fixed "7" and the third-party map go along with the form values; the result
            // comes back through the ILoginView callbacks.
            mPresenter.socialLoginRequest(phone, code, password, binding.edBindInvite.getText().toString().trim()
                    , "7", mMap);
        }
    }

    @Override
    public void getLoginResponse(LoginResponse response) {


    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // Re-enabled first so the button works again whatever the reply holds; a null reply does
        // nothing more.
        binding.tvBindGetCode.setEnabled(true);
        if (response != null) {
            showToast(response.msg);
            if (response.isSucc()) {
                // When the server returns the code itself, it is filled in for the user.
                if (response.data != null && !StringUtils.isEmpty(response.data.code)) {
                    binding.edBindCode.setText(response.data.code);
                }
                // TimerUtil takes over the button only after a successful request.
                new TimerUtil(binding.tvBindGetCode).timers();
            }
        }
    }

    @Override
    public void getCodeError(String msg) {
        // On failure the button is only re-enabled; msg is not shown.
        binding.tvBindGetCode.setEnabled(true);
    }

    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> map) {
        if (response != null) {
            showToast(response.message);
        }
        // Session data is stored only when the reply carries data; otherwise the user stays on
        // this screen with the toast.
        if (response != null && response.data != null) {
            AccountManger.getInstance().setUserInfo(response.data.userInfo);
            AccountManger.getInstance().setUserToken(response.data.token);
            AccountManger.getInstance().setPhone(binding.edBindPhone.getText().toString().trim());
            CommonConfig.setHeaders();
            routeActivity(RoutePathCommon.ACTIVITY_MAIN);
            // Finishing removes the bind form, so going back from the main screen does not return
            // to it.
            finish();
        }
    }
}
