package com.ixvera.hengjiang.base.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge: a red rounded label with white text and an optional white stroke (in px) around
 * it. The corners are half the height, so a square badge is a circle and a wider one a pill.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        mBackground.setColor(Color.parseColor("#F43530"));
        setBackground(mBackground);
    }

    public void setStrokeWidth(int strokeWidth) {
        mBackground.setStroke(strokeWidth, Color.WHITE);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBackground.setCornerRadius(h / 2f);
    }
}
