/*
 * Wraps a view tree inflated from R.layout.activity_feedback in an object whose final fields point
 * straight at its required child views. Both inflate overloads produce the root view and pass it
 * to bind. bind looks up ten children by id, wraps the included title-bar root in its own
 * LayoutCommonTitleBarBinding, and calls the private constructor only after every lookup succeeds.
 * If any view is missing, bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.picture.selectgvimage.CustomSelectImageView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LayoutCommonTitleBarBinding includeTitle;

  @NonNull
  public final CustomSelectImageView ivSelect;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RecyclerView rlvType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull EditText edtPhone,
      @NonNull LayoutCommonTitleBarBinding includeTitle,
      @NonNull CustomSelectImageView ivSelect, @NonNull LinearLayout llReply,
      @NonNull RecyclerView rlvType, @NonNull TextView tvContent,
      @NonNull TextView tvContentLength, @NonNull TextView tvFeedTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
    this.includeTitle = includeTitle;
    this.ivSelect = ivSelect;
    this.llReply = llReply;
    this.rlvType = rlvType;
    this.tvContent = tvContent;
    this.tvContentLength = tvContentLength;
    this.tvFeedTitle = tvFeedTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so a non-null parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written below, so only the first absent one is reported. With both
   * edt_phone and tv_submit missing, the message names edt_phone and tv_submit is never looked up.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later id is checked.
      LayoutCommonTitleBarBinding binding_includeTitle = LayoutCommonTitleBarBinding.bind(includeTitle);

      id = R.id.iv_select;
      CustomSelectImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rlv_type;
      RecyclerView rlvType = ViewBindings.findChildViewById(rootView, id);
      if (rlvType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_feedTitle;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtContent, edtPhone,
          binding_includeTitle, ivSelect, llReply, rlvType, tvContent, tvContentLength, tvFeedTitle,
          tvSubmit);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
