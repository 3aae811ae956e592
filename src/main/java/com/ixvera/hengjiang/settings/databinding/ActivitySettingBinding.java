/*
 * Gives typed access to the fourteen named children of layout activity_setting: two LinearLayouts
 * and twelve TextViews. Each inflate overload creates the view tree and passes its root to bind,
 * which looks up every child by id in a fixed order and stops at the first one that is missing.
 * Only when all fourteen lookups succeed does bind call the private constructor, which copies each
 * view into a final public field next to the root. Since the fields never change afterwards, a
 * returned binding always refers to views of the tree it was built from.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btOutLogin;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llUpdates;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountClear;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvNotifySetting;

  @NonNull
  public final TextView tvPermissionManage;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPushSetting;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvToUpdate;

  /**
   * Private: bind calls it only after every lookup returned a view, so none of the fifteen
   * arguments is null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btOutLogin,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llUpdates,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAccountClear,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvClearCache,
      @NonNull TextView tvFeedBack, @NonNull TextView tvNotifySetting,
      @NonNull TextView tvPermissionManage, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvPushSetting, @NonNull TextView tvRegistration,
      @NonNull TextView tvToUpdate) {
    this.rootView = rootView;
    this.btOutLogin = btOutLogin;
    this.llClearCache = llClearCache;
    this.llUpdates = llUpdates;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountClear = tvAccountClear;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvClearCache = tvClearCache;
    this.tvFeedBack = tvFeedBack;
    this.tvNotifySetting = tvNotifySetting;
    this.tvPermissionManage = tvPermissionManage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPushSetting = tvPushSetting;
    this.tvRegistration = tvRegistration;
    this.tvToUpdate = tvToUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left off; the root is added by
    // hand below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child id throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup exit with id still set to the id it searched for,
    // so one throw after the block covers all fourteen checks.
    missingId: {
      // Lookups follow the order of the fields below, and any null ends the block at once.
      id = R.id.bt_out_login;
      TextView btOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btOutLogin == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_updates;
      LinearLayout llUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llUpdates == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account_clear;
      TextView tvAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClear == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_notify_setting;
      TextView tvNotifySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_manage;
      TextView tvPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionManage == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tv_to_update;
      TextView tvToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpdate == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, btOutLogin, llClearCache, llUpdates,
          tvAboutUs, tvAccountClear, tvAccountSecurity, tvClearCache, tvFeedBack, tvNotifySetting,
          tvPermissionManage, tvPrivacyPolicy, tvPushSetting, tvRegistration, tvToUpdate);
    }
    // Example: if tv_feed_back is absent, the first seven lookups succeed, the eighth returns
    // null, id stays R.id.tv_feed_back, and the last six ids are never checked; the message names
    // tv_feed_back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
