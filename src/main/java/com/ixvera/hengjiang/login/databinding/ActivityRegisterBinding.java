/*
 * Binds the registration screen's layout to typed references: inflate builds the tree from
 * activity_register and passes its root to bind, which finds sixteen child views by id and hands
 * them with the root to the private constructor. A caller inflates through this class or binds an
 * existing tree, then uses the public fields and getRoot. Only bind constructs instances, and it
 * throws at the first view it cannot find, so no field of a returned binding is null. Ids such as
 * edt_password also appear in the login binding, but each lookup searches only the given root's
 * subtree.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there; a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers to a view inside the root's
   * subtree.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtInvitationCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivAgreeCheck;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * llRegUserLevel, llRegisterGoLogin and llytAgree are containers, so the ids ll_reg_user_level,
   * ll_register_go_login and llyt_agree must sit on LinearLayouts in the layout.
   */
  @NonNull
  public final LinearLayout llRegUserLevel;

  @NonNull
  public final LinearLayout llRegisterGoLogin;

  @NonNull
  public final LinearLayout llytAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRivacyProtocol;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Kept private so bind, which checks every view first, is the sole way to build a binding.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtInvitationCode, @NonNull EditText edtPassword, @NonNull EditText edtPhone,
      @NonNull ImageView ivAgreeCheck, @NonNull RadiusImageView ivLogo,
      @NonNull ImageView ivShowPassword, @NonNull LinearLayout llRegUserLevel,
      @NonNull LinearLayout llRegisterGoLogin, @NonNull LinearLayout llytAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvLoginAgree,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvRegister,
      @NonNull TextView tvRivacyProtocol, @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtInvitationCode = edtInvitationCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivAgreeCheck = ivAgreeCheck;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.llRegUserLevel = llRegUserLevel;
    this.llRegisterGoLogin = llRegisterGoLogin;
    this.llytAgree = llytAgree;
    this.tvAgreement = tvAgreement;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvRegister = tvRegister;
    this.tvRivacyProtocol = tvRivacyProtocol;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach false lets it make layout params from the parent
    // and return the inflated root, not the parent; attaching is then done separately.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Views are looked up in field order; the first null result breaks out with id still set to
    // that view's id, so the constructor is skipped. For example, with edt_code and
    // edt_invitationCode present but edt_password absent, the error names edt_password and later
    // views are not looked up.
    missingId: {
      id = R.id.edt_code;
      // findChildViewById searches below rootView and yields null when the id is absent; the
      // assignment to a typed local casts the result, so a view of the wrong class throws
      // ClassCastException instead of breaking.
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_invitationCode;
      EditText edtInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInvitationCode == null) {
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

      id = R.id.iv_agree_check;
      ImageView ivAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // The iv_logo view in activity_register has to be a RadiusImageView for this cast to pass.
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ll_reg_user_level;
      LinearLayout llRegUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (llRegUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_register_go_login;
      LinearLayout llRegisterGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterGoLogin == null) {
        break missingId;
      }

      id = R.id.llyt_agree;
      LinearLayout llytAgree = ViewBindings.findChildViewById(rootView, id);
      if (llytAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_rivacy_protocol;
      TextView tvRivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, edtCode, edtInvitationCode,
          edtPassword, edtPhone, ivAgreeCheck, ivLogo, ivShowPassword, llRegUserLevel,
          llRegisterGoLogin, llytAgree, tvAgreement, tvLoginAgree, tvLoginGetCode, tvRegister,
          tvRivacyProtocol, tvUserLevel);
    }
    // getResourceName gives the package:type/entry form, so the text ends like
    // <package>:id/edt_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
