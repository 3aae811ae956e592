/*
 * Binds the item_members layout, a LinearLayout holding a RadiusImageView and a name label.
 * inflate builds the tree and passes it to bind, which resolves both children by id and wraps them
 * with the root. The holder fields are final, so each inflated item view gets its own binding.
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

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.R;

public final class ItemMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadiusImageView riv;

    @NonNull
    public final TextView tvName;

    private ItemMembersBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView riv,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.riv = riv;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the item root, not the parent, goes to bind; when a parent
        // is given it supplies the layout params.
        View root = inflater.inflate(R.layout.item_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves the first missing id for the exception;
        // riv is checked first, then tv_name.
        missingId: {
            id = R.id.riv;
            // The view found under R.id.riv must be a RadiusImageView; any other view type throws
            // ClassCastException on this assignment rather than breaking out.
            RadiusImageView riv = ViewBindings.findChildViewById(rootView, id);
            if (riv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ItemMembersBinding((LinearLayout) rootView, riv, tvName);
        }
        // Example: if riv is present but tv_name is not, id equals R.id.tv_name and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
