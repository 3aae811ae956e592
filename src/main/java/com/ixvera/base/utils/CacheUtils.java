/*
 * Measures and empties the app's internal cache directory and, while external storage is mounted,
 * its external one. getTotalCacheSize sums file lengths recursively with getFolderSize and formats
 * the total through getFormatSize. clearAllCache walks each directory with deleteContents and
 * deleteDir, removing entries depth first.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal cache and, when external storage is
 * mounted, external cache).
 */
public class CacheUtils {

    /**
     * Total size of the cache directories, formatted like "0KB", "12.34KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null, and getFolderSize counts a null directory as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // A null or non-directory argument is skipped. A null result from listFiles, as on an I/O
        // error, also ends the call without deleting anything.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
        }
    }

    private static boolean deleteDir(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length and a directory adds up its children, so the total counts
        // file bytes only.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Steps up by 1024 until the value is below 1 in the next unit. 500 bytes give "0KB",
        // while 1,572,864 bytes give 1536 KB, then 1.5 MB, shown as "1.50MB".
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the double's decimal text half up to two
            // places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
