/*
 * Shows a bottom popup that shares the app's registration page to WeChat chat, WeChat Moments or
 * QQ through UMShareUtils, or copies its link. The three shares pass the same page, title, logo
 * and a description that starts with the signed-in user's nickname from AccountManger. Share
 * results come back as text through OnShareInfoListener and are shown as toasts on the Activity.
 * That is why each button can dismiss the dialog before the share starts.
 */
package com.ixvera.hengjiang.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.databinding.DialogShareBinding;
import com.ixvera.share.utils.UMShareUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareDialog extends BottomPopupView {
    /**
     * The constructor casts the given Context to Activity, so the dialog must be built from an
     * Activity.
     */
    private final Activity context;

    public ShareDialog(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        DialogShareBinding binding = DialogShareBinding.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The nickname is read at click time, so it reflects the current account. If
                // getUserInfo returns null, this line throws NullPointerException before any share
                // starts.
                UMShareUtils.getInstance().shareUMWebToWx(context, "http://203.0.113.10/h5/register.html", "恒疆下载邀请", AccountManger.getInstance().getUserInfo().nickName + "邀请您下载App", "", R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {
                        ToastUtils.show(context, info);
                    }
                });
            }
        });
        binding.tvShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Same arguments as the WeChat share. Only the target differs, here WeChat
                // Moments.
                UMShareUtils.getInstance().shareUMWebToWxCircle(context, "http://203.0.113.10/h5/register.html", "恒疆下载邀请", AccountManger.getInstance().getUserInfo().nickName + "邀请您下载App", "", R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {
                        ToastUtils.show(context, info);
                    }
                });
            }
        });
        binding.tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Same arguments again, sent to QQ instead of WeChat.
                UMShareUtils.getInstance().shareUMWebToQQ(context, "http://203.0.113.10/h5/register.html", "恒疆下载邀请", AccountManger.getInstance().getUserInfo().nickName + "邀请您下载App", "", R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {
                        ToastUtils.show(context, info);
                    }
                });
            }
        });
        binding.tvShareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying bypasses the share SDK, and the success toast is shown right after the
                // copy call without checking its outcome.
                StringUtils.copyToClipBoard(context, "http://203.0.113.10/h5/register.html");
                ToastUtils.show(context, "复制成功");
                dismiss();
            }
        });
    }
}
