/*
 * Wraps the root of layout activity_service_welcome; unlike bindings with named children, bind
 * looks up no views by id and only checks the root for null and casts it.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.hengjiang.settings.R;

public final class ActivityServiceWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityServiceWelcomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_welcome, parent, false);
    // Attaching happens here rather than in the inflater, and only when asked; a null parent would
    // fail at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceWelcomeBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument from Java callers; this check fails at once
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityServiceWelcomeBinding((LinearLayout) rootView);
  }
}
