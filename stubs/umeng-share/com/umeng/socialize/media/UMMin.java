/*
 * Stand-in for Umeng share's WeChat mini program card (com.umeng.socialize.media.UMMin): a web
 * link for old clients plus the mini program's page path and original id.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
