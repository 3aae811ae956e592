/*
 * Shows the first-run guide: a non-looping image pager filled from the server's swiper list, with
 * an enter button that appears on the last page. Entering stores "isStart" as true, which makes
 * SplashActivity open MainActivity directly on later launches, then opens MainActivity and closes
 * this screen. The pager starts with no data, and getSplashAd, called at the end of setup, fills
 * it. If the list is empty, getSplashAd skips the guide. If the request fails, it reveals the
 * enter button so the user can still leave.
 */
package com.ixvera.hengjiang;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseListResponse;
import com.ixvera.hengjiang.bean.BannerBean;
import com.ixvera.hengjiang.databinding.WelcomeGuidBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

public class WelComeGuidActivity extends BaseActivity<WelcomeGuidBinding> {

    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String text = String.valueOf((int) (millisUntilFinished / 1000));
            binding.tvSkip.setText(text + "秒跳过");
        }

        @Override
        public void onFinish() {
            binding.tvSkip.setText("跳过");
            SpUtils.getInstance(WelComeGuidActivity.this).putBoolean("isStart", true);
            Intent intent = new Intent(WelComeGuidActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        binding.tvSkip.setVisibility(View.GONE);
        binding.tvInto.setOnClickListener(view -> {
            SpUtils.getInstance(WelComeGuidActivity.this).putBoolean("isStart", true);
            startActivity(new Intent(this,MainActivity.class));
            finish();
        });
        binding.viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getRealCount is the number of data items, so with three images the button shows
                // only at position 2 and hides again when the user swipes back.
                binding.tvInto.setVisibility(position == (binding.viewpager.getRealCount() - 1) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //数据渲染
        binding.viewpager.setAdapter(new BannerImageAdapter<BannerBean>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // The white placeholder fills the page while Glide loads data.url into the
                // holder's image.
                Glide.with(holder.itemView).load(data.url).placeholder(R.color.white).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .isAutoLoop(false);

        getSplashAd();

    }
    /**
     * 获取引导图
     */
    public void getSplashAd() {
        // positionType "1" selects which swiper list the server returns, and the response is
        // parsed as a list of BannerBean.
        ProRequest.get(this).setUrl(BaseRequestApi.getUrl("/app-api/user/swiper/list"))
                .addParam("positionType", "1")
                .build()
                .getAsync(new ICallback<MyBaseListResponse<BannerBean>>() {
                    @Override
                    public void onSuccess(MyBaseListResponse<BannerBean> data) {
                        if (data.isSucc()) {
                            // This shortcut opens MainActivity without storing "isStart", so
                            // SplashActivity routes to this guide again on the next launch.
                            if (data.data.isEmpty()) {
                                //没有引导图时直接进入首页
                                openActivity(MainActivity.class);
                                finish();

                            } else {
                                binding.viewpager.setDatas(data.data);
                            }
                        } else {
                            //显示进入按钮
                            binding.tvInto.setVisibility(View.VISIBLE);
                        }

                    }

                    // A failed request leaves the pager empty, so the enter button is shown to let
                    // the user continue, just as for a non-success response above.
                    @Override
                    public void onFail(int code, String msg) {
                        //显示进入按钮
                        binding.tvInto.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Left empty because tvInto has its own lambda listener and no view here registers this
     * activity as its click listener.
     */
    @Override
    public void onClickEvent(View view) {

    }
}
