package com.ixvera.hengjiang.base.databinding;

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

import com.ixvera.hengjiang.base.R;

/**
 * Binds layout_empty, the empty-state view included as view_empty. llEmpty is the root itself.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView textTip;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llEmpty, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llEmpty = llEmpty;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first one absent stops the search, and its id names
    // the exception.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // Taken from the root itself, because findChildViewById never matches the root's own id.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, ivNoData, llEmpty, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
