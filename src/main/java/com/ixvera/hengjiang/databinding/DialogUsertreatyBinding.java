/*
 * Binds the dialog_usertreaty layout, which carries an agreement check image and its container,
 * cancel and agree labels, a content text and two protocol labels. inflate creates the
 * LinearLayout tree and passes it on to bind. bind resolves seven children by id and takes the
 * root itself as llView, failing on the first child it cannot find. The holder is immutable, and
 * llView and getRoot return the same view, so layout changes made through either are visible
 * through both.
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

public final class DialogUsertreatyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAgreeCheck;

    @NonNull
    public final LinearLayout llCheckAgreement;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGaree;

    @NonNull
    public final TextView tvRegistrationProtocol;

    @NonNull
    public final TextView tvRivacyProtocol;

    private DialogUsertreatyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAgreeCheck, @NonNull LinearLayout llCheckAgreement,
            @NonNull LinearLayout llView, @NonNull TextView tvCancel, @NonNull TextView tvContent,
            @NonNull TextView tvGaree, @NonNull TextView tvRegistrationProtocol,
            @NonNull TextView tvRivacyProtocol) {
        this.rootView = rootView;
        this.ivAgreeCheck = ivAgreeCheck;
        this.llCheckAgreement = llCheckAgreement;
        this.llView = llView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvGaree = tvGaree;
        this.tvRegistrationProtocol = tvRegistrationProtocol;
        this.tvRivacyProtocol = tvRivacyProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUsertreatyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent gives the root no parent layout params and leaves it
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUsertreatyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the dialog root rather than the parent, which is
        // what bind needs; attaching is done by hand when requested.
        View root = inflater.inflate(R.layout.dialog_usertreaty, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUsertreatyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven ids are checked in the order iv_agree_check, ll_check_agreement, tv_cancel,
        // tv_content, tv_garee, tv_registration_protocol, tv_rivacy_protocol. id is overwritten
        // before each, so a break leaves the first missing id for the message. A view of the wrong
        // type under a listed id throws ClassCastException at its assignment instead.
        missingId: {
            id = R.id.iv_agree_check;
            ImageView ivAgreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreeCheck == null) {
                break missingId;
            }

            // Unlike llView, this LinearLayout is a descendant of the root, so it is searched for
            // and checked like the other children.
            id = R.id.ll_check_agreement;
            LinearLayout llCheckAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llCheckAgreement == null) {
                break missingId;
            }

            // llView is the root itself, taken by cast because the descendant search does not
            // cover the root; no id check applies to it.
            LinearLayout llView = (LinearLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_garee;
            TextView tvGaree = ViewBindings.findChildViewById(rootView, id);
            if (tvGaree == null) {
                break missingId;
            }

            id = R.id.tv_registration_protocol;
            TextView tvRegistrationProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationProtocol == null) {
                break missingId;
            }

            id = R.id.tv_rivacy_protocol;
            TextView tvRivacyProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvRivacyProtocol == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new DialogUsertreatyBinding((LinearLayout) rootView, ivAgreeCheck,
                    llCheckAgreement, llView, tvCancel, tvContent, tvGaree, tvRegistrationProtocol,
                    tvRivacyProtocol);
        }
        // Example: if all children through tv_garee resolve but tv_registration_protocol is
        // absent, id holds R.id.tv_registration_protocol and tv_rivacy_protocol is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
