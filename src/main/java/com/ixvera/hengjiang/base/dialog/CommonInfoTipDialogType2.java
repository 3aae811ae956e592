/*
 * Shows a tip dialog with a title, body text and a close icon that dismisses it. onCreate copies
 * the title and content into the views once, so the chained setters must run before the dialog is
 * first shown, and later calls change nothing on screen.
 */
package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.hengjiang.base.BaseDialog;
import com.ixvera.hengjiang.base.R;

public class CommonInfoTipDialogType2 extends BaseDialog {

    private String titleText;
    private String contentText;

    public CommonInfoTipDialogType2(Activity mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_info_tip_type_2;
    }


    @Override
    protected void initView() {

    }

    public CommonInfoTipDialogType2 setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonInfoTipDialogType2 setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        ImageView ivClose = findViewById(R.id.iv_close);

        // The close icon dismisses without notifying the caller.
        ivClose.setOnClickListener(view -> dismiss());

        tvTitle.setText(titleText);
        tvContent.setText(contentText);

    }
}
