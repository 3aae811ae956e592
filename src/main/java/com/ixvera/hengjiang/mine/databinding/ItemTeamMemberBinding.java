/*
 * Binds the item_team_member layout, a LinearLayout root with a CircleImageView avatar and four
 * text views, into one object. The inflate methods build the tree from the layout and pass it to
 * bind. bind resolves each of the five IDs and throws on the first that cannot be found. Every
 * field of a returned binding points at a live view inside the root.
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

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hengjiang.mine.R;

/**
 * Fields are assigned once and stay non-null; the avatar is typed as CircleImageView, so the
 * layout's view with that ID must be that class or a subclass.
 */
public final class ItemTeamMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvUserConssion;

    @NonNull
    public final TextView tvUserPhone;

    @NonNull
    public final TextView tvUserTime;

    /**
     * Private; only bind creates instances, and only after every lookup has passed.
     */
    private ItemTeamMemberBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvMemberName,
            @NonNull TextView tvUserConssion, @NonNull TextView tvUserPhone,
            @NonNull TextView tvUserTime) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.tvMemberName = tvMemberName;
        this.tvUserConssion = tvUserConssion;
        this.tvUserPhone = tvUserPhone;
        this.tvUserTime = tvUserTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a detached root with no parent-derived layout parameters; the caller attaches it.
     */
    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is consulted for layout parameters only, because attaching is always done by
        // the addView below.
        View root = inflater.inflate(R.layout.item_team_member, parent, false);
        // When true, parent must be non-null; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id lives outside the labeled block so that its last value, the failed ID, is still
        // readable after a break.
        missingId: {
            id = R.id.iv_user_avatar;
            // The lookup result is assigned to CircleImageView; a view of another class under
            // iv_user_avatar fails with a ClassCastException, not the missing-view error.
            CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            // The ID is used exactly as named in the layout; renaming it there also requires
            // renaming it here.
            id = R.id.tv_user_conssion;
            TextView tvUserConssion = ViewBindings.findChildViewById(rootView, id);
            if (tvUserConssion == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.tv_user_time;
            TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTime == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout; all five children were found before
            // this point.
            return new ItemTeamMemberBinding((LinearLayout) rootView, ivUserAvatar, tvMemberName,
                    tvUserConssion, tvUserPhone, tvUserTime);
        }
        // Example: a tree without tv_user_phone gets past the first three checks and reports
        // tv_user_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
