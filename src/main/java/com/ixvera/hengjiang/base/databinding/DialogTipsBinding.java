/*
 * Binds the dialog_tips layout, a LinearLayout root with four TextViews: a title, a tips body and
 * left and right buttons. inflate creates the view tree and passes it to bind. bind looks up the
 * four children in order and builds the immutable binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTitle;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView txtTips, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtTips = txtTips;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view itself, and addView does it
    // instead. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the failing ID behind. For
    // example, if btn_left is found but btn_right is not, the message names btn_right and neither
    // txt_tips nor txt_title is looked up.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups. A root that is not a LinearLayout passes
      // every check and then throws ClassCastException.
      return new DialogTipsBinding((LinearLayout) rootView, btnLeft, btnRight, txtTips, txtTitle);
    }
    // Builds the message from the resource entry name of id, so the ID must exist in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
