/*
 * Serializable holder for a share's title, text, target URL and thumbnail.
 */
package com.ixvera.share.bean;

import java.io.Serializable;

public class ShareConfigBean implements Serializable {
    public String title;
    public String content;
    public String url;
    public String thumbs;
}
