/*
 * Runs PictureSelector's crop step in place: onStartCrop decodes the source through decode, cuts
 * the centred box, writes it to destinationUri, and posts a result Intent to the fragment. decode
 * reads the source up to three times through open (bounds, pixels, EXIF), because each stream is
 * consumed by its read. The compress engine in PictureSelectorImageView reuses decode with its own
 * size cap.
 */
package com.ixvera.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector crop step without a crop screen: the picked image is cut to the largest centred
 * area of aspectX:aspectY (1:1 gives a centred square), written as JPEG to the destination the
 * selector chose, and the result goes back to the selector as a crop screen's result would.
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * Caps the decoded image before cropping, so the crop works on an image whose longer side is
     * about 2048px at most.
     */
    private static final int MAX_SIDE = 2048;

    /**
     * aspectX and aspectY both act as divisors below, so they are expected to be positive.
     */
    private final int aspectX;
    private final int aspectY;

    public ImageCropEngine(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    @Override
    public void onStartCrop(final Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, final int requestCode) {
        final Intent data = new Intent();
        int code;
        try {
            // A picker with crop enabled calls this once per image, with a destination the
            // selector has already chosen.
            Bitmap source = decode(fragment.requireContext(), srcUri, MAX_SIDE);
            int width = source.getWidth();
            int height = source.getHeight();
            // The widest aspectX:aspectY box that fits, centred.
            if ((long) width * aspectY > (long) height * aspectX) {
                // A source wider than the ratio keeps its height. For example, 4000x3000 decodes
                // at sample 2 to 2000x1500; with 1:1, 2000 > 1500, so width becomes 1500.
                width = height * aspectX / aspectY;
            } else {
                // A source taller than the ratio, or exactly at it, keeps its width and gets a
                // shorter height.
                height = width * aspectY / aspectX;
            }
            // Half of the trimmed amount goes on each side. In the 2000x1500 example, offsetX is
            // 250 and offsetY is 0.
            int offsetX = (source.getWidth() - width) / 2;
            int offsetY = (source.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, width, height);
            // A file URI is written by path; any other scheme goes through the content resolver.
            OutputStream out = "file".equals(destinationUri.getScheme())
                    ? new FileOutputStream(destinationUri.getPath())
                    : fragment.requireContext().getContentResolver().openOutputStream(destinationUri);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // These extras give the selector the output location, the crop box and the ratio it
            // would get from a real crop screen.
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY);
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) aspectX / aspectY);
            code = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            // The exception travels in the Intent as the error detail.
            data.putExtra(Crop.EXTRA_ERROR, e);
            code = Crop.RESULT_CROP_ERROR;
        }
        final int resultCode = code;
        // Delivered after this call returns, as a crop screen's result would be.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have left its activity before the post runs; in that case the
                // result is dropped.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        });
    }

    /**
     * Decodes uri (file or content) halving until the longer side is at most maxSide, then turns
     * it upright by its EXIF orientation.
     */
    static Bitmap decode(Context context, Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is allocated for the
        // full-size image.
        options.inJustDecodeBounds = true;
        InputStream in = open(context, uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + uri);
        }
        // The sample size doubles until the longer side fits. For example, 4000 with a cap of 2048
        // stops at 2, since 4000/2 = 2000.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        // Fresh options, so the bounds-only flag from the first pass is cleared.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        in = open(context, uri);
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        int orientation;
        in = open(context, uri);
        try {
            // The orientation is read from its own stream, because the decode consumed the
            // previous one.
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            in.close();
        }
        // Only plain rotations are applied; any other orientation value, including the mirrored
        // ones, leaves the bitmap as decoded.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on for the rotate, and the result swaps width and height for 90 and 270.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A null stream from the resolver is turned into an IOException, so callers only ever receive
     * an open stream.
     */
    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
