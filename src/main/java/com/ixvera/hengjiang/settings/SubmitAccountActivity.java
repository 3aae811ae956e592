/*
 * Shows the result of an account-cancellation request and offers a logout button that signs the
 * user out and returns to the login screen.
 */
package com.ixvera.hengjiang.settings;

import android.view.View;

import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.databinding.ActivitySubmitAccountBinding;

public class SubmitAccountActivity extends BaseActivity<ActivitySubmitAccountBinding> {
    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        // A missing extra defaults to 1, the in-progress state, whose description comes from the
        // describe extra. Any other value shows a fixed submitted-for-review message.
        int type = getIntent().getIntExtra("type",1);//1：注销申请处理中
        if(type==1){
            String describe = getIntent().getStringExtra("describe");
            binding.tvStatus.setText("处理中");
            binding.ivStatus.setImageResource(R.mipmap.ic_result_success);
            binding.tvDescribe.setText(describe);
        }else{
            binding.tvStatus.setText("注销申请提交成功！");
            binding.ivStatus.setImageResource(R.mipmap.icon_review_success);
            binding.tvDescribe.setText("我们工作人员将会在7个工作日内对您的账号进行审核，审核通\n过后，账号将会被注销，请知悉");
        }
        binding.tvLogout.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // Only tvLogout is registered here, so every click comes from that button. It logs out at
        // once with no confirmation, in the same order as the settings screen: logout, route to
        // login, finish the other activities.
        showToast("退出成功");
        AccountManger.getInstance().logout();
        routeActivity(RoutePathCommon.ACTIVITY_LOGIN);
        routeFinishOtherActivity(RoutePathCommon.ACTIVITY_LOGIN);
    }
}
