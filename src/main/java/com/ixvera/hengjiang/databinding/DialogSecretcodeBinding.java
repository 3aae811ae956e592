/*
 * Binds the dialog_secretcode layout: an input field, the root exposed again as llView, and
 * cancel, error-tip and finish labels. inflate creates the tree and bind resolves the four child
 * ids in order, throwing on the first absent. Because llView is the root itself, it needs no
 * lookup and llView and getRoot refer to the same LinearLayout.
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

import com.ixvera.hengjiang.R;

public final class DialogSecretcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edNumber;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvErrorTips;

    @NonNull
    public final TextView tvFinish;

    private DialogSecretcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edNumber,
            @NonNull LinearLayout llView, @NonNull TextView tvCancel, @NonNull TextView tvErrorTips,
            @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.edNumber = edNumber;
        this.llView = llView;
        this.tvCancel = tvCancel;
        this.tvErrorTips = tvErrorTips;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecretcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecretcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the dialog root even when a parent is
        // supplied; a null parent with attachToParent true fails on the addView below.
        View root = inflater.inflate(R.layout.dialog_secretcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecretcodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress, so exiting the block names the first missing child;
        // the checked order is edNumber, tv_cancel, tvErrorTips, tvFinish.
        missingId: {
            id = R.id.edNumber;
            EditText edNumber = ViewBindings.findChildViewById(rootView, id);
            if (edNumber == null) {
                break missingId;
            }

            // llView is the root view itself, so it is cast instead of looked up among descendants
            // and cannot cause a missing-id failure.
            LinearLayout llView = (LinearLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Mixed naming styles in the ids are taken as they stand; each must match the layout
            // exactly, or that step breaks out.
            id = R.id.tvErrorTips;
            TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new DialogSecretcodeBinding((LinearLayout) rootView, edNumber, llView, tvCancel,
                    tvErrorTips, tvFinish);
        }
        // Example: if edNumber and tv_cancel resolve but tvErrorTips does not, tvFinish is never
        // looked up and the message names tvErrorTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
