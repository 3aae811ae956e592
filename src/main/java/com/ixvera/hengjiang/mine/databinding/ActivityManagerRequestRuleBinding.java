/*
 * Holds typed references to the three text views of the activity_manager_request_rule layout and
 * to its LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up the
 * area, city and province views by id and throws if one is absent, so a returned binding never has
 * null fields.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;

/**
 * ActivityManagerRequestRuleBinding：代理申请规则
 */
public final class ActivityManagerRequestRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRequestArea;

  @NonNull
  public final TextView tvRequestCity;

  @NonNull
  public final TextView tvRequestProvince;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed.
   */
  private ActivityManagerRequestRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRequestArea, @NonNull TextView tvRequestCity,
      @NonNull TextView tvRequestProvince) {
    this.rootView = rootView;
    this.tvRequestArea = tvRequestArea;
    this.tvRequestCity = tvRequestCity;
    this.tvRequestProvince = tvRequestProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerRequestRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerRequestRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below rather than by the inflater, and only when attachToParent is
    // true; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_manager_request_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerRequestRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run area, city, then province. If the city view is missing, id still holds
    // R.id.tv_request_city and the province view is never searched.
    missingId: {
      id = R.id.tv_request_area;
      TextView tvRequestArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestArea == null) {
        break missingId;
      }

      id = R.id.tv_request_city;
      TextView tvRequestCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCity == null) {
        break missingId;
      }

      id = R.id.tv_request_province;
      TextView tvRequestProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestProvince == null) {
        break missingId;
      }

      return new ActivityManagerRequestRuleBinding((LinearLayout) rootView, tvRequestArea,
          tvRequestCity, tvRequestProvince);
    }
    // Turns the last tried id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
