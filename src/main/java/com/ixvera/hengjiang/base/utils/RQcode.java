/*
 * Renders text as a QR code bitmap with ZXing. createQRCode fills in defaults of UTF-8, the
 * highest error-correction level H, a margin of 2 and black on white. createQRCodeBitmap encodes
 * the text to a bit matrix and copies it pixel by pixel into an ARGB_8888 bitmap.
 */
package com.ixvera.hengjiang.base.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class RQcode {

    public static Bitmap createQRCode(String message, int width, int height) {
        return createQRCodeBitmap(message, width, height, "utf-8", ErrorCorrectionLevel.H, "2", Color.BLACK, Color.WHITE);

    }

    /**
     * 生成二维码Bitmap
     *
     * @param content         内容
     * @param widthPix        图片宽度
     * @param heightPix       图片高度
     * @param character_set   编码方式（一般使用UTF-8）
     * @param error_cc  容错率
     * @param margin          空白边距（二维码与边框的空白区域）
     * @param color_black     黑色色块
     * @param color_white     白色色块
     * @return BitMap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set,
                                            ErrorCorrectionLevel error_cc, String margin, int color_black, int color_white) {
        //判断内容合法性
        if (TextUtils.isEmpty(content)) {
            // The method returns null rather than throwing for empty content, a non-positive size
            // or an encoding failure, so callers must check the result.
            return null;
        }
        if (widthPix <= 0 || heightPix <= 0) {
            return null;
        }

        try {
            //配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // Each hint is added only when it is given, so a null or empty value leaves ZXing's
            // own default in place.
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (error_cc != null) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_cc);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // The matrix was requested at the full bitmap size, so each bit maps to one pixel.
            // Pixels are stored row by row: in a 200-wide image, x 5 and y 2 land at index 2 * 200
            // + 5 = 405.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }

            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
