/*
 * Binds the dialog_calendar_screen layout: a LinearLayout root holding the calendar library's
 * CalendarView, four ImageViews and a TextView. inflate loads the layout and passes the root to
 * bind. bind requires all six children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;
import com.haibin.calendarview.CalendarView;

public final class DialogCalendarScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic, so a different view type under this id fails with
   * ClassCastException at that assignment, not at the null check.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivLastYear;

  @NonNull
  public final ImageView ivLaterMonth;

  @NonNull
  public final ImageView ivLaterYear;

  @NonNull
  public final TextView tvTime;

  private DialogCalendarScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivLastMonth,
      @NonNull ImageView ivLastYear, @NonNull ImageView ivLaterMonth,
      @NonNull ImageView ivLaterYear, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLastMonth = ivLastMonth;
    this.ivLastYear = ivLastYear;
    this.ivLaterMonth = ivLaterMonth;
    this.ivLaterYear = ivLaterYear;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the view joins it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to that child, skipping the return
    // so the throw below reports it.
    missingId: {
      // This id is camel case while the others use underscores, because each constant takes the id
      // name exactly as the layout writes it.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_last_year;
      ImageView ivLastYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLastYear == null) {
        break missingId;
      }

      id = R.id.iv_later_month;
      ImageView ivLaterMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLaterMonth == null) {
        break missingId;
      }

      id = R.id.iv_later_year;
      ImageView ivLaterYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLaterYear == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new DialogCalendarScreenBinding((LinearLayout) rootView, calendarView, ivLastMonth,
          ivLastYear, ivLaterMonth, ivLaterYear, tvTime);
    }
    // The message carries the full resource name, e.g. package:id/tv_time when the text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
