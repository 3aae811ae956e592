/*
 * Draws the image through a clip to a rounded rectangle that covers the whole view, so the corners
 * come out round at every size. The radius is fixed at construction, and the clip path is rebuilt
 * on each draw from the current width and height.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose corners are cut round (8dp) by clipping the drawing to a rounded rectangle.
 * Without a scaleType in XML it uses CENTER_CROP, so the image fills the rounded frame.
 */
public class RadiusImageView extends AppCompatImageView {

    private static final int RADIUS_DP = 8;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp radius is turned into pixels once. For example, 8dp on a density-3 screen gives a
        // 24px radius.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // Only an android:scaleType written on the tag counts as a choice here; when none is
        // written, CENTER_CROP replaces the default so the image covers the rounded frame.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view not yet laid out has nothing to clip, and it skips drawing the image as well.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save count is kept so the clip is undone after the image is drawn and does not cut
        // off whatever is drawn later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
