/*
 * Holds typed references to the views of the item_clear_reason layout, so callers can reach the
 * check icon and reason text without looking them up themselves. Both inflate overloads build the
 * layout and pass its root to bind. bind finds each child by id, then either returns a new
 * instance or throws an exception naming the first id it could not find. The root LinearLayout
 * also serves as llReasonSelect.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ItemClearReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReasonCheck;

  /**
   * Same object as the root returned by getRoot(); bind takes it from the root itself rather than
   * searching for a child by id.
   */
  @NonNull
  public final LinearLayout llReasonSelect;

  @NonNull
  public final TextView tvClearReason;

  private ItemClearReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReasonCheck, @NonNull LinearLayout llReasonSelect,
      @NonNull TextView tvClearReason) {
    this.rootView = rootView;
    this.ivReasonCheck = ivReasonCheck;
    this.llReasonSelect = llReasonSelect;
    this.tvClearReason = tvClearReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClearReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters while inflating. The root is added to it
   * afterwards, and only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static ItemClearReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clear_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClearReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id holding the failed lookup. For example, if tv_clear_reason is missing,
    // iv_reason_check has already been found and the throw runs with id set to
    // R.id.tv_clear_reason.
    missingId: {
      id = R.id.iv_reason_check;
      ImageView ivReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llReasonSelect = (LinearLayout) rootView;

      id = R.id.tv_clear_reason;
      TextView tvClearReason = ViewBindings.findChildViewById(rootView, id);
      if (tvClearReason == null) {
        break missingId;
      }

      return new ItemClearReasonBinding((LinearLayout) rootView, ivReasonCheck, llReasonSelect,
          tvClearReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
