/*
 * Resolves the selection icon and language name of the item_language_like layout, whose root is a
 * RelativeLayout. Either inflate overload builds the layout and hands the root to bind. bind looks
 * up iv_language_select and then tv_language_name, and returns an instance only when both exist.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ItemLanguageLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLanguageSelect;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * Private so that the only way to get an instance is bind, which has already checked both
   * children.
   */
  private ItemLanguageLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLanguageSelect, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivLanguageSelect = ivLanguageSelect;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent only after inflation and only when attachToParent is true.
   * Passing true with a null parent fails when addView is called on it.
   */
  @NonNull
  public static ItemLanguageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break carries the id of the lookup that failed. For example, if iv_language_select is
    // present but tv_language_name is missing, the throw names tv_language_name.
    missingId: {
      id = R.id.iv_language_select;
      ImageView ivLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelect == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemLanguageLikeBinding((RelativeLayout) rootView, ivLanguageSelect,
          tvLanguageName);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
