/*
 * Binds a view tree inflated from R.layout.activity_modify_pwd_pay to an object holding its root
 * LinearLayout, a Button, a PasswordView, a nested LayoutCommonTitleBarBinding and four TextViews.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and wraps
 * the included title bar in its own binding as soon as that root is found. If any lookup returns
 * null, bind throws with the missing view's resource name instead of returning a binding.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.PasswordView;
import com.ixvera.hengjiang.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hengjiang.settings.R;

public final class ActivityModifyPwdPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PasswordView etText;

  @NonNull
  public final LayoutCommonTitleBarBinding includeTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private ActivityModifyPwdPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull PasswordView etText, @NonNull LayoutCommonTitleBarBinding includeTitle,
      @NonNull TextView tvHint, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etText = etText;
    this.includeTitle = includeTitle;
    this.tvHint = tvHint;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately below, so the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_modify_pwd_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdPayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Checks run btn_next, et_text, include_title, tv_hint, tv_one, tv_three, tv_two. For
      // example, with tv_hint and tv_two both missing, the message names tv_hint.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_text;
      PasswordView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is created before tv_hint and the later ids are looked up.
      LayoutCommonTitleBarBinding binding_includeTitle = LayoutCommonTitleBarBinding.bind(includeTitle);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityModifyPwdPayBinding((LinearLayout) rootView, btnNext, etText,
          binding_includeTitle, tvHint, tvOne, tvThree, tvTwo);
    }
    // id holds the last id tried, which is the one that was not found, and is turned into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
