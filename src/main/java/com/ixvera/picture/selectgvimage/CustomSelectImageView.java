package com.ixvera.picture.selectgvimage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.ixvera.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.picture.utils.ImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The image picker grid (see PictureSelectorImageView) reading results through ImgUtils, so a
 * damaged (empty) pick is reported with a toast and dropped along with the ones after it.
 */
public class CustomSelectImageView extends PictureSelectorImageView {

    public CustomSelectImageView(Context context) {
        super(context);
    }

    public CustomSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<String> parseData(Intent data) {
        List<String> paths = new ArrayList<>();
        for (UpdatePhotoInfo info : ImgUtils.parseData(getContext(), data)) {
            paths.add(info.localPath);
        }
        return paths;
    }
}
