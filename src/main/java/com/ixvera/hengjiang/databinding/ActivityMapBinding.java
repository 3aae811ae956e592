/*
 * Binds the activity_map layout, rooted in a RelativeLayout, to typed fields: a MapView from
 * com.amap.api.maps, two ImageViews, a LinearLayout, five TextViews and a nested RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind finds each of the ten children by id
 * in field order and throws NullPointerException naming the first id not found; otherwise it casts
 * the root and constructs the binding. Callers reach every child through final fields that keep
 * the same view for the life of the binding.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ixvera.hengjiang.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * Typed as the com.amap.api.maps MapView imported above, so callers work with it through that
   * SDK's MapView API.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * A RelativeLayout inside the root, distinct from rootView. recordingIcon and recordingTips are
   * searched for under the root, not under this view, so bind does not check that they sit inside
   * it.
   */
  @NonNull
  public final RelativeLayout voiceRecordingView;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llGroup, @NonNull MapView map, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull TextView tvDuration, @NonNull TextView tvSpek,
      @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llGroup = llGroup;
    this.map = map;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.tvDuration = tvDuration;
    this.tvSpek = tvSpek;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens below, and
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Each lookup sets id before searching, so when a break happens id names exactly the view that
    // was absent; earlier finds are discarded.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_spek;
      TextView tvSpek = ViewBindings.findChildViewById(rootView, id);
      if (tvSpek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all ten lookups succeed.
      return new ActivityMapBinding((RelativeLayout) rootView, ivLocation, llGroup, map,
          recordingIcon, recordingTips, tvDuration, tvSpek, tvTime, tvUnit, voiceRecordingView);
    }
    // id holds the id not found; getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
