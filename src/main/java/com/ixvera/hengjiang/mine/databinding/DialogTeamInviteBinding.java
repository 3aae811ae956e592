/*
 * Turns the dialog_team_invite layout into one object of typed view references. inflate builds the
 * view tree and hands its root to bind. bind finds each required child by id and passes them to
 * the private constructor, or throws naming the first one absent. Callers then use the public
 * final fields, and getRoot for the root.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;

/**
 * Holds the views of R.layout.dialog_team_invite: the user name, the invite QR code and the close,
 * share and save controls.
 */
public final class DialogTeamInviteBinding implements ViewBinding {
    /**
     * The layout root. bind casts the given view to LinearLayout, so a root of any other class
     * fails with ClassCastException before the holder exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivUserQr;

    @NonNull
    public final TextView tvInviteSave;

    @NonNull
    public final TextView tvInviteShare;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only place a holder is built. Every reference is set once here and
     * never reassigned, so a holder stays tied to one inflated tree.
     */
    private DialogTeamInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivUserQr, @NonNull TextView tvInviteSave,
            @NonNull TextView tvInviteShare, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivUserQr = ivUserQr;
        this.tvInviteSave = tvInviteSave;
        this.tvInviteShare = tvInviteShare;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeamInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root from its XML size
        // attributes. The container the caller later adds it to supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeamInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. When attachToParent is true
        // the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_team_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeamInviteBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in field order. The first one absent stops the search, and its id
        // names the exception.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches each child subtree of rootView to any depth, but not
            // rootView itself. The result is cast to the local's type, so an id placed on a view
            // of another class throws ClassCastException here instead of reaching the missing-id
            // path.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_user_qr;
            ImageView ivUserQr = ViewBindings.findChildViewById(rootView, id);
            if (ivUserQr == null) {
                break missingId;
            }

            id = R.id.tv_invite_save;
            TextView tvInviteSave = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteSave == null) {
                break missingId;
            }

            id = R.id.tv_invite_share;
            TextView tvInviteShare = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteShare == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new DialogTeamInviteBinding((LinearLayout) rootView, ivClose, ivUserQr,
                    tvInviteSave, tvInviteShare, tvUserName);
        }
        // Example: if iv_close and iv_user_qr are found but tv_invite_save is not, id still holds
        // R.id.tv_invite_save, and the message ends with that id's full name in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
