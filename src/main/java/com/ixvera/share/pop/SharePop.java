package com.ixvera.share.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.base.utils.SharleyUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.share.R;
import com.ixvera.share.bean.ShareConfigBean;
import com.ixvera.share.utils.UMShareUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Bottom sheet for a share link: it shows the link as a QR code and shares it as a web card to
 * WeChat, Moments or QQ (title, content and thumbnail from setShareConfig; no thumbnail URL means
 * the app logo), or saves the QR code to the gallery. Without a link it only shows a toast.
 */
public class SharePop {

    private final Activity mActivity;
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
        if (TextUtils.isEmpty(config.url)) {
            ToastUtils.show(mActivity, "分享链接获取失败");
            return;
        }
        final Bitmap qrCode = createQrCode(config.url, dp(180));
        final Dialog dialog = new Dialog(mActivity);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(8));
        root.setBackgroundColor(Color.WHITE);

        TextView title = text("分享到", 16);
        root.addView(title);

        ImageView qrView = new ImageView(mActivity);
        qrView.setImageBitmap(qrCode);
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(dp(180), dp(180));
        qrParams.topMargin = dp(12);
        root.addView(qrView, qrParams);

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
        action(actions, "保存图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharleyUtil.saveBmp2Gallery(mActivity, qrCode, "share_qr_code");
                ToastUtils.show(mActivity, "已保存至相册");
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

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private UMShareUtils.OnShareInfoListener shareListener() {
        return new UMShareUtils.OnShareInfoListener() {
            @Override
            public void onInfo(String info) {
                ToastUtils.show(mActivity, info);
            }
        };
    }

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
     * Black-on-white QR code of text, size x size pixels, with a one-module margin.
     */
    private static Bitmap createQrCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("cannot encode as QR code: " + text, e);
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    private int dp(int value) {
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }
}
