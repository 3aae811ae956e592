/*
 * Binds the dialog_inviting_team_members layout, a LinearLayout holding two text buttons, an input
 * field, a list and a search label. inflate produces the tree and optionally attaches it to a
 * parent, then delegates to bind. bind resolves the five children by id and fails on the first one
 * absent. The resulting holder is immutable, so a caller keeps one instance per inflated view and
 * reads its fields directly.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;

public final class DialogInvitingTeamMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvSearch;

    private DialogInvitingTeamMembersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull EditText etInput,
            @NonNull RecyclerView recycler, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.etInput = etInput;
        this.recycler = recycler;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInvitingTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the dialog root's layout params
        // come only from the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInvitingTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the dialog root; attaching, when requested,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.dialog_inviting_team_members, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInvitingTeamMembersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The five lookups run btn_left, btn_right, et_input, recycler, tv_search. Each one
        // overwrites id first, so any break leaves id on the child that was not found. A view
        // found under an id but of another type fails at the typed assignment with
        // ClassCastException instead.
        missingId: {
            id = R.id.btn_left;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Only reached when all five children were found; the root is cast to LinearLayout and
            // throws if the layout root is a different type.
            return new DialogInvitingTeamMembersBinding((LinearLayout) rootView, btnLeft, btnRight,
                    etInput, recycler, tvSearch);
        }
        // Example: with btn_left through recycler present but tv_search absent, id is
        // R.id.tv_search and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
