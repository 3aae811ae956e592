/*
 * Holds typed references to the views of the activity_about_us layout: a RadiusImageView and four
 * TextViews under a LinearLayout root. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each child by ID and builds the object only when all five exist, so
 * every public field is non-null afterwards. A missing child ends the search at that ID and throws
 * a NullPointerException naming it.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.settings.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvLookPic;

  @NonNull
  public final TextView tvShowEdition;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull TextView tvContent, @NonNull TextView tvLook, @NonNull TextView tvLookPic,
      @NonNull TextView tvShowEdition) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvLookPic = tvLookPic;
    this.tvShowEdition = tvShowEdition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards; with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_look_pic;
      TextView tvLookPic = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPic == null) {
        break missingId;
      }

      id = R.id.tv_show_edition;
      TextView tvShowEdition = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEdition == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivLogo, tvContent, tvLook,
          tvLookPic, tvShowEdition);
    }
    // getResourceName turns the int ID into a readable name, so a missing tv_look yields a message
    // ending in id/tv_look.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
