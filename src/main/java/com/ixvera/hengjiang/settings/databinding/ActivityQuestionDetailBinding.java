/*
 * Gives typed access to the views of layout activity_question_detail. The inflate overloads build
 * the layout and hand its root to bind, which resolves one LinearLayout and two TextViews by id
 * and stores them, with the root, in final fields. If any id is missing, bind throws, naming the
 * first one not found, so callers get either a complete object or an exception.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionTitle;

  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFeed, @NonNull TextView tvQuestionContent,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llFeed = llFeed;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in order ll_feed, tv_question_content, tv_question_title, and the first null
      // ends the block.
      id = R.id.ll_feed;
      LinearLayout llFeed = ViewBindings.findChildViewById(rootView, id);
      if (llFeed == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new ActivityQuestionDetailBinding((LinearLayout) rootView, llFeed, tvQuestionContent,
          tvQuestionTitle);
    }
    // Example: if only tv_question_title is absent, the first two lookups succeed, id is left at
    // tv_question_title, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
