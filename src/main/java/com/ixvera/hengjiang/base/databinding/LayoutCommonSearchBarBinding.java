/*
 * Binds the layout_common_search_bar layout. Its LinearLayout root holds a search EditText, a
 * search icon, an rl_search_back RelativeLayout and an rl_status_bar RelativeLayout. The public
 * llView field is the root itself, so it equals getRoot(). inflate always ends in bind, which
 * checks every child before the private constructor runs. Any absent child makes bind throw a
 * NullPointerException naming that child's ID.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class LayoutCommonSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlSearchBack;

  @NonNull
  public final RelativeLayout rlStatusBar;

  private LayoutCommonSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlSearchBack, @NonNull RelativeLayout rlStatusBar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivSearch = ivSearch;
    this.llView = llView;
    this.rlSearchBack = rlSearchBack;
    this.rlStatusBar = rlStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters during inflation. The explicit addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failing ID survives the break. For example, if
      // edit_search is absent, the message names edit_search and nothing else is searched for.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing edit_search or iv_search is reported as a
      // NullPointerException before a wrong root type can raise ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.rl_search_back;
      RelativeLayout rlSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBack == null) {
        break missingId;
      }

      id = R.id.rl_status_bar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llView, so both fields refer to one
      // LinearLayout.
      return new LayoutCommonSearchBarBinding((LinearLayout) rootView, editSearch, ivSearch, llView,
          rlSearchBack, rlStatusBar);
    }
    // Resolves id to its resource name so the message shows which view is absent instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
