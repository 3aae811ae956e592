/*
 * Holds typed references to the activity_mine_collect layout: a nested title-bar binding, three
 * TabView tabs and a ViewPager, all under a LinearLayout root. inflate hands the tree to bind,
 * which looks up each view by id. bind wraps the included title bar in its own
 * LayoutCommonTitleBarBinding and throws if any required view is absent.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.widget.TabView;
import com.ixvera.hengjiang.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.hengjiang.mine.R;

/**
 * ActivityMineCollectBinding：我的收藏
 */
public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view, so the title bar's own children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  @NonNull
  public final TabView tabBallShop;

  @NonNull
  public final TabView tabGoods;

  @NonNull
  public final TabView tabTrain;

  @NonNull
  public final ViewPager vpCollect;

  private ActivityMineCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBarBinding includedTitle, @NonNull TabView tabBallShop,
      @NonNull TabView tabGoods, @NonNull TabView tabTrain, @NonNull ViewPager vpCollect) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.tabBallShop = tabBallShop;
    this.tabGoods = tabGoods;
    this.tabTrain = tabTrain;
    this.vpCollect = vpCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.included_title;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by LayoutCommonTitleBarBinding.bind next.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Bound before the tab lookups, so any failure inside the nested bind surfaces before any
      // tab is looked up.
      LayoutCommonTitleBarBinding binding_includedTitle = LayoutCommonTitleBarBinding.bind(includedTitle);

      id = R.id.tab_ball_shop;
      TabView tabBallShop = ViewBindings.findChildViewById(rootView, id);
      if (tabBallShop == null) {
        break missingId;
      }

      id = R.id.tab_goods;
      TabView tabGoods = ViewBindings.findChildViewById(rootView, id);
      if (tabGoods == null) {
        break missingId;
      }

      id = R.id.tab_train;
      TabView tabTrain = ViewBindings.findChildViewById(rootView, id);
      if (tabTrain == null) {
        break missingId;
      }

      // This is the last lookup. On any earlier break, id holds that earlier view's id instead,
      // for example R.id.tab_goods when only that tab is missing.
      id = R.id.vp_collect;
      ViewPager vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMineCollectBinding((LinearLayout) rootView, binding_includedTitle,
          tabBallShop, tabGoods, tabTrain, vpCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
