/*
 * Binds a new phone number to the account in two requests: one asks the server to send a
 * verification code to the entered number, the other submits that code with the number. Both
 * clicks validate the phone field the same way: non-empty, at least 11 characters, and
 * StringUtils.isMobileNO. Submit also requires a code of at least 4 characters.
 */
package com.ixvera.hengjiang.settings;

import android.content.Intent;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.bean.CodeResponse;
import com.ixvera.hengjiang.settings.databinding.ActivityModifyPhoneBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

/**
 * 绑定新手机
 */
public class ModifyPhoneActivity extends BaseActivity<ActivityModifyPhoneBinding> {

  @Override
  protected void initViewsAndEvents ( ) {


    initTitle("绑定新手机");
    // getCodeRequest sends this value as user_id, so it is read here before any click can reach
    // that request.
    userId = AccountManger.getInstance().getUserId();
    binding.tvModifyCode.setOnClickListener(this);
    binding.tvModifyConfirm.setOnClickListener(this);
  }

  @Override
  public void onClickEvent ( View view ) {
    int id = view.getId();
    if (id == R.id.tv_modify_code) { // 获取验证码
      String newPhone = binding.edtModifyNewPhone.getText().toString().trim();
      if (StringUtils.isEmpty(newPhone)) {
        showToast("请输入手机号码");
        return;
      }
      // A shorter entry, such as a 10-digit number, fails here before isMobileNO runs.
      if (newPhone.length() < 11) {
        showToast("请输入正确的手机号码");
        return;
      }
      if (!StringUtils.isMobileNO(newPhone)) {
        showToast("请输入正确的手机号码");
        return;
      }
      getCodeRequest(newPhone);
    } else if (id == R.id.tv_modify_confirm) { // 提交修改
      String code = binding.edtModifyCode.getText().toString().trim();
      if (StringUtils.isEmpty(code)) {
        showToast("请输入验证码");
        return;
      }
      if (code.length() < 4) {
        showToast("验证码长度不够");
        return;
      }
      String newPhone = binding.edtModifyNewPhone.getText().toString().trim();
      if (StringUtils.isEmpty(newPhone)) {
        showToast("请输入手机号码");
        return;
      }
      if (newPhone.length() < 11) {
        showToast("请输入正确的手机号码");
        return;
      }
      if (!StringUtils.isMobileNO(newPhone)) {
        showToast("请输入正确的手机号码");
        return;
      }
      modifySubmit(code, newPhone);
    }
  }


  private String mobile;

  private String userId;


  public void getCodeRequest(String phone) {
    ProRequest.get(this)
        .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CODE))
        .addParam("mobile", phone)
        .addParam("user_id", userId)
        .addParam("event", "changePhone")
        .build().postBodyAsync(new ICallback<CodeResponse>() {
      @Override
      public void onSuccess ( CodeResponse response ) {
        // Success is the exact code string "20001"; any other code toasts the server message and
        // starts no countdown.
        if ("20001".equals(response.code)) {//成功
          showToast(response.message);
          //倒计时工具类
          new TimerUtil(binding.tvModifyCode).timers();
        } else {//失败
          toast(response.message);
        }
      }

      @Override
      public void onFail ( int code, String msg ) {
        showToast(msg);
      }

    });
  }


  public void modifySubmit(String code, String newPhone) {
    // The event value matches the one sent with the code request, and socialBindMobile is always
    // sent as false.
    ProRequest.get(this)
        .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PHONE))
        .addParam("validCode", code)
        .addParam("phone", newPhone)
        .addParam("event", "changePhone")
        .addParam("socialBindMobile", false)
        .build().postBodyAsync(new ICallback<MyBaseResponse<Object>>() {

      @Override
      public void onSuccess ( MyBaseResponse<Object> data ) {
        // On success the cached UserInfo's mobile ends up as the result of getHintString(newPhone,
        // 3, 7), since that assignment replaces the full number written just before; setPhone
        // hands AccountManger the full number.
        if (data.isSucc()) {
          showToast("手机号修改成功");
          UserInfo userInfo = AccountManger.getInstance().getUserInfo();

          userInfo.mobile = newPhone;
          userInfo.mobile = StringUtils.getHintString(newPhone, 3, 7);
          AccountManger.getInstance().setPhone(newPhone);

          finish();
        } else {
          showToast(data.message);
        }
      }

      @Override
      public void onFail ( int code, String msg ) {
        showToast(msg);
      }
    });


  }

  /**
   * Empty override: this screen reads nothing from its intent.
   */
  @Override
  protected void getIntentData(Intent intent) {
  }

}
