/*
 * Binds the forget-password layout's views to typed fields so that a screen can reach them without
 * repeated lookups. Either inflate overload inflates R.layout.activity_forget_password unattached
 * and passes the root to bind; the three-argument form first adds the root to the parent when
 * attachToParent is true. bind resolves the eight required children one by one and constructs the
 * binding only after every lookup has returned a view. If any id is absent, it throws a
 * NullPointerException carrying that id's resource name, so a layout change that drops or renames
 * one of these views fails as soon as it is bound.
 */
package com.ixvera.hengjiang.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.login.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the passed view to FrameLayout, so the layout must
   * keep a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtForgetPasswordCode;

  @NonNull
  public final EditText edtForgetPasswordPassword;

  @NonNull
  public final EditText edtForgetPasswordPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivForgetPasswordEye;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final TextView tvForgetPasswordCode;

  @NonNull
  public final TextView tvForgetPasswordSubmit;

  private ActivityForgetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtForgetPasswordCode, @NonNull EditText edtForgetPasswordPassword,
      @NonNull EditText edtForgetPasswordPhone, @NonNull ImageView imgBack,
      @NonNull ImageView ivForgetPasswordEye, @NonNull RadiusImageView ivLogo,
      @NonNull TextView tvForgetPasswordCode, @NonNull TextView tvForgetPasswordSubmit) {
    this.rootView = rootView;
    this.edtForgetPasswordCode = edtForgetPasswordCode;
    this.edtForgetPasswordPassword = edtForgetPasswordPassword;
    this.edtForgetPasswordPhone = edtForgetPasswordPhone;
    this.imgBack = imgBack;
    this.ivForgetPasswordEye = ivForgetPasswordEye;
    this.ivLogo = ivLogo;
    this.tvForgetPasswordCode = tvForgetPasswordCode;
    this.tvForgetPasswordSubmit = tvForgetPasswordSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is the form used when the result
    // becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater: with true, the inflater would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // Adding the root by hand requires a non-null parent; a null parent with true here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the id variable tells which
    // view was missing.
    missingId: {
      id = R.id.edt_forget_password_code;
      // The lookup order matches the constructor's argument order; the first null found stops the
      // remaining lookups.
      EditText edtForgetPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPasswordCode == null) {
        break missingId;
      }

      id = R.id.edt_forget_password_password;
      EditText edtForgetPasswordPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPasswordPassword == null) {
        break missingId;
      }

      id = R.id.edt_forget_password_phone;
      EditText edtForgetPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_forget_password_eye;
      ImageView ivForgetPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetPasswordEye == null) {
        break missingId;
      }

      // The same iv_logo id appears in the bind-phone layout, and each binding resolves it only
      // within its own root.
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_code;
      TextView tvForgetPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_submit;
      TextView tvForgetPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordSubmit == null) {
        break missingId;
      }

      // Reached only when all eight views were found, so each field can be marked non-null.
      return new ActivityForgetPasswordBinding((FrameLayout) rootView, edtForgetPasswordCode,
          edtForgetPasswordPassword, edtForgetPasswordPhone, imgBack, ivForgetPasswordEye, ivLogo,
          tvForgetPasswordCode, tvForgetPasswordSubmit);
    }
    // getResourceName gives the full package:type/name form of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
