/*
 * Binds the dialog_bank_area layout to its LinearLayout root, two text views and two WheelView
 * instances. inflate builds the tree and calls bind, which finds the four views by id and throws
 * if any is absent. All fields are final and set once in the private constructor, so a binding
 * refers to a single inflated tree.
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
import com.wx.wheelview.widget.WheelView;

public final class DialogBankAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final WheelView wheelOne;

    @NonNull
    public final WheelView wheelTwo;

    private DialogBankAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvSubmit, @NonNull WheelView wheelOne, @NonNull WheelView wheelTwo) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
        this.wheelOne = wheelOne;
        this.wheelTwo = wheelTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBankAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBankAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false; the caller's parent, which may be null, serves only for
        // layout params until addView below.
        View root = inflater.inflate(R.layout.dialog_bank_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBankAreaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so a break leaves it on the first missing view; e.g.
        // a missing tv_submit stops the chain before wheel_one and wheel_two.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Both wheels must be WheelView instances; a view of another class with these ids
            // throws ClassCastException on assignment.
            id = R.id.wheel_one;
            WheelView wheelOne = ViewBindings.findChildViewById(rootView, id);
            if (wheelOne == null) {
                break missingId;
            }

            id = R.id.wheel_two;
            WheelView wheelTwo = ViewBindings.findChildViewById(rootView, id);
            if (wheelTwo == null) {
                break missingId;
            }

            // Runs only when all four views exist; a root that is not a LinearLayout throws
            // ClassCastException.
            return new DialogBankAreaBinding((LinearLayout) rootView, tvCancel, tvSubmit, wheelOne, wheelTwo);
        }
        // Turns the id left by the break into its full resource name, so the message ends in a
        // form like id/wheel_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
