/*
 * Lays out up to nine image tiles as square cells in a grid. setUrlList rebuilds the children from
 * scratch and starts a Glide load for each. onMeasure and onLayout both derive the column count
 * and cell size from the child count through columns() and cellSize(), so those two helpers keep
 * measure and layout in agreement. The stored URL list is what each tap hands to the listener.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images loaded with Glide. One image takes two thirds of the width, four
 * images sit two by two, any other count fills rows of three. Tapping an image reports its
 * position and the whole list to the ImageLoaderListener.
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Copy of the last list given, including entries past the ninth; children are built from its
     * first nine.
     */
    private final List<String> urlList = new ArrayList<>();
    /**
     * Space between cells in pixels (4dp), fixed at construction.
     */
    private final int gap;
    /**
     * Read only in setUrlList, so a change takes effect on the next call.
     */
    private int radius;
    private ImageLoaderListener mListener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(4);
    }

    /**
     * Corner radius of every image, in dp.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the shown images; entries past the ninth are not shown but still go to the
     * listener.
     */
    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        // Every call rebuilds all children, so repeated calls never pile up images.
        removeAllViews();
        int count = Math.min(urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // A final copy of the index, so each click listener reports its own position.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // A fresh copy on each tap, so the listener may keep or change it without
                        // touching the grid.
                        mListener.onLoadImgList(position, new ArrayList<>(urlList));
                    }
                }
            });
            // These WRAP_CONTENT params don't decide the size; onMeasure measures each child at
            // exactly the cell size.
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (radius > 0) {
                // The radius is turned from dp into pixels here; CenterCrop comes first, so the
                // corners are rounded on the cropped square.
                Glide.with(getContext()).load(urlList.get(i)).transform(new CenterCrop(), new RoundedCorners(dp(radius))).into(imageView);
            } else {
                Glide.with(getContext()).load(urlList.get(i)).centerCrop().into(imageView);
            }
        }
        requestLayout();
    }

    /**
     * Follows the child count: 1 gives 1 column, 4 gives 2, anything else 3; e.g. 5 images fill
     * rows of 3 and 2.
     */
    private int columns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    /**
     * With four images the cell is still a third of the width, so the 2x2 block leaves the right
     * third empty.
     */
    private int cellSize(int contentWidth) {
        if (getChildCount() == 1) {
            // A single image takes two thirds of the width, e.g. 300px of content gives 200px.
            return contentWidth * 2 / 3;
        }
        // Three cells and two gaps span the width, e.g. 300px with 12px gaps gives 92px cells;
        // integer division may leave a pixel or two on the right.
        return (contentWidth - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec as it stands, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            int cell = cellSize(contentWidth);
            // Ceiling division, e.g. 7 images in 3 columns gives 3 rows.
            int rows = (count + columns() - 1) / columns();
            int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            // e.g. 3 rows of 92px with two 12px gaps give 300px.
            height = rows * cell + (rows - 1) * gap;
        }
        // resolveSize lets an exact or limiting parent height override the computed one.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Recomputed from the laid-out width, with the same formula onMeasure used.
        int cell = cellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // Row-major order, e.g. child 4 with 3 columns sits at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int dp(int value) {
        // Rounds dp to pixels, e.g. 4dp at density 2.75 gives 11.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Receives the tapped index and a copy of every URL, including those past the ninth.
     */
    public interface ImageLoaderListener {
        void onLoadImgList(int pos, List<String> urls);
    }
}
