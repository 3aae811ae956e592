/*
 * Shows a popup with a single scroll wheel of strings plus submit and cancel buttons. initView
 * binds the views from the inflated popup view, styles the wheel and wires the buttons, and both
 * setWheelData and submit rely on that binding. Submit reports the wheel's current index and item
 * text to the listener, if one is set, then dismisses, while cancel only dismisses.
 */
package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.hengjiang.base.BasePopup;
import com.ixvera.hengjiang.base.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class CommonWheelDialog extends BasePopup {


    private WheelView wheelAccount;
    private TextView tvSubmit;
    private TextView tvCancel;
    private OnWheelSelectCompleteListener mListener;

    public interface OnWheelSelectCompleteListener {
        void onComplete(int index, String content);
    }

    public CommonWheelDialog(Activity mContext) {
        super(mContext, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_wheel;
    }


    @Override
    protected void initView() {
        wheelAccount = view.findViewById(R.id.wheel_account);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(view -> dismiss());
        tvSubmit.setOnClickListener(view -> {
            if (mListener != null) {
                // Index and text both come from the wheel's current selection at the moment submit
                // is tapped.
                mListener.onComplete(wheelAccount.getCurrentPosition(), wheelAccount.getSelectionItem().toString());
            }
            dismiss();
        });

        // The selected item is drawn at size 20 in black and the others at 16 in the light grey
        // colour at half alpha, with no skin drawn behind.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.textColor = mActivity.getResources().getColor(R.color.color_BFBFBF);
        style.selectedTextColor = mActivity.getResources().getColor(R.color.black);
        style.textAlpha = 0.5f;
        wheelAccount.setWheelAdapter(new ArrayWheelAdapter(mActivity));
        wheelAccount.setSkin(WheelView.Skin.None);
        wheelAccount.setStyle(style);
    }

    public void setWheelData(List<String> mData) {
        wheelAccount.setWheelData(mData);
    }


    public void setOnWheelSelectCompleteListener(OnWheelSelectCompleteListener listener) {
        this.mListener = listener;
    }
}
