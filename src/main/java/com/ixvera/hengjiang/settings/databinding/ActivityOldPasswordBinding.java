/*
 * Gives typed access to the views of layout activity_old_password. The inflate overloads create
 * the view tree and hand the root to bind, which resolves three EditText children and one TextView
 * by id and stores them, with the root, in final fields. Any id missing from the layout makes bind
 * throw a NullPointerException naming that id, so a returned object always has every field set.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ActivityOldPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtModifyNewPassword;

  @NonNull
  public final EditText edtModifyOldPassword;

  @NonNull
  public final EditText edtModifyPassword;

  @NonNull
  public final TextView tvModifyPasswordSubmit;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityOldPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtModifyNewPassword, @NonNull EditText edtModifyOldPassword,
      @NonNull EditText edtModifyPassword, @NonNull TextView tvModifyPasswordSubmit) {
    this.rootView = rootView;
    this.edtModifyNewPassword = edtModifyNewPassword;
    this.edtModifyOldPassword = edtModifyOldPassword;
    this.edtModifyPassword = edtModifyPassword;
    this.tvModifyPasswordSubmit = tvModifyPasswordSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root for that parent
    // without adding it; adding happens below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_old_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order and the first null stops the rest, so only one missing id is
      // reported even when several are absent.
      id = R.id.edt_modify_new_password;
      EditText edtModifyNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_modify_old_password;
      EditText edtModifyOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyOldPassword == null) {
        break missingId;
      }

      id = R.id.edt_modify_password;
      EditText edtModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_password_submit;
      TextView tvModifyPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPasswordSubmit == null) {
        break missingId;
      }

      return new ActivityOldPasswordBinding((LinearLayout) rootView, edtModifyNewPassword,
          edtModifyOldPassword, edtModifyPassword, tvModifyPasswordSubmit);
    }
    // After a break, id is the id whose lookup failed: if edt_modify_password is missing, the
    // first two succeed, the third returns null, and the message names edt_modify_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
