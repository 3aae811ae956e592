/*
 * Gives typed access to the divider view and the question text of the item_helper_question layout,
 * whose root is a LinearLayout. Inflating always passes through bind. bind resolves line_view
 * first and tv_question_name second, and throws a NullPointerException with the resource name of
 * the first one that is absent.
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

public final class ItemHelperQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with the id line_view is accepted and no class check
   * applies to it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvQuestionName;

  private ItemHelperQuestionBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView tvQuestionName) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached to a parent nor
   * given layout parameters by one.
   */
  @NonNull
  public static ItemHelperQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelperQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_helper_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If line_view is missing, tv_question_name is never searched and the message names line_view
    // alone.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new ItemHelperQuestionBinding((LinearLayout) rootView, lineView, tvQuestionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
