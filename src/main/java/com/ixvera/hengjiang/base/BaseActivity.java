/*
 * Gives every screen a common base: it inflates the subclass's view binding by reflection, then in
 * onCreate sets up a translucent status bar, title bar padding and ARouter field injection. It
 * also offers helpers for titles, shared dialogs, toasts and starting other screens by class,
 * action, web page or route path. Runtime permissions flow through requestRuntimePermission, which
 * stores a single listener in mListener, and onRequestPermissionsResult, which reports to that
 * listener for requests made with the shared REQUEST_CODE. Network requests tagged with the
 * activity are cancelled in onDestroy, and isUseEventBus switches EventBus registration on.
 */
package com.ixvera.hengjiang.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.bean.TreatyBean;
import com.ixvera.hengjiang.base.dialog.CommonMainTipsDialog;
import com.ixvera.hengjiang.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T extends ViewBinding> extends QuickActivity implements View.OnClickListener {
    /**
     * Read only once, in onCreate, so a value set through initStatusBar after that point has no
     * effect.
     */
    private boolean isDarkStatusBar = true;
    protected T binding;
    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;
    /**
     * Static and not final, so one value is shared by all activities; onRequestPermissionsResult
     * only reacts to results that carry this code.
     */
    public static int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is built before super.onCreate, so it already exists if the superclass asks
        // getBindingContentView for the content during its own onCreate.
        initBinding();
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true, isDarkStatusBar);
        // Looked up after super.onCreate so the content view is in place; layouts without this id
        // return null and get no padding.
        RelativeLayout titleBar = findViewById(R.id.rl_status_bar);
        if (titleBar != null) {
            StatusBarUtils.setTitleBarPadding(this, titleBar);
        }
        // ARouter fills this activity's injected fields from the starting intent's extras.
        ARouter.getInstance().inject(this);
    }

    private void initBinding() {
        // The type argument is read from the runtime class's direct superclass, so a Class is
        // found only when a concrete class extends BaseActivity<SomeBinding> directly; a raw
        // subclass is not parameterized and keeps binding null.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                Class<T> tClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                // Generated view binding classes expose a static inflate(LayoutInflater); invoking
                // it with a null receiver inflates the layout without a parent. Any failure, such
                // as a type argument that is not a Class, is caught and printed, leaving binding
                // null.
                Method method = tClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected View getBindingContentView() {
        // Null means no binding was created.
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Takes effect only when called before onCreate reaches the status bar setup, for example
     * before super.onCreate in a subclass.
     */
    protected void initStatusBar(boolean isDarkStatusBar) {
        this.isDarkStatusBar = isDarkStatusBar;
    }

    protected void initTitle(String titleValue) {
        // Both views are optional: the title is set only if the layout has one, and the back area,
        // if present, finishes this screen.
        TextView title = findViewById(R.id.center_title);
        if (title != null) {
            title.setText(titleValue);
        }
        // 返回
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        if (rlBack != null) {
            rlBack.setOnClickListener(view -> {
                finish();
            });
        }
    }

    protected void initRightTextTitle(String titleValue) {
        TextView title = findViewById(R.id.right_title);
        // Does nothing for null or empty text. Clicks are routed to this activity's onClick, so
        // they pass the fast-click filter before onClickEvent.
        if (title != null && !TextUtils.isEmpty(titleValue)) {
            title.setText(titleValue);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setVisibility(View.VISIBLE);
            title.setOnClickListener(this);
        }
    }

    protected void setRightTextOnClick(View.OnClickListener onClickListener) {
        // Replaces the listener set by initRightTextTitle, so these clicks bypass the fast-click
        // filter; the view is shown even if it has no text.
        TextView title = findViewById(R.id.right_title);
        if (title != null) {
            title.setOnClickListener(onClickListener);
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick reports as too close together are dropped, so a double tap
        // reaches onClickEvent once.
        if (CommonUtil.isFastClick()) {
            return;
        }
        onClickEvent(v);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this activity are cancelled before the superclass teardown runs.
        CallServer.getRequestInstance().cancelBySign(mActivity);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public CommonTwoBtnDialog twoButtonDialog() {
        // Created lazily on first use and then reused, so every caller on this activity shares one
        // dialog and its last configuration.
        if (twoBtnDialog == null) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }

    public CommonMainTipsDialog mainThemeDialog() {
        // Same lazy, shared-instance rule as twoButtonDialog.
        if (mainTipsDialog == null) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }

    @Subscribe
    public void onMainEvent(String message) {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    public void showToast(String str) {
        ToastUtils.showCustom(this, str, Toast.LENGTH_LONG);
    }

    /**
     * 跳转页面
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls) {
        if (!isFinishing()) {
            openActivity(cls, null);
        }
    }

    /**
     * 跳转页面
     *
     * @param cls
     * @param bundle
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        // Skipped while the activity is finishing. FLAG_ACTIVITY_SINGLE_TOP reuses the target if
        // it is already on top of the task, which then gets the intent through onNewIntent;
        // setFlags replaces any other flags.
        if (!isFinishing()) {
            Intent intent = new Intent(BaseActivity.this,cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * 跳转页面
     *
     * @param cls
     * @param requestCode
     */
    protected void openActivityForResult(Class<?> cls, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(cls, null, requestCode);
        }
    }

    /**
     * 跳转页面
     *
     * @param cls
     * @param bundle
     * @param requestCode
     */
    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(BaseActivity.this, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // The result comes back to this activity's onActivityResult with requestCode.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转页面
     *
     * @param action
     */
    protected void openActivity(final String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    /**
     * 跳转页面
     *
     * @param action
     * @param bundle
     */
    protected void openActivity(final String action, Bundle bundle) {
        if (!isFinishing()) {
            // Implicit intent resolved by action; if no installed activity handles it,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    public void openWebActivity(String title, String link) {
        if (!isFinishing()) {
            Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // The page is passed as extras under the keys "title" and "link".
            bundle.putString("title", title);
            bundle.putString("link", link);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void openWebActivity(TreatyBean bean) {
        if (!isFinishing()) {
            Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // Sends the whole bean as one Serializable extra under the key "TreatyBean" instead of
            // separate title and link extras.
            bundle.putSerializable("TreatyBean", bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 忽略屏幕方向的修改
     *
     * @param requestedOrientation
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    /**
     * Callback for requestRuntimePermission: onGranted when nothing is missing, onDenied with the
     * refused permission names otherwise.
     */
    public interface PermissionListener {

        void onGranted();

        void onDenied(ArrayList<String> deniedPermission);
    }

    // 通过路由跳转页面
    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        // The bundle's entries are added as extras of the routed intent.
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public void routeActivity(String path, int requestCode) {
        // Passing this activity with a request code makes ARouter start the target for a result,
        // which returns to this activity's onActivityResult.
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

    public void routeActivity(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(this, requestCode);
    }

    /**
     * Holds only the listener from the most recent requestRuntimePermission call; an earlier
     * pending request reports to the newer listener.
     */
    public PermissionListener mListener;

    /**
     * 运行时权限的申请(例如：摄像头，相册，录音等权限)
     */
    public void requestRuntimePermission(
            AppCompatActivity activity, String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are collected; for CAMERA and RECORD_AUDIO with CAMERA
        // already granted, just RECORD_AUDIO is requested.
        ArrayList<String> permissionList = new ArrayList<>();
        mListener = listener;
        for (int i = 0; i < permissions.length; i++) {
            // 判断是否允许了该权限
            if (ActivityCompat.checkSelfPermission(activity, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }
        // Copies the list into the array form that requestPermissions takes.
        String[] permissionArray = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissionArray[i] = permissionList.get(i);
        }
        // With nothing missing, including an empty permissions array, onGranted runs at once and
        // no system dialog appears.
        if (permissionList.isEmpty()) {
            listener.onGranted();
        } else {
            // Uses the shared REQUEST_CODE, so the answer reaches the passed activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissionArray, REQUEST_CODE);
        }
    }

    /**
     * 在onRequestPermissionsResult（）方法中，如果用户授权便调用PermissionListener的onGranted（）
     * 方法，如果用户拒绝便调用PermissionListener的onDenied（）方法。
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_CODE) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            // An empty result array, which the system delivers when the request is interrupted,
            // calls neither callback.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    // grantResults and permissions share indices, so each refused entry is mapped
                    // back to its permission name.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    // 权限全部开启
                    if (mListener != null) {
                        mListener.onGranted();
                    }
                } else {
                    // 权限未全部开启
                    if (mListener != null) {
                        mListener.onDenied(deniedPermissions);
                    }
                }
            }
        }
    }

    /**
     * 传入运行时权限列表(例如：摄像头，相册，录音等权限)
     *
     * @param activity
     * @param permissions
     * @return true 已授权 false 滚去申请
     */
    public boolean checkRuntimePermission(Activity activity, String[] permissions) {
        // Returns true only when every listed permission is granted, and true for an empty array;
        // nothing is requested.
        ArrayList<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // 判断是否允许了该权限
            if (ActivityCompat.checkSelfPermission(activity, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }
        return permissionList.isEmpty();
    }

    public void routeFinishOtherActivity (String path) {
        // LogisticsCenter.completion fills the postcard from the route table so getDestination
        // gives the target class; every open activity except instances of that class is then
        // finished, and no navigation happens.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        ActivityUtils.finishOtherActivities((Class) postcard.getDestination());
    }
}
