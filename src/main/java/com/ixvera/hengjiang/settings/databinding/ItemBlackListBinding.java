/*
 * Gives typed access to the views of layout item_black_list. Both inflate overloads create the
 * layout and hand its root to bind, which finds a RadiusImageView and three TextViews by id, in
 * order, and keeps them with the root in final fields. If any id is absent, bind throws a
 * NullPointerException naming the first one not found, so a returned binding has every field set.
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

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.settings.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivBlackHeader;

  @NonNull
  public final TextView tvBlackDelete;

  @NonNull
  public final TextView tvBlackId;

  @NonNull
  public final TextView tvBlackName;

  /**
   * Private; only bind calls it, once all four lookups have returned a view.
   */
  private ItemBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivBlackHeader, @NonNull TextView tvBlackDelete,
      @NonNull TextView tvBlackId, @NonNull TextView tvBlackName) {
    this.rootView = rootView;
    this.ivBlackHeader = ivBlackHeader;
    this.tvBlackDelete = tvBlackDelete;
    this.tvBlackId = tvBlackId;
    this.tvBlackName = tvBlackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_black_header;
      // The result is typed as RadiusImageView; a view with this id of another class fails here
      // with ClassCastException rather than the missing-view exception.
      RadiusImageView ivBlackHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackHeader == null) {
        break missingId;
      }

      id = R.id.tv_black_delete;
      TextView tvBlackDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDelete == null) {
        break missingId;
      }

      id = R.id.tv_black_id;
      TextView tvBlackId = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackId == null) {
        break missingId;
      }

      id = R.id.tv_black_name;
      TextView tvBlackName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackName == null) {
        break missingId;
      }

      return new ItemBlackListBinding((LinearLayout) rootView, ivBlackHeader, tvBlackDelete,
          tvBlackId, tvBlackName);
    }
    // Example: if tv_black_id is absent, the first two lookups succeed, the third breaks with id
    // set to tv_black_id, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
