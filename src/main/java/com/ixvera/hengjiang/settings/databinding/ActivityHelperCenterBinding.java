/*
 * Binds a view tree inflated from R.layout.activity_helper_center to an object exposing its root
 * LinearLayout and three children: a LinearLayout, a RecyclerView and a SmartRefreshLayout.
 * inflate produces the root and always routes it through bind. bind looks the children up by id in
 * a fixed order and throws on the first one that is absent. The fields are final and set once in
 * the private constructor.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHelperCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivityHelperCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFeed, @NonNull RecyclerView rvQuestion,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.llFeed = llFeed;
    this.rvQuestion = rvQuestion;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the inflater from attaching.
    View root = inflater.inflate(R.layout.activity_helper_center, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run ll_feed, rv_question, srl_refresh. For example, if only srl_refresh is absent,
      // the first two are found and the message names srl_refresh.
      id = R.id.ll_feed;
      LinearLayout llFeed = ViewBindings.findChildViewById(rootView, id);
      if (llFeed == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityHelperCenterBinding((LinearLayout) rootView, llFeed, rvQuestion,
          srlRefresh);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
