/*
 * Holds typed references to the views of the year-to-second picker layout: six WheelView columns,
 * the timepicker row and the cancel and finish text views. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the instance or throws with the name of the
 * first id it cannot find. The root view must be a LinearLayout, because bind casts it to that
 * type.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;
import com.contrarywind.view.WheelView;

/**
 * Instances come only from bind, either called directly or through an inflate overload. Every
 * field is final and is set once in the private constructor.
 */
public final class PickerviewYearTimeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Its static type is LinearLayout because bind
   * casts the view it is given.
   */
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
  public final WheelView year;

  private PickerviewYearTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvFinish, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.year = year;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewYearTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewYearTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view by hand, so bind gets the
    // layout's own root rather than the parent. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pickerview_year_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewYearTimeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup writes its id into id before searching, so a break leaves id
    // holding the view that was not found. The checks run in the listed order, so only the first
    // missing id is reported.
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

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PickerviewYearTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
          timepicker, tvCancel, tvFinish, year);
    }
    // Turns the numeric id into its resource name, for example package:id/month, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
