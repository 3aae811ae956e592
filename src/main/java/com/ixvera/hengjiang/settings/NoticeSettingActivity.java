/*
 * Shows a notification switch whose state comes from the system notification permission. The
 * permission is re-read on every onResume and the result is stored in shared preferences under
 * SP_KEY_NOTICE_SETTING. Tapping the switch only asks NotificationsUtil to request the permission;
 * the state shown changes on the next resume. notifySetting either queries (is_look 1) or sets
 * (is_look 2) the "notify_not" config on the server, and on success redraws the switch from the
 * returned onoff.
 */
package com.ixvera.hengjiang.settings;

import android.view.View;

import com.ixvera.base.utils.NotificationsUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.bean.SettingConfigBean;
import com.ixvera.hengjiang.settings.databinding.ActivityNoticeSettingBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class NoticeSettingActivity extends BaseActivity<ActivityNoticeSettingBinding> {

    public static final String SP_KEY_NOTICE_SETTING = "gst_notice_setting";
    private boolean isOpen;

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息通知设置");
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationsUtil.requestNotify(NoticeSettingActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the permission on each resume picks up changes made in system settings while
        // away from this screen.
        boolean isNotifyPermissionOpen = NotificationsUtil.isNotifyPermissionOpen(this);
        setSwitchStatus(isNotifyPermissionOpen);
    }


    private void setSwitchStatus(boolean isOpen) {
        int imageRes = isOpen ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close;
        binding.ivSwitch.setImageResource(imageRes);
        // Each state shown is written to preferences as well, so the stored value always matches
        // the last drawn switch.
        SPUtils.getInstance().put(this, SP_KEY_NOTICE_SETTING, isOpen);
    }

    @Override
    public void onClickEvent(View view) {

    }


    public void notifySetting(int isLook, boolean isOpen) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SETTING_CONFIG))
                .addParam("is_look", isLook)
                .addParam("type", "notify_not");
        // onoff is sent only when setting. For example, notifySetting(2, true) sends onoff=1,
        // while notifySetting(1, …) sends no onoff.
        if (isLook == 2) {
            requestBuilder.addParam("onoff", isOpen ? 1 : 0);
        }
        requestBuilder.build()
                .postAsync(true, new ICallback<MyBaseResponse<SettingConfigBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SettingConfigBean> response) {
                        if (response.isSucc() && response.data != null) {
                            // Only onoff == 1 counts as open; any other value draws the closed
                            // switch.
                            NoticeSettingActivity.this.isOpen = response.data.onoff == 1;
                            setSwitchStatus(NoticeSettingActivity.this.isOpen);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
