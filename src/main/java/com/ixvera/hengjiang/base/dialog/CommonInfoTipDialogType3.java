/*
 * Shows a tip dialog with a plain-text title, a body rendered from HTML, and a close icon that
 * dismisses it. Unlike the other tip dialogs, the setters write straight into views that initView
 * looks up, so initView must have run before either setter is called. The nested Builder collects
 * both strings and, in build, creates, fills and shows the dialog in one step.
 */
package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.hengjiang.base.BaseDialog;
import com.ixvera.hengjiang.base.R;

public class CommonInfoTipDialogType3 extends BaseDialog {

    private String titleText;
    private String contentText;
    private TextView tvTitle;
    private TextView tvContent;

    public CommonInfoTipDialogType3(Activity mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_info_tip_type_3;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ImageView ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(view -> dismiss());
    }

    public CommonInfoTipDialogType3 setTitleText(String titleText) {
        this.titleText = titleText;
        tvTitle.setText(titleText);
        return this;
    }

    public CommonInfoTipDialogType3 setContentText(String contentText) {
        this.contentText = contentText;
        // Html.fromHtml turns tags such as <b> into styled text, so the content string is read as
        // markup rather than literal text.
        tvContent.setText(Html.fromHtml(contentText));
        return this;
    }

    public static class Builder {
        public Activity mContext;
        private String titleText;
        private String contentText;

        public Builder(Activity mContext) {
            this.mContext = mContext;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * Returns the Builder rather than the dialog, so the caller keeps no handle for dismissing
         * it later.
         */
        public Builder build() {
            CommonInfoTipDialogType3 type3 = new CommonInfoTipDialogType3(mContext);
            type3.setContentText(contentText);
            type3.setTitleText(titleText);
            type3.show();
            return this;
        }
    }
}
