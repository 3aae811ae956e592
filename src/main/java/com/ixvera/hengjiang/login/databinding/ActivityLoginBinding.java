/*
 * Binds the login screen's layout to typed view references: inflate builds the view tree from
 * activity_login and hands its root to bind, which looks up fourteen child views by id and passes
 * them with the root to the private constructor. Callers either inflate through this class or call
 * bind on a tree they already hold, then read the public fields and getRoot. Only bind creates
 * instances, and it stops at the first view it cannot find, so every field of a returned binding
 * is non-null.
 */
package com.ixvera.hengjiang.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout there, so binding a tree whose root is
   * another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once by the constructor; each holds the view found under its matching id
   * in the tree below the root.
   */
  @NonNull
  public final ImageView cbTreaty;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgLoginByWchat;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegistrationProtocol;

  @NonNull
  public final TextView tvRivacyProtocol;

  /**
   * Private, so bind, which checks every view first, is the only way to get a binding.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbTreaty,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone, @NonNull ImageView imgLoginByWchat,
      @NonNull RadiusImageView ivLogo, @NonNull ImageView ivShowPassword,
      @NonNull TextView tvForgetPsd, @NonNull TextView tvLogin, @NonNull TextView tvLoginAgree,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvLoginType, @NonNull TextView tvRegist,
      @NonNull TextView tvRegistrationProtocol, @NonNull TextView tvRivacyProtocol) {
    this.rootView = rootView;
    this.cbTreaty = cbTreaty;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.imgLoginByWchat = imgLoginByWchat;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.tvForgetPsd = tvForgetPsd;
    this.tvLogin = tvLogin;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginType = tvLoginType;
    this.tvRegist = tvRegist;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvRivacyProtocol = tvRivacyProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null result breaks out with id still holding that
    // view's id, skipping the constructor. If cb_treaty and edt_password exist but edt_phone does
    // not, the error names edt_phone and later ids go unchecked.
    missingId: {
      id = R.id.cb_treaty;
      // findChildViewById searches below rootView and returns null when no view has the id;
      // assigning the result to a typed local casts it, so a view of another class throws
      // ClassCastException rather than breaking.
      ImageView cbTreaty = ViewBindings.findChildViewById(rootView, id);
      if (cbTreaty == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_login_by_wchat;
      ImageView imgLoginByWchat = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginByWchat == null) {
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

      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_registration_protocol;
      TextView tvRegistrationProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rivacy_protocol;
      TextView tvRivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRivacyProtocol == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, cbTreaty, edtPassword, edtPhone,
          imgLoginByWchat, ivLogo, ivShowPassword, tvForgetPsd, tvLogin, tvLoginAgree,
          tvLoginGetCode, tvLoginType, tvRegist, tvRegistrationProtocol, tvRivacyProtocol);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // <package>:id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
