package com.ixvera.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 手机号：11 位，1 开头，第二位 3~9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Masks the characters from start (inclusive) to end (exclusive) with '*', e.g.
     * ("12345678901", 3, 7) gives "123****8901". Too short a string is returned as it is.
     */
    public static String getHintString(String str, int start, int end) {
        if (str == null || start < 0 || end > str.length() || start >= end) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, start));
        for (int i = start; i < end; i++) {
            builder.append('*');
        }
        builder.append(str.substring(end));
        return builder.toString();
    }

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Shows the decimal part (from the '.' on) at proportion of the text size, e.g. "12.50" with
     * 0.5f keeps "12" and halves ".50". Text without '.' is unchanged.
     */
    public static CharSequence changTVsize(String value, float proportion) {
        if (value == null) {
            return "";
        }
        SpannableString spannableString = new SpannableString(value);
        int index = value.indexOf(".");
        if (index >= 0) {
            spannableString.setSpan(new RelativeSizeSpan(proportion), index, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Shows the characters from start to end (exclusive) at proportion of the text size.
     */
    public static CharSequence changeTextSize(String value, float proportion, int start, int end) {
        if (value == null) {
            return "";
        }
        SpannableString spannableString = new SpannableString(value);
        if (start >= 0 && end <= value.length() && start < end) {
            spannableString.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 0 when str is not a whole number.
     */
    public static int toInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
