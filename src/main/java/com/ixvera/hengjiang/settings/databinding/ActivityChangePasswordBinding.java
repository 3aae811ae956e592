/*
 * Holds typed references to the activity_change_password layout: two TextViews, tvOldPassword and
 * tvPhone, under a LinearLayout root. inflate builds the layout, attaches it only on request, and
 * passes the root to bind, which finds both views by ID or throws a NullPointerException naming
 * the first one absent.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that every instance comes from bind with both views already found.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOldPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvOldPassword = tvOldPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching is done separately below so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_old_password is absent, the block exits before tv_phone is searched, and the error
    // names only tv_old_password.
    missingId: {
      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, tvOldPassword, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
