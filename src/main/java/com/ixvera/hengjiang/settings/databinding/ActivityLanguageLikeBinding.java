/*
 * Binds a view tree inflated from R.layout.activity_language_like to an object holding its root
 * LinearLayout, a nested LayoutCommonTitleBarBinding for an included title bar, and a
 * RecyclerView. Both inflate overloads end in bind. bind first finds the include's root and wraps
 * it, then looks up the RecyclerView. The constructor runs only when both lookups succeed;
 * otherwise bind throws, naming the missing id.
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

import com.ixvera.hengjiang.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hengjiang.settings.R;

public final class ActivityLanguageLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rcvLanguage;

  private ActivityLanguageLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBarBinding includeTitle, @NonNull RecyclerView rcvLanguage) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rcvLanguage = rcvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching is done only by the explicit addView below, when requested.
    View root = inflater.inflate(R.layout.activity_language_like, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageLikeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before rcv_language is checked.
      LayoutCommonTitleBarBinding binding_includeTitle = LayoutCommonTitleBarBinding.bind(includeTitle);

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLanguageLikeBinding((LinearLayout) rootView, binding_includeTitle,
          rcvLanguage);
    }
    // id holds whichever lookup failed last, include_title or rcv_language, and is turned into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
