/*
 * Binds the dialog_common_info_tip_type_2 layout: a FrameLayout root with an ImageView and two
 * TextViews, all required. inflate loads the layout and passes the root to bind. bind checks
 * iv_close, then tv_content, then tv_title, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class DialogCommonInfoTipType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonInfoTipType2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInfoTipType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInfoTipType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the view its layout params, while false defers attaching to
    // the explicit addView below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_info_tip_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInfoTipType2Binding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips the return, and id still holds that child's id for the
    // message.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogCommonInfoTipType2Binding((FrameLayout) rootView, ivClose, tvContent,
          tvTitle);
    }
    // The full resource name, e.g. package:id/iv_close, tells which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
