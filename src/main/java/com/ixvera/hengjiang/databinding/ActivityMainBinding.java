/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to fields for a Banner, a
 * CircleImageView, two LinearLayouts and ten TextViews. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by id in a fixed order and stops at the first
 * one absent, throwing with its resource name; otherwise it builds the object. The drawer field is
 * not looked up by id: it is the root itself, so drawer and getRoot() return the same
 * DrawerLayout.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hengjiang.R;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleImageView civUser;

  /**
   * Same instance as rootView; bind takes it from the root parameter rather than searching for a
   * child view.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout llInitiate;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final TextView tvCurrentNumber;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Banner banner,
      @NonNull CircleImageView civUser, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout llInitiate, @NonNull LinearLayout llJoin,
      @NonNull TextView tvCurrentNumber, @NonNull TextView tvFeedBack, @NonNull TextView tvHelp,
      @NonNull TextView tvMessage, @NonNull TextView tvMine, @NonNull TextView tvSetting,
      @NonNull TextView tvUserId, @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.banner = banner;
    this.civUser = civUser;
    this.drawer = drawer;
    this.llInitiate = llInitiate;
    this.llJoin = llJoin;
    this.tvCurrentNumber = tvCurrentNumber;
    this.tvFeedBack = tvFeedBack;
    this.tvHelp = tvHelp;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvSetting = tvSetting;
    this.tvUserId = tvUserId;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // The narrowed return type lets callers use DrawerLayout methods on the root without a cast;
    // the same object is also exposed as drawer.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so the same path serves both cases.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true and a null parent, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order. For example, if civ_user and tv_help are both absent, the
    // exception names civ_user, because the first break skips every later check.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.civ_user;
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of found by id, with no null check. If the root is
      // not a DrawerLayout, ClassCastException is thrown here: after banner and civ_user were
      // found, but before any later id is checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.llInitiate;
      LinearLayout llInitiate = ViewBindings.findChildViewById(rootView, id);
      if (llInitiate == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.tvCurrentNumber;
      TextView tvCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNumber == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case (tv_feed_back) with camelCase (tvCurrentNumber,
      // llInitiate), and all map to camelCase fields, so each R.id reference must be written
      // exactly as the layout names it.
      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again here; the cast for drawer has already succeeded on the same object,
      // so this one cannot fail.
      return new ActivityMainBinding((DrawerLayout) rootView, banner, civUser, drawer, llInitiate,
          llJoin, tvCurrentNumber, tvFeedBack, tvHelp, tvMessage, tvMine, tvSetting, tvUserId,
          tvUserInfo, tvUserName);
    }
    // id holds the id of the view that was not found; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
