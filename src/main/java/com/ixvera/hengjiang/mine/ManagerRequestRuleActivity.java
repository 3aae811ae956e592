/*
 * Presents the agency application notes and starts the form at one of three levels. Each button
 * opens ManagerRequestActivity with a "type" extra, which that screen reads to set its labels, its
 * picker and the type it submits.
 */
package com.ixvera.hengjiang.mine;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.mine.databinding.ActivityManagerRequestRuleBinding;

public class ManagerRequestRuleActivity extends BaseActivity<ActivityManagerRequestRuleBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请代理说明");

        binding.tvRequestProvince.setOnClickListener(this);
        binding.tvRequestCity.setOnClickListener(this);
        binding.tvRequestArea.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {

        // The ints 1, 2 and 3 must match the branches in ManagerRequestActivity; province sends 1,
        // city 2 and district 3.
        if (view.getId() == R.id.tv_request_province) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            openActivity(ManagerRequestActivity.class, bundle);
        } else if (view.getId() == R.id.tv_request_city) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            openActivity(ManagerRequestActivity.class, bundle);
        } else if (view.getId() == R.id.tv_request_area) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            openActivity(ManagerRequestActivity.class, bundle);
        }
    }
}
