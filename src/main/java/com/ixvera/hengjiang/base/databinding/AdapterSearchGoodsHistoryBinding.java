/*
 * Binds the adapter_search_goods_history layout: a LinearLayout root with an ImageView and a
 * TextView, both required. inflate loads the layout and hands the root to bind, which finds each
 * child by id in order and throws a NullPointerException naming the first one missing.
 */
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

public final class AdapterSearchGoodsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAdapterSearch;

  private AdapterSearchGoodsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvAdapterSearch) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvAdapterSearch = tvAdapterSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still applies its layout params without adding the view;
    // attaching happens only below, and then the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_search_goods_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchGoodsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block names the failed one; a break
    // skips the return.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_adapter_search;
      TextView tvAdapterSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterSearchGoodsHistoryBinding((LinearLayout) rootView, ivDel, tvAdapterSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
