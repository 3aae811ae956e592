/*
 * Binds the bind-phone layout's views to typed fields. inflate inflates
 * R.layout.activity_bind_phone without attaching it, adds the root to the parent when asked, and
 * then calls bind. bind looks up each of the eight required children by id in a fixed order and
 * builds the binding only when all of them are found. The first missing view ends the lookup with
 * a NullPointerException that names that view's resource.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to FrameLayout, so the layout's top element must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edBindCode;

  @NonNull
  public final EditText edBindInvite;

  @NonNull
  public final EditText edBindPhone;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView tvBindGetCode;

  @NonNull
  public final TextView tvBindSubmit;

  private ActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edBindCode, @NonNull EditText edBindInvite,
      @NonNull EditText edBindPhone, @NonNull EditText edtPassword,
      @NonNull RadiusImageView ivLogo, @NonNull ImageView ivShowPassword,
      @NonNull TextView tvBindGetCode, @NonNull TextView tvBindSubmit) {
    this.rootView = rootView;
    this.edBindCode = edBindCode;
    this.edBindInvite = edBindInvite;
    this.edBindPhone = edBindPhone;
    this.edtPassword = edtPassword;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.tvBindGetCode = tvBindGetCode;
    this.tvBindSubmit = tvBindSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.ed_bind_code;
      // Returns null when no view with this id exists under the root, which sends control to the
      // error path.
      EditText edBindCode = ViewBindings.findChildViewById(rootView, id);
      if (edBindCode == null) {
        break missingId;
      }

      id = R.id.ed_bind_invite;
      EditText edBindInvite = ViewBindings.findChildViewById(rootView, id);
      if (edBindInvite == null) {
        break missingId;
      }

      id = R.id.ed_bind_phone;
      EditText edBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (edBindPhone == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.tv_bind_get_code;
      TextView tvBindGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGetCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_submit;
      TextView tvBindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field passed in is non-null.
      return new ActivityBindPhoneBinding((FrameLayout) rootView, edBindCode, edBindInvite,
          edBindPhone, edtPassword, ivLogo, ivShowPassword, tvBindGetCode, tvBindSubmit);
    }
    // Turns the int id into its full resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
