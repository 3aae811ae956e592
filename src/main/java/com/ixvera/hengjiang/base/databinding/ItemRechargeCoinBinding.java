/*
 * Binds the item_recharge_coin layout: a LinearLayout root with a coin-amount TextView and a
 * money-amount TextView. inflate creates the tree and always delegates to bind. bind resolves both
 * texts and then builds the binding, or throws a NullPointerException naming the first absent one.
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

public final class ItemRechargeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvRechargeCoinNum;

  @NonNull
  public final TextView tvRechargeMoneyNum;

  private ItemRechargeCoinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvRechargeCoinNum, @NonNull TextView tvRechargeMoneyNum) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvRechargeCoinNum = tvRechargeCoinNum;
    this.tvRechargeMoneyNum = tvRechargeMoneyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. When attachToParent is true the view is
    // added manually, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root itself, cast rather than looked up. It is the same object as rootView,
      // and a non-LinearLayout root throws ClassCastException before either text is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      // id is updated before each lookup so the exception names the view that was not found. For
      // example, if tv_recharge_coin_num is found but tv_recharge_money_num is not, the message
      // names tv_recharge_money_num.
      id = R.id.tv_recharge_coin_num;
      TextView tvRechargeCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money_num;
      TextView tvRechargeMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoneyNum == null) {
        break missingId;
      }

      // Both the first and second arguments are the root, so getRoot() and llRoot return the same
      // view.
      return new ItemRechargeCoinBinding((LinearLayout) rootView, llRoot, tvRechargeCoinNum,
          tvRechargeMoneyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
