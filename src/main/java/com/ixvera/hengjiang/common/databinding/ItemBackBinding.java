/*
 * View binding for the item_back layout, wrapping just its ConstraintLayout root and no child
 * views. Inflating and binding both end in the private constructor through bind.
 */
package com.ixvera.hengjiang.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvera.hengjiang.common.R;

public final class ItemBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so attaching happens only through addView, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackBinding bind(@NonNull View rootView) {
    // Rejects null explicitly since @NonNull is not checked at runtime; a root of another type
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBackBinding((ConstraintLayout) rootView);
  }
}
