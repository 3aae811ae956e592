/*
 * Runs the home screen. initViewsAndEvents wires the buttons and the left drawer items, and each
 * action checks login first. The initiate and join buttons record which one was pressed and call
 * checkUserGroup. checkUserGroup asks the server whether the user already has a group. If so, it
 * checks location and audio permissions and GPS, then opens the map with that group. If not, it
 * opens the initiate screen or the secret-code dialog, depending on the button. onResume refreshes
 * the user count, and for a logged-in user also the profile, which then logs into IM. The banner
 * loads through onReload. Two back presses within two seconds close every activity.
 */
package com.ixvera.hengjiang;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.hengjiang.activity.InitiateActivity;
import com.ixvera.hengjiang.activity.MapActivity;
import com.ixvera.hengjiang.activity.MyMessageActivity;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.http.MyBaseListResponse;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.bean.BannerBean;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.databinding.ActivityMainBinding;
import com.ixvera.hengjiang.dialog.SecretCodeDialog;
import com.ixvera.hengjiang.mine.PersonalActivity;
import com.ixvera.hengjiang.service.IntentWrapper;
import com.ixvera.hengjiang.service.LocalForegroundService;
import com.ixvera.hengjiang.service.RemoteForegroundService;
import com.ixvera.hengjiang.settings.FeedBackActivity;
import com.ixvera.hengjiang.settings.HelperCenterActivity;
import com.ixvera.hengjiang.settings.SettingActivity;
import com.ixvera.hengjiang.settings.util.AppUpdateCheckUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class MainActivity extends BaseStateActivity<ActivityMainBinding> {

    /**
     * 0 until a button is pressed, then 1 for initiate or 2 for join. checkUserGroup reads it only
     * when the user has no group, and any value other than 1 shows the secret-code dialog.
     */
    private int type = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;
    private BasePopupView basePopupView;

    @Override
    protected void initViewsAndEvents() {
        // One loading popup is reused for every group check. It is dismissed when the response
        // or the failure arrives.
        basePopupView = new XPopup.Builder(mActivity)
            .asCustom(new LoadingPopupView(mActivity, 0));
        binding.llInitiate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is set before the login check, so it holds this button's value even when
                // checkLogin returns false.
                type = 1;
                // checkUserGroup runs only when checkLogin returns true.
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    checkUserGroup();
                }
            }
        });
        binding.llJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    checkUserGroup();
                }
            }
        });
        binding.tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    // Unlike the drawer items below, this opens the drawer rather than closing it.
                    binding.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        //版本更新检测
        AppUpdateCheckUtil.getInstance().checkUpdate(mActivity, false);
        binding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    // Each drawer item opens its screen and then closes the drawer, and only after
                    // the same login check.
                    openActivity(MyMessageActivity.class);
                    binding.drawer.closeDrawers();
                }
            }
        });
        binding.tvUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(PersonalActivity.class);
                    binding.drawer.closeDrawers();
                }
            }
        });
        binding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(HelperCenterActivity.class);
                    binding.drawer.closeDrawers();
                }

            }
        });
        binding.tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(FeedBackActivity.class);
                    binding.drawer.closeDrawers();
                }
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountManger.getInstance().checkLogin(mActivity)) {
                    openActivity(SettingActivity.class);
                    binding.drawer.closeDrawers();
                }
            }
        });
        // The prompt appears only while notifications are disabled. The left button does nothing,
        // and the right button hands the activity to isNotifyPermissionOpen.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            twoButtonDialog().show("温馨提示", "为保障项目正常运行请打开通知栏", "取消", "确定",
                new IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        NotificationsUtils.isNotifyPermissionOpen(mActivity);
                    }
                });
        }
        //后台运行白名单引导
        IntentWrapper.whiteListMatters(this, "恒疆");

        // Both services are started each time this method runs. For a service that is already
        // running, startService does not create a second instance.
        startService(new Intent(this, LocalForegroundService.class));

        startService(new Intent(this, RemoteForegroundService.class));
        // The page stays in the loading state until loadBanner succeeds or its request fails;
        // both call showContentView.
        // loadBanner is reached only through onReload.
        showProgressView("");
    }

    /**
     * Shows the shared loading popup and requests the user's group status. Both the success and
     * failure callbacks dismiss the popup first. Non-null data means an existing group, and is
     * passed on to MapActivity as the "data" extra. Null data resets the stored distance and
     * branches on type.
     */
    public void checkUserGroup() {
        basePopupView.show();
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/app-api/user/group/checkUserGroup"))
            .build()
            .getAsync(new ICallback<MyBaseResponse<GroupInfoModel>>() {
                @Override
                public void onSuccess(MyBaseResponse<GroupInfoModel> data) {
                    basePopupView.dismiss();
                    // A response that is not successful only shows its message, and no navigation
                    // happens.
                    if (data.isSucc()) {
                        if (data.data != null) {
                            // The map SDK's privacy consent flags are set before any location work
                            // starts.
                            AMapLocationClient.updatePrivacyAgree(mActivity, true);
                            AMapLocationClient.updatePrivacyShow(mActivity, true, true);
                            // isGranted is true only when all three permissions are granted. If
                            // any one is missing, the confirmation dialog appears.
                            if (!XXPermissions.isGranted(mActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.RECORD_AUDIO)) {
                                twoButtonDialog().show("温馨提示",
                                    "使用骑行地图功能需要获取定位权限与录音权限,是否授权", "取消",
                                    "授权", new IDialogListener() {
                                        @Override
                                        public void leftClick() {

                                        }

                                        @Override
                                        public void rightClick() {
                                            XXPermissions.with(mActivity)
                                                .permission(
                                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.RECORD_AUDIO)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions,
                                                        boolean all) {
                                                        // With only some permissions granted, nothing more
                                                        // happens and no message is shown.
                                                        if (all) {
                                                            LocationManager locationManager = (LocationManager) getSystemService(
                                                                Context.LOCATION_SERVICE);
                                                            // Only the GPS provider is checked, so network
                                                            // location alone leads to the GPS toast.
                                                            boolean gpsEnabled = locationManager.isProviderEnabled(
                                                                LocationManager.GPS_PROVIDER);
                                                            if (gpsEnabled) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putSerializable("data",
                                                                    data.data);
                                                                // Unlike the already-granted path, this does not
                                                                // finish MainActivity, so it stays on the back stack
                                                                // under the map.
                                                                openActivity(MapActivity.class,
                                                                    bundle);
                                                            } else {
                                                                toast("请开启GPS定位");
                                                            }
                                                        }
                                                    }
                                                });
                                        }
                                    });
                            } else {
                                LocationManager locationManager = (LocationManager) getSystemService(
                                    Context.LOCATION_SERVICE);
                                boolean gpsEnabled = locationManager.isProviderEnabled(
                                    LocationManager.GPS_PROVIDER);
                                if (gpsEnabled) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", data.data);
                                    openActivity(MapActivity.class, bundle);
                                    // On this path the home screen is finished after the map
                                    // opens, so back from the map does not return here.
                                    finish();
                                } else {
                                    toast("请开启GPS定位");
                                }
                            }
                        } else {
                            // The stored distance is reset to 0.0f before the user starts or joins
                            // a new group.
                            SPUtils.getInstance().put(mActivity, "distance", 0.0f);
                            // Example: the initiate button sets type to 1, which opens
                            // InitiateActivity. The join button sets 2, which shows
                            // SecretCodeDialog with its edit text focused and the keyboard open.
                            if (type == 1) {
                                openActivity(InitiateActivity.class);
                            } else {
                                new XPopup.Builder(mActivity).autoOpenSoftInput(true)
                                    .autoFocusEditText(true)
                                    .asCustom(new SecretCodeDialog(mActivity))
                                    .show();
                            }
                        }
                    } else {
                        toast(data.message);
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    basePopupView.dismiss();
                    toast(message);
                }
            });
    }

    @Override
    public void onReload() {
        // The only caller of loadBanner.
        loadBanner();
    }

    /**
     * Loads the banner list with positionType 2. On a successful response it shows the content and
     * binds the images, which page every 5000 ms. A failed request also shows the content, but a
     * response that is not successful leaves the page in the loading state.
     */
    private void loadBanner() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/app-api/user/swiper/list"))
            .addParam("positionType", 2)
            .build()
            .getAsync(new ICallback<MyBaseListResponse<BannerBean>>() {
                @Override
                public void onSuccess(MyBaseListResponse<BannerBean> data) {
                    if (data.isSucc()) {
                        showContentView();
                        binding.banner.setAdapter(
                            new BannerImageAdapter<BannerBean>(data.data) {
                                @Override
                                public void onBindView(BannerImageHolder holder, BannerBean data,
                                    int position, int size) {
                                    // Each banner item's url is loaded into its image view without
                                    // animation.
                                    Glide.with(holder.itemView)
                                        .load(data.url).dontAnimate().into(holder.imageView);
                                }
                            }).setLoopTime(5000);
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    showContentView();
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile loads only for a logged-in user, but the current user count is requested on
        // every resume.
        if (AccountManger.getInstance().isLogin()) {
            loadUser();
        }
        loadUserNum();
    }

    @Override
    public void onClickEvent(View view) {

    }

    private void loadUserNum() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/app-api/user/group/currentUsers"))
            .build()
            .getAsync(new ICallback<MyBaseResponse<String>>() {
                @Override
                public void onSuccess(MyBaseResponse<String> data) {
                    if (data.isSucc()) {
                        // The count string from the server is shown as it is, after the label.
                        binding.tvCurrentNumber.setText("当前使用人数：" + data.data);
                    }
                }

                @Override
                public void onFail(int code, String message) {

                }
            });
    }

    private void loadUser() {
        ProRequest.get(mActivity)
            .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_USER_INFO))
            .build()
            .getAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                @Override
                public void onSuccess(MyBaseResponse<UserInfo> data) {
                    if (data.isSucc()) {
                        // The profile is stored before it is read back below, so the IM login uses
                        // the id and userSig from this response.
                        AccountManger.getInstance().setUserInfo(data.data);
                        Glide.with(mActivity)
                            .load(data.data.avatar)
                            .placeholder(R.mipmap.ic_logo)
                            .error(R.mipmap.ic_logo)
                            .into(binding.civUser);
                        binding.tvUserId.setText("用户号:" + data.data.account);
                        binding.tvUserName.setText(data.data.nickname);
                        UserInfo user = AccountManger.getInstance().getUserInfo();
                        // Runs on every resume of a logged-in user. The result is only logged.
                        V2TIMManager.getInstance()
                            .login(user.id, user.userSig, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("imsdk", "success");
                                    Log.e("apis", "onSuccess: IM登录成功");
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("imsdk", "failure, code:" + code + ", desc:" + desc);
                                }
                            });
                    }
                }

                @Override
                public void onFail(int code, String message) {

                }
            });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime at 0, a press at 10000 ms gives 10000 > 2000, so the toast
            // shows and exitTime becomes 10000. A second press at 11500 ms gives 1500, which
            // closes all activities.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            // The back key is consumed in both branches, so the activity is never finished by the
            // default back handling.
            return true;
        }
        // Any other key, or a back key event that is not ACTION_DOWN, goes to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
