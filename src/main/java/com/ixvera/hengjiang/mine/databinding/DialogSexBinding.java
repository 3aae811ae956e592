/*
 * Binds R.layout.dialog_sex to typed fields for its two options, tvBoy and tvGril, and its cancel
 * and confirm labels. inflate creates the tree and passes the root to bind. bind looks up the four
 * children by id in a fixed order. It breaks out at the first null and throws a
 * NullPointerException naming that id; otherwise it returns a binding whose root getRoot exposes.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;

/**
 * Holds the views of R.layout.dialog_sex: the two gender options and the cancel and confirm
 * buttons.
 */
public final class DialogSexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBoy;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGril;

    /**
     * Private constructor: instances exist only through bind, so every field was found first.
     */
    private DialogSexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoy,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvGril) {
        this.rootView = rootView;
        this.tvBoy = tvBoy;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvGril = tvGril;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. When attachToParent is true
        // the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_sex, parent, false);
        // Reached only when the caller asked to attach. A null parent here would throw, so
        // attaching needs a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSexBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. Whichever lookup fails leaves its own id behind
        // for the error message.
        int id;
        missingId: {
            id = R.id.tv_boy;
            TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
            if (tvBoy == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Checked last of the four. If tv_boy, tv_cancel or tv_confirm is missing, that
            // earlier id is reported instead.
            id = R.id.tv_gril;
            TextView tvGril = ViewBindings.findChildViewById(rootView, id);
            if (tvGril == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new DialogSexBinding((LinearLayout) rootView, tvBoy, tvCancel, tvConfirm,
                    tvGril);
        }
        // Example: if only tv_confirm is absent, the third lookup breaks with id =
        // R.id.tv_confirm, and the exception text ends in "id/tv_confirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
