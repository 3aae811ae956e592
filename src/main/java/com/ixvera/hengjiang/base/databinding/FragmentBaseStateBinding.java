/*
 * Binds the fragment_base_state layout, a RelativeLayout root that holds a content FrameLayout and
 * two included layouts for an empty state and a loading state. The included layouts are exposed as
 * their own binding objects (LayoutEmptyBinding, LayoutLoadingBinding) rather than as bare views.
 * The private rootView_ and the public rootView field hold the same RelativeLayout. Callers can
 * therefore reach the root either through getRoot() or directly.
 */
package com.ixvera.hengjiang.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.base.R;

public final class FragmentBaseStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final LayoutEmptyBinding viewEmpty;

  @NonNull
  public final LayoutLoadingBinding viewProgress;

  private FragmentBaseStateBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull FrameLayout viewContent,
      @NonNull LayoutEmptyBinding viewEmpty, @NonNull LayoutLoadingBinding viewProgress) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static FragmentBaseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Found as a plain View because it is the top of an included layout. Its children are
      // wrapped by the nested binding on the next step.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This nested bind runs before view_progress is searched for, so anything it raises comes
      // out ahead of a missing view_progress.
      LayoutEmptyBinding binding_viewEmpty = LayoutEmptyBinding.bind(viewEmpty);

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_viewProgress = LayoutLoadingBinding.bind(viewProgress);

      // The first two arguments are the same RelativeLayout, which is why getRoot() and the
      // rootView field are interchangeable.
      return new FragmentBaseStateBinding((RelativeLayout) rootView, rootView_, viewContent,
          binding_viewEmpty, binding_viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
