/*
 * Writes a bitmap as a full-quality JPEG into the device's public Pictures collection and reports
 * whether it was written. From Android Q it inserts a MediaStore entry and streams into its URI.
 * Older versions write a file into the public Pictures directory and ask the media scanner to
 * index it. Any exception along either path yields false.
 */
package com.ixvera.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class SharleyUtil {

    /**
     * Saves bitmap as a JPEG "name_time.jpg" in the gallery's Pictures folder. true when written.
     */
    public static boolean saveBmp2Gallery(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        // The millisecond time keeps repeated saves under one name apart, giving
        // "name_<millis>.jpg".
        String fileName = name + "_" + System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the entry in Pictures; this column exists only from Q,
                // which is why this branch is version-gated.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // The stream is closed by try-with-resources before the result is returned; a
                    // null stream or a failed compress gives false.
                    return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // A missing directory that cannot be created ends with false before any write.
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, fileName);
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // The scan runs asynchronously with no callback and happens whatever compress
            // returned.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            return saved;
        } catch (Exception e) {
            return false;
        }
    }
}
