/*
 * Stand-in for XPopup's centred popup (com.lxj.xpopup.core.CenterPopupView): the content sits in
 * the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
