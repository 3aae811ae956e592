/*
 * Provides a base activity that nests each subclass's view-binding layout inside a shared frame
 * holding three title-bar variants, a loading panel, an empty panel and a content container.
 * onCreate inflates the frame, builds the subclass binding from its generic type argument, and
 * adds that binding's root to the content container. initTitle then stores a Title mode, and that
 * mode decides whether the show*View methods toggle the frame's own panels or views looked up by
 * id in the subclass layout. Tapping an empty panel calls showProgressView, which then calls the
 * onReload hook. The class also offers single-top navigation helpers, ARouter routing, lazily
 * built dialogs, and a runtime-permission flow that keeps its listener in mListener until the
 * result callback arrives.
 */
package com.ixvera.hengjiang.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.bean.TreatyBean;
import com.ixvera.hengjiang.base.databinding.ActivityBaseStateBinding;
import com.ixvera.hengjiang.base.dialog.CommonMainTipsDialog;
import com.ixvera.hengjiang.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * T must be a generated view-binding class with a static inflate(LayoutInflater) method, because
 * initBinding finds and calls that method by reflection.
 */
public abstract class BaseStateActivity<T extends ViewBinding> extends QuickActivity implements View.OnClickListener {
    /**
     * rightText and centerTitle point at the visible bar's views only after initTitle runs with
     * BLACK_TITLE, BLACK_TITLE_TRANSPARENT or WITH_TITLE_TRANSPARENT; the DEFAULT and CUSTOM modes
     * never assign them.
     */
    public TextView rightText;
    protected T binding;
    public TextView centerTitle;
    public ActivityBaseStateBinding inflate;
    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;
    private boolean isDarkStatusBar = true;
    /**
     * Read by every show*View method; while it stays DEFAULT, those methods act on the frame's own
     * loading and empty panels.
     */
    public Title titleType = Title.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The frame and the subclass binding are both created before super.onCreate, so
        // getBindingContentView already has a root to return if it is called during that call.
        inflate = ActivityBaseStateBinding.inflate(LayoutInflater.from(this));
        initBinding();
        super.onCreate(savedInstanceState);
        // The subclass layout goes into viewContent, so the frame's loading and empty panels can
        // hide or show it as a whole.
        inflate.viewContent.addView(binding.getRoot());
        // isDarkStatusBar is read only here, so initStatusBar takes effect only if it runs before
        // this line, for example in a subclass onCreate before it calls super.onCreate.
        StatusBarUtils.translucentStatusBar(this, true, isDarkStatusBar);
        // ARouter injection runs last, after the views exist, so injected extras are available
        // once onCreate returns.
        ARouter.getInstance().inject(this);
    }

    private void initBinding() {
        // getGenericSuperclass returns the direct parent only. For class A extends
        // BaseStateActivity<ActivityABinding>, argument 0 is ActivityABinding. A subclass of A
        // instead sees A itself, which is not parameterized, so binding is left unset.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Class<T> cls = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                // The static inflate method is invoked with a null receiver. Any reflection
                // failure is only printed, which leaves binding null.
                binding = (T) inflate.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected View getBindingContentView() {
        return inflate.getRoot();
    }

    protected void initStatusBar(boolean isDarkMode) {
        isDarkStatusBar = isDarkMode;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initPUserInfo() {
    }

    /**
     * These fields are filled only by initTitle in CUSTOM mode, from ids inside the subclass
     * layout; in any other mode they stay null.
     */
    public LinearLayout llEmpty, llLoading;
    public ImageView ivNoData;
    public TextView textTip, textLoading;

    /**
     * 显示加载进度条
     */
    public void showProgressView(String loadingMessage) {
        // Returns early while the activity is finishing, so a late network callback changes no
        // views.
        if (isFinishing()) {
            return;
        }
        if (titleType == Title.CUSTOM) {//自定义标题栏
            if (llEmpty != null && llLoading != null && textLoading != null) {
                llEmpty.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                // In CUSTOM mode an empty message keeps the previous loading text, whereas the
                // else branch always sets the text, so passing "" clears it there.
                if (!StringUtils.isEmpty(loadingMessage)) {
                    textLoading.setText(loadingMessage);
                }
            }
        } else {
            inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
            inflate.viewProgress.llProgress.setVisibility(View.VISIBLE);
            inflate.viewContent.setVisibility(View.GONE);
            inflate.viewProgress.textLoading.setText(loadingMessage);
        }
        // onReload runs after the loading panel is visible. The empty-panel click handlers call
        // showProgressView(""), so a tap on the empty panel shows the loader and then calls
        // onReload to fetch the data again.
        onReload();
    }

    /**
     * Empty hook; subclasses override it to start loading data.
     */
    public void onReload() {
    }

    public void showContentView() {
        if (isFinishing()) {
            return;
        }
        // The CUSTOM branch skips its changes when the panel lookups failed, and it never hides or
        // shows viewContent; the subclass layout holds its own panels.
        if (titleType == Title.CUSTOM) {//封装整套视图进来的标题栏
            if (llEmpty != null && llLoading != null) {
                llEmpty.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
            }
        } else {
            inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
            inflate.viewProgress.llProgress.setVisibility(View.GONE);
            inflate.viewContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示空页面
     *
     * @param message 展示文字
     * @param resId   展示图
     */
    public void showEmptyView(String message, @DrawableRes int resId) {
        if (isFinishing()) {
            return;
        }
        // Unlike showProgressView and showContentView, this CUSTOM branch dereferences the
        // looked-up views without a null check, so the subclass layout must contain all four ids.
        if (titleType == Title.CUSTOM) {
            llEmpty.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
            textTip.setText(message);
            ivNoData.setImageResource(resId);
        } else {
            inflate.viewEmpty.llEmpty.setVisibility(View.VISIBLE);
            inflate.viewProgress.llProgress.setVisibility(View.GONE);
            inflate.viewContent.setVisibility(View.GONE);
            inflate.viewEmpty.textTip.setText(message);
            inflate.viewEmpty.ivNoData.setImageResource(resId);
        }
    }

    public enum Title {
        BLACK_TITLE(0),//黑标题
        BLACK_TITLE_TRANSPARENT(1),//黑标题透明背景
        WITH_TITLE_TRANSPARENT(2),//白标题透明背景
        DEFAULT(3),//无标题栏
        CUSTOM(4);//自定义

        /**
         * The stored code is not read anywhere in this class; switch statements compare the enum
         * constants directly.
         */
        int type;

        Title(int type) {
            this.type = type;
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void initTitle(String title, Title titleType) {
        initTitle(title, false, titleType);
    }

    /**
     * selfFinish=true sends the back buttons through onBackPressed, so a subclass override can
     * intercept them; false calls finish directly. The mode is stored before the switch because
     * the show*View methods branch on it.
     */
    protected void initTitle(String title, final boolean selfFinish, Title titleType) {
        this.titleType = titleType;
        switch (titleType) {
            case CUSTOM://封装整套视图进来的标题栏
                // In CUSTOM mode all three frame bars are hidden, and the subclass layout supplies
                // its own title bar, back buttons and state panels.
                inflate.icCommonTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentBlackTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.viewContent.setVisibility(View.VISIBLE);
                // Each findViewById result may be null when the subclass layout lacks that id; the
                // back-button and empty-panel wiring below checks for null first.
                if (null != binding && null != binding.getRoot()) {
                    View rootView = binding.getRoot();
                    llEmpty = rootView.findViewById(R.id.view_empty);
                    ivNoData = rootView.findViewById(R.id.iv_no_data);
                    textTip = rootView.findViewById(R.id.text_tip);
                    llLoading = rootView.findViewById(R.id.view_progress);
                    textLoading = rootView.findViewById(R.id.text_loading);
                    //返回按钮
                    View rl_back = rootView.findViewById(R.id.rl_back);
                    View img_back = rootView.findViewById(R.id.img_back);
                    if (null != rl_back) {
                        rl_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selfFinish) {
                                    onBackPressed();
                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                    if (null != img_back) {
                        img_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selfFinish) {
                                    onBackPressed();
                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                    //点击空界面重新加载
                    if (null != llEmpty) {
                        llEmpty.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressView("");
                            }
                        });
                    }
                }
                break;
            case BLACK_TITLE_TRANSPARENT:
                //状态栏模式--黑色标题栏--透明背景
                inflate.icCommonTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentBlackTitleBar.llytTitle.setVisibility(View.VISIBLE);
                inflate.icTransparentTitleBar.llytTitle.setVisibility(View.GONE);
                // The title views are switched to whichever bar is shown, so later writes to
                // rightText or centerTitle land on the visible bar.
                rightText = inflate.icTransparentBlackTitleBar.rightTitle;
                centerTitle = inflate.icTransparentBlackTitleBar.centerTitle;
                inflate.icTransparentBlackTitleBar.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selfFinish) {
                            onBackPressed();
                        } else {
                            finish();
                        }
                    }
                });
                inflate.icTransparentBlackTitleBar.centerTitle.setText(title);
                inflate.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressView("");
                    }
                });
                //设置系统栏填充信息
                StatusBarUtils.setTitleBarPadding(this, inflate.icTransparentBlackTitleBar.rlStatusBar);
                break;
            case WITH_TITLE_TRANSPARENT:
                //状态栏模式--白色标题栏--透明背景
                inflate.icCommonTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentBlackTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentTitleBar.llytTitle.setVisibility(View.VISIBLE);
                rightText = inflate.icTransparentTitleBar.rightTitle;
                centerTitle = inflate.icTransparentTitleBar.centerTitle;
                inflate.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressView("");
                    }
                });
                inflate.icTransparentTitleBar.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selfFinish) {
                            onBackPressed();
                        } else {
                            finish();
                        }
                    }
                });
                inflate.icTransparentTitleBar.centerTitle.setText(title);
                //设置系统栏填充信息
                StatusBarUtils.setTitleBarPadding(this, inflate.icTransparentTitleBar.rlStatusBar);
                break;
            // No bar is shown and rightText and centerTitle are left as they were. Only the empty
            // panel gets its reload handler.
            case DEFAULT:
                //状态栏模式--无标题栏，仅空界面和加载界面适配
                inflate.icCommonTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentBlackTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressView("");
                    }
                });
                break;
            case BLACK_TITLE:
                //黑色标题栏，内容、加载和空界面位于标题栏下方
                inflate.icCommonTitleBar.llytTitle.setVisibility(View.VISIBLE);
                inflate.icTransparentBlackTitleBar.llytTitle.setVisibility(View.GONE);
                inflate.icTransparentTitleBar.llytTitle.setVisibility(View.GONE);

                ((RelativeLayout.LayoutParams) inflate.viewProgress.llProgress.getLayoutParams()).addRule(RelativeLayout.BELOW, inflate.icCommonTitleBar.llytTitle.getId());
                ((RelativeLayout.LayoutParams) inflate.viewContent.getLayoutParams()).addRule(RelativeLayout.BELOW, inflate.icCommonTitleBar.llytTitle.getId());
                ((RelativeLayout.LayoutParams) inflate.viewEmpty.llEmpty.getLayoutParams()).addRule(RelativeLayout.BELOW, inflate.icCommonTitleBar.llytTitle.getId());

                inflate.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressView("");
                    }
                });

                rightText = inflate.icCommonTitleBar.rightTitle;
                centerTitle = inflate.icCommonTitleBar.centerTitle;
                inflate.icCommonTitleBar.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selfFinish) {
                            onBackPressed();
                        } else {
                            finish();
                        }
                    }
                });
                inflate.icCommonTitleBar.centerTitle.setText(title);
                //设置系统栏填充信息
                StatusBarUtils.setTitleBarPadding(this, inflate.icCommonTitleBar.rlStatusBar);
                break;
        }
    }

    /**
     * 忽略屏幕方向的设置
     *
     * @param requestedOrientation
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtil.isFastClick flags as rapid repeats are dropped; all others reach
        // onClickEvent.
        if (CommonUtil.isFastClick()) {
            return;
        }
        onClickEvent(v);
    }

    //双按钮警告框布局
    public CommonTwoBtnDialog twoButtonDialog() {
        // Built once on first use and then reused, so repeated calls configure the same dialog
        // instance.
        if (twoBtnDialog == null)
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        return twoBtnDialog;
    }

    //通用对话警告框布局
    public CommonMainTipsDialog mainThemeDialog() {
        if (mainTipsDialog == null)
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        return mainTipsDialog;
    }

    @Override
    protected void onDestroy() {
        // Requests that CallServer tagged with mActivity are cancelled before super.onDestroy, so
        // their responses do not reach views of a destroyed activity.
        CallServer.getRequestInstance().cancelBySign(mActivity);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //通用提示框
    public void showToast(String string) {
        ToastUtils.showCustom(this, string, Toast.LENGTH_LONG);
    }

    protected void openActivity(Class<?> pClass) {
        if (!isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // setFlags replaces any existing flags. With SINGLE_TOP, if the target is already at
            // the top of the task it receives the intent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String pAction) {
        if (!isFinishing()) {
            openActivity(pAction, null);
        }
    }

    protected void openActivity(String pAction, Bundle pBundle) {
        if (!isFinishing()) {
            // Builds an implicit intent from the action string; the system resolves which activity
            // handles it.
            Intent intent = new Intent(pAction);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    public void openWebActivity(String titleRes, String urlRes) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // The receiving activity reads "title" and "link" here, whereas the TreatyBean
            // overload sends a single serializable under the key "TreatyBean".
            bundle.putString("title", titleRes);
            bundle.putString("link", urlRes);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void openWebActivity(TreatyBean bean) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TreatyBean", bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
    }

    public void routeActivity(String path, Bundle extras, int code) {
        // Passing this and a request code makes ARouter start the target for a result, which then
        // comes back to onActivityResult.
        ARouter.getInstance().build(path).with(extras).navigation(this, code);
    }


    //监听回调
    public PermissionListener mListener;
    /**
     * This is a static, mutable request code shared by every instance; onRequestPermissionsResult
     * handles only results carrying this value.
     */
    public static int REQUEST_CODE = 1;

    /**
     * 申请运行时权限
     */
    public void requestRuntimePermission(AppCompatActivity activity, String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are requested. For example, with CAMERA granted and
        // RECORD_AUDIO not, the request contains just RECORD_AUDIO.
        List<String> permissionList = new ArrayList<>();
        // The listener is stored before any request is made, so the asynchronous result can reach
        // it later.
        this.mListener = listener;
        for (int i = 0; i < permissions.length; i++) {
            //判断用户是否打开了该权限
            if (ActivityCompat.checkSelfPermission(activity, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                //如果没有打开，就加入到permissionList中
                permissionList.add(permissions[i]);
            }
        }
        // Copies the list into the String[] that requestPermissions needs.
        String[] requestPermissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            requestPermissions[i] = permissionList.get(i);
        }
        // If everything is already granted, onGranted is called at once and no system dialog
        // appears.
        if (permissionList.isEmpty()) {
            //如果为空，则直接执行回调
            listener.onGranted();
        } else {
            //发起请求
            ActivityCompat.requestPermissions(activity, requestPermissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断请求码
        if (requestCode == REQUEST_CODE) {
            //拒绝的list
            ArrayList<String> permissionsList = new ArrayList<>();
            // An empty grantResults array, which the system delivers when the request is
            // interrupted, triggers neither callback.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    //未授权的添加到list中
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // permissions and grantResults are parallel arrays. For [CAMERA,
                        // RECORD_AUDIO] with results [GRANTED, DENIED], onDenied receives
                        // [RECORD_AUDIO].
                        permissionsList.add(permissions[i]);
                    }
                }
                //如果为空继续回调成功的结果
                if (permissionsList.isEmpty()) {
                    if (mListener != null) {
                        mListener.onGranted();
                    }
                } else {
                    //继续回调未通过的结果
                    if (mListener != null) {
                        mListener.onDenied(permissionsList);
                    }
                }
            }
        }
    }

    public interface PermissionListener {
        void onGranted();//回调成功

        void onDenied(ArrayList<String> notPermissions);//回调拒绝
    }

    /**
     * Checks grant status only and never prompts the user. An empty array yields true.
     */
    public boolean checkRuntimePermission(Activity activity, String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            //判断用户是否打开了该权限
            if (ActivityCompat.checkSelfPermission(activity, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                //如果没有打开，就加入到permissionList中
                permissionList.add(permissions[i]);
            }
        }
        //全部已授权时返回true
        return permissionList.isEmpty();
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true asks QuickActivity to subscribe this activity to EventBus.
        return true;
    }

    //关闭除目标页面外的其他Activity
    public void routeFinishOtherActivity(String path) {
        // LogisticsCenter.completion resolves the route path and fills in the postcard's
        // destination class without navigating.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        Class cls = (Class) postcard.getDestination();//目标页面的类
        // Finishes every activity on the stack except instances of the resolved destination class.
        ActivityUtils.finishOtherActivities(cls);
    }

    /***
     * 接收事件监听,使用说明 用@Subscribe注解
     * @param msgFlag 消息标识
     */
    @Subscribe
    public void onMainEvent(String msgFlag) {
    }
}
