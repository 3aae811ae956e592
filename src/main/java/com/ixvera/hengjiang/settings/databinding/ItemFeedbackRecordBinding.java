/*
 * Holds typed references to the nine child views of the item_feedback_record layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind. Both paths end in bind, which resolves the children in a fixed
 * order and either returns an instance or throws. Every field is final and set once in the private
 * constructor, so a built instance never changes which views it points to.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.hengjiang.settings.R;

public final class ItemFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final NineGridTestLayout ngvView;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvReplyConnet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before this runs.
   */
  private ItemFeedbackRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llReply,
      @NonNull NineGridTestLayout ngvView, @NonNull TextView tvConnet, @NonNull TextView tvPhone,
      @NonNull TextView tvPlatform, @NonNull TextView tvReplyConnet, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llReply = llReply;
    this.ngvView = ngvView;
    this.tvConnet = tvConnet;
    this.tvPhone = tvPhone;
    this.tvPlatform = tvPlatform;
    this.tvReplyConnet = tvReplyConnet;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root neither gets layout parameters from a container nor is
   * attached to one.
   */
  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the View returned is the
    // layout root itself rather than the parent. The root is added to the parent by hand just
    // below.
    View root = inflater.inflate(R.layout.item_feedback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if ll_reply is
    // missing, ivHead is found, id is left at R.id.ll_reply, and the seven views after it are
    // never searched.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ngv_view;
      // A view that has the right id but a different class fails at this assignment with
      // ClassCastException rather than producing null. The same applies to the CircleImageView
      // lookup above.
      NineGridTestLayout ngvView = ViewBindings.findChildViewById(rootView, id);
      if (ngvView == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = ViewBindings.findChildViewById(rootView, id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_reply_connet;
      TextView tvReplyConnet = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyConnet == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even after all nine children were found.
      return new ItemFeedbackRecordBinding((ConstraintLayout) rootView, ivHead, llReply, ngvView,
          tvConnet, tvPhone, tvPlatform, tvReplyConnet, tvTime, tvType);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like "...:id/tv_time" and names the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
