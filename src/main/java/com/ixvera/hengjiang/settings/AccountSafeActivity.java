/*
 * Account and security menu that routes to the modification screens, passing a ModifyType in the
 * bundle to pick which change is made there. The cancel-account link opens ClearAccountActivity
 * directly, without going through the router.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.settings.databinding.ActivityAccountSafeBinding;

public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号与安全");
        binding.rlModifyPay.setOnClickListener(this);
        binding.rlModifyPwd.setOnClickListener(this);
        binding.rlModifyPhone.setOnClickListener(this);
        binding.tvClearReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ClearAccountActivity.class);
            }
        });
    }

    @Override
    public void onClickEvent(View view) {
        // Login password sends ModifyType 1 plus isModify 1 to ACTIVITY_MODIFY, payment password
        // sends type 2 to the same route without isModify, and phone sends type 3 to
        // ACTIVITY_MODIFY_PWD; a click on any other view does nothing.
        int id = view.getId();
        if (id == R.id.rl_modify_pwd) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 1);
            bundle.putInt("isModify", 1);
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY, bundle);
        } else if (id == R.id.rl_modify_pay) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 2);
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY, bundle);
        } else if (id == R.id.rl_modify_phone) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 3);
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PWD, bundle);
        }
    }
}
