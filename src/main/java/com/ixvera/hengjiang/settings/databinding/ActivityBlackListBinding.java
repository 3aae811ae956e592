/*
 * Holds typed references to the activity_black_list layout: an EditText and an included layout
 * wrapped as a LayoutRecyclerRefreshBinding, under a LinearLayout root. inflate builds the view
 * tree and hands its root to bind, which looks up both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.hengjiang.settings.R;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBlackSearch;

  /**
   * Nested binding for the included layout, so its own views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final LayoutRecyclerRefreshBinding includeRecycle;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView, @NonNull EditText edBlackSearch,
      @NonNull LayoutRecyclerRefreshBinding includeRecycle) {
    this.rootView = rootView;
    this.edBlackSearch = edBlackSearch;
    this.includeRecycle = includeRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    // A null parent is only safe here when attachToParent is false, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ed_black_search;
      EditText edBlackSearch = ViewBindings.findChildViewById(rootView, id);
      if (edBlackSearch == null) {
        break missingId;
      }

      id = R.id.include_recycle;
      // The include is looked up as a plain View because its type comes from the included layout;
      // only its existence is checked here.
      View includeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycle == null) {
        break missingId;
      }
      // Wrapping the include is delegated to LayoutRecyclerRefreshBinding.bind, which receives the
      // include's root view.
      LayoutRecyclerRefreshBinding binding_includeRecycle = LayoutRecyclerRefreshBinding.bind(includeRecycle);

      return new ActivityBlackListBinding((LinearLayout) rootView, edBlackSearch,
          binding_includeRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
