/*
 * Holds typed references to the views of the activity_initiate layout: a LinearLayout root with
 * two EditTexts, a RadiusImageView and three TextViews. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each child by id and builds the object, so
 * callers get one final reference per child with no casts of their own. bind also accepts a tree
 * inflated elsewhere, as long as its root is a LinearLayout and every id is present.
 */
package com.ixvera.hengjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.R;

public final class ActivityInitiateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edGroupName;

  @NonNull
  public final EditText edIntroduction;

  /**
   * Looked up and stored as a TextView, unlike the two EditText fields above, so only TextView
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final TextView edSecretCode;

  @NonNull
  public final RadiusImageView imgCover;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSure;

  private ActivityInitiateBinding(@NonNull LinearLayout rootView, @NonNull EditText edGroupName,
      @NonNull EditText edIntroduction, @NonNull TextView edSecretCode,
      @NonNull RadiusImageView imgCover, @NonNull TextView tvNumber, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edGroupName = edGroupName;
    this.edIntroduction = edIntroduction;
    this.edSecretCode = edSecretCode;
    this.imgCover = imgCover;
    this.tvNumber = tvNumber;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use it only to build the root's
    // layout params; attaching, when asked, is done by addView below. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_initiate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Ids are tried in field order, so if both edIntroduction and tvSure are absent the error
    // names edIntroduction.
    missingId: {
      id = R.id.edGroupName;
      EditText edGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edGroupName == null) {
        break missingId;
      }

      id = R.id.edIntroduction;
      EditText edIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edIntroduction == null) {
        break missingId;
      }

      id = R.id.edSecretCode;
      TextView edSecretCode = ViewBindings.findChildViewById(rootView, id);
      if (edSecretCode == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RadiusImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all six lookups have succeeded.
      return new ActivityInitiateBinding((LinearLayout) rootView, edGroupName, edIntroduction,
          edSecretCode, imgCover, tvNumber, tvSure);
    }
    // Reached only through a break, when id still holds the id that was not found; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
