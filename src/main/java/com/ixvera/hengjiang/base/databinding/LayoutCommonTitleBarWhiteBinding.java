/*
 * Binds the layout_common_title_bar_white layout. It has the same field layout as
 * LayoutCommonTitleBarBinding minus fl_conter, tv_back and llytTitle, with center and right
 * titles, back container and image, two right-side images, a status bar RelativeLayout and a
 * divider. inflate always delegates to bind. bind checks all eight children before constructing
 * the binding, so every public field is non-null once an instance exists. A missing child throws a
 * NullPointerException naming its ID.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class LayoutCommonTitleBarWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final View viewLine;

  private LayoutCommonTitleBarWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerTitle, @NonNull ImageView imgBack, @NonNull ImageView ivRight,
      @NonNull ImageView ivShare, @NonNull TextView rightTitle, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlStatusBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.imgBack = imgBack;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.rightTitle = rightTitle;
    this.rlBack = rlBack;
    this.rlStatusBar = rlStatusBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent contributes only layout parameters. When attachToParent
    // is true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_title_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarWhiteBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run as center_title, img_back, iv_right, iv_share, right_title, rl_back,
    // rl_status_bar, view_line. id is set before each, so the first absent view in that order is
    // the one reported. For example, if img_back is missing, the message names img_back and the
    // remaining six are never searched for.
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_status_bar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view type with the view_line ID satisfies this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a LinearLayout passes
      // all checks and then throws ClassCastException.
      return new LayoutCommonTitleBarWhiteBinding((LinearLayout) rootView, centerTitle, imgBack,
          ivRight, ivShare, rightTitle, rlBack, rlStatusBar, viewLine);
    }
    // Turns the failing id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
