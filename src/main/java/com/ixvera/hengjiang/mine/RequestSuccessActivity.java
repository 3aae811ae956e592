/*
 * Confirmation screen whose only tap target, tvGoHome, routes to the main activity through
 * routeFinishOtherActivity, which is also given the job of finishing other activities.
 */
package com.ixvera.hengjiang.mine;

import android.view.View;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.mine.databinding.ActivityRequestSuccessBinding;

public class RequestSuccessActivity extends BaseActivity<ActivityRequestSuccessBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请结果");
        binding.tvGoHome.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // The view is not checked because tvGoHome is the only view registered for clicks.
        routeFinishOtherActivity(RoutePathCommon.ACTIVITY_MAIN);
    }
}
