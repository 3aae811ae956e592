/*
 * Binds the activity_base_state layout. inflate loads it, and bind finds each required child by
 * id, wraps included sub-layouts in their own bindings and exposes the results as final fields.
 * Callers either inflate and use getRoot as the screen's content, or call bind on a view already
 * inflated from this layout. The first child that cannot be found stops bind with a
 * NullPointerException naming that id.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class ActivityBaseStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LayoutCommonTitleBarBinding icCommonTitleBar;

  @NonNull
  public final LayoutTransparentBlackTitleBarBinding icTransparentBlackTitleBar;

  @NonNull
  public final LayoutTransparentTitleBarBinding icTransparentTitleBar;

  /**
   * Same object as rootView_: both come from casting the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final LayoutEmptyBinding viewEmpty;

  @NonNull
  public final LayoutLoadingBinding viewProgress;

  private ActivityBaseStateBinding(@NonNull RelativeLayout rootView_,
      @NonNull LayoutCommonTitleBarBinding icCommonTitleBar,
      @NonNull LayoutTransparentBlackTitleBarBinding icTransparentBlackTitleBar,
      @NonNull LayoutTransparentTitleBarBinding icTransparentTitleBar,
      @NonNull RelativeLayout rootView, @NonNull FrameLayout viewContent,
      @NonNull LayoutEmptyBinding viewEmpty, @NonNull LayoutLoadingBinding viewProgress) {
    this.rootView_ = rootView_;
    this.icCommonTitleBar = icCommonTitleBar;
    this.icTransparentBlackTitleBar = icTransparentBlackTitleBar;
    this.icTransparentTitleBar = icTransparentTitleBar;
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBaseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply layout params, while passing false keeps the
    // view detached so it is only added explicitly below; with attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseStateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block can report
    // which child was missing.
    int id;
    // Any break leaves the block, skipping the return and falling through to the throw; lookups
    // run in order, so only the first missing id is reported.
    missingId: {
      id = R.id.ic_common_title_bar;
      View icCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (icCommonTitleBar == null) {
        break missingId;
      }
      // Each included layout is bound by its own binding, which can throw for its own missing
      // children.
      LayoutCommonTitleBarBinding binding_icCommonTitleBar = LayoutCommonTitleBarBinding.bind(icCommonTitleBar);

      id = R.id.ic_transparent_black_title_bar;
      View icTransparentBlackTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (icTransparentBlackTitleBar == null) {
        break missingId;
      }
      LayoutTransparentBlackTitleBarBinding binding_icTransparentBlackTitleBar = LayoutTransparentBlackTitleBarBinding.bind(icTransparentBlackTitleBar);

      id = R.id.ic_transparent_title_bar;
      View icTransparentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (icTransparentTitleBar == null) {
        break missingId;
      }
      LayoutTransparentTitleBarBinding binding_icTransparentTitleBar = LayoutTransparentTitleBarBinding.bind(icTransparentTitleBar);

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_viewEmpty = LayoutEmptyBinding.bind(viewEmpty);

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewProgress = LayoutLoadingBinding.bind(viewProgress);

      return new ActivityBaseStateBinding((RelativeLayout) rootView, binding_icCommonTitleBar,
          binding_icTransparentBlackTitleBar, binding_icTransparentTitleBar, rootView_, viewContent,
          binding_viewEmpty, binding_viewProgress);
    }
    // getResourceName gives the full form, such as package:id/view_content, so the message names
    // the child directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
