/*
 * Runs the launch screen: it checks the stored privacy-consent status, then either counts down
 * five one-second ticks or shows the consent dialog, and finally routes to the main screen or the
 * first-run guide. Both paths end in goFinish. That method clears any pending tick, picks the next
 * screen from the "isStart" preference that WelComeGuidActivity writes, and closes this one. The
 * countdown lives in skipTime and is driven by the handler. onDestroy removes its queued message
 * so no tick runs after the activity is gone.
 */
package com.ixvera.hengjiang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.utils.CacheUtil;
import com.ixvera.hengjiang.databinding.ActivitySplashBinding;
import com.ixvera.hengjiang.dialog.UserTreatyDialog;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Seconds left. Each handler tick lowers it by one and navigation happens when it reaches
     * zero, so starting from 5 the screen leaves after about five seconds.
     */
    private int skipTime = 5; //跳过倒计时秒数

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the activity. That is normally the main thread, which lets handleMessage update
     * views.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initView();
        binding.tvSkip.setOnClickListener(this);
    }



    @Override
    public void onClickEvent(View view) {
        // Only tvSkip is registered for clicks here, so a click that reaches this method skips the
        // rest of the wait.
        goFinish();
    }
    private void initView() {
        showGuidelines();
    }

    public void showGuidelines() {
        // Consent already given: the SDK starts at once and the first tick is queued one second
        // out. The dialog branch starts no timer.
        if (isUserStatus()) {
            AppApplication.instance.initSdk();
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            UserTreatyDialog userTreatyDialog = new UserTreatyDialog(this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    // Stores 1 so that isUserStatus, which treats anything other than -1 as
                    // agreed, skips the dialog on later launches.
                    new CacheUtil().saveUserStatus(1);
                    //同意
                    AppApplication.instance.initSdk();
                    // After agreeing, the user moves on immediately instead of waiting for a
                    // countdown.
                    goFinish();
                }
            });
            userTreatyDialog.show();
        }
    }
    /**
     * 是否已同意用户隐私协议
     */
    private boolean isUserStatus() {
        CacheUtil cacheUtil = new CacheUtil();
        return cacheUtil.getUserStatus() != -1;
    }
    private void goFinish() {
        // A tick still pending after a skip tap would navigate a second time.
        mHandler.removeMessages(0);
        if (SpUtils.getInstance(this).getBoolean("isStart", false)) {
            openActivity(MainActivity.class);
        } else {
            openActivity(WelComeGuidActivity.class);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this instance is not at the root of its task and was started with an action, it
        // closes right after base setup, leaving the task's existing screens in front.
        if (!isTaskRoot() && getIntent().getAction() != null) {
            finish();
        }
    }
    private void setBannerData(List<String> list) {
        binding.banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                ImageView imageView = Glide.with(holder.itemView)
                        .load(data)
                        .dontAnimate()
                        .into(holder.imageView)
                        .getView();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));
        binding.banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        mHandler.removeMessages(0);
        super.onDestroy();
    }
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            skipTime--;
            // Uses <= so that a count already at or below zero still navigates rather than
            // rescheduling.
            if (skipTime <= 0) {
                goFinish();
            } else {
                binding.tvSkip.setText(skipTime + "秒跳过");
                // Each tick queues exactly one follow-up message, so at most one tick is pending
                // at a time, and removeMessages(0) cancels it.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
