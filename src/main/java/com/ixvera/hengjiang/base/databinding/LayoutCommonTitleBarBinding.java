/*
 * Binds the layout_common_title_bar layout, a LinearLayout root holding a back area (rl_back,
 * img_back, tv_back), center and right title texts, two right-side images, an fl_conter
 * FrameLayout, an rl_status_bar RelativeLayout and a view_line divider. The public llytTitle field
 * is the root itself rather than a child. inflate creates the tree and passes it to bind. bind
 * performs ten lookups in a fixed order and builds the immutable binding only when all succeed.
 * The first missing child aborts with a NullPointerException naming its ID.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class LayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final FrameLayout flConter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llytTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View viewLine;

  private LayoutCommonTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerTitle, @NonNull FrameLayout flConter, @NonNull ImageView imgBack,
      @NonNull ImageView ivRight, @NonNull ImageView ivShare, @NonNull LinearLayout llytTitle,
      @NonNull TextView rightTitle, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlStatusBar, @NonNull TextView tvBack, @NonNull View viewLine) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.flConter = flConter;
    this.imgBack = imgBack;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.llytTitle = llytTitle;
    this.rightTitle = rightTitle;
    this.rlBack = rlBack;
    this.rlStatusBar = rlStatusBar;
    this.tvBack = tvBack;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that the public llytTitle field holds.
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters. attachToParent true with a null parent
    // fails at the following addView.
    View root = inflater.inflate(R.layout.layout_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as center_title, fl_conter, img_back, iv_right, iv_share, right_title, rl_back,
    // rl_status_bar, tv_back, view_line. Because id is reassigned before each one, a break reports
    // the first gap in that order. For example, with iv_share and tv_back both missing, the
    // message names iv_share.
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.fl_conter;
      FrameLayout flConter = ViewBindings.findChildViewById(rootView, id);
      if (flConter == null) {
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

      // The root is cast here, after five lookups. A missing child among the first five is
      // reported before a non-LinearLayout root would raise ClassCastException.
      LinearLayout llytTitle = (LinearLayout) rootView;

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

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so this lookup succeeds for any view kind carrying view_line.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llytTitle. Changing one changes what the other
      // returns.
      return new LayoutCommonTitleBarBinding((LinearLayout) rootView, centerTitle, flConter, imgBack,
          ivRight, ivShare, llytTitle, rightTitle, rlBack, rlStatusBar, tvBack, viewLine);
    }
    // id is the ID whose lookup broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
