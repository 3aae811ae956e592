/*
 * Gives typed access to the views of layout activity_notice_setting. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up four children by id in a fixed order and
 * keeps them, with the root, in final fields. If any of those ids is absent, bind throws instead
 * of returning, so a caller either gets every field set or gets no object at all.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup succeeded.
   */
  private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView ivSwitch,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivSwitch = ivSwitch;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, with
    // attaching turned off; the next step attaches by hand when asked, which needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ActivityNoticeSettingBinding((LinearLayout) rootView, itemView, ivSwitch,
          tvDescription, tvName);
    }
    // Here id still holds the id tried last: if iv_switch is absent, item_view is found, the block
    // is left at the second check, and the message names iv_switch in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
