package com.ixvera.hengjiang.base.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows server text in a WebView: a link is opened, anything else is rendered as HTML, with images
 * scaled to the view's width.
 */
public class WebViewUtils {

    public static void webViewLoadContent(Activity activity, WebView webView, String content) {
        // The reply may arrive after the screen was closed.
        if (activity.isFinishing()) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (content.startsWith("http")) {
            webView.loadUrl(content);
            return;
        }
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
