/*
 * Turns the fragment_mine layout into one object of typed view references for the mine screen.
 * inflate builds the tree and hands its root to bind. bind resolves 22 required children by id, in
 * the same alphabetical order as the field declarations. It either passes them all to the private
 * constructor or throws naming the first one missing. The fields are final and non-null, so a
 * built holder always exposes the whole screen, and getRoot gives the root.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hengjiang.mine.R;

/**
 * Holds the views of R.layout.fragment_mine: the profile header, the wallet entries, the order
 * shortcuts with their count badges and the grid of tools.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The root LinearLayout. llMineTop is a separate descendant found by id, not this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clComment;

    @NonNull
    public final ConstraintLayout clPendingPayment;

    @NonNull
    public final ConstraintLayout clToBeDelivered;

    @NonNull
    public final ConstraintLayout clToBeReceived;

    /**
     * Typed as CircleImageView, so the view under iv_mine_header must be that class or a subclass,
     * or bind throws ClassCastException on assignment.
     */
    @NonNull
    public final CircleImageView ivMineHeader;

    @NonNull
    public final ImageView ivMineMessage;

    @NonNull
    public final LinearLayout llIntegralMall;

    @NonNull
    public final LinearLayout llMineAppointment;

    @NonNull
    public final LinearLayout llMineOrder;

    @NonNull
    public final LinearLayout llMineTop;

    @NonNull
    public final LinearLayout llMineWallet;

    @NonNull
    public final LinearLayout llMineWalletPlat;

    @NonNull
    public final RecyclerView rvMineUse;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvMineCoin;

    @NonNull
    public final TextView tvMineMemberCenter;

    @NonNull
    public final TextView tvMineName;

    @NonNull
    public final TextView tvMineScore;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvPendingPaymentNum;

    @NonNull
    public final TextView tvToBeDeliveredNum;

    @NonNull
    public final TextView tvToBeReceivedNum;

    /**
     * Takes the 22 children in field order. bind is the only caller, and it passes the root, cast
     * to LinearLayout, first.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clComment,
            @NonNull ConstraintLayout clPendingPayment, @NonNull ConstraintLayout clToBeDelivered,
            @NonNull ConstraintLayout clToBeReceived, @NonNull CircleImageView ivMineHeader,
            @NonNull ImageView ivMineMessage, @NonNull LinearLayout llIntegralMall,
            @NonNull LinearLayout llMineAppointment, @NonNull LinearLayout llMineOrder,
            @NonNull LinearLayout llMineTop, @NonNull LinearLayout llMineWallet,
            @NonNull LinearLayout llMineWalletPlat, @NonNull RecyclerView rvMineUse,
            @NonNull TextView tvCommentNum, @NonNull TextView tvMineCoin,
            @NonNull TextView tvMineMemberCenter, @NonNull TextView tvMineName,
            @NonNull TextView tvMineScore, @NonNull TextView tvMsg,
            @NonNull TextView tvPendingPaymentNum, @NonNull TextView tvToBeDeliveredNum,
            @NonNull TextView tvToBeReceivedNum) {
        this.rootView = rootView;
        this.clComment = clComment;
        this.clPendingPayment = clPendingPayment;
        this.clToBeDelivered = clToBeDelivered;
        this.clToBeReceived = clToBeReceived;
        this.ivMineHeader = ivMineHeader;
        this.ivMineMessage = ivMineMessage;
        this.llIntegralMall = llIntegralMall;
        this.llMineAppointment = llMineAppointment;
        this.llMineOrder = llMineOrder;
        this.llMineTop = llMineTop;
        this.llMineWallet = llMineWallet;
        this.llMineWalletPlat = llMineWalletPlat;
        this.rvMineUse = rvMineUse;
        this.tvCommentNum = tvCommentNum;
        this.tvMineCoin = tvMineCoin;
        this.tvMineMemberCenter = tvMineMemberCenter;
        this.tvMineName = tvMineName;
        this.tvMineScore = tvMineScore;
        this.tvMsg = tvMsg;
        this.tvPendingPaymentNum = tvPendingPaymentNum;
        this.tvToBeDeliveredNum = tvToBeDeliveredNum;
        this.tvToBeReceivedNum = tvToBeReceivedNum;
    }

    /**
     * Returns the same LinearLayout passed to the constructor, typed narrower than the View that
     * the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root from its XML size
        // attributes. The container it is later added to supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. When attachToParent is true
        // the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Adding happens before bind. A missing child therefore throws after the root is
            // already in parent, and the root stays there.
            parent.addView(root);
        }
        // bind always receives the layout root, not parent, because the inflater was told not to
        // attach and so returned the inflated root.
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in field order. The first one absent stops the search, and its id
        // names the exception.
        missingId: {
            id = R.id.cl_comment;
            // findChildViewById searches each child subtree of rootView to any depth but never
            // matches rootView itself. The result is cast to the local's type on assignment.
            ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
            if (clComment == null) {
                break missingId;
            }

            id = R.id.cl_pendingPayment;
            ConstraintLayout clPendingPayment = ViewBindings.findChildViewById(rootView, id);
            if (clPendingPayment == null) {
                break missingId;
            }

            id = R.id.cl_to_be_delivered;
            // cl_to_be_delivered and cl_to_be_received are separate ids. Swapping them in the
            // layout would still bind, but each field would hold the other's view.
            ConstraintLayout clToBeDelivered = ViewBindings.findChildViewById(rootView, id);
            if (clToBeDelivered == null) {
                break missingId;
            }

            id = R.id.cl_to_be_received;
            ConstraintLayout clToBeReceived = ViewBindings.findChildViewById(rootView, id);
            if (clToBeReceived == null) {
                break missingId;
            }

            id = R.id.iv_mine_header;
            CircleImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivMineHeader == null) {
                break missingId;
            }

            id = R.id.iv_mine_message;
            ImageView ivMineMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMineMessage == null) {
                break missingId;
            }

            id = R.id.ll_integral_mall;
            LinearLayout llIntegralMall = ViewBindings.findChildViewById(rootView, id);
            if (llIntegralMall == null) {
                break missingId;
            }

            id = R.id.ll_mine_appointment;
            LinearLayout llMineAppointment = ViewBindings.findChildViewById(rootView, id);
            if (llMineAppointment == null) {
                break missingId;
            }

            id = R.id.ll_mine_order;
            LinearLayout llMineOrder = ViewBindings.findChildViewById(rootView, id);
            if (llMineOrder == null) {
                break missingId;
            }

            id = R.id.ll_mine_top;
            // Looked up like the rest. A layout that put this id on the root itself would make
            // this lookup return null and throw.
            LinearLayout llMineTop = ViewBindings.findChildViewById(rootView, id);
            if (llMineTop == null) {
                break missingId;
            }

            id = R.id.ll_mine_wallet;
            LinearLayout llMineWallet = ViewBindings.findChildViewById(rootView, id);
            if (llMineWallet == null) {
                break missingId;
            }

            id = R.id.ll_mine_wallet_plat;
            LinearLayout llMineWalletPlat = ViewBindings.findChildViewById(rootView, id);
            if (llMineWalletPlat == null) {
                break missingId;
            }

            id = R.id.rv_mine_use;
            // Each failed check jumps straight to the throw, so once an earlier id is missing,
            // later ids such as tv_comment_num are never searched.
            RecyclerView rvMineUse = ViewBindings.findChildViewById(rootView, id);
            if (rvMineUse == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_mine_coin;
            // With duplicate ids, the first match wins: children are walked in order, and the
            // first subtree holding the id supplies the view.
            TextView tvMineCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCoin == null) {
                break missingId;
            }

            id = R.id.tv_mine_member_center;
            TextView tvMineMemberCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvMineMemberCenter == null) {
                break missingId;
            }

            id = R.id.tv_mine_name;
            TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMineName == null) {
                break missingId;
            }

            id = R.id.tv_mine_score;
            TextView tvMineScore = ViewBindings.findChildViewById(rootView, id);
            if (tvMineScore == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_pending_payment_num;
            TextView tvPendingPaymentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingPaymentNum == null) {
                break missingId;
            }

            id = R.id.tv_to_be_delivered_num;
            TextView tvToBeDeliveredNum = ViewBindings.findChildViewById(rootView, id);
            if (tvToBeDeliveredNum == null) {
                break missingId;
            }

            id = R.id.tv_to_be_received_num;
            TextView tvToBeReceivedNum = ViewBindings.findChildViewById(rootView, id);
            if (tvToBeReceivedNum == null) {
                break missingId;
            }

            // Reached only after all 22 checks passed, so every argument is non-null, as its
            // @NonNull field requires.
            return new FragmentMineBinding((LinearLayout) rootView, clComment, clPendingPayment,
                    clToBeDelivered, clToBeReceived, ivMineHeader, ivMineMessage, llIntegralMall,
                    llMineAppointment, llMineOrder, llMineTop, llMineWallet, llMineWalletPlat,
                    rvMineUse, tvCommentNum, tvMineCoin, tvMineMemberCenter, tvMineName,
                    tvMineScore, tvMsg, tvPendingPaymentNum, tvToBeDeliveredNum, tvToBeReceivedNum);
        }
        // Example: a layout missing only tv_msg passes the first 18 lookups and breaks with id =
        // R.id.tv_msg. The message is the prefix plus that id's name in package:id/tv_msg form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown although nothing null was dereferenced. A caller that
        // catches it can tell which view failed only from this message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
