package com.ixvera.picture.selectgvimage;

/**
 * The picture module's name for the same entry as
 * com.ixvera.base.widget.selectorimage.UpdatePhotoInfo (localPath, photoSize in KB), plus the
 * MIME type of the picked file.
 */
public class UpdatePhotoInfo extends com.ixvera.base.widget.selectorimage.UpdatePhotoInfo {

    public String mediaType;
}
