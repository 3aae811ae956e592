/*
 * Runs the sign-up screen. On start it asks the register presenter for agreement data and the
 * selectable levels, and sends every clickable view to onClickEvent, which dispatches on the view
 * id. The get-code button disables itself and asks the code presenter for a register code;
 * getCodeResponse or getCodeError enables it again, and on success a TimerUtil is bound to it. The
 * register button checks the agreement toggle, phone, password and code before passing all fields
 * plus the chosen level id to the register presenter. Picking a level relies on getUserLevelData
 * having filled levelList, because the wheel dialog reports only a position.
 */
package com.ixvera.hengjiang.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.bean.TreatyBean;
import com.ixvera.hengjiang.base.dialog.CommonWheelDialog;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.login.bean.CodeResponse;
import com.ixvera.hengjiang.login.bean.LevelBean;
import com.ixvera.hengjiang.login.bean.RegisterResponse;
import com.ixvera.hengjiang.login.databinding.ActivityRegisterBinding;
import com.ixvera.hengjiang.login.presenter.CodePresenter;
import com.ixvera.hengjiang.login.presenter.ICodeView;
import com.ixvera.hengjiang.login.presenter.IRegisterView;
import com.ixvera.hengjiang.login.presenter.RegisterPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both presenter view interfaces so that each presenter can hand its results back to
 * this screen.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements IRegisterView, ICodeView {

    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Agreement toggle state; it starts false, so registering is refused until one of the three
     * agree views is tapped.
     */
    private boolean isCheck = false;
    private String agreementString;
    /**
     * Id of the level picked in the wheel dialog; it stays null while no level is chosen and is
     * passed to registerRequest as is.
     */
    private String ballLevel;
    /**
     * Levels from the last getUserLevelData call, in the same order as the names given to the
     * wheel, so a wheel position indexes straight into this list.
     */
    private List<LevelBean> levelList;
    private CommonWheelDialog mLevelDialog;

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        mPresenter.registerAgreementRequest();
        // Strips every character other than ASCII letters and digits from the password as it is
        // typed.
        addTextWatcher(binding.edtPassword);
        mLevelDialog = new CommonWheelDialog(this);
        mLevelDialog.setOnWheelSelectCompleteListener(new CommonWheelDialog.OnWheelSelectCompleteListener() {
            @Override
            public void onComplete(int position, String text) {
                // Maps the wheel position back to a level entry; for example, position 2 takes
                // levelList.get(2).id, which works only after getUserLevelData has set levelList.
                ballLevel = levelList.get(position).id;
                binding.tvUserLevel.setText(text);
            }
        });
        mPresenter.getUserBallLevel();
        // All of these views share onClickEvent, which tells them apart by view id.
        binding.tvLoginGetCode.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.llytAgree.setOnClickListener(this);
        binding.ivAgreeCheck.setOnClickListener(this);
        binding.tvRivacyProtocol.setOnClickListener(this);
        binding.ivShowPassword.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.llRegisterGoLogin.setOnClickListener(this);
        binding.tvLoginAgree.setOnClickListener(this);
        binding.llRegUserLevel.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_agreement) {//用户协议
            getConfig(1);

        } else if (id == R.id.tv_rivacy_protocol) {//隐私
            getConfig(2);

        } else if (id == R.id.tv_login_get_code) {//获取验证码
            // Only emptiness is checked here; the mobile-number format check runs only on the
            // register path.
            String phone = binding.edtPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            }
            //不可点击
            binding.tvLoginGetCode.setEnabled(false);

            // The button stays disabled until getCodeResponse or getCodeError enables it again, so
            // repeated taps cannot send several code requests at once.
            mCodePresenter.codeRequest(phone, "register", "");

        } else if (id == R.id.tv_register) {//注册
            // Agreement is checked first, so an unticked box is reported even when the fields are
            // also empty.
            if (!isCheck) {
                showToast("请阅读并同意《用户服务协议》与《隐私政策》");
                return;
            }
            String phone = binding.edtPhone.getText().toString().trim();
            String pwd = binding.edtPassword.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            } else {
                if (!StringUtils.isMobileNO(phone)) {
                    showToast("电话号码格式不正确");
                    return;
                }
            }

            if (TextUtils.isEmpty(pwd)) {
                // The field's hint text doubles as the error message, both for an empty password
                // and for one of the wrong length.
                toast(binding.edtPassword.getHint().toString());
                return;
            }
            // Accepts 6 to 12 characters inclusive: 5 characters fail, 6 and 12 pass, and 13 fail.
            if (pwd.length() < 6 || pwd.length() > 12) {
                toast(binding.edtPassword.getHint().toString());
                return;
            }

            if (StringUtils.isEmpty(binding.edtCode.getText().toString().trim())) {
                toast(binding.edtCode.getHint().toString());
                return;
            }

            // The invitation code is sent untrimmed and may be empty, and ballLevel may be null if
            // no level was picked.
            mPresenter.registerRequest(phone, pwd, binding.edtCode.getText().toString().trim(), binding.edtInvitationCode.getText().toString(),ballLevel);

        } else if (id == R.id.llyt_agree || id == R.id.tv_login_agree || id == R.id.iv_agree_check) {
            // All three agree views flip the same flag, and the check image is set to match the
            // new value.
            isCheck = !isCheck;
            if (isCheck) {
                binding.ivAgreeCheck.setImageResource(R.mipmap.ic_check_selected);
            } else {
                binding.ivAgreeCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
            }

        } else if (id == R.id.iv_show_password) {//明文密码密码
            // The icon's selected state decides the mode: selected shows the password in plain
            // text, unselected masks it.
            binding.ivShowPassword.setSelected(!binding.ivShowPassword.isSelected());
            if (binding.ivShowPassword.isSelected()) {
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // 密码输入框的光标永远在最后一位
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());

        } else if (id == R.id.ll_reg_user_level) {
            mLevelDialog.show();

        } else if (id == R.id.ll_register_go_login) {
            // Closes this screen so that the previous one in the back stack shows again.
            finish();
        }
    }

    @Override
    public void getRegisterResponse(RegisterResponse data) {
        // A non-null data payload counts as success and closes the screen; otherwise only the
        // server message is shown and the user can try again.
        if (data != null) {
            showToast(data.msg);
            if (data.data != null) {
                finish();
            }
        }
    }

    @Override
    public void getRegisterAgreement(BaseResponse data) {
        agreementString = "";
    }

    @Override
    public void getUserLevelData(List<LevelBean> data) {
        // A null list leaves the previous levels and the wheel contents unchanged.
        if (data != null) {
            levelList = data;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < levelList.size(); i++) {
                // Names are added in list order so that wheel positions match levelList indexes.
                list.add(levelList.get(i).name);
            }
            mLevelDialog.setWheelData(list);
        }
    }

    @Override
    public void getCodeResponse(CodeResponse data) {
        // The button is enabled before the result is checked, so an unsuccessful response still
        // lets the user ask again.
        binding.tvLoginGetCode.setEnabled(true);
        if (data != null && data.isSucc()) {
            showToast(data.msg);
            if (data.data != null) {
                // When the response carries the code itself, it is filled into the code field.
                binding.edtCode.setText(data.data.code);
            }
            // A new timer is created for each successful request and bound to the get-code button.
            TimerUtil timerUtils = new TimerUtil(binding.tvLoginGetCode);
            timerUtils.timers();
        }
    }

    @Override
    public void getCodeError(String msg) {
        // The error message is not shown here; only the button is enabled again.
        binding.tvLoginGetCode.setEnabled(true);
    }

    /**
     * 获取协议
     */
    private void getConfig(int type) {
        // Type 1 is sent as category_id from the user-agreement view and type 2 from the privacy
        // view; on success the returned name and content open WebViewActivity as its title and
        // link extras.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", type)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null && data.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.data.getName());
                            bundle.putString("link", data.data.getContent());
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure only shows the message, and no page opens.
                        showToast(msg);
                    }
                });
    }

    /**
     * Adds a watcher that keeps the given field limited to ASCII letters and digits.
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //正则过滤特殊字符
                String str = evPwd.getText().toString();
                // Matches any single character that is not an ASCII letter or digit, including
                // spaces.
                String regEx = "[^a-zA-Z0-9]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(str);
                String filter = matcher.replaceAll("").trim();
                // Setting the text fires this watcher again, but the filtered text then matches
                // itself, so it stops after one pass. Example: typing ab#1 becomes ab1, with the
                // cursor moved to position 3.
                if (!str.equals(filter)) {
                    evPwd.setText(filter);
                    evPwd.setSelection(filter.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
