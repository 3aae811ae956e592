/*
 * Builds a share sheet entirely in code and shows it as a plain Dialog pinned to the bottom of the
 * screen. setShareConfig fills one ShareConfigBean in place, and show checks only its url before
 * building the sheet. Each of the three target entries reads the bean when tapped, dismisses the
 * dialog and hands link, title, content, thumbnail and R.mipmap.ic_logo to the matching
 * UMShareUtils method. Messages the share utility reports back through shareListener become toasts
 * on the same activity, and dp and text give every view the same density scaling and text style.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.share.R;
import com.ixvera.share.bean.ShareConfigBean;
import com.ixvera.share.utils.UMShareUtils;

/**
 * Bottom sheet for a share link: it shares the link as a web card to WeChat, Moments or QQ (title,
 * content and thumbnail from setShareConfig; no thumbnail URL means the app logo). Without a link
 * it only shows a toast.
 */
public class SharePop {

    private final Activity mActivity;
    /**
     * Shared by all click handlers and read at tap time, so a setShareConfig call made while the
     * sheet is open changes what the next tap sends.
     */
    private final ShareConfigBean config = new ShareConfigBean();

    public SharePop(Activity activity) {
        this.mActivity = activity;
    }

    public void setShareConfig(String title, String content, String thumbs, String url) {
        config.title = title;
        config.content = content;
        config.thumbs = thumbs;
        config.url = url;
    }

    public void show() {
        // isEmpty treats null and "" alike, so a missing link ends here before any dialog is
        // created.
        if (TextUtils.isEmpty(config.url)) {
            ToastUtils.show(mActivity, "分享链接获取失败");
            return;
        }
        // Final so the anonymous click handlers can dismiss it; each target handler closes the
        // sheet before starting its share.
        final Dialog dialog = new Dialog(mActivity);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(8));
        root.setBackgroundColor(Color.WHITE);

        TextView title = text("分享到", 16);
        root.addView(title);

        LinearLayout actions = new LinearLayout(mActivity);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams actionsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionsParams.topMargin = dp(16);
        root.addView(actions, actionsParams);

        action(actions, "微信好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UMShareUtils.getInstance().shareUMWebToWx(mActivity, config.url, config.title, config.content, config.thumbs, R.mipmap.ic_logo, shareListener());
            }
        });
        action(actions, "朋友圈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UMShareUtils.getInstance().shareUMWebToWxCircle(mActivity, config.url, config.title, config.content, config.thumbs, R.mipmap.ic_logo, shareListener());
            }
        });
        action(actions, "QQ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UMShareUtils.getInstance().shareUMWebToQQ(mActivity, config.url, config.title, config.content, config.thumbs, R.mipmap.ic_logo, shareListener());
            }
        });

        TextView cancel = text("取消", 15);
        cancel.setPadding(0, dp(12), 0, dp(8));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Must run before setContentView, because the platform refuses window features requested
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // When the window exists, full width, wrap-content height and bottom gravity turn the
        // dialog into a sheet along the bottom edge.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * A new listener for each tap; every info string UMShareUtils passes back is shown unchanged
     * as a toast.
     */
    private UMShareUtils.OnShareInfoListener shareListener() {
        return new UMShareUtils.OnShareInfoListener() {
            @Override
            public void onInfo(String info) {
                ToastUtils.show(mActivity, info);
            }
        };
    }

    /**
     * Width 0 with weight 1 shares the row equally, so the three entries each take a third of the
     * row's width.
     */
    private void action(LinearLayout parent, String label, View.OnClickListener listener) {
        TextView view = text(label, 14);
        view.setPadding(0, dp(10), 0, dp(10));
        view.setOnClickListener(listener);
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private TextView text(String label, int sp) {
        TextView view = new TextView(mActivity);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    /**
     * Rounds dp times display density to the nearest pixel: at density 2.75, dp(16) gives
     * round(44.0) = 44 and dp(10) gives round(27.5) = 28.
     */
    private int dp(int value) {
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }
}
