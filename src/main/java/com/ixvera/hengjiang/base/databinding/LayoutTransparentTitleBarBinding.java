/*
 * Binds layout_transparent_title_bar to typed fields for its centre and right titles, back area
 * and status bar strip. Both inflate overloads end in bind, which checks the four child ids one
 * after another. The first one that is missing breaks out of the labelled block and causes a
 * NullPointerException naming it. When all are found, the root and the views are stored in a new
 * instance, and getRoot later returns that root.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

/**
 * Binds layout_transparent_title_bar: a title bar with white text over a transparent background.
 * llytTitle is the root itself.
 */
public final class LayoutTransparentTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LinearLayout llytTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStatusBar;

  /**
   * Private. Callers obtain an instance only through inflate or bind, so no field is ever null.
   */
  private LayoutTransparentTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerTitle, @NonNull LinearLayout llytTitle, @NonNull TextView rightTitle,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStatusBar) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.llytTitle = llytTitle;
    this.rightTitle = rightTitle;
    this.rlBack = rlBack;
    this.rlStatusBar = rlStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_transparent_title_bar, parent, false);
    // attachToParent=true with a null parent throws at addView. The single-argument inflate always
    // passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentTitleBarBinding bind(@NonNull View rootView) {
    // The missingId label marks the block that the break statements leave. The int id keeps the
    // last looked-up id for the error message.
    int id;
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      // Taken from the root itself, because findChildViewById never matches the root's own id.
      LinearLayout llytTitle = (LinearLayout) rootView;

      // Checked after the root cast. If center_title was missing, the break already happened and
      // the cast was never attempted.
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

      // Reached only when all four lookups returned non-null views.
      return new LayoutTransparentTitleBarBinding((LinearLayout) rootView, centerTitle, llytTitle,
          rightTitle, rlBack, rlStatusBar);
    }
    // Example: a layout lacking right_title but having center_title breaks with id =
    // R.id.right_title, so the thrown message ends in "id/right_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
