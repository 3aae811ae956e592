/*
 * Holds typed references to the fifteen views of the activity_clear_account layout under its
 * LinearLayout root: an EditText, six LinearLayout sections, a RecyclerView and seven TextViews.
 * inflate builds the tree detached, adds it to a parent only on request, and passes the root to
 * bind. bind looks the views up one by one in declaration order and constructs the binding only
 * after all fifteen are found, so every public field is non-null. The first missing view ends the
 * search and becomes the ID in the thrown NullPointerException.
 */
package com.ixvera.hengjiang.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.settings.R;

public final class ActivityClearAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWriteReason;

  /**
   * The six LinearLayout fields are plain references; bind sets no visibility on them, so which
   * section shows is up to the caller.
   */
  @NonNull
  public final LinearLayout llCheckClear;

  @NonNull
  public final LinearLayout llClearStatus;

  @NonNull
  public final LinearLayout llClearWait;

  @NonNull
  public final LinearLayout llStartClear;

  @NonNull
  public final LinearLayout llWriteClear;

  @NonNull
  public final LinearLayout llWriteOther;

  /**
   * Found as a RecyclerView only; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView rcvReason;

  @NonNull
  public final TextView tvCheckCancel;

  @NonNull
  public final TextView tvCheckClear;

  @NonNull
  public final TextView tvCheckOk;

  @NonNull
  public final TextView tvClearStartTip;

  @NonNull
  public final TextView tvReasonCancellation;

  @NonNull
  public final TextView tvStartWriteClear;

  @NonNull
  public final TextView tvWriteNext;

  /**
   * Private: bind is the only caller, and it passes views in the same order they were looked up.
   */
  private ActivityClearAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edWriteReason, @NonNull LinearLayout llCheckClear,
      @NonNull LinearLayout llClearStatus, @NonNull LinearLayout llClearWait,
      @NonNull LinearLayout llStartClear, @NonNull LinearLayout llWriteClear,
      @NonNull LinearLayout llWriteOther, @NonNull RecyclerView rcvReason,
      @NonNull TextView tvCheckCancel, @NonNull TextView tvCheckClear, @NonNull TextView tvCheckOk,
      @NonNull TextView tvClearStartTip, @NonNull TextView tvReasonCancellation,
      @NonNull TextView tvStartWriteClear, @NonNull TextView tvWriteNext) {
    this.rootView = rootView;
    this.edWriteReason = edWriteReason;
    this.llCheckClear = llCheckClear;
    this.llClearStatus = llClearStatus;
    this.llClearWait = llClearWait;
    this.llStartClear = llStartClear;
    this.llWriteClear = llWriteClear;
    this.llWriteOther = llWriteOther;
    this.rcvReason = rcvReason;
    this.tvCheckCancel = tvCheckCancel;
    this.tvCheckClear = tvCheckClear;
    this.tvCheckOk = tvCheckOk;
    this.tvClearStartTip = tvClearStartTip;
    this.tvReasonCancellation = tvReasonCancellation;
    this.tvStartWriteClear = tvStartWriteClear;
    this.tvWriteNext = tvWriteNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached view tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_clear_account, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws a NullPointerException
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if ll_clear_wait is absent, the first three lookups succeed, the fourth breaks
    // out with id equal to R.id.ll_clear_wait, and the remaining eleven views are never searched.
    missingId: {
      id = R.id.ed_write_reason;
      EditText edWriteReason = ViewBindings.findChildViewById(rootView, id);
      if (edWriteReason == null) {
        break missingId;
      }

      id = R.id.ll_check_clear;
      LinearLayout llCheckClear = ViewBindings.findChildViewById(rootView, id);
      if (llCheckClear == null) {
        break missingId;
      }

      id = R.id.ll_clear_status;
      LinearLayout llClearStatus = ViewBindings.findChildViewById(rootView, id);
      if (llClearStatus == null) {
        break missingId;
      }

      id = R.id.ll_clear_wait;
      LinearLayout llClearWait = ViewBindings.findChildViewById(rootView, id);
      if (llClearWait == null) {
        break missingId;
      }

      id = R.id.ll_start_clear;
      LinearLayout llStartClear = ViewBindings.findChildViewById(rootView, id);
      if (llStartClear == null) {
        break missingId;
      }

      id = R.id.ll_write_clear;
      LinearLayout llWriteClear = ViewBindings.findChildViewById(rootView, id);
      if (llWriteClear == null) {
        break missingId;
      }

      id = R.id.ll_write_other;
      LinearLayout llWriteOther = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOther == null) {
        break missingId;
      }

      id = R.id.rcv_reason;
      // The declared type must match the view in the layout; findChildViewById returns it typed by
      // the variable, so a different widget type would fail with ClassCastException.
      RecyclerView rcvReason = ViewBindings.findChildViewById(rootView, id);
      if (rcvReason == null) {
        break missingId;
      }

      id = R.id.tv_check_cancel;
      TextView tvCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_clear;
      TextView tvCheckClear = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckClear == null) {
        break missingId;
      }

      id = R.id.tv_check_ok;
      TextView tvCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOk == null) {
        break missingId;
      }

      id = R.id.tv_clear_start_tip;
      TextView tvClearStartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClearStartTip == null) {
        break missingId;
      }

      id = R.id.tv_reason_cancellation;
      TextView tvReasonCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCancellation == null) {
        break missingId;
      }

      id = R.id.tv_start_write_clear;
      TextView tvStartWriteClear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWriteClear == null) {
        break missingId;
      }

      id = R.id.tv_write_next;
      TextView tvWriteNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteNext == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; the fifteen children
      // follow in field order.
      return new ActivityClearAccountBinding((LinearLayout) rootView, edWriteReason, llCheckClear,
          llClearStatus, llClearWait, llStartClear, llWriteClear, llWriteOther, rcvReason,
          tvCheckCancel, tvCheckClear, tvCheckOk, tvClearStartTip, tvReasonCancellation,
          tvStartWriteClear, tvWriteNext);
    }
    // getResourceName converts the int ID to a readable name such as one ending in
    // id/ll_clear_wait for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
