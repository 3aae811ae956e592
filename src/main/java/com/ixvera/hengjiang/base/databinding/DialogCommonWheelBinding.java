/*
 * Wraps the dialog_common_wheel layout in typed fields: a LinearLayout root holding a cancel text,
 * a submit text and a WheelView from the com.wx.wheelview library. Both inflate overloads end in
 * bind. bind finds every required child before the private constructor runs, so an instance always
 * has all three views set.
 */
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
import com.wx.wheelview.widget.WheelView;

public final class DialogCommonWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final WheelView wheelAccount;

  private DialogCommonWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull WheelView wheelAccount) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.wheelAccount = wheelAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters, and the view is then
    // added by hand. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.dialog_common_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWheelBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it still holds the ID that failed. For
    // example, if tv_cancel is found but tv_submit is not, the exception names tv_submit and
    // wheel_account is never searched for.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wheel_account;
      WheelView wheelAccount = ViewBindings.findChildViewById(rootView, id);
      if (wheelAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view handed to bind is not a LinearLayout.
      return new DialogCommonWheelBinding((LinearLayout) rootView, tvCancel, tvSubmit,
          wheelAccount);
    }
    // getResourceName returns the full package:id/entry form, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
