/*
 * Stand-in for XPopup's bottom sheet popup (com.lxj.xpopup.core.BottomPopupView): the content sits
 * at the bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM;
    }
}
