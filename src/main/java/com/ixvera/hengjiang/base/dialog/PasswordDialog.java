/*
 * Shows a centered popup for entering a six-character password, with cancel, confirm and a link to
 * the password-change screen. Views are looked up and click listeners attached in onShow, so they
 * are rebound each time the popup is shown. Confirm passes the entered password to the callback
 * set through setOnBackListener and closes the popup, but only when exactly six characters have
 * been entered. Any other length leaves the popup open with no message.
 */
package com.ixvera.hengjiang.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.hengjiang.base.R;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.lxj.xpopup.core.CenterPopupView;

public class PasswordDialog extends CenterPopupView {

    private PasswordView passwordView;
    Context mContext;
    private setClick mClick;

    public PasswordDialog(Context context) {
        super(context);
    }

    public void setOnBackListener(setClick click) {
        this.mClick = click;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


    }

    @Override
    protected void onShow() {
        super.onShow();

        TextView tv_password = findViewById(R.id.tv_password);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);

        passwordView = findViewById(R.id.et_text);
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        // Focus goes to the entry view as soon as the popup is shown, so typing lands in it
        // directly.
        passwordView.requestFocus();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordView.getPassword().length() == 6) {
                    // mClick is called without a null check, so setOnBackListener must be called
                    // before the user can confirm.
                    mClick.onClickListeners(passwordView.getPassword());
                    dismiss();
                }
            }
        });


        tv_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-change route with ModifyType and isModify both set to 2. This
                // handler does not dismiss the popup.
                Bundle bundle = new Bundle();
                bundle.putInt("ModifyType", 2);
                bundle.putInt("isModify", 2);
                ARouter.getInstance().build(RoutePathCommon.ACTIVITY_MODIFY_PWD)
                        .with(bundle)
                        .navigation();
            }
        });


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface setClick {
        void onClickListeners(String Code);
    }
}
