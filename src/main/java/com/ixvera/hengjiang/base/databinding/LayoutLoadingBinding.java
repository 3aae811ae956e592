package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

/**
 * Binds layout_loading, the loading view included as view_progress. llProgress is the root itself.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView textLoading;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProgress,
      @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first one absent stops the search, and its id names
    // the exception.
    missingId: {
      // Taken from the root itself, because findChildViewById never matches the root's own id.
      LinearLayout llProgress = (LinearLayout) rootView;

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, llProgress, textLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
