/*
 * Draws a thin divider under every item of a RecyclerView except the last. getItemOffsets reserves
 * a strip of mDividerSize pixels below each such item, and onDraw paints that strip with mPaint.
 * Both skip the same positions, so the reserved space and the drawn lines match.
 */
package com.ixvera.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表（orientation 为 1）的分割线：在每一项下方画横线，最后一项不画。
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ListItemDecoration(Context context, int orientation) {
        // Half a dp rounded, never below one pixel: density 3 gives round(1.5) = 2 px, while
        // density 0.75 gives round(0.375) = 0, raised to 1.
        mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION, such as ones being removed, get no gap, and neither does the
        // last item.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, where getItemOffsets placed the
            // gap, and spans the parent's width inside its horizontal padding.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
        }
    }
}
