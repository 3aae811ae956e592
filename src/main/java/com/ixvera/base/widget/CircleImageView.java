/*
 * Clips image drawing to a circle on every draw. The path is rebuilt from the current size and
 * padding, the canvas is clipped to it, the normal image drawing runs, and the canvas is restored.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle centred in its content area. Without a scaleType in
 * XML it uses CENTER_CROP, so a non-square image still fills the circle.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only an android-namespace scaleType attribute on the tag counts; in every other case
        // CENTER_CROP replaces what the super constructor set.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // An empty content area draws nothing.
        if (w <= 0 || h <= 0) {
            return;
        }
        clipPath.reset();
        // The radius is half the shorter side, e.g. a 200x120 content area gives a circle of
        // radius 60, centred.
        clipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Save and restore confine the clip to this draw, so later drawing on the same canvas is
        // not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
