package com.ixvera.hengjiang.base.dialog;

import android.app.Activity;

/**
 * The screens' tip dialog (title, body, one button), built on CommonInfoTipDialogType1.
 */
public class CommonMainTipsDialog extends CommonInfoTipDialogType1 {

    public CommonMainTipsDialog(Activity mContext) {
        super(mContext);
    }
}
