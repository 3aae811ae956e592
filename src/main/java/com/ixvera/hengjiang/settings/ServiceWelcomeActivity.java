/*
 * Screen titled for setting the customer-service welcome message; it only supplies its layout and
 * title, and clicks do nothing.
 */
package com.ixvera.hengjiang.settings;

import android.view.View;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.settings.databinding.ActivityServiceWelcomeBinding;

public class ServiceWelcomeActivity extends BaseActivity<ActivityServiceWelcomeBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_welcome;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置客服欢迎语");
    }

    @Override
    public void onClickEvent(View view) {

    }
}
