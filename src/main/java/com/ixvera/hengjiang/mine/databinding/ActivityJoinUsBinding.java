/*
 * Holds typed references to the views of the activity_join_us layout: four text inputs, three
 * images, two linear containers and four text views under a LinearLayout root. A caller gets an
 * instance either from one of the inflate methods or by passing an already inflated root to bind.
 * Both paths end in bind, which looks up every view by id and throws if any is absent. Once built,
 * the fields never change and point at views inside the same tree that getRoot returns.
 */
package com.ixvera.hengjiang.mine.databinding;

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

import com.ixvera.hengjiang.mine.R;

/**
 * ActivityJoinUsBinding：加入我们
 */
public final class ActivityJoinUsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edJoinInvite;

  @NonNull
  public final EditText edJoinName;

  @NonNull
  public final EditText edJoinPhone;

  @NonNull
  public final EditText edJoinShop;

  @NonNull
  public final ImageView ivBusinessImg;

  @NonNull
  public final ImageView ivIdcardCountry;

  @NonNull
  public final ImageView ivIdcardFace;

  @NonNull
  public final LinearLayout llAdminContent;

  @NonNull
  public final LinearLayout llRefuseReason;

  @NonNull
  public final TextView tvAdminAccount;

  @NonNull
  public final TextView tvAdminAddress;

  @NonNull
  public final TextView tvAdminCopy;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityJoinUsBinding(@NonNull LinearLayout rootView, @NonNull EditText edJoinInvite,
      @NonNull EditText edJoinName, @NonNull EditText edJoinPhone, @NonNull EditText edJoinShop,
      @NonNull ImageView ivBusinessImg, @NonNull ImageView ivIdcardCountry,
      @NonNull ImageView ivIdcardFace, @NonNull LinearLayout llAdminContent,
      @NonNull LinearLayout llRefuseReason, @NonNull TextView tvAdminAccount,
      @NonNull TextView tvAdminAddress, @NonNull TextView tvAdminCopy, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edJoinInvite = edJoinInvite;
    this.edJoinName = edJoinName;
    this.edJoinPhone = edJoinPhone;
    this.edJoinShop = edJoinShop;
    this.ivBusinessImg = ivBusinessImg;
    this.ivIdcardCountry = ivIdcardCountry;
    this.ivIdcardFace = ivIdcardFace;
    this.llAdminContent = llAdminContent;
    this.llRefuseReason = llRefuseReason;
    this.tvAdminAccount = tvAdminAccount;
    this.tvAdminAddress = tvAdminAddress;
    this.tvAdminCopy = tvAdminCopy;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the add is left to the next step. attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_join_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each view is looked up in declaration order, and id is set before every lookup. On a break
    // id therefore holds the id of the first missing view, and the later views are never searched.
    missingId: {
      id = R.id.ed_join_invite;
      // findChildViewById searches the views below rootView, so the root's own id is not matched
      // here.
      EditText edJoinInvite = ViewBindings.findChildViewById(rootView, id);
      if (edJoinInvite == null) {
        break missingId;
      }

      id = R.id.ed_join_name;
      EditText edJoinName = ViewBindings.findChildViewById(rootView, id);
      if (edJoinName == null) {
        break missingId;
      }

      id = R.id.ed_join_phone;
      EditText edJoinPhone = ViewBindings.findChildViewById(rootView, id);
      if (edJoinPhone == null) {
        break missingId;
      }

      id = R.id.ed_join_shop;
      EditText edJoinShop = ViewBindings.findChildViewById(rootView, id);
      if (edJoinShop == null) {
        break missingId;
      }

      id = R.id.iv_business_img;
      ImageView ivBusinessImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessImg == null) {
        break missingId;
      }

      id = R.id.iv_idcard_country;
      ImageView ivIdcardCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardCountry == null) {
        break missingId;
      }

      id = R.id.iv_idcard_face;
      ImageView ivIdcardFace = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardFace == null) {
        break missingId;
      }

      id = R.id.ll_admin_content;
      LinearLayout llAdminContent = ViewBindings.findChildViewById(rootView, id);
      if (llAdminContent == null) {
        break missingId;
      }

      id = R.id.ll_refuse_reason;
      LinearLayout llRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_admin_account;
      TextView tvAdminAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminAccount == null) {
        break missingId;
      }

      id = R.id.tv_admin_address;
      TextView tvAdminAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminAddress == null) {
        break missingId;
      }

      id = R.id.tv_admin_copy;
      TextView tvAdminCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminCopy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ActivityJoinUsBinding((LinearLayout) rootView, edJoinInvite, edJoinName,
          edJoinPhone, edJoinShop, ivBusinessImg, ivIdcardCountry, ivIdcardFace, llAdminContent,
          llRefuseReason, tvAdminAccount, tvAdminAddress, tvAdminCopy, tvSubmit);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, for example
    // one ending in id/ed_join_name when that input is absent, so the thrown message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
