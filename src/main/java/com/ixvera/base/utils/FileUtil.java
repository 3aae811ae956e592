/*
 * Reports the byte size of a content uri, a file uri or a plain path behind one lazily built
 * instance. It answers 0 instead of throwing whenever the size cannot be found.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;

public class FileUtil {
    private static FileUtil instance;

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Size in bytes of a file path or a content:// uri; 0 when it cannot be read.
     */
    public long getFileSizeL(Context context, String path) {
        if (path == null || path.length() == 0) {
            return 0;
        }
        if (path.startsWith("content://")) {
            // Opening for read gives the provider's declared length, and an unknown, negative
            // length is clamped to 0.
            try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                return descriptor == null ? 0 : Math.max(0, descriptor.getLength());
            } catch (Exception e) {
                return 0;
            }
        }
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        return file.isFile() ? file.length() : 0;
    }
}
