/*
 * Shows the about screen: a title, a version label built from the installed package's versionName,
 * and a logo and text fetched from the server. Both link views open the same external record page
 * in a web screen with an empty title. The server request is sent once during setup, and a failure
 * leaves the logo and text as the layout had them.
 */
package com.ixvera.hengjiang.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hengjiang.SettingsRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.settings.bean.AboutUsBean;
import com.ixvera.hengjiang.settings.databinding.ActivityAboutUsBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        // getPackageInfo declares a checked NameNotFoundException; if it is thrown, the version
        // label keeps its layout text and the rest of setup still runs.
        try {
            binding.tvShowEdition.setText("恒疆" + "  版本" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAboutContent();
        binding.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebActivity("", "https://beian.miit.gov.cn/#/Integrated/index");
            }
        });
        binding.tvLookPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebActivity("", "https://beian.miit.gov.cn/#/Integrated/index");
            }
        });
    }

    public void getAboutContent() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_ABOUT_US))
                .build().postAsync(new ICallback<AboutUsBean>() {
                    @Override
                    public void onSuccess(AboutUsBean data) {
                        // A response whose inner data is null leaves both the logo and the content
                        // text as they were, so nothing is partly filled.
                        if (data.data != null) {
                            ImageLoader.displayRound(AboutUsActivity.this, binding.ivLogo,
                                    data.data.getLogo(), 12);
                            binding.tvContent.setText(data.data.getContent());

                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }



    /**
     * Looks up this app's own package by name; flags of 0 ask for no extra package details beyond
     * the basic info that carries versionName.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    @Override
    public void onClickEvent(View view) {
    }
}
