package com.ixvera.hengjiang.settings.util.bean;

import java.io.Serializable;

/**
 * Latest app version from the server, read by AppUpdateCheckUtil.
 */
public class UpdateBean implements Serializable {
    public String downloadUrl;
    public int compulsoryUp;
    public String upNotes;
    public int versionCode;
    public String versionName;
}
