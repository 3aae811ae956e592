package com.ixvera.hengjiang.base.utils.ossutils.bean;

import java.io.Serializable;

/**
 * One entry of the image-upload replies (MyBaseResponse<List<ImageBean>>). The callers pass the
 * list on and read no field of it.
 */
public class ImageBean implements Serializable {
}
