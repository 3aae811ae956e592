/*
 * Shows a confirm dialog built from a title, a message and two optional button labels passed to
 * the constructor, with a callback for the confirm button. onCreate fills only the texts that are
 * non-empty and leaves the layout's defaults for the rest, and it reveals each button only when
 * its label is non-empty. Touching outside does nothing, but the back key still closes the dialog
 * through the key listener. Confirm runs the callback and then dismisses, while cancel only
 * dismisses.
 */
package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.hengjiang.base.R;

public class LongRestrictDialog extends AlertDialog {
    Activity mActivity;
    private String Title;
    private String Comment;
    private String Cancel;
    private String Define;
    private setOnclick onclick;


    public LongRestrictDialog(Activity mActivity, String Title, String Comment, String cancel, String Define, setOnclick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.Title = Title;
        this.Comment = Comment;
        this.Cancel = cancel;
        this.Define = Define;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_long_dialog);

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_comment = findViewById(R.id.tv_comment);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_define = findViewById(R.id.tv_define);

        // A null or empty value keeps whatever text the layout defines. For example, an empty
        // Comment leaves the layout's own message text in place.
        if (!TextUtils.isEmpty(Title)){
            tv_title.setText(Title);
        }
        if (!TextUtils.isEmpty(Comment)){
            tv_comment.setText(Comment);
        }
        // A button is made visible only here. With an empty label it keeps the visibility set in
        // the layout.
        if (!TextUtils.isEmpty(Cancel)){
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(Cancel);
        }
        if (!TextUtils.isEmpty(Define)){
            tv_define.setVisibility(View.VISIBLE);
            tv_define.setText(Define);
        }

        if (tv_define != null)
            tv_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    if (onclick != null)
                        onclick.setonclick();
                    dismiss();
                }
            });
        if (tv_cancel != null)
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With both flags false, neither outside taps nor the framework's cancel path closes the
        // dialog. The key listener below is what still lets back close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //设置监听，点击系统返回按钮式dialog消失
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    public interface setOnclick {
        void setonclick();
    }

}
