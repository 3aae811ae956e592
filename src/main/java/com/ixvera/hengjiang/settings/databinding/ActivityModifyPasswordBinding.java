/*
 * Binds a view tree inflated from R.layout.activity_modify_password to an object holding its root
 * LinearLayout, two EditText fields and a TextView. inflate creates the root and passes it to
 * bind. bind looks up the three children by id in a fixed order, stops at the first missing one
 * and throws with its resource name. Only when all three are found does it call the private
 * constructor, whose final fields then stay fixed for the binding's life.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtModifyNewPassword;

  @NonNull
  public final EditText edtModifyPassword;

  @NonNull
  public final TextView tvModifyPasswordSubmit;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtModifyNewPassword, @NonNull EditText edtModifyPassword,
      @NonNull TextView tvModifyPasswordSubmit) {
    this.rootView = rootView;
    this.edtModifyNewPassword = edtModifyNewPassword;
    this.edtModifyPassword = edtModifyPassword;
    this.tvModifyPasswordSubmit = tvModifyPasswordSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // edt_modify_new_password is checked before edt_modify_password, so if both are missing, the
      // message names edt_modify_new_password.
      id = R.id.edt_modify_new_password;
      EditText edtModifyNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyNewPassword == null) {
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

      // Reached only after all three lookups returned non-null; the root must be a LinearLayout
      // for the cast.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, edtModifyNewPassword,
          edtModifyPassword, tvModifyPasswordSubmit);
    }
    // Converts the failing id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
