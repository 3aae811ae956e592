/*
 * Base fragment that builds its view from a view binding found by reflection on the subclass's
 * type argument and falls back to the superclass's own view creation when none is found. It adds
 * shared dialogs, toasts, a helper that pushes a view below the status bar, and screen-start and
 * route helpers that act through the host activity returned by getActivity. Network requests
 * tagged with the fragment are cancelled in onDestroy, and EventBus registration is switched on.
 */
package com.ixvera.hengjiang.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.dialog.CommonMainTipsDialog;
import com.ixvera.hengjiang.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends ViewBinding> extends QuickFragment implements View.OnClickListener {
    protected T binding;
    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh binding is inflated each time the view is created, replacing the previous one;
        // the passed inflater and container are not used, so the root is inflated without a
        // parent.
        initBinding();
        if (binding != null) {
            // mainLayout is set before init runs, so code in init can read it.
            mainLayout = binding.getRoot();
            init(mainLayout, savedInstanceState);
            return mainLayout;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }


    public void initBinding() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                // Only a direct BaseFragment<SomeBinding> subclass yields a Class here; any
                // failure is printed and leaves binding null, which sends onCreateView to the
                // fallback.
                Class<T> tClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                Method method = tClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    public void onClick(View v) {
        // Clicks go straight to onClickEvent without the fast-click check the activity base
        // applies.
        onClickEvent(v);
    }

    @Subscribe
    public void onEventMainThread(String message) {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    public CommonTwoBtnDialog twoButtonDialog() {
        // Created lazily from mActivity and then reused by every caller in this fragment.
        if (twoBtnDialog == null) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }

    public CommonMainTipsDialog mainThemeDialog() {
        if (mainTipsDialog == null) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }

    public void showToast(String str) {
        // getActivity() is null while the fragment is detached, so call this only while attached.
        ToastUtils.showCustom(getActivity(), str, Toast.LENGTH_LONG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here requests tagged with this fragment are cancelled after super.onDestroy, not before
        // it.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    /**
     * 略高于状态栏
     *
     * @param addTopMarginView
     */
    protected void addTopMargin(View addTopMarginView) {
        // Uses 10 as the extra amount on top of the status bar height.
        addTopMargin(addTopMarginView, 10);
    }

    /**
     * headValue is added unconverted to StatusBarUtils.getStatusBarHeight; with a height of 72 and
     * the default 10 the top margin becomes 82.
     */
    protected void addTopMargin(View addTopMarginView, int headValue) {
        // 上边距 = 状态栏高度 + headValue
        if (addTopMarginView == null) {
            return;
        }

        // The four parameter types are checked in turn; a view with null or any other layout
        // params is left unchanged, and setLayoutParams is called again so the new margin triggers
        // a layout pass.
        if (addTopMarginView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) addTopMarginView.getLayoutParams();
            layoutParam.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + headValue;
            addTopMarginView.setLayoutParams(layoutParam);
        } else if (addTopMarginView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) addTopMarginView.getLayoutParams();
            layoutParam.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + headValue;
            addTopMarginView.setLayoutParams(layoutParam);
        } else if (addTopMarginView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) addTopMarginView.getLayoutParams();
            layoutParam.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + headValue;
            addTopMarginView.setLayoutParams(layoutParam);
        } else if (addTopMarginView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) addTopMarginView.getLayoutParams();
            layoutParam.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + headValue;
            addTopMarginView.setLayoutParams(layoutParam);
        }
    }

    // 通过路由跳转页面
    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public void routeActivity(String path, Bundle bundle, int requestCode) {
        // ARouter starts the target for a result from the host activity, so the result arrives in
        // the activity's onActivityResult, not this fragment's.
        ARouter.getInstance().build(path).with(bundle).navigation(getActivity(), requestCode);
    }

    /**
     * 跳转页面
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls) {
        // getActivity() must be non-null, so these helpers only work while the fragment is
        // attached; a finishing host skips the start.
        if (!getActivity().isFinishing()) {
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
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), cls);
            // FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top of the task,
            // delivering the intent to onNewIntent.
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
        if (!getActivity().isFinishing()) {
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
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Started through the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转页面
     *
     * @param action
     */
    protected void openActivity(final String action) {
        if (!getActivity().isFinishing()) {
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
        if (!getActivity().isFinishing()) {
            // Implicit intent: if no activity handles the action, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    public void openWebActivity(String title, String link) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            // The page is passed as the "title" and "link" extras, the same keys the activity base
            // uses.
            bundle.putString("title", title);
            bundle.putString("link", link);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
