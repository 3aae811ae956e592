/*
 * Binds a view tree inflated from R.layout.activity_feedback_record to an object holding its root
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and hands it to
 * bind. bind finds both children by id and constructs the binding only when both exist; otherwise
 * it throws, naming the first id that was missing.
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

public final class ActivityFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivityFeedbackRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; attaching happens below, only
    // when asked.
    View root = inflater.inflate(R.layout.activity_feedback_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // rv_content is checked first, so if both views are absent, rv_content is the id named in
      // the exception.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // If this lookup fails, rv_content was already found, so the exception names srl_refresh.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new ActivityFeedbackRecordBinding((LinearLayout) rootView, rvContent, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
