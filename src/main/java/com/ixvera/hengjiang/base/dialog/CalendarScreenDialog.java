/*
 * Shows a month calendar in a transparent, cancelable dialog where the user picks a date range,
 * and reports it as two yyyy-MM-dd strings. onCreate finds the views, registers the calendar
 * listeners through initCalendar, then seeds mYear and mMonth from the calendar's current month
 * for the header. The arrow buttons page months or years, and the month and year listeners keep
 * mYear, mMonth and the header text in step. When the end of a range is picked, the stored start
 * and the new end go to the registered callback and the dialog closes.
 */
package com.ixvera.hengjiang.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class CalendarScreenDialog extends AlertDialog {

    private final static String[] WEEK = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    Context mContext;
    TextView tvTime;
    CalendarView mCalendarView;
    /**
     * Year and month the header shows. The year arrows and both change listeners all write mYear,
     * so a picker jump and an arrow tap share one counter.
     */
    private int mYear;
    private int mMonth;
    /**
     * Start of the range being picked. It is set on the first tap and kept until the end is
     * chosen, and a new start tap overwrites it.
     */
    private String mLeftDate;
    private String mRightDate;
    /**
     * Optional. When null the range is still collected and the dialog still closes, but no caller
     * is told.
     */
    private setOnCalendarListener listener;

    public CalendarScreenDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    public void setOnCalendarListener(setOnCalendarListener onCalendarListener) {
        this.listener = onCalendarListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_screen);

        mCalendarView = findViewById(R.id.calendarView);
        tvTime = findViewById(R.id.tv_time);
        ImageView ivLaterYear = findViewById(R.id.iv_later_year);
        ImageView ivLastMonth = findViewById(R.id.iv_last_month);
        ImageView ivLaterMonth = findViewById(R.id.iv_later_month);
        ImageView ivLastYear = findViewById(R.id.iv_last_year);

        // Listeners are attached before the header is first filled, so any month or year change
        // the calendar reports from here on updates the header.
        initCalendar();

        // Seeds the header from the calendar's current month with no zero padding, so month 3
        // shows as "3月".
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        tvTime.setText(mYear + "年" + mMonth + "月");


        // If the year picker is open, each tap moves mYear forward one year and scrolls there.
        // Otherwise the tap only opens the picker at mYear.
        ivLaterYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mYear++;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
            }
        });

        // The month arrows only scroll the calendar. The header is updated afterwards by the month
        // change listener, not here.
        ivLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCalendarView.scrollToPre();
            }
        });

        ivLaterMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCalendarView.scrollToNext();
            }
        });


        // Mirrors the handler above but moves mYear back one year. The first tap still only
        // opens the picker.
        ivLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mYear--;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
            }
        });

        // The transparent window background leaves only the layout's own drawing visible around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置监听，点击系统返回按钮式dialog消失
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }


    private void initCalendar() {
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                ToastUtils.show(mContext, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

                // Zero-pads month and day to two digits, so month 3 and day 7 become "03" and
                // "07", while 11 and 25 stay as they are.
                String month;
                String day;
                if (calendar.getMonth() < 10) {
                    month = "0" + calendar.getMonth();
                } else {
                    month = calendar.getMonth() + "";
                }
                if (calendar.getDay() < 10) {
                    day = "0" + calendar.getDay();
                } else {
                    day = calendar.getDay() + "";
                }

                // The first tap of a range arrives with isEnd false and only stores the start.
                // Only the closing tap, with isEnd true, fires the callback and dismisses.
                if (!isEnd) {
                    mLeftDate = calendar.getYear() + "-" + month + "-" + day;
                } else {
                    mRightDate = calendar.getYear() + "-" + month + "-" + day;

                    if (listener != null) {
                        listener.OnCalendarListener(mLeftDate, mRightDate);
                    }
                    dismiss();
                }

            }
        });


        // A year change keeps mMonth, so a jump from the year picker shows the new year with the
        // month last shown.
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                mYear = year;
                tvTime.setText(mYear + "年" + mMonth + "月");
            }
        });
        // Paging a month, by arrow or swipe, updates both fields. Crossing from month 12 to month
        // 1 advances mYear here too.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mYear = year;
                mMonth = month;
                tvTime.setText(mYear + "年" + mMonth + "月");
            }
        });

        // onCalendarIntercept returns false for every date, so no day is marked as intercepted.
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                ToastUtils.show(mContext, calendar.toString() + "拦截" + (isClick ? "不可点击" : "设定为无效日期"));
            }
        });

        Log.e("getSelectRangeMin:", String.format("min range = %s", mCalendarView.getMinSelectRange()));
        Log.e("getSelectRangeMax:", String.format("min range = %s", mCalendarView.getMaxSelectRange()));

    }


    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    /**
     * Receives the range start and end as yyyy-MM-dd strings. The start is the last value picked
     * with isEnd false.
     */
    public interface setOnCalendarListener {
        void OnCalendarListener(String Start, String End);
    }

}
