/*
 * Binds the dialog_picture_camera_view layout, whose root is a ConstraintLayout, to four text
 * views and one plain View. inflate builds the tree and passes it to bind. bind looks up the five
 * ids in order and creates the binding only when all are found, throwing with the first missing
 * name otherwise. Callers use the final public fields for the child views and getRoot for the
 * ConstraintLayout.
 */
package com.ixvera.hengjiang.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hengjiang.mine.R;

public final class DialogPictureCameraViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView editPictures;

    /**
     * Typed as plain View, so any view class carrying line_pictures is accepted without a cast
     * failure.
     */
    @NonNull
    public final View linePictures;

    @NonNull
    public final TextView selectCancel;

    @NonNull
    public final TextView selectPhoto;

    @NonNull
    public final TextView takePictures;

    private DialogPictureCameraViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editPictures,
            @NonNull View linePictures, @NonNull TextView selectCancel, @NonNull TextView selectPhoto,
            @NonNull TextView takePictures) {
        this.rootView = rootView;
        this.editPictures = editPictures;
        this.linePictures = linePictures;
        this.selectCancel = selectCancel;
        this.selectPhoto = selectPhoto;
        this.takePictures = takePictures;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false; a non-null parent only lends layout params, and the
        // attaching, if requested, happens below.
        View root = inflater.inflate(R.layout.dialog_picture_camera_view, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPictureCameraViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // After a break, id holds the first id not found; e.g. a missing select_cancel skips the
        // lookups for select_photo and take_pictures.
        missingId: {
            id = R.id.edit_pictures;
            TextView editPictures = ViewBindings.findChildViewById(rootView, id);
            if (editPictures == null) {
                break missingId;
            }

            id = R.id.line_pictures;
            // Unlike the text views, this lookup can't fail on type, only on absence, since every
            // view is a View.
            View linePictures = ViewBindings.findChildViewById(rootView, id);
            if (linePictures == null) {
                break missingId;
            }

            id = R.id.select_cancel;
            TextView selectCancel = ViewBindings.findChildViewById(rootView, id);
            if (selectCancel == null) {
                break missingId;
            }

            id = R.id.select_photo;
            TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.take_pictures;
            TextView takePictures = ViewBindings.findChildViewById(rootView, id);
            if (takePictures == null) {
                break missingId;
            }

            // Reached only with all five views found; rootView must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new DialogPictureCameraViewBinding((ConstraintLayout) rootView, editPictures, linePictures,
                    selectCancel, selectPhoto, takePictures);
        }
        // The resource name of the id left by the break goes into the message, e.g. one ending in
        // id/take_pictures.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
