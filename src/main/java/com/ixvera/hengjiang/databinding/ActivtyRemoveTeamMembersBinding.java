/*
 * Binds the activty_remove_team_members layout to a holder exposing its RecyclerView and
 * SmartRefreshLayout children plus the LinearLayout root. Either inflate overload leads to bind,
 * which resolves both children by id and fails fast if one is absent.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivtyRemoveTeamMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refresh;

    private ActivtyRemoveTeamMembersBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivtyRemoveTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyRemoveTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view by hand keeps the returned view the layout root,
        // not the parent, while still taking the parent's layout params.
        View root = inflater.inflate(R.layout.activty_remove_team_members, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this line throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivtyRemoveTeamMembersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Children are looked up in order recycler, then refresh. id keeps the current one, so the
        // exception after the block names the first that was not found.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new ActivtyRemoveTeamMembersBinding((LinearLayout) rootView, recycler, refresh);
        }
        // Example: a layout that has recycler but no refresh reaches here with id equal to
        // R.id.refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
