/*
 * Binds the activity_team_center layout, whose root is a RelativeLayout, to twelve typed
 * references: an image, a container, a list, three TabView instances and six text views. inflate
 * builds the tree and passes the root to bind. bind checks each id in a fixed order and builds the
 * object only when every view is present. Fields are final and public, set once by the private
 * constructor, so holders read views directly from the binding.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.TabView;
import com.ixvera.hengjiang.mine.R;

public final class ActivityTeamCenterBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, unlike the LinearLayout roots of the other layouts here, so getRoot
     * returns RelativeLayout and bind's cast requires that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llTeamEarning;

    @NonNull
    public final RecyclerView rvTeamUser;

    @NonNull
    public final TabView tabAll;

    @NonNull
    public final TabView tabCity;

    @NonNull
    public final TabView tabStroe;

    @NonNull
    public final TextView tvTeamInvite;

    @NonNull
    public final TextView tvTeamMonth;

    @NonNull
    public final TextView tvTeamRule;

    @NonNull
    public final TextView tvTeamToday;

    @NonNull
    public final TextView tvTeamTotal;

    @NonNull
    public final TextView tvUserName;

    private ActivityTeamCenterBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayout llTeamEarning, @NonNull RecyclerView rvTeamUser, @NonNull TabView tabAll,
            @NonNull TabView tabCity, @NonNull TabView tabStroe, @NonNull TextView tvTeamInvite,
            @NonNull TextView tvTeamMonth, @NonNull TextView tvTeamRule, @NonNull TextView tvTeamToday,
            @NonNull TextView tvTeamTotal, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llTeamEarning = llTeamEarning;
        this.rvTeamUser = rvTeamUser;
        this.tabAll = tabAll;
        this.tabCity = tabCity;
        this.tabStroe = tabStroe;
        this.tvTeamInvite = tvTeamInvite;
        this.tvTeamMonth = tvTeamMonth;
        this.tvTeamRule = tvTeamRule;
        this.tvTeamToday = tvTeamToday;
        this.tvTeamTotal = tvTeamTotal;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so any parent only gives layout params; attaching, when
        // asked, is done by addView below.
        View root = inflater.inflate(R.layout.activity_team_center, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes id first, so after a break it names the first view not found; e.g. a
        // missing tab_city ends the search before tab_stroe and the text views.
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_team_earning;
            LinearLayout llTeamEarning = ViewBindings.findChildViewById(rootView, id);
            if (llTeamEarning == null) {
                break missingId;
            }

            id = R.id.rv_team_user;
            RecyclerView rvTeamUser = ViewBindings.findChildViewById(rootView, id);
            if (rvTeamUser == null) {
                break missingId;
            }

            // The three TabView fields come from three separate ids, so all three must be in the
            // layout; assigning a view of another class throws ClassCastException.
            id = R.id.tab_all;
            TabView tabAll = ViewBindings.findChildViewById(rootView, id);
            if (tabAll == null) {
                break missingId;
            }

            id = R.id.tab_city;
            TabView tabCity = ViewBindings.findChildViewById(rootView, id);
            if (tabCity == null) {
                break missingId;
            }

            id = R.id.tab_stroe;
            TabView tabStroe = ViewBindings.findChildViewById(rootView, id);
            if (tabStroe == null) {
                break missingId;
            }

            id = R.id.tv_team_invite;
            TextView tvTeamInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamInvite == null) {
                break missingId;
            }

            id = R.id.tv_team_month;
            TextView tvTeamMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamMonth == null) {
                break missingId;
            }

            id = R.id.tv_team_rule;
            TextView tvTeamRule = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamRule == null) {
                break missingId;
            }

            id = R.id.tv_team_today;
            TextView tvTeamToday = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamToday == null) {
                break missingId;
            }

            id = R.id.tv_team_total;
            TextView tvTeamTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamTotal == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the RelativeLayout cast fails with
            // ClassCastException for any other root class.
            return new ActivityTeamCenterBinding((RelativeLayout) rootView, ivAvatar, llTeamEarning, rvTeamUser,
                    tabAll, tabCity, tabStroe, tvTeamInvite, tvTeamMonth, tvTeamRule, tvTeamToday, tvTeamTotal,
                    tvUserName);
        }
        // Builds the message from the id left by the break, giving a package:id/name string such
        // as one ending in id/tv_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
