/*
 * Binds the list_item_permission layout: a LinearLayout root holding an image and three text
 * views. Either inflate overload builds the layout and passes the root to bind. bind casts the
 * root first, then finds iv_img, tv_description, tv_name and tv_open_close_tag in that order,
 * stopping at the first that is missing. The root is exposed twice, through getRoot() and through
 * itemView.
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

public final class ListItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself without a lookup by id.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenCloseTag;

  private ListItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView ivImg, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvOpenCloseTag) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivImg = ivImg;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOpenCloseTag = tvOpenCloseTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, but the root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ListItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check. No break can happen before id is first
      // assigned below.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup. A miss here means the three earlier views were found, and the
      // exception names tv_open_close_tag.
      id = R.id.tv_open_close_tag;
      TextView tvOpenCloseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCloseTag == null) {
        break missingId;
      }

      return new ListItemPermissionBinding((LinearLayout) rootView, itemView, ivImg, tvDescription,
          tvName, tvOpenCloseTag);
    }
    // The id still holds the lookup that broke out. For example, a missing tv_name gives a message
    // ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
