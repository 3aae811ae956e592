/*
 * Lets the user choose how to change a password: by the old password or by phone verification.
 * ModifyType from the intent, defaulting to 1, selects the login password for 1 and the payment
 * password for any other value, and changes the title and the old-password label to match.
 */
package com.ixvera.hengjiang.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.settings.databinding.ActivityChangePasswordBinding;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {

    private int modifyType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_password;

    }

    @Override
    protected void initViewsAndEvents() {
        modifyType = getIntent().getIntExtra("ModifyType", 1);
        if (modifyType == 1){
            initTitle("修改密码");
        }else {
            initTitle("修改支付密码");
            binding.tvOldPassword.setText("旧支付密码验证修改");
        }
        binding.tvOldPassword.setOnClickListener(this);
        binding.tvPhone.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // For the login password the old-password path forwards the type to ACTIVITY_MODIFY_OLD;
        // for the payment password it opens ACTIVITY_MODIFY_PWD_PAY with no extras. The phone path
        // forwards the type in both cases.
        if (id == R.id.tv_old_password) {
            if (modifyType == 1){
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", modifyType);
                routeActivity(RoutePathCommon.ACTIVITY_MODIFY_OLD, bundle);
            }else {
                routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PWD_PAY);
            }
        } else if (id == R.id.tv_phone) {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", modifyType);
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PWD, bundle);
        }
    }


}
