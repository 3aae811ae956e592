/*
 * Binds the fragment_demo layout, a LinearLayout with three loading labels. inflate creates the
 * tree and optionally adds it to a parent, then hands the root to bind. bind resolves the three
 * labels by id in numeric order and throws naming the first absent one. The holder is immutable,
 * so a fresh binding is needed for each newly inflated view.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;

public final class FragmentDemoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLoading1;

    @NonNull
    public final TextView tvLoading2;

    @NonNull
    public final TextView tvLoading3;

    private FragmentDemoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoading1,
            @NonNull TextView tvLoading2, @NonNull TextView tvLoading3) {
        this.rootView = rootView;
        this.tvLoading1 = tvLoading1;
        this.tvLoading2 = tvLoading2;
        this.tvLoading3 = tvLoading3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the fragment root instead of the parent,
        // which bind requires.
        View root = inflater.inflate(R.layout.fragment_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDemoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the id currently being sought, so a break reports the first missing label; the
        // order is tv_loading_1, tv_loading_2, tv_loading_3.
        missingId: {
            id = R.id.tv_loading_1;
            TextView tvLoading1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading1 == null) {
                break missingId;
            }

            id = R.id.tv_loading_2;
            TextView tvLoading2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading2 == null) {
                break missingId;
            }

            id = R.id.tv_loading_3;
            TextView tvLoading3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading3 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentDemoBinding((LinearLayout) rootView, tvLoading1, tvLoading2,
                    tvLoading3);
        }
        // Example: if tv_loading_1 resolves but tv_loading_2 does not, id is R.id.tv_loading_2,
        // tv_loading_3 is never checked, and the message names tv_loading_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
