/*
 * Holds typed references to the views of the activity_manager_request layout under a LinearLayout
 * root: four text inputs, one image and three text views. An instance comes from inflate or from
 * bind on an already inflated root. bind looks up every view by id in a fixed order and throws if
 * any is absent, so a returned binding has no null fields.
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
 * ActivityManagerRequestBinding：申请代理
 */
public final class ActivityManagerRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edDailiArea;

  @NonNull
  public final EditText edDailiInviteCode;

  @NonNull
  public final EditText edDailiMobile;

  @NonNull
  public final ImageView ivRequestImage;

  @NonNull
  public final TextView tvRequestArea;

  @NonNull
  public final TextView tvRequestType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as an EditText despite its tv prefix, and bind looks it up with that type.
   */
  @NonNull
  public final EditText tvTrueName;

  private ActivityManagerRequestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edDailiArea, @NonNull EditText edDailiInviteCode,
      @NonNull EditText edDailiMobile, @NonNull ImageView ivRequestImage,
      @NonNull TextView tvRequestArea, @NonNull TextView tvRequestType, @NonNull TextView tvSubmit,
      @NonNull EditText tvTrueName) {
    this.rootView = rootView;
    this.edDailiArea = edDailiArea;
    this.edDailiInviteCode = edDailiInviteCode;
    this.edDailiMobile = edDailiMobile;
    this.ivRequestImage = ivRequestImage;
    this.tvRequestArea = tvRequestArea;
    this.tvRequestType = tvRequestType;
    this.tvSubmit = tvSubmit;
    this.tvTrueName = tvTrueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attach false, so the returned root stands alone until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityManagerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. The add happens below and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labelled block skips the constructor and falls through to the exception,
    // with id still holding the lookup that failed, so the first missing view in order is the one
    // reported.
    missingId: {
      id = R.id.ed_daili_area;
      EditText edDailiArea = ViewBindings.findChildViewById(rootView, id);
      if (edDailiArea == null) {
        break missingId;
      }

      id = R.id.ed_daili_invite_code;
      EditText edDailiInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edDailiInviteCode == null) {
        break missingId;
      }

      id = R.id.ed_daili_mobile;
      EditText edDailiMobile = ViewBindings.findChildViewById(rootView, id);
      if (edDailiMobile == null) {
        break missingId;
      }

      id = R.id.iv_request_image;
      ImageView ivRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestImage == null) {
        break missingId;
      }

      id = R.id.tv_request_area;
      TextView tvRequestArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestArea == null) {
        break missingId;
      }

      id = R.id.tv_request_type;
      TextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_true_name;
      EditText tvTrueName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityManagerRequestBinding((LinearLayout) rootView, edDailiArea,
          edDailiInviteCode, edDailiMobile, ivRequestImage, tvRequestArea, tvRequestType, tvSubmit,
          tvTrueName);
    }
    // Builds the error text from the resource name of the failed id, for example a name ending in
    // id/tv_submit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
