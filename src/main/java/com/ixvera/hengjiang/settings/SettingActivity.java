/*
 * Builds the settings screen: it shows login-dependent controls, the cache size and the app
 * version, then branches on the clicked view id to open sub-screens, clear the cache, check for
 * updates, log out or send network requests. Two requests go through ProRequest. getConfig fetches
 * an agreement link by config name and opens it in WebViewActivity. clearAccount asks the server
 * for the account-cancellation state, then opens either SubmitAccountActivity or
 * ClearAccountActivity. Login state is read from the AccountManger singleton when the screen is
 * built and again when the logout button is clicked.
 */
package com.ixvera.hengjiang.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.ixvera.base.utils.CacheUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.bean.ClearAccountData;
import com.ixvera.hengjiang.settings.databinding.ActivitySettingBinding;
import com.ixvera.hengjiang.settings.util.AppUpdateCheckUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // The logout button is shown only to a logged-in user. Its click branch still checks login
        // again and routes to the login screen if the state has changed since.
        if(AccountManger.getInstance().isLogin()){
            binding.btOutLogin.setVisibility(View.VISIBLE);
        }else {
            binding.btOutLogin.setVisibility(View.GONE);
        }
        // The cache-size read and the version read are wrapped separately. If one fails, for
        // example when the package lookup throws, the other label is still set and the listener
        // setup below still runs.
        try {
            binding.tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            binding.tvToUpdate.setText("v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every row uses this activity as its listener, and onClickEvent branches on these same
        // view ids. A new row therefore needs both a registration here and a branch there.
        binding.llClearCache.setOnClickListener(this);
        binding.tvAccountClear.setOnClickListener(this);
        binding.tvAccountSecurity.setOnClickListener(this);
        binding.tvRegistration.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.llUpdates.setOnClickListener(this);
        binding.tvNotifySetting.setOnClickListener(this);
        binding.tvPermissionManage.setOnClickListener(this);
        binding.tvAboutUs.setOnClickListener(this);
        binding.tvFeedBack.setOnClickListener(this);
        binding.btOutLogin.setOnClickListener(this);
        binding.tvPushSetting.setOnClickListener(this);
    }


    /**
     * Asks for confirmation first. Only the right (confirm) button acts; the left button just
     * dismisses the dialog.
     */
    private void outLogin() {
        twoButtonDialog().show("提示", "确定退出当前账号？",
                "取消", "确定", new IDialogListener() {
                    @Override
                    public void rightClick() {
                        showToast("退出成功");
                        // The account is logged out before routing. Then every activity other than
                        // the login one is finished, which leaves login as the only screen.
                        AccountManger.getInstance().logout();
                        routeActivity(RoutePathCommon.ACTIVITY_LOGIN);
                        routeFinishOtherActivity(RoutePathCommon.ACTIVITY_LOGIN);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_account_security) {
            openActivity(AccountSafeActivity.class);

        } else if (id == R.id.tv_registration) {
            getConfig("userAgreement");
        } else if (id == R.id.tv_privacy_policy) {
            getConfig("privacyPolicy");
        } else if (id == R.id.ll_clear_cache) {
            twoButtonDialog().show("提示", "确定清理缓存？", "取消", "确定",
                    new IDialogListener() {
                        @Override
                        public void rightClick() {
                            // After clearing, the label is set to 0KB directly rather than
                            // measuring the cache again.
                            CacheUtils.clearAllCache(SettingActivity.this);
                            toast("清理成功");
                            binding.tvClearCache.setText("0KB");
                        }

                        @Override
                        public void leftClick() {

                        }
                    });

        } else if (id == R.id.ll_updates) {
            AppUpdateCheckUtil.getInstance().checkUpdate(this,true);

        } else if (id == R.id.tv_notify_setting) {
            openActivity(NoticeSettingActivity.class);

        } else if (id == R.id.tv_permission_manage) {
            openActivity(PermissionManagerActivity.class);

        } else if (id == R.id.tv_about_us) {
            openActivity(AboutUsActivity.class);

        } else if (id == R.id.tv_feed_back) {
            openActivity(HelperCenterActivity.class);

        } else if (id == R.id.tv_account_clear) {
            clearAccount();
        } else if (id == R.id.tv_push_setting) {
            openActivity(PushSettingActivity.class);
        } else if (id == R.id.bt_out_login) {
            // Tapping while logged out goes straight to the login screen, with no dialog.
            if(AccountManger.getInstance().isLogin()){
                outLogin();
            }else {
                routeActivity(RoutePathCommon.ACTIVITY_LOGIN);
            }
        }
    }

    /**
     * Reads the versionName of this app's own package. getPackageInfo can throw when the package
     * is not found, which is why the caller catches Exception.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Requests one config value by name, with the group fixed to protocol. When the response
     * carries a non-null string, it opens that string as the link in WebViewActivity. The title
     * depends on type: privacyPolicy gives the privacy title, and any other value, such as
     * userAgreement, gives the registration-agreement title. A failure or null data does nothing,
     * so the tap then has no visible effect.
     */
    public void getConfig(String type) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("configName", type)
                .addParam("configGroup", "protocol")
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (null != data && data.data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "privacyPolicy".equals(type) ? "隐私政策" : "用户注册协议");
                            bundle.putString("link", data.data);
                            openActivity(WebViewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * POSTs to the account-submit endpoint with no parameters. On a successful response, a status
     * of zero or above opens SubmitAccountActivity in type 1, with the server's
     * cancellation_reason as its description. A negative status opens ClearAccountActivity. An
     * unsuccessful response or a request failure leaves the screen unchanged.
     */
    private void clearAccount() {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_ACCOUNT_SUBMIT))
                .build()
                .postAsync(new ICallback<MyBaseResponse<ClearAccountData>>() {
                               @Override
                               public void onSuccess(MyBaseResponse<ClearAccountData> data) {
                                   if (data.isSucc()) {
                                       if (data.data.status >= 0) {
                                           Bundle bundle = new Bundle();
                                           // Concatenating with an empty string turns a null
                                           // reason into the text null instead of passing null.
                                           bundle.putString("describe", data.data.cancellation_reason + "");
                                           bundle.putInt("type", 1);
                                           openActivity(SubmitAccountActivity.class, bundle);
                                       } else {
                                           openActivity(ClearAccountActivity.class);
                                       }
                                   }
                               }

                               @Override
                               public void onFail(int code, String msg) {

                               }
                           }

                );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
