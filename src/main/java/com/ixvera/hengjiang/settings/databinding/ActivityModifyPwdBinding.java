/*
 * Binds a view tree inflated from R.layout.activity_modify_pwd to an object holding its root
 * LinearLayout, a Button, a PasswordView and two TextViews. inflate creates the tree and passes it
 * to bind. bind finds each child by id in a fixed order and throws at the first one missing,
 * naming it. The private constructor stores the found views in final fields that getRoot and
 * callers read directly.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.hengjiang.settings.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Declared as PasswordView, so the view with id et_text must be that type, or the assignment
   * from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final PasswordView etText;

  @NonNull
  public final TextView tvChangePasswordCode;

  @NonNull
  public final TextView tvPhone;

  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull PasswordView etText, @NonNull TextView tvChangePasswordCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etText = etText;
    this.tvChangePasswordCode = tvChangePasswordCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run btn_next, et_text, tv_change_password_code, tv_phone. If et_text and tv_phone
      // are both absent, the message names et_text.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_text;
      PasswordView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_change_password_code;
      TextView tvChangePasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, btnNext, etText,
          tvChangePasswordCode, tvPhone);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
