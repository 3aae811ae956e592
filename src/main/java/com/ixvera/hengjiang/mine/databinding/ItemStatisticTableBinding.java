/*
 * Binds the item_statistic_table layout, a LinearLayout root with two text views, to an object
 * with one field per view. inflate creates the tree and bind resolves both IDs in order, throwing
 * a NullPointerException that names the first one absent.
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
 * Fields are final and non-null; an instance exists only when both text views were found.
 */
public final class ItemStatisticTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTableName;

    @NonNull
    public final TextView tvTableTime;

    private ItemStatisticTableBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTableName, @NonNull TextView tvTableTime) {
        this.rootView = rootView;
        this.tvTableName = tvTableName;
        this.tvTableTime = tvTableTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatisticTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it for layout parameters but does not attach; only
     * a true attachToParent adds the root, and that needs parent to be non-null.
     */
    @NonNull
    public static ItemStatisticTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_statistic_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatisticTableBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // After a failed lookup, the break skips the constructor call and falls through to the
        // error code with id still set.
        missingId: {
            id = R.id.tv_table_name;
            TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
            if (tvTableName == null) {
                break missingId;
            }

            // Reached only if tv_table_name was found; a tree missing both views reports
            // tv_table_name.
            id = R.id.tv_table_time;
            TextView tvTableTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTableTime == null) {
                break missingId;
            }

            // The root passed to bind must itself be a LinearLayout, or this cast fails.
            return new ItemStatisticTableBinding((LinearLayout) rootView, tvTableName, tvTableTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
