/*
 * Turns the media picked with PictureSelector, read from the result Intent, into UpdatePhotoInfo
 * records that each hold the available path, the size in kilobytes and the MIME type.
 */
package com.ixvera.picture.utils;

import android.content.Context;
import android.content.Intent;

import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImgUtils {

    public static ArrayList<UpdatePhotoInfo> parseData(Context context, Intent data) {
        ArrayList<UpdatePhotoInfo> mUpdatePhotoList = new ArrayList<>();
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList.size() != 0) {
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia photoInfo = selectList.get(i);
                UpdatePhotoInfo updatePhotoInfo = new UpdatePhotoInfo();
                updatePhotoInfo.localPath = photoInfo.getAvailablePath();
                // The byte count is divided by 1024 and cut to an int, so a file of 800 bytes gets
                // photoSize 0 and is treated the same as an unreadable one.
                updatePhotoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(context, updatePhotoInfo.localPath) / 1024);
                updatePhotoInfo.mediaType = photoInfo.getMimeType();
                // At the first zero-size entry a toast is shown and the list built so far is
                // returned; with three picks where the second is zero, only the first comes back.
                if (updatePhotoInfo.photoSize == 0) {
                    ToastUtils.show(context, "所选图片已损坏");
                    return mUpdatePhotoList;
                }
                mUpdatePhotoList.add(updatePhotoInfo);
            }
            return mUpdatePhotoList;
        }
        return mUpdatePhotoList;
    }
}
