/*
 * Turns a banner link into navigation. startIntent classifies the link by its text and passes it
 * to intentShop or intentGoods, which open detail pages through ARouter, or to intentWeb, which
 * starts WebViewActivity. getInstance creates the single shared instance the first time it is
 * called.
 */
package com.ixvera.hengjiang.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.WebViewActivity;

// 单例模式(懒汉式、线程安全)
public class BannerIntentUtil {

    private static BannerIntentUtil mInstance = null;

    private BannerIntentUtil() {

    }

    // 静态工厂方法
    public static BannerIntentUtil getInstance() {
        if (mInstance == null) {
            synchronized (BannerIntentUtil.class) {
                if (mInstance == null) {
                    mInstance = new BannerIntentUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据条件跳转
     *
     * @param activity
     */
    public void startIntent(Activity activity, String title, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        //url  type-id   http
        String actionType = "web";
        // Order matters: a link containing both words is treated as a store, and a link containing
        // neither is opened as a web page.
        if (url.contains("store")) {//店铺
            actionType = "store";
        } else if (url.contains("goods")) {//商品
            actionType = "goods";
        }
        // The id is the text between the first and second dash: "goods-42" yields "42",
        // "store-7-x" yields "7", and a link without a dash yields an empty id.
        String[] split = url.split("-");
        String inId = "";
        if (split.length > 1) {
            inId = split[1];
        }
        switch (actionType) {
            case "store":
                intentShop(activity, inId);
                break;
            case "goods":
                intentGoods(activity, inId);
                break;
            case "web":
                intentWeb(activity, title, url);

                break;

        }
    }

    /**
     * 商品详情
     *
     * @param activity
     * @param id
     */
    public void intentGoods(Activity activity, String id) {
        Bundle bundle = new Bundle();
        // The id goes through StringUtils.toInt and is sent as an int under goods_id, whereas
        // intentShop sends it unchanged as a string under ID.
        bundle.putInt("goods_id", StringUtils.toInt(id));
        ARouter.getInstance().build(RoutePathCommon.ACTIVITY_GOODS_DETAIL).with(bundle).navigation();

    }

    public void intentShop(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        ARouter.getInstance().build(RoutePathCommon.ACTIVITY_SHOP_DETAIL).with(bundle).navigation();
    }

    public void intentWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // SINGLE_TOP reuses a WebViewActivity already at the top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
