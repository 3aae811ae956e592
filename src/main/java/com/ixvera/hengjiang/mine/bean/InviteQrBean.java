/*
 * Serializable holder of two strings, qrcode_url and url.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class InviteQrBean implements Serializable {

    public String qrcode_url;
    public String url;
}
