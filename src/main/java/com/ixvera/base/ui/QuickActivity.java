package com.ixvera.base.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. onCreate sets the content view (the binding root from
 * getBindingContentView, or else the layout from getContentViewLayoutID), then hands the intent to
 * getIntentData and its extras to getBundleData, registers with EventBus when isUseEventBus says
 * so, and finally runs initPUserInfo and initViewsAndEvents. Subclasses therefore have their
 * views and their intent data when initViewsAndEvents runs, all inside super.onCreate.
 */
public abstract class QuickActivity extends AppCompatActivity {
    protected AppCompatActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);

        if (!isLoadDefaultTitleBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        View contentView = getBindingContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        if (setStatusBarTrans()) {
            // 透明状态栏，内容延伸到状态栏下方
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        Intent intent = getIntent();
        if (intent != null) {
            getIntentData(intent);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                getBundleData(extras);
            }
        }
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * View built from the subclass's ViewBinding. null means the layout id is used instead.
     */
    protected View getBindingContentView() {
        return null;
    }

    /**
     * Layout used when getBindingContentView returns null. 0 sets no content view.
     */
    protected int getContentViewLayoutID() {
        return 0;
    }

    /**
     * Receives the launching intent before initViewsAndEvents.
     */
    protected void getIntentData(Intent intent) {
    }

    /**
     * Receives the launching intent's extras before initViewsAndEvents. Not called when the intent
     * has no extras, so the bundle is never null.
     */
    protected void getBundleData(Bundle bundle) {
    }

    /**
     * Runs right before initViewsAndEvents.
     */
    protected void initPUserInfo() {
    }

    /**
     * true registers this screen with EventBus for its lifetime. The class then needs an
     * {@code @Subscribe} method.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * true makes the status bar transparent with the content laid out beneath it.
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    /**
     * false hides the window's own title bar (the action bar), if the theme gives one.
     */
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    protected abstract void initViewsAndEvents();

    public abstract void onClickEvent(View v);

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Replaces the compound drawables of textView with drawableRes on the left.
     */
    public void setDrawableLeft(int drawableRes, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /**
     * Replaces the compound drawables of textView with drawableRes on the right.
     */
    public void setDrawableRight(int drawableRes, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    public void setDrawableNull(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
