/*
 * Stand-in for Umeng share's web page card (com.umeng.socialize.media.UMWeb).
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
