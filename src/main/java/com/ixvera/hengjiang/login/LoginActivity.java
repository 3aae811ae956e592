/*
 * Drives the login screen, which offers SMS-code login, password login and WeChat login, plus
 * links to registration, password reset and the agreement pages. Taps arrive in onClickEvent,
 * which switches the shared password field between code and password mode and sends requests
 * through LoginPresenter and CodePresenter. Results come back through the ILoginView and ICodeView
 * callbacks. WeChat login starts with UMeng authorization, and authListener then posts the union
 * id in otherLogin. Each successful path stores the account in AccountManger, calls
 * CommonConfig.setHeaders, routes to the main activity and finishes. Every login action is gated
 * on the agreement flag isTreaty.
 */
package com.ixvera.hengjiang.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.bean.TreatyBean;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.CommonConfig;
import com.ixvera.hengjiang.login.bean.CodeResponse;
import com.ixvera.hengjiang.login.bean.LoginResponse;
import com.ixvera.hengjiang.login.databinding.ActivityLoginBinding;
import com.ixvera.hengjiang.login.presenter.CodePresenter;
import com.ixvera.hengjiang.login.presenter.ICodeView;
import com.ixvera.hengjiang.login.presenter.ILoginView;
import com.ixvera.hengjiang.login.presenter.LoginPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements ILoginView, ICodeView{
    /**
     * Flipped only by tapping the agreement text or checkbox. It must be true before password,
     * code or WeChat login is attempted.
     */
    private boolean isTreaty = false;
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * True means the edtPassword field holds an SMS code. It stays in step with tvLoginType, whose
     * text names the other mode: "密码登录" is shown while this flag is true.
     */
    private boolean isCodeLogin = true;

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        // Both presenters take this activity as their view, so their results come back to
        // getLoginResponse, getWXLoginResponse, getCodeResponse and getCodeError.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // The alphanumeric filter is attached once here and stays active in both modes.
        addTextWatcher(binding.edtPassword);
        binding.tvLogin.setOnClickListener(this);
        binding.tvRegist.setOnClickListener(this);
        binding.tvForgetPsd.setOnClickListener(this);
        binding.imgLoginByWchat.setOnClickListener(this);
        binding.tvLoginAgree.setOnClickListener(this);
        binding.tvRivacyProtocol.setOnClickListener(this);
        binding.tvLoginType.setOnClickListener(this);
        binding.tvLoginGetCode.setOnClickListener(this);
        binding.ivShowPassword.setOnClickListener(this);
        binding.tvRegistrationProtocol.setOnClickListener(this);
        binding.cbTreaty.setOnClickListener(this);
        // The screen starts in code-login mode, with the same label, input type, length filter and
        // hints as the code-login branch of the mode toggle.
        binding.tvLoginType.setText("密码登录");
        binding.tvLoginType.setTextColor(Color.parseColor("#696969"));
        binding.tvLoginGetCode.setVisibility(View.VISIBLE);
        binding.edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] maxFliters = {new InputFilter.LengthFilter(6)};
        binding.edtPassword.setFilters(maxFliters);
        binding.edtPhone.setHint(getString(R.string.login2_input_phone));
        binding.edtPassword.setHint(getString(R.string.login2_input_code));
        // setMaxEms only sets the field's width in ems. The 6-character limit comes from the
        // LengthFilter above.
        binding.edtPassword.setMaxEms(6);
        binding.ivShowPassword.setVisibility(View.GONE);
        Drawable icon=getResources().getDrawable(R.mipmap.ic_login_password);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon is not shown.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        //使用setCompoundDrawables或setCompoundDrawablesWithIntrinsicBounds方法设置
        binding.edtPassword.setCompoundDrawables(icon, null, null, null);
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.tv_login_type) {//登录方式切换
            // Switching modes clears the field so a code is never sent as a password, or the other
            // way round.
            isCodeLogin = !isCodeLogin;
            binding.edtPassword.setText("");
            InputFilter[] maxFliters = new InputFilter[1];
            // The branch is chosen by the label text, not by isCodeLogin. Both flip on every tap,
            // so they agree as long as nothing else changes the label.
            if (TextUtils.equals(binding.tvLoginType.getText().toString().trim(),
                    "密码登录")) {
                binding.tvLoginType.setText("验证码登录");
                binding.tvLoginType.setTextColor(Color.parseColor("#B6714D"));
                binding.tvLoginGetCode.setVisibility(View.GONE);
                binding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.edtPhone.setHint(getString(R.string.login2_input_phone));
                binding.edtPassword.setHint("请输入密码(6~12位字母和数字)");
                // In password mode the filter caps input at 12 characters. The hint mentions 6,
                // but nothing here enforces a minimum.
                maxFliters[0] = new InputFilter.LengthFilter(12);
                binding.edtPassword.setFilters(maxFliters);
                binding.ivShowPassword.setVisibility(View.VISIBLE);
                Drawable icon=getResources().getDrawable(R.mipmap.ic_login_password);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                //使用setCompoundDrawables或setCompoundDrawablesWithIntrinsicBounds方法设置
                binding.edtPassword.setCompoundDrawables(icon, null, null, null);
            } else {//验证码登录
                binding.tvLoginType.setText("密码登录");
                binding.tvLoginType.setTextColor(Color.parseColor("#696969"));
                binding.tvLoginGetCode.setVisibility(View.VISIBLE);
                binding.edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                maxFliters[0] = new InputFilter.LengthFilter(6);
                binding.edtPassword.setFilters(maxFliters);
                binding.edtPhone.setHint(getString(R.string.login2_input_phone));
                binding.edtPassword.setHint(getString(R.string.login2_input_code));
                binding.edtPassword.setMaxEms(6);
                binding.ivShowPassword.setVisibility(View.GONE);
                Drawable icon=getResources().getDrawable(R.mipmap.ic_login_code);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                //使用setCompoundDrawables或setCompoundDrawablesWithIntrinsicBounds方法设置
                binding.edtPassword.setCompoundDrawables(icon, null, null, null);
            }
        }else if (id == R.id.iv_show_password) {//密码显示或隐藏
            // The selected state of the eye icon records whether the password is currently shown.
            binding.ivShowPassword.setSelected(!binding.ivShowPassword.isSelected());
            if (binding.ivShowPassword.isSelected()) {
                // 显示密码
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {
                // 隐藏密码
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());
        } else if (id == R.id.tv_login_get_code) {//获取验证码
            if (TextUtils.isEmpty(binding.edtPhone.getText().toString().trim())) {
                ToastUtils.showCustom(this, "请输入手机号");
            }else {
                // The button stays disabled until getCodeResponse or getCodeError re-enables it,
                // which blocks duplicate code requests while one is in flight.
                binding.tvLoginGetCode.setEnabled(false);
                // Sends the trimmed phone with the purpose "login" and an empty third argument.
                mCodePresenter.codeRequest(binding.edtPhone.getText().toString().trim(),"login","");
            }
        } else if (id == R.id.tv_login) {//登录
            // The agreement check runs before any field checks, so an unchecked box takes priority
            // over an empty phone.
            if (!isTreaty) {
                toast("请阅读并同意《用户服务协议》与《隐私政策》");
                return;
            }
            if (TextUtils.isEmpty(binding.edtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
            }else  if (!isCodeLogin) {
                if (TextUtils.isEmpty(binding.edtPassword.getText().toString().trim())) {
                    showToast("密码不能为空");
                }else {
                    mPresenter.loginRequest(binding.edtPhone.getText().toString().trim(),binding.edtPassword.getText().toString().trim());
                }
            }else {//验证码登录
                if (TextUtils.isEmpty(binding.edtPassword.getText().toString().trim())) {
                    showToast("验证码不能为空");
                }else {
                    mPresenter.codeLoginRequest(binding.edtPhone.getText().toString().trim(),binding.edtPassword.getText().toString().trim());
                }
            }
        } else if (id == R.id.tv_login_agree || id == R.id.cb_treaty) {//选择协议并同意
            // The image is updated from the old value, and only then is the flag flipped, so the
            // icon and isTreaty always end up matching.
            if (!isTreaty) {
                binding.cbTreaty.setImageResource(R.mipmap.ic_check_selected);
            } else {
                binding.cbTreaty.setImageResource(R.mipmap.ic_check_unselect_gray);
            }
            isTreaty = !isTreaty;
        } else if (id == R.id.tv_regist) {//注册
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            mActivity.startActivity(intent);
        } else if (id == R.id.tv_forget_psd) {//忘记密码
            openActivity(ForgetPasswordActivity.class);
        } else if (id == R.id.img_login_by_wchat) {//微信登录
            if (!isTreaty) {
                toast("请阅读并同意《用户服务协议》与《隐私政策》");
                return;
            }
            // Stops before authorization if WeChat is not installed.
            if (UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)==false) {
                toast("请先安装微信");
                return;
            }
                UMShareConfig config = new UMShareConfig();
                // Asks the SDK to authorize when fetching user info. The result arrives in
                // authListener.onComplete.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginActivity.this).setShareConfig(config);
                UMShareUtils.getInstance().authWx(LoginActivity.this, authListener);

        } else if (id == R.id.tv_registration_protocol) {//注册协议
            // The two protocol links differ only in the configName passed to getConfig.
            getConfig("userAgreement");
        } else if (id == R.id.tv_rivacy_protocol) {//隐私政策
            getConfig("privacyPolicy");
        }
    }

    /**
     * 密码输入框只允许输入字母和数字
     */
    private void addTextWatcher(final EditText evPwd) {
        // Only onTextChanged does work. It rewrites the field when the new text contains anything
        // other than letters or digits.
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = evPwd.getText().toString();
                String str = stringFilter(text);
                if (!text.equals(str)) {
                    // setText fires onTextChanged again, but the filtered text passes unchanged,
                    // so the recursion ends after one extra call. For example, "ab-1" becomes
                    // "ab1" and the cursor moves to position 3.
                    evPwd.setText(str);
                    evPwd.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 去掉字母和数字以外的字符
     */
    private String stringFilter(String str) {
        // The pattern matches every character outside ASCII letters and digits. replaceAll removes
        // them, so spaces and symbols disappear as well.
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 设置登录的状态值
     *
     */
    @Override
    public void getLoginResponse(LoginResponse model) {
        // A null model is ignored silently. If data is null, the server message is shown and the
        // user stays on this screen.
        if (model != null) {
            if (model.data != null) {
                AccountManger.getInstance().setUserInfo(model.data.userInfo);
                AccountManger.getInstance().setUserToken(model.data.token);
                // The stored phone comes from the input field, not from the response.
                AccountManger.getInstance().setPhone(binding.edtPhone.getText().toString().trim());
                // setHeaders runs only after the user info, token and phone are stored, and
                // routing waits for it.
                CommonConfig.setHeaders();
                routeActivity(RoutePathCommon.ACTIVITY_MAIN);
                finish();
            }else {
                toast(model.message);
            }
        }
    }

    /**
     * 微信登录
     *
     * @param map
     */
    @Override
    public void getWXLoginResponse(LoginResponse model, Map<String, String> map) {
        if (model != null) {
            // Only the code string "-999" leads to BindPhoneActivity. It passes along the
            // authorization map under the key "qqwxmap", and only when that map is non-empty.
            if (model.code.equals("-999")) {
                if (map != null && map.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (model.data != null) {
                    AccountManger.getInstance().setUserInfo(model.data.userInfo);
                    // This path stores the user info and the phone from the response. No token is
                    // stored here.
                    AccountManger.getInstance().setPhone(model.data.userInfo.mobile);
                    CommonConfig.setHeaders();
                    routeActivity(RoutePathCommon.ACTIVITY_MAIN);
                    finish();
                }
            }
            // The message is shown whether the outcome was binding, a successful login or nothing
            // at all.
            showToast(model.message);
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // The button is re-enabled before the null check, so it is restored even when the response
        // is null.
        binding.tvLoginGetCode.setEnabled(true);
        if (response != null) {
            showToast(response.message);
            if (response.isSucc()) {
                if (response.data != null){
                    // If the response carries a code, it is written straight into the input field.
                    binding.edtPassword.setText(response.data.code);
                }
                // TimerUtil is started on the button only after a successful request.
                TimerUtil timerUtil = new TimerUtil(binding.tvLoginGetCode);
                timerUtil.timers();
            }
        }
    }

    @Override
    public void getCodeError(String message) {
        // Re-enables the button so the user can ask for a code again.
        binding.tvLoginGetCode.setEnabled(true);
    }
    /**
     * Receives UMeng authorization results. Results only arrive because onActivityResult forwards
     * to UMShareAPI.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform){
                case WEIXIN:
                    // WEIXIN and QQ are handled the same way: a non-empty data map goes to
                    // otherLogin. Other platforms and empty maps are ignored.
                    if (data != null && data.size() > 0) {
                        otherLogin(platform,data);
                    }
                    break;
                case QQ:
                    if (data != null && data.size() > 0) {
                        otherLogin(platform,data);
                    }
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this.mActivity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this.mActivity, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * 获取配置
     * @param name
     */
    private void getConfig(String name){
        // Fetches agreement text with a GET request whose parameters are configName and
        // configGroup "protocol".
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("configName",name)
                .addParam("configGroup","protocol")
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data != null && data.data != null) {
                            if (data.data != null) {
                                Bundle bundle = new Bundle();
                                TreatyBean treatyBean = new TreatyBean();
                                // The title is chosen by name: "privacyPolicy" gives 隐私政策, and any
                                // other name gives 用户注册协议. The returned string becomes the content
                                // that WebViewActivity receives under the key "TreatyBean".
                                treatyBean.setName("privacyPolicy".equals(name) ? "隐私政策":"用户注册协议");
                                treatyBean.setContent(data.data);
                                bundle.putSerializable("TreatyBean", treatyBean);
                                openActivity(WebViewActivity.class,bundle);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * 第三方登录
     */
    private void otherLogin(SHARE_MEDIA platform, Map<String, String> data) {
        // The openId sent is the map's "unionid" value, with type 1 and an empty invitation code.
        // The same request is made for either platform.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_WX_LOGIN))
                .addParam("openId", data.get("unionid"))
                .addParam("type", 1)
                .addParam("invitationCode", "")
                .build()
                .postBodyAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // A response code of "40000" opens BindPhoneActivity with the
                        // authorization map under "qqwxmap". Otherwise, only a successful response
                        // logs in, storing the user info, token and phone from the response before
                        // routing.
                        if (response.code.equals("40000")){
                            Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("qqwxmap", (Serializable) data);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if(response.isSucc()){
                            AccountManger.getInstance().setUserInfo(response.data.userInfo);
                            AccountManger.getInstance().setUserToken(response.data.token);
                            AccountManger.getInstance().setPhone(response.data.userInfo.mobile);
                            CommonConfig.setHeaders();
                            routeActivity(RoutePathCommon.ACTIVITY_MAIN);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the UMeng SDK finish the authorization screen it launched and
        // call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Opts out of the base class's default title bar.
        return false;
    }
    @Override
    public void onBackPressed() {
        // If this is the only activity in the stack, Back opens the main activity instead of
        // leaving the app. Otherwise the default back handling runs.
        if (ActivityUtils.getActivityList().size()==1){
            routeActivity(RoutePathCommon.ACTIVITY_MAIN);
            finish();
        }else {
            super.onBackPressed();
        }
    }

}
