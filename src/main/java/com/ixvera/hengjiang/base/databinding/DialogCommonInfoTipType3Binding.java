/*
 * Binds the dialog_common_info_tip_type_3 layout. It holds the same three children as the type 2
 * dialog binding, iv_close, tv_content and tv_title, but under a LinearLayout root. inflate loads
 * the layout and hands the root to bind, which looks the children up in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.ixvera.hengjiang.base.databinding;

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

import com.ixvera.hengjiang.base.R;

public final class DialogCommonInfoTipType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonInfoTipType3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInfoTipType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInfoTipType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added to it below
    // only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_common_info_tip_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInfoTipType3Binding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, e.g. when given a view from
      // the type 2 layout.
      return new DialogCommonInfoTipType3Binding((LinearLayout) rootView, ivClose, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_content, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
