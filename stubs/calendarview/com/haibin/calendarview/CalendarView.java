/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarView) in range selection, the
 * way the app uses it: a week bar over one month (drawn by the month view class named in the
 * layout attribute month_view, a RangeMonthView subclass), paged with scrollToPre / scrollToNext,
 * and a year layout of 12 months that picks a month. The first tap on a day starts a range, the
 * next tap on the same or a later day ends it (an earlier day starts it again); both are reported
 * to the range listener. The intercept listener can block days. Dates run from 1971 to 2055.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends FrameLayout {

    /**
     * The year bounds are fixed here, unlike the library, which reads them from the min_year and
     * max_year layout attributes (with these values as defaults) and lets setRange change them at
     * run time.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final RangeMonthView monthView;
    private final YearView yearView;
    private final LinearLayout monthLayout;
    private final int curYear;
    private final int curMonth;
    private final int today;

    private int shownYear;
    private int shownMonth;
    private Integer rangeStart;
    private Integer rangeEnd;

    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        today = curYear * 10000 + curMonth * 100 + now.get(java.util.Calendar.DAY_OF_MONTH);

        monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF333333);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            label.setPadding(0, padding, 0, padding);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        monthLayout.addView(weekBar);
        monthView = createMonthView(context, attrs);
        monthView.calendarView = this;
        monthLayout.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearView = new YearView(context);
        yearView.setVisibility(GONE);
        addView(yearView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        shownYear = curYear;
        shownMonth = curMonth;
        fillMonth();
    }

    /**
     * The month view named by the layout attribute month_view, or a plain one when none is named.
     */
    private static RangeMonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                className = attrs.getAttributeValue(i);
            }
        }
        if (className == null || className.isEmpty()) {
            return new PlainMonthView(context);
        }
        try {
            return (RangeMonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + className + " cannot be created", e);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    /**
     * This always gives -1 here, whatever the layout says, unlike the library, which returns the
     * min_select_range attribute (default -1).
     */
    public int getMinSelectRange() {
        return -1;
    }

    /**
     * This always gives -1 here, unlike the library, which returns the max_select_range attribute
     * (default -1).
     */
    public int getMaxSelectRange() {
        return -1;
    }

    public boolean isYearSelectLayoutVisible() {
        return yearView.getVisibility() == VISIBLE;
    }

    public void showYearSelectLayout(int year) {
        yearView.year = clampYear(year);
        yearView.setVisibility(VISIBLE);
        monthLayout.setVisibility(INVISIBLE);
        yearView.invalidate();
    }

    /**
     * In the year layout: shows that year's months. Otherwise: shows the same month of that year.
     */
    public void scrollToYear(int year) {
        year = clampYear(year);
        if (isYearSelectLayoutVisible()) {
            if (year != yearView.year) {
                yearView.year = year;
                yearView.invalidate();
                if (yearChangeListener != null) {
                    yearChangeListener.onYearChange(year);
                }
            }
        } else {
            showMonth(year, shownMonth);
        }
    }

    public void scrollToPre() {
        if (shownMonth == 1) {
            showMonth(shownYear - 1, 12);
        } else {
            showMonth(shownYear, shownMonth - 1);
        }
    }

    public void scrollToNext() {
        if (shownMonth == 12) {
            showMonth(shownYear + 1, 1);
        } else {
            showMonth(shownYear, shownMonth + 1);
        }
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.rangeSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
        monthView.invalidate();
    }

    private static int clampYear(int year) {
        return Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
    }

    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        int oldYear = shownYear;
        int oldMonth = shownMonth;
        shownYear = year;
        shownMonth = month;
        fillMonth();
        if (year != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if ((year != oldYear || month != oldMonth) && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * Lays the shown month out as 42 days, from the Sunday on or before its first day.
     */
    private void fillMonth() {
        monthView.days.clear();
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(shownYear, shownMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < 42; i++) {
            int year = cursor.get(java.util.Calendar.YEAR);
            int month = cursor.get(java.util.Calendar.MONTH) + 1;
            int day = cursor.get(java.util.Calendar.DAY_OF_MONTH);
            int key = year * 10000 + month * 100 + day;
            monthView.days.add(new Calendar(year, month, day, key == today, year == shownYear && month == shownMonth));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
    }

    static int addDays(int key, int days) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(key / 10000, key / 100 % 100 - 1, key % 100);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return calendar.get(java.util.Calendar.YEAR) * 10000 + (calendar.get(java.util.Calendar.MONTH) + 1) * 100
                + calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Only the year is checked here, unlike the library, which compares the whole date against its
     * configured minimum and maximum dates.
     */
    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    boolean isSelected(int key) {
        if (rangeStart == null) {
            return false;
        }
        if (rangeEnd == null) {
            return key == rangeStart;
        }
        return key >= rangeStart && key <= rangeEnd;
    }

    /**
     * No minimum or maximum range length is enforced here, so onSelectOutOfRange is never called,
     * unlike the library, which calls it when the picked range is shorter or longer than the
     * configured limits.
     */
    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && calendar.key() >= rangeStart;
        if (isEnd) {
            rangeEnd = calendar.key();
        } else {
            rangeStart = calendar.key();
            rangeEnd = null;
        }
        monthView.invalidate();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }

    public interface OnCalendarRangeSelectListener {

        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {

        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /**
     * The 12 months of one year in 4 rows of 3; a tap shows that month and closes the layout.
     */
    private final class YearView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int year;

        YearView(Context context) {
            super(context);
            setBackgroundColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cellWidth = getWidth() / 3f;
            float cellHeight = getHeight() / 4f;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            for (int month = 1; month <= 12; month++) {
                paint.setColor(year == shownYear && month == shownMonth ? 0xFFFF2754 : 0xFF333333);
                float cx = ((month - 1) % 3 + 0.5f) * cellWidth;
                float cy = ((month - 1) / 3 + 0.5f) * cellHeight - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(month + "月", cx, cy, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                int column = Math.min(2, (int) (event.getX() * 3 / getWidth()));
                int row = Math.min(3, (int) (event.getY() * 4 / getHeight()));
                performClick();
                setVisibility(GONE);
                monthLayout.setVisibility(VISIBLE);
                showMonth(year, row * 3 + column + 1);
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Month view used when the layout names none: a filled box behind picked days and the day
     * numbers.
     */
    private static final class PlainMonthView extends RangeMonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
