/*
 * Builds the request headers shared by network calls. A Bearer Authorization header is added only
 * when a user is logged in with a non-empty token; latitude and longitude are always added.
 * getHeaders returns the map to the caller, while setHeaders builds the same map and installs it
 * in NetSetting.
 */
package com.ixvera.hengjiang.base.utils;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.network.core.NetSetting;

import java.util.HashMap;

public class CommonConfig {

    //构建全局请求头
    public static HashMap getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.clear();
        String token = "";
        if (AccountManger.getInstance().isLogin()) {
            //判断是否登录，登录则取用户的Token
            token = AccountManger.getInstance().getUserToken();
        }

        if (!StringUtils.isEmpty(token)) {
            hashMap.put("Authorization", "Bearer " + token);
        }

        hashMap.put("latitude", AccountManger.getInstance().getlat());
        hashMap.put("longitude", AccountManger.getInstance().getLon());
        return hashMap;
    }

    public static void setHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.clear();

        String token = "";
        if (AccountManger.getInstance().isLogin()) {
            //判断是否登录，登录则取用户的Token
            token = AccountManger.getInstance().getUserToken();
        }

        if (!StringUtils.isEmpty(token)) {
            hashMap.put("Authorization", "Bearer " + token);
        }

        hashMap.put("latitude", AccountManger.getInstance().getlat());
        hashMap.put("longitude", AccountManger.getInstance().getLon());

        // The map is a snapshot taken now, so a later login, logout or location change reaches
        // these headers only by calling setHeaders again.
        NetSetting.getInstance().setHeaders(hashMap);
    }

}
