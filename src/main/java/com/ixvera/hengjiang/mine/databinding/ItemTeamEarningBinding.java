/*
 * Binds the item_team_earning layout, a LinearLayout root with four text views, into one object.
 * inflate creates the view tree and hands it to bind. bind checks the four IDs in a fixed sequence
 * and either returns a binding with every field set or throws, naming the first absent view. The
 * binding only holds references, so filling in the texts is left to its users.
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

/**
 * The four text fields are final and never null once the object exists.
 */
public final class ItemTeamEarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEarningDesc;

    @NonNull
    public final TextView tvEarningMoney;

    @NonNull
    public final TextView tvEarningStatus;

    @NonNull
    public final TextView tvEarningTime;

    /**
     * Private; bind is the only place that calls it, after all four lookups pass.
     */
    private ItemTeamEarningBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvEarningDesc, @NonNull TextView tvEarningMoney,
            @NonNull TextView tvEarningStatus, @NonNull TextView tvEarningTime) {
        this.rootView = rootView;
        this.tvEarningDesc = tvEarningDesc;
        this.tvEarningMoney = tvEarningMoney;
        this.tvEarningStatus = tvEarningStatus;
        this.tvEarningTime = tvEarningTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns an unattached root whose layout_ attributes were not resolved against any container.
     */
    @NonNull
    public static ItemTeamEarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamEarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView separately keeps attaching under this method's
        // control, while still letting the parent shape the layout parameters.
        View root = inflater.inflate(R.layout.item_team_earning, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamEarningBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Leaving this block by break means a view was not found; id then identifies it for the
        // message below.
        missingId: {
            id = R.id.tv_earning_desc;
            TextView tvEarningDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningDesc == null) {
                break missingId;
            }

            // Example: if only tv_earning_money is absent, tv_earning_desc passes, this step
            // breaks, and the error names tv_earning_money.
            id = R.id.tv_earning_money;
            TextView tvEarningMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningMoney == null) {
                break missingId;
            }

            id = R.id.tv_earning_status;
            TextView tvEarningStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningStatus == null) {
                break missingId;
            }

            id = R.id.tv_earning_time;
            TextView tvEarningTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningTime == null) {
                break missingId;
            }

            // The cast to LinearLayout throws a ClassCastException if bind was given a root of
            // another type.
            return new ItemTeamEarningBinding((LinearLayout) rootView, tvEarningDesc,
                    tvEarningMoney, tvEarningStatus, tvEarningTime);
        }
        // getResourceName gives the full name of the failing ID, so the exception text can be
        // traced back to the layout resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
