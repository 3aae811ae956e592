/*
 * Gives typed access to the views of layout activity_push_setting. Both inflate overloads build
 * the layout and pass its root to bind, which resolves four children by id one after another and
 * holds them, with the root, in final fields. An absent id makes bind throw a NullPointerException
 * naming it, so every field of a returned object is set.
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

public final class ActivityPushSettingBinding implements ViewBinding {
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
   * Private; bind is the only caller, and only after all four lookups returned a view.
   */
  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below only when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so if the block is left early, id names the view that was not
      // found.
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

      return new ActivityPushSettingBinding((LinearLayout) rootView, itemView, ivSwitch,
          tvDescription, tvName);
    }
    // Example: with tv_description absent, item_view and iv_switch are found, the third check
    // breaks, and the message names tv_description; tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
