/*
 * Holds the personalized-recommendation switch, stored on the server as the "targeted_push"
 * config. On start it queries the server (is_look 1) and shows the value stored in preferences
 * until the reply arrives. A tap flips the switch at once and posts the new value (is_look 2). The
 * preference under SP_KEY_PUSH_SETTING holds the state last drawn, and the next tap reads it.
 */
package com.ixvera.hengjiang.settings;

import android.view.View;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.settings.bean.SettingConfigBean;
import com.ixvera.hengjiang.settings.databinding.ActivityPushSettingBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class PushSettingActivity extends BaseActivity<ActivityPushSettingBinding> {

    public static final String SP_KEY_PUSH_SETTING = "gst_push_setting";
    private boolean isOpen;

    @Override
    protected void initViewsAndEvents() {
        initTitle("个性化推荐设置");
        // A method reference sends the switch's clicks into onClickEvent, which treats any click
        // as a toggle.
        binding.ivSwitch.setOnClickListener(this::onClickEvent);
        // The query is asynchronous, so the stored value drawn on the next lines shows first and a
        // successful reply replaces it.
        pushSetting(1,false);
        boolean isSwitchOpen = (boolean) SPUtils.getInstance().get(this, SP_KEY_PUSH_SETTING, false);
        setSwitchStatus(isSwitchOpen);
    }

    @Override
    public void onClickEvent(View view) {
        // The tap reads the stored preference, not the isOpen field. For example, stored false
        // draws open and posts onoff=1.
        boolean isSwitchOpen = (boolean) SPUtils.getInstance().get(this, SP_KEY_PUSH_SETTING, false);
        // The switch flips at once; the server reply later overwrites it, and a failed request
        // puts it back.
        setSwitchStatus(!isSwitchOpen);
        pushSetting(2, !isSwitchOpen);
    }


    private void setSwitchStatus(boolean isOpen) {
        int imageRes = isOpen ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close;
        binding.ivSwitch.setImageResource(imageRes);
        // Writing the state on every redraw keeps the preference in step with the switch; the next
        // tap depends on that.
        SPUtils.getInstance().put(this, SP_KEY_PUSH_SETTING, isOpen);
    }


    public void pushSetting(int isLook, boolean isOpen) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_SETTING_CONFIG))
                .addParam("is_look", isLook)
                .addParam("type", "targeted_push");
        if (isLook == 2) {
            // onoff goes out only with is_look 2: 1 for open, 0 for closed.
            requestBuilder.addParam("onoff", isOpen ? 1 : 0);
        }
        requestBuilder.build()
                .postAsync(true, new ICallback<MyBaseResponse<SettingConfigBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SettingConfigBean> response) {
                        if (response.isSucc() && response.data != null) {
                            // The isOpen field is set from onoff == 1, then drawn and stored.
                            PushSettingActivity.this.isOpen = response.data.onoff == 1;
                            setSwitchStatus(PushSettingActivity.this.isOpen);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // isOpen here is the method parameter, the value requested, so !isOpen
                        // redraws the state from before the tap. Failed queries (is_look 1) change
                        // nothing and show no message.
                        if (isLook == 2) {
                            setSwitchStatus(!isOpen);
                            toast(msg);
                        }
                    }
                });
    }
}
