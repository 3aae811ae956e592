/*
 * Shows a web page or an HTML string in a WebView, titled from intent extras or, when no title was
 * given, from the page itself. getIntentData picks the link and title; initViewsAndEvents
 * configures JavaScript, the bridge object and the clients; synCookies then resets the cookies for
 * the link before loading it. After each page finishes, injected script scales images to the
 * screen width and routes image taps through the jsObject bridge to an image viewer. Links with
 * non-http schemes go to other apps, while back navigation walks the WebView history before
 * closing.
 */
package com.ixvera.hengjiang.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.hengjiang.BuildConfig;
import com.ixvera.hengjiang.base.bean.TreatyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {


    private ImageView imgBack;

    private String strTitle;

    private TreatyBean mLinkData;

    /**
     * Holds either an http(s) URL or HTML markup; synCookies tells the two apart by the http
     * prefix.
     */
    private String link;

    private WebView webView;
    private WebSettings webSettings;
    private CustomWebViewClient webClient;
    private JSObject jsObject;

    /**
     * Rebuilt on each synCookies call and read later inside the removeAllCookies callback.
     */
    private Map<String, String> cookieMap;


    @Override
    protected void getIntentData(Intent intent) {
        // A TreatyBean extra overrides both plain extras: its name becomes the title and its
        // content the link, which may be a URL or raw HTML.
        strTitle = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
        mLinkData = (TreatyBean) getIntent().getSerializableExtra("TreatyBean");

        if (mLinkData != null) {
            strTitle = mLinkData.getName();
            link = mLinkData.getContent();
        }
    }

    private MyHandler mHandler = new MyHandler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {

        imgBack = findViewById(R.id.img_back);
        webView = findViewById(R.id.web_view);

        webView.setBackgroundColor(Color.TRANSPARENT);
        // strTitle may be empty here; onReceivedTitle then fills the title in from the page.
        initTitle(strTitle);


        /*JavaScript环境*/
        webClient = new CustomWebViewClient();
        jsObject = new JSObject();
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置JS可被打开
        // Remote debugging of page contents is switched on only in debug builds on KitKat or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && BuildConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        /*页面自适应*/
        webSettings.setUseWideViewPort(true);//关键点

        /*保证显示大图正常显示,必须放在setUseWideViewPort之后*/
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
		/*设置编码*/
        webSettings.setDefaultTextEncodingName("utf-8");
		/*设置网页是否通过缓存loadUrl*/
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        webSettings.setUseWideViewPort(true);

        // Exposes jsObject to page scripts as window.jsObject; on API 17 and later, only its
        // @JavascriptInterface methods can be called from JavaScript.
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);


        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (url != null && url.toLowerCase().trim().endsWith("apk")) {
                    openByExternalExplorer(url);
                }
            }
        });


        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no title came from the intent.
                if (TextUtils.isEmpty(strTitle)) {
                    initTitle(title);
                }
            }
        };

        webView.setWebChromeClient(wvcc);


        // Hands the download URL to whichever app handles ACTION_VIEW; if none does, the exception
        // is caught and printed.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // Loading happens inside synCookies, after the cookies are reset.
        synCookies(link);
    }

    /**
     * Reloads by repeating the full cookie reset and load for the original link, not for the
     * current page.
     */
    public void reLoadUrl() {
        synCookies(link);
    }

    /**
     * 调用系统浏览器
     */
    private void openByExternalExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    class CustomWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Alipay links launch the Alipay app only when checkAliPayInstalled finds a handler;
            // otherwise the tap does nothing. Other non-http schemes go to any app that handles
            // them, and http or https stays in this WebView. Returning true in every case means
            // the WebView never loads a URL on its own here.
            if (url.contains("alipays://platformapi")) {//支付宝支付
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    final Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the intent to be resolved by
                    // scheme and category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
            } else if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else { // 如果是http或https请求则进行webView跳转
                webView.loadUrl(url);
            }
            return true;
        }

    }

    private void imgReset() {
        if (null == webView) {
            return;
        }
        // Sets every img to max-width 100% with auto height and makes a tap call
        // jsObject.openImage with the image's src. It runs after each page load because images on
        // a new page have no handler yet.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];    img.style.maxWidth = '100%';img.style.height='auto'; img.onclick=function()   {      window.jsObject.openImage(this.src);   }  }})()");
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }

    }


    class JSObject {

        @JavascriptInterface
        public void openImage(String url) {
            // The viewer gets a one-item list, so index 0 is the tapped image.
            List<String> list = new ArrayList<>();
            list.add(url);
            ImageShowUtils.showImage(list, 0);
        }

        @JavascriptInterface
        public void onClickAction() {

        }
    }


    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClickEvent(View v) {
        // The back icon mirrors onBackPressed: it steps back in web history first and finishes
        // only when there is none.
        if (v.getId() == R.id.img_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 同步cookies到webview
     *
     * @param url
     */
    public void synCookies(String url) {
        // A null or empty link loads nothing.
        if (TextUtils.isEmpty(url)) return;
        try {
            cookieMap = new HashMap<>();
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Existing cookies for url, for example "a=1; b=2", are parsed into {a=1, b=2} before
            // every cookie is removed. Only these are restored afterwards, so cookies of other
            // sites are not put back.
            getCookieMap(cookieMap, cookieManager.getCookie(url));//去重读旧cookie
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 移除
                ValueCallback<Boolean> b = new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                    }
                };
                // Removal is asynchronous on Lollipop and later, so restoring and loading happen
                // in the removeAllCookies callback, after removal has finished.
                cookieManager.removeSessionCookies(b);
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    public void onReceiveValue(Boolean value) {
                        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                            cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
                        }
                        // flush persists the restored cookies before the page requests them.
                        cookieManager.flush();
                        // webView is null after onDestroy, which can run before this callback
                        // fires.
                        if (webView != null) {
                            if (url.startsWith("http")) {
                                webView.loadUrl(url);
                            } else {
                                // A link without the http prefix is treated as HTML markup and
                                // rendered directly with no base URL.
                                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                            }
                        }
                    }
                });
            } else {
                CookieSyncManager.createInstance(this);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                // Older versions have no removal callback, so this branch blocks the calling
                // thread for 300 ms after removal and 200 ms after setting, then syncs.
                Thread.sleep(300);
                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
                }
                Thread.sleep(200);
                CookieSyncManager.getInstance().sync();
                if (webView != null) {
                    if (url.startsWith("http")) {
                        webView.loadUrl(url);
                    } else {
                        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取cookies
     *
     * @param cookiesMaps
     * @param cookies
     * @return
     */
    public Map<String, String> getCookieMap(Map<String, String> cookiesMaps, String cookies) {
        try {
            if (!TextUtils.isEmpty(cookies)) {
                String[] strcookies = cookies.split(";");
                for (int i = 0, length = strcookies.length; i < length; i++) {
                    // Splits at the first '=', so " token=ab=c" gives key token and value ab=c
                    // after trimming. Parts without '=' are skipped, and a repeated key keeps its
                    // last value.
                    int position = strcookies[i].indexOf("=");
                    if (position < 0) continue;
                    final String key = strcookies[i].substring(0, position);
                    final String value = strcookies[i].substring(position + 1);
                    cookiesMaps.put(key.trim(), value.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookiesMaps;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blank content and cleared history come first; then the view is detached from its
            // parent before destroy, as WebView requires. Nulling the field lets later callbacks
            // see that it is gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected View getBindingContentView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
