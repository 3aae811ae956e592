/*
 * Stand-in for haibin CalendarView's range month view (com.haibin.calendarview.RangeMonthView).
 * It lays one month out as 6 weeks of 7 days (Sunday first, with the days of the months around it)
 * and leaves the drawing of each day to the subclass: onPreviewHook() before a pass,
 * onDrawSelected() for days inside the picked range, onDrawText() for every day. The cell size,
 * text baseline and paints are the protected fields. A tap picks the day under the finger.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class RangeMonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF2754);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectedPaint = fillPaint(0xFFFF2754);
    protected Paint mSchemePaint = fillPaint(0xFFFF2754);

    CalendarView calendarView;
    final List<Calendar> days = new ArrayList<>();

    public RangeMonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextSize(textSize);
        }
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    protected void onPreviewHook() {
    }

    /**
     * Draws the background of a day inside the picked range; isSelectedPre / isSelectedNext tell
     * whether the day before / after is in the range too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /**
     * Draws the mark of a day that carries a scheme. No day carries one here: the app sets none.
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Whether the day lies inside the dates the calendar offers.
     */
    protected final boolean isInRange(Calendar calendar) {
        return calendarView.isInRange(calendar);
    }

    /**
     * Whether the app's intercept listener blocks the day.
     */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return calendarView.isIntercepted(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(itemHeight * 6, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = calendarView.isSelected(calendar.key());
            if (selected) {
                onDrawSelected(canvas, calendar, x, y, false,
                        calendarView.isSelected(CalendarView.addDays(calendar.key(), -1)),
                        calendarView.isSelected(CalendarView.addDays(calendar.key(), 1)));
            }
            onDrawText(canvas, calendar, x, y, false, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            int index = row * 7 + column;
            if (index >= 0 && index < days.size()) {
                performClick();
                calendarView.onDayClick(days.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
