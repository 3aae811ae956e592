/*
 * Binds the activity_mygroupinfo layout, a LinearLayout root, to typed fields: a CircleImageView,
 * two ImageViews, a RecyclerView and ten TextViews. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the fourteen children by id in field order and stops at the
 * first absent one, throwing NullPointerException with its resource name; only when all are found
 * does it cast the root and construct the binding. After construction every field is final and
 * non-null.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hengjiang.R;

public final class ActivityMygroupinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civGroup;

  @NonNull
  public final ImageView ivIntercomSettings;

  @NonNull
  public final ImageView ivPositionDisplay;

  /**
   * R.id.recycler is also the id used by the message list binding; bind searches only under this
   * root, so it finds this layout's list.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGroupAn;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSign;

  @NonNull
  public final TextView tvGroupUser;

  @NonNull
  public final TextView tvLens;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSuspend;

  private ActivityMygroupinfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civGroup, @NonNull ImageView ivIntercomSettings,
      @NonNull ImageView ivPositionDisplay, @NonNull RecyclerView recycler,
      @NonNull TextView tvEdit, @NonNull TextView tvEnd, @NonNull TextView tvGroupAn,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupSign, @NonNull TextView tvGroupUser,
      @NonNull TextView tvLens, @NonNull TextView tvRemove, @NonNull TextView tvReport,
      @NonNull TextView tvSuspend) {
    this.rootView = rootView;
    this.civGroup = civGroup;
    this.ivIntercomSettings = ivIntercomSettings;
    this.ivPositionDisplay = ivPositionDisplay;
    this.recycler = recycler;
    this.tvEdit = tvEdit;
    this.tvEnd = tvEnd;
    this.tvGroupAn = tvGroupAn;
    this.tvGroupName = tvGroupName;
    this.tvGroupSign = tvGroupSign;
    this.tvGroupUser = tvGroupUser;
    this.tvLens = tvLens;
    this.tvRemove = tvRemove;
    this.tvReport = tvReport;
    this.tvSuspend = tvSuspend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMygroupinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygroupinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mygroupinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygroupinfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow field order. For example, with tv_edit and tv_report both absent, the
    // exception names tv_edit, and the later lookups never run.
    missingId: {
      id = R.id.civ_group;
      CircleImageView civGroup = ViewBindings.findChildViewById(rootView, id);
      if (civGroup == null) {
        break missingId;
      }

      id = R.id.iv_intercom_settings;
      ImageView ivIntercomSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercomSettings == null) {
        break missingId;
      }

      id = R.id.iv_position_display;
      ImageView ivPositionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionDisplay == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_group_an;
      TextView tvGroupAn = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAn == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_sign;
      TextView tvGroupSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSign == null) {
        break missingId;
      }

      id = R.id.tv_group_user;
      TextView tvGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupUser == null) {
        break missingId;
      }

      id = R.id.tv_lens;
      TextView tvLens = ViewBindings.findChildViewById(rootView, id);
      if (tvLens == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // This id is camelCase while every other multi-word id in this layout is snake_case; the
      // R.id reference must match the layout's name exactly.
      id = R.id.tvSuspend;
      TextView tvSuspend = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this runs only after all
      // fourteen lookups succeed.
      return new ActivityMygroupinfoBinding((LinearLayout) rootView, civGroup, ivIntercomSettings,
          ivPositionDisplay, recycler, tvEdit, tvEnd, tvGroupAn, tvGroupName, tvGroupSign,
          tvGroupUser, tvLens, tvRemove, tvReport, tvSuspend);
    }
    // id holds the id that was not found, turned by getResourceName into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
