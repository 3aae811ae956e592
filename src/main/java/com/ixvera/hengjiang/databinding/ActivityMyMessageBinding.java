/*
 * Binds the activity_my_message layout: a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout. bind finds the recycler first and then the refresh layout, throwing
 * NullPointerException with the resource name of the first one absent. The inflate overloads only
 * inflate the layout and call bind.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityMyMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; when attachToParent is true it must be
    // non-null, since addView below adds the root to it.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // If both views are absent the message names recycler, because it is tried first and the break
    // skips the refresh lookup.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is reached only when
      // both children were found.
      return new ActivityMyMessageBinding((LinearLayout) rootView, recycler, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
