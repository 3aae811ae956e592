package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.hengjiang.base.BaseDialog;
import com.ixvera.hengjiang.base.R;
import com.ixvera.hengjiang.base.databinding.DialogTipsBinding;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;

/**
 * Confirm dialog with a title, a message and two buttons. Each show call sets all texts and the
 * listener again, so one instance can serve every confirm of a screen. Either button closes the
 * dialog, then calls its side of the listener.
 */
public class CommonTwoBtnDialog extends BaseDialog<DialogTipsBinding> {

    private IDialogListener mListener;

    public CommonTwoBtnDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView() {
        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.leftClick();
                }
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.rightClick();
                }
            }
        });
    }

    /**
     * An empty title hides the title line.
     */
    public void show(String title, String content, String leftText, String rightText, IDialogListener listener) {
        binding.txtTitle.setText(title);
        binding.txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.txtTips.setText(content);
        binding.btnLeft.setText(leftText);
        binding.btnRight.setText(rightText);
        mListener = listener;
        show();
    }

    /**
     * Same as above without a title.
     */
    public void show(String content, String leftText, String rightText, IDialogListener listener) {
        show("", content, leftText, rightText, listener);
    }
}
