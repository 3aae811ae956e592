/*
 * Stand-in for haibin CalendarView's day (com.haibin.calendarview.Calendar): one day of the grid,
 * whether it is today and whether it belongs to the month shown.
 */
package com.haibin.calendarview;

public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;
    private final boolean currentMonth;

    Calendar(int year, int month, int day, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * yyyyMMdd as a number, so days compare in date order.
     */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
    }
}
