/*
 * Shows a tip dialog with a title, body text and one bottom button whose click handler the caller
 * supplies. The setters only store values, and onCreate copies them into the views once, so they
 * must be set before the dialog is first shown.
 */
package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvera.hengjiang.base.BaseDialog;
import com.ixvera.hengjiang.base.R;

public class CommonInfoTipDialogType1 extends BaseDialog {

    private String titleText;
    private String contentText;
    private String btnText;
    private View.OnClickListener btnClickListener;

    public CommonInfoTipDialogType1(Activity mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_info_tip_type_1;
    }


    @Override
    protected void initView() {

    }

    /**
     * Unlike the other setters this returns nothing, so it cannot sit inside a chained call.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public CommonInfoTipDialogType1 setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public CommonInfoTipDialogType1 setBtnText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public CommonInfoTipDialogType1 setBtnClickListener(View.OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvBottomBtn = findViewById(R.id.tv_bottom_btn);

        tvTitle.setText(titleText);
        tvContent.setText(contentText);
        tvBottomBtn.setText(btnText);
        // The button has no dismiss of its own, so closing the dialog is up to the supplied
        // listener. A null listener leaves the button doing nothing on click.
        tvBottomBtn.setOnClickListener(btnClickListener);


    }
}
