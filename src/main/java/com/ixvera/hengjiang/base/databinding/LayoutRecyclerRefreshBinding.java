/*
 * Turns the inflated layout_recycler_refresh tree into typed references to its list and its
 * refresh layout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * both children by id and creates the instance only when both are found; otherwise it throws,
 * naming the missing view.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds layout_recycler_refresh, a list inside a pull-to-refresh layout.
 */
public final class LayoutRecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private, so the only way to get an instance is through bind, after both children were found.
   */
  private LayoutRecyclerRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_recycler_refresh, parent, false);
    // Giving parent to the inflater above, even without attaching, still lets it build the root's
    // layout params from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerRefreshBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // If the layout's root were not a LinearLayout, this cast would throw ClassCastException
      // instead of the exception below.
      return new LayoutRecyclerRefreshBinding((LinearLayout) rootView, rvContent, srlRefresh);
    }
    // Example: if rv_content is found but srl_refresh is not, the break happens with id set to
    // R.id.srl_refresh, and the message ends in "id/srl_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
