package com.ixvera.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.ixvera.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image with PictureSelector and returns it to the activity's onActivityResult with
 * the given request code; parseData turns that result into UpdatePhotoInfo entries (local file
 * path, size in KB).
 */
public class ImageSelectUtil {

    /**
     * Picked files are copied into the app sandbox, so the result always has a file path.
     */
    private static final UriToFileTransformEngine SANDBOX_ENGINE = new UriToFileTransformEngine() {
        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    };

    /**
     * 相册单选一张图片，不裁剪
     */
    public static void selectImg(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine(SANDBOX_ENGINE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * 拍照（isCamera 为 true）或相册单选一张图片，并按 aspectX:aspectY 裁剪
     */
    public static void selectImg(Activity activity, boolean isCamera, int requestCode, int aspectX, int aspectY) {
        if (isCamera) {
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .setSandboxFileEngine(SANDBOX_ENGINE)
                    .setCropEngine(new ImageCropEngine(aspectX, aspectY))
                    .forResultActivity(requestCode);
        } else {
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSandboxFileEngine(SANDBOX_ENGINE)
                    .setCropEngine(new ImageCropEngine(aspectX, aspectY))
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(false)
                    .isGif(false)
                    .forResult(requestCode);
        }
    }

    /**
     * Empty list when the intent holds no selection. A picked file of size 0 is reported as
     * damaged and ends the list there.
     */
    public static ArrayList<UpdatePhotoInfo> parseData(Activity activity, Intent data) {
        ArrayList<UpdatePhotoInfo> photos = new ArrayList<>();
        if (data == null) {
            return photos;
        }
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        for (LocalMedia media : selectList) {
            UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
            photoInfo.localPath = media.getAvailablePath();
            long bytes = FileUtil.getInstance().getFileSizeL(activity, photoInfo.localPath);
            photoInfo.photoSize = (int) (bytes / 1024);
            if (bytes == 0) {
                ToastUtils.show(activity, "所选图片已损坏");
                return photos;
            }
            photos.add(photoInfo);
        }
        return photos;
    }
}
