/*
 * Binds the dialog_share layout, exposing a close image and four share labels alongside the
 * LinearLayout root. inflate turns the layout into a view tree and passes it to bind. bind
 * resolves the five children by id, in declaration order, and throws naming the first absent one.
 * Every field is final and non-null once bind returns, so callers can attach listeners without
 * null checks.
 */
package com.ixvera.hengjiang.databinding;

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

import com.ixvera.hengjiang.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvShareCopy;

    @NonNull
    public final TextView tvShareMoments;

    @NonNull
    public final TextView tvShareQq;

    @NonNull
    public final TextView tvShareWx;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvShareCopy, @NonNull TextView tvShareMoments,
            @NonNull TextView tvShareQq, @NonNull TextView tvShareWx) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvShareCopy = tvShareCopy;
        this.tvShareMoments = tvShareMoments;
        this.tvShareQq = tvShareQq;
        this.tvShareWx = tvShareWx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the caller decides where the dialog root is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate hands back the dialog root; the parent is used only for
        // layout params unless attachToParent adds it below.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run iv_close, tv_share_copy, tv_share_moments, tv_share_qq, tv_share_wx, each
        // setting id first. A break therefore leaves id on the first child not found, and the
        // later lookups are skipped.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_share_copy;
            TextView tvShareCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCopy == null) {
                break missingId;
            }

            id = R.id.tv_share_moments;
            TextView tvShareMoments = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMoments == null) {
                break missingId;
            }

            id = R.id.tv_share_qq;
            TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
            if (tvShareQq == null) {
                break missingId;
            }

            id = R.id.tv_share_wx;
            TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
            if (tvShareWx == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a LinearLayout or
            // this cast throws.
            return new DialogShareBinding((LinearLayout) rootView, ivClose, tvShareCopy,
                    tvShareMoments, tvShareQq, tvShareWx);
        }
        // Example: if iv_close and tv_share_copy resolve but tv_share_moments does not, id is
        // R.id.tv_share_moments and neither tv_share_qq nor tv_share_wx is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
