/*
 * Shares web pages, images and text straight to WeChat through the Tencent open SDK, sending to a
 * chat when the scene argument is 0 and to Moments otherwise. A single eagerly created helper
 * holds an IWXAPI that is built lazily, on first use, from WX_APP_ID. Each send builds a
 * WXMediaMessage and attaches a 150-pixel thumbnail as bytes, made either by bmpToByteArray (PNG)
 * or bitmapBytes (square JPEG). It then wraps the message in a SendMessageToWX.Req with a
 * time-stamped transaction and calls sendReq. A web share with a thumbnail URL downloads it on a
 * new thread first, and isWxAppInstalledAndSupported checks whether WeChat is present.
 */
package com.ixvera.share.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.share.Constants;
import com.ixvera.share.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class WXHelper {

    /**
     * 缩略图大小
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Built once by getWXApi and reused by every later send, whatever context is passed then.
     */
    private IWXAPI api;

    /**
     * Created when the class loads; shareInstance returns it.
     */
    public static WXHelper wxHelper = new WXHelper();
    private Context mContext;

    public static WXHelper shareInstance() {
        return wxHelper;
    }

    /**
     * The application context is used so the cached API does not hold on to the caller's activity;
     * the third argument turns on the SDK's signature check.
     */
    private IWXAPI getWXApi(Context context) {
        this.mContext = context;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.WX_APP_ID, true);
        }
        return api;
    }


    /**
     * @param context
     * @param title
     * @param desc
     * @param thumUrl      网络图片url
     * @param requestUrl   分享的URL, 用户点击网页时打开
     * @param wxScencetype 分享模式
     */
    public void sendWebMessage(final Context context, final String title, final String desc, final String thumUrl,
                               final String requestUrl, final int wxScencetype) {
        api = getWXApi(context);
        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = requestUrl;

        final WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = desc;

        // Without a URL the bundled logo is the thumbnail and the request is sent on the calling
        // thread.
        if (TextUtils.isEmpty(thumUrl)) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            // The full-size logo is recycled once the 150x150 copy exists; bitmapBytes then
            // recycles that copy, because needRecycle is true.
            bmp.recycle();
            message.thumbData = bitmapBytes(thumbBmp, true);
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The prefix plus the current milliseconds keeps request ids apart, unless two
            // requests start in the same millisecond.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            // Scene 0 means a chat session; any other value, such as 1 or -1, means the timeline.
            if (wxScencetype == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        } else {
            // Android forbids network access on the main thread, so the download and the following
            // sendReq both run on this new thread.
            new Thread(() -> {
                try {
                    URL url = new URL(thumUrl);
                    InputStream in = url.openStream();
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream gives null for data that is not an image; throwing here sends
                    // that case to the same catch as a network failure.
                    if (bmp == null) {
                        throw new IOException("thumbnail is not an image: " + thumUrl);
                    }
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    bmp.recycle();
                    message.thumbData = bitmapBytes(thumbBmp, true);

                    final SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = message;
                    if (wxScencetype == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    api.sendReq(req);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any IOException, including a malformed URL, ends with a failure toast and no
                    // request sent.
                    ToastUtils.showCustom(context, context.getString(R.string.umeng_lib_share_failed), Toast.LENGTH_LONG);
                }
            }).start();

        }
    }

    public void sendImgMessage(Context context, Bitmap bitmap, int wxScencetype) {
        api = getWXApi(context);
        // The caller's bitmap is recycled a few lines below, so the caller must not use it after
        // this call.
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        final Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        // The thumbnail is encoded as PNG and recycled inside bmpToByteArray.
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // 0 分享到聊天界面，否则分享到朋友圈
        if (wxScencetype == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }


    public void sendImgMessage(Context context, String imagePathOrUrl, int wxScencetype) {
        // Only existing local files pass this check; a URL string is not an existing file, so it
        // gets the not-found toast and nothing is sent.
        if (!new File(imagePathOrUrl).exists()) {
            ToastUtils.showCustom(context, context.getString(R.string.umeng_lib_str_file_not_exit), Toast.LENGTH_LONG);
            return;
        }
        api = getWXApi(context);
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imagePathOrUrl);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is decoded from the same file at full size; a file that does not decode
        // yields null, a failure toast and no request.
        Bitmap bmp = BitmapFactory.decodeFile(imagePathOrUrl);
        if (bmp == null) {
            ToastUtils.showCustom(context, context.getString(R.string.umeng_lib_share_failed), Toast.LENGTH_LONG);
            return;
        }
        final Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // 0 分享到聊天界面，否则分享到朋友圈
        if (wxScencetype == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    public void sendTextMessage(Context context, String text, int wxScencetype) {
        api = getWXApi(context);
        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject mWxText = new WXTextObject();
        mWxText.text = text;
        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage meg = new WXMediaMessage();
        meg.mediaObject = mWxText;
        meg.description = text;
        meg.mediaTagName = "我是mediaTagName啊";
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
        req.message = meg;
        // 0 发送到聊天界面，否则发送到朋友圈
        if (wxScencetype == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }


    /**
     * Encodes as PNG, for which the quality value 100 has no effect because PNG is lossless. The
     * bitmap is recycled only after compress has written its pixels to the stream.
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Copies the top-left square whose side is the shorter edge into an RGB_565 bitmap and returns
     * it as JPEG at quality 100. For example, a 150x200 input yields its top 150x150 area, and a
     * 150x150 input is copied whole.
     */
    public byte[] bitmapBytes(Bitmap bitmap, boolean needRecycle) {
        int tempW = 0;
        int tempH = 0;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            tempW = bitmap.getWidth();
            tempH = bitmap.getWidth();
        } else {
            tempW = bitmap.getHeight();
            tempH = bitmap.getHeight();
        }
        // RGB_565 has no alpha channel, so any transparency in the source is lost in the copy.
        Bitmap bA = Bitmap.createBitmap(tempW, tempH, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bA);
        do {
            canvas.drawBitmap(bitmap, new Rect(0, 0, tempW, tempH), new Rect(0, 0, tempW, tempH), null);
            // The source is recycled right after it is drawn, and the square copy after it is
            // compressed; neither is used again.
            if (needRecycle)
                bitmap.recycle();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bA.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bA.recycle();
            byte[] result = output.toByteArray();

            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
                tempW = bitmap.getHeight();
                tempH = bitmap.getHeight();
                continue;
            }
            return result;
        } while (true);
    }

    /**
     * 是否已安装微信
     */
    public static boolean isWxAppInstalledAndSupported(Context context) {
        // A separate, unregistered API object is used only for this check and is not stored in
        // api.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppInstalled();
        if (!sIsWXAppInstalledAndSupported) {
            // When the SDK reports WeChat missing, the installed-package list is searched for the
            // WeChat package name; on newer Android versions that list only holds packages visible
            // to this app.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            // 判断是否安装包名为com.tencent.mm的应用
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String pack = packages.get(i).packageName;
                    if (pack.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return sIsWXAppInstalledAndSupported;
    }
}
