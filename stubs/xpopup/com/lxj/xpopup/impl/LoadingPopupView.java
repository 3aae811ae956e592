/*
 * Stand-in for XPopup's loading popup (com.lxj.xpopup.impl.LoadingPopupView): the given layout
 * in the middle of the screen, or, when bindLayoutId is 0, a spinner in a rounded dark box.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {

    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bindLayoutId != 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        ViewGroup box = (ViewGroup) getPopupImplView();
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC333333"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(getContext()));
    }
}
