/*
 * Gives typed access to the views of layout activity_submit_account. The inflate overloads build
 * the layout and pass the root to bind, which finds one ImageView and three TextViews by id, in
 * order, and stores them with the root in final fields. A missing id stops bind with a
 * NullPointerException naming it, so every returned binding has all its fields set.
 */
package com.ixvera.hengjiang.settings.databinding;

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

import com.ixvera.hengjiang.settings.R;

public final class ActivitySubmitAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only way to build one, and only with views that were all found.
   */
  private ActivitySubmitAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvDescribe, @NonNull TextView tvLogout,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDescribe = tvDescribe;
    this.tvLogout = tvLogout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching follows below only if requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, which is what lets the code after the block report
      // the missing view.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySubmitAccountBinding((LinearLayout) rootView, ivStatus, tvDescribe,
          tvLogout, tvStatus);
    }
    // Example: with tv_logout absent, iv_status and tv_describe are found, the third check breaks,
    // and the message names tv_logout; tv_status is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
