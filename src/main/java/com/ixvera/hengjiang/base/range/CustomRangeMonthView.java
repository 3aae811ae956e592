/*
 * Draws each day cell of a month grid for a date-range calendar. onPreviewHook sets a radius and
 * the paints, then for each cell onDrawSelected paints the range background, onDrawScheme a marker
 * circle and onDrawText the day number. mRadius is shared by the selection and scheme shapes, so
 * both have the same height around the cell centre.
 */
package com.ixvera.hengjiang.base.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {
    private int mRadius;
    private Paint mRangePaint;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math: for a 100 by 80 cell, 80 / 5 = 16, times 2 gives a radius of 32, so the
        // shapes are 64 px tall.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setAntiAlias(true);
        //        选中矩形的画笔
        mRangePaint = new Paint();
        mRangePaint.setColor(Color.parseColor("#33FF2754"));
        mRangePaint.setStyle(Paint.Style.FILL);
    }

    RectF mSelectedRect;

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Rebuilt on every call, full cell width and 2 * mRadius tall around the centre: with x 0,
        // width 100, cy 40 and radius 32 it spans 0,8 to 100,72.
        mSelectedRect = new RectF(x, (cy - mRadius), (x + mItemWidth), (cy + mRadius));
        // A day between two selected days gets a plain full-width band. The last day joins its
        // left half to the band and rounds its right end. The first or only day is rounded, with a
        // right-half rectangle added when the range continues.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, (cy - mRadius), (x + mItemWidth), (cy + mRadius), mRangePaint);
            } else {
                canvas.drawRect(x, (cy - mRadius), (cx), (cy + mRadius), mSelectedPaint);
                canvas.drawRoundRect(mSelectedRect, 14f, 14f, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect((cx), (cy - mRadius), (x + mItemWidth), (cy + mRadius), mSelectedPaint);
            }
            canvas.drawRoundRect(mSelectedRect, 14f, 14f, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        // Days outside the allowed range, or rejected by onCalendarIntercept, fall back to the
        // other-month paint like days of neighbouring months; today keeps its own paint either
        // way.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
