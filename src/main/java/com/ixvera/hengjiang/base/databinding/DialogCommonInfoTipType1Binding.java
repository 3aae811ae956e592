/*
 * Binds the dialog_common_info_tip_type_1 layout: a FrameLayout root holding three required
 * TextViews. inflate loads the layout and hands the root to bind. bind looks up tv_bottom_btn,
 * tv_content and tv_title in that order and throws a NullPointerException naming the first missing
 * id.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class DialogCommonInfoTipType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonInfoTipType1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBottomBtn = tvBottomBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInfoTipType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInfoTipType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_info_tip_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInfoTipType1Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw while id still names the failed lookup.
    missingId: {
      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogCommonInfoTipType1Binding((FrameLayout) rootView, tvBottomBtn, tvContent,
          tvTitle);
    }
    // getResourceName turns the int id into a readable name, such as package:id/tv_title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
