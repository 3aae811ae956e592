/*
 * Holds typed references to the activity_account_safe layout's views: three RelativeLayout rows
 * and one TextView under a LinearLayout root. inflate builds the layout detached, optionally adds
 * it to a parent, and hands the root to bind. bind checks the four children in declaration order
 * and returns a binding only when all are present; otherwise it throws for the first absent ID.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlModifyPay;

  @NonNull
  public final RelativeLayout rlModifyPhone;

  @NonNull
  public final RelativeLayout rlModifyPwd;

  @NonNull
  public final TextView tvClearReason;

  /**
   * Only bind calls this, so the constructor never sees a null view.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlModifyPay, @NonNull RelativeLayout rlModifyPhone,
      @NonNull RelativeLayout rlModifyPwd, @NonNull TextView tvClearReason) {
    this.rootView = rootView;
    this.rlModifyPay = rlModifyPay;
    this.rlModifyPhone = rlModifyPhone;
    this.rlModifyPwd = rlModifyPwd;
    this.tvClearReason = tvClearReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // The parent is only touched here, so a null parent is allowed exactly when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order matters for the error: if rl_modify_pwd and tv_clear_reason were both absent,
    // only rl_modify_pwd would be reported.
    missingId: {
      id = R.id.rl_modify_pay;
      RelativeLayout rlModifyPay = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPay == null) {
        break missingId;
      }

      id = R.id.rl_modify_phone;
      RelativeLayout rlModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPhone == null) {
        break missingId;
      }

      id = R.id.rl_modify_pwd;
      RelativeLayout rlModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_clear_reason;
      TextView tvClearReason = ViewBindings.findChildViewById(rootView, id);
      if (tvClearReason == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, rlModifyPay, rlModifyPhone,
          rlModifyPwd, tvClearReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
