/*
 * Binds the activity_notice_details layout, a LinearLayout root, to two TextViews and a WebView.
 * The inflate overloads inflate the layout and call bind. bind finds tv_time, tv_title and web in
 * that order and throws NullPointerException with the resource name of the first one absent;
 * otherwise it casts the root and constructs the binding.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;

public final class ActivityNoticeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView web;

  private ActivityNoticeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // If several views are absent, only the first in order (tv_time, then tv_title, then web) is
    // named, because the break skips the rest.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is reached only after
      // all three children are found.
      return new ActivityNoticeDetailsBinding((LinearLayout) rootView, tvTime, tvTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
