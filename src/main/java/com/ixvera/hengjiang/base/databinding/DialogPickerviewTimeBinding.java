/*
 * Binds the dialog_pickerview_time layout to typed fields. These are six com.contrarywind.view
 * WheelViews named year, month, day, hour, min and second, an inner timepicker LinearLayout, and
 * cancel, finish and title texts. Its WheelView type comes from a different library than the one
 * in DialogCommonWheelBinding, so the wheels of the two dialogs cannot be swapped. Inflating
 * always ends in bind, which resolves all ten children before building the object. A single absent
 * child makes bind throw instead of returning a partial binding.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;
import com.contrarywind.view.WheelView;

public final class DialogPickerviewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  private DialogPickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The manual addView afterwards needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pickerview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerviewTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the fixed order day, hour, min, month, second, timepicker, tv_cancel,
    // tv_finish, tv_title, year. When several views are absent, only the first in this order is
    // reported. For example, with both year and day missing, the message names day.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // timepicker is a LinearLayout nested under the root, found by ID like the wheels. It is not
      // the root itself, which is cast separately in the return statement.
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogPickerviewTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
          timepicker, tvCancel, tvFinish, tvTitle, year);
    }
    // id still holds the ID whose lookup broke out of the labelled block, so the message names
    // that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
