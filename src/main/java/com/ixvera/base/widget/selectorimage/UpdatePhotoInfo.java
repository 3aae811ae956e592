package com.ixvera.base.widget.selectorimage;

import java.io.Serializable;

/**
 * One picked image ready for upload: its local path and its size in KB (callers reject sizes
 * above 2 * 1024, "请上传2M以内图片"). com.ixvera.picture.selectgvimage.UpdatePhotoInfo extends it.
 */
public class UpdatePhotoInfo implements Serializable {

    public String localPath;
    public int photoSize;
}
