/*
 * Binds the pickerview_custom_time layout to one object. The layout's LinearLayout root holds six
 * WheelView wheels, an inner LinearLayout named timepicker and two text views, tvCancel and
 * tvFinish. The inflate methods build the tree and pass it to bind. bind resolves the nine IDs in
 * a fixed order and either returns a binding with every field set or throws, naming the first view
 * it could not find. The binding holds only references: configuring the wheels and handling taps
 * on the two text views happen outside it.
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
 * All nine public fields are final and never null, since an instance is built only after every
 * lookup succeeds.
 */
public final class PickerviewCustomTimeBinding implements ViewBinding {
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

    /**
     * timepicker is a LinearLayout inside the root, separate from rootView; both are kept.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final WheelView year;

    /**
     * Private; parameters come in the same order that bind resolves them.
     */
    private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a tree attached to nothing, with no parent to resolve the root's layout parameters.
     */
    @NonNull
    public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the parent only supplies matching layout
        // parameters and attaching is left to addView.
        View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break jumps past the return to the error code, with id left on the ID that failed.
        missingId: {
            // Lookups run day, hour, min, month, second, timepicker, tv_cancel, tv_finish, year;
            // the first absent one in this order is reported.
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

            // Unlike the other lookups, this result is typed as LinearLayout; a view of another
            // class under timepicker throws a ClassCastException.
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

            // year is checked last, so a tree missing both day and year reports day.
            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // The outer root must also be a LinearLayout, or this cast throws before any binding
            // is returned.
            return new PickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month,
                    second, timepicker, tvCancel, tvFinish, year);
        }
        // Example: without tv_finish, all earlier lookups pass and the message ends with the full
        // name package:id/tv_finish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
