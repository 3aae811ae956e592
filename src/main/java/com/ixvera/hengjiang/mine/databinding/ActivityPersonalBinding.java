/*
 * Binds the activity_personal layout, whose root is a LinearLayout, to seven typed view
 * references. inflate builds the tree and then delegates to bind. bind finds each view by id and
 * fails fast on the first one that is absent, so a constructed object always has every field
 * non-null. The fields are final and set only in the private constructor, so a binding stays tied
 * to one view tree for its lifetime.
 */
package com.ixvera.hengjiang.mine.databinding;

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

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.hengjiang.mine.R;

public final class ActivityPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtNickName;

    @NonNull
    public final CircleImageView ivHeader;

    @NonNull
    public final LinearLayout llInfoHeader;

    @NonNull
    public final LinearLayout llInfoSex;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSubmit;

    private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNickName,
            @NonNull CircleImageView ivHeader, @NonNull LinearLayout llInfoHeader, @NonNull LinearLayout llInfoSex,
            @NonNull TextView tvId, @NonNull TextView tvSex, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.edtNickName = edtNickName;
        this.ivHeader = ivHeader;
        this.llInfoHeader = llInfoHeader;
        this.llInfoSex = llInfoSex;
        this.tvId = tvId;
        this.tvSex = tvSex;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false at inflate time, so adding to parent happens only below and only
        // when requested; parent is used just for layout params.
        View root = inflater.inflate(R.layout.activity_personal, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump to one error path, and id still holds the
        // failed id; e.g. a missing ll_info_sex stops the chain before tv_id, tv_sex and
        // tv_submit.
        missingId: {
            id = R.id.edt_nick_name;
            EditText edtNickName = ViewBindings.findChildViewById(rootView, id);
            if (edtNickName == null) {
                break missingId;
            }

            id = R.id.iv_header;
            // The lookup result is assigned to the declared type, so a view with this id of
            // another class throws ClassCastException here rather than returning null.
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ll_info_header;
            LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (llInfoHeader == null) {
                break missingId;
            }

            id = R.id.ll_info_sex;
            LinearLayout llInfoSex = ViewBindings.findChildViewById(rootView, id);
            if (llInfoSex == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Runs only after all seven views were found; rootView must be a LinearLayout, or the
            // cast throws.
            return new ActivityPersonalBinding((LinearLayout) rootView, edtNickName, ivHeader, llInfoHeader,
                    llInfoSex, tvId, tvSex, tvSubmit);
        }
        // Turns the numeric id left by the break into its resource name for the message, e.g. one
        // ending in id/tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
