/*
 * Binds a view tree inflated from R.layout.activity_modify_phone to an object holding its root
 * LinearLayout, two EditText fields and two TextViews. Each inflate overload builds the tree and
 * hands it to bind. bind resolves the four children by id in the order written and throws at the
 * first one not found, reporting its resource name. The private constructor stores the found views
 * in final fields, so a returned binding never has a null field.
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

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under edt_modify_code must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText edtModifyCode;

  @NonNull
  public final EditText edtModifyNewPhone;

  @NonNull
  public final TextView tvModifyCode;

  @NonNull
  public final TextView tvModifyConfirm;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtModifyCode, @NonNull EditText edtModifyNewPhone,
      @NonNull TextView tvModifyCode, @NonNull TextView tvModifyConfirm) {
    this.rootView = rootView;
    this.edtModifyCode = edtModifyCode;
    this.edtModifyNewPhone = edtModifyNewPhone;
    this.tvModifyCode = tvModifyCode;
    this.tvModifyConfirm = tvModifyConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so only the explicit addView below attaches the root, and only when requested.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Order decides what is reported. For example, with tv_modify_code and tv_modify_confirm
      // both missing, the message names tv_modify_code and tv_modify_confirm is never looked up.
      id = R.id.edt_modify_code;
      EditText edtModifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyCode == null) {
        break missingId;
      }

      id = R.id.edt_modify_new_phone;
      EditText edtModifyNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtModifyNewPhone == null) {
        break missingId;
      }

      id = R.id.tv_modify_code;
      TextView tvModifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCode == null) {
        break missingId;
      }

      id = R.id.tv_modify_confirm;
      TextView tvModifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs a LinearLayout root.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, edtModifyCode, edtModifyNewPhone,
          tvModifyCode, tvModifyConfirm);
    }
    // id holds the last id tried, which is the missing one, and is turned into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
