/*
 * Wraps each subclass screen in a shared layout that switches between a content area, a loading
 * panel and an empty-state panel. onCreateView inflates that wrapper, builds the subclass's
 * ViewBinding by reflection from its type argument, and puts the binding's root inside the content
 * area, so the three show methods only need to toggle visibility. The class also gives subclasses
 * lazily built dialogs, a toast helper, a status-bar top-margin helper and navigation by ARouter
 * path, Class or action. On destroy it cancels the network requests tagged with the fragment.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.databinding.FragmentBaseStateBinding;
import com.ixvera.hengjiang.base.dialog.CommonMainTipsDialog;
import com.ixvera.hengjiang.base.dialog.CommonTwoBtnDialog;
import com.ixvera.network.noHttp.CallServer;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;

/**
 * T must be the ViewBinding class named directly in the subclass declaration, because initBinding
 * reads it from the generic superclass.
 */
public abstract class BaseStateFragment<T extends ViewBinding> extends QuickFragment implements View.OnClickListener {
    /**
     * Stays null when reflective inflation fails, and onCreateView then uses the view from
     * super.onCreateView instead.
     */
    protected T binding;

    /**
     * Wrapper binding whose root is what onCreateView returns; every show method toggles its three
     * child areas.
     */
    private FragmentBaseStateBinding inflate;

    private CommonTwoBtnDialog twoBtnDialog;
    private CommonMainTipsDialog mainTipsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapper is inflated first so that its content container exists before a child view
        // is added to it.
        inflate = FragmentBaseStateBinding.inflate(LayoutInflater.from(getActivity()));
        initBinding();
        if (binding != null) {
            init(binding.getRoot(), savedInstanceState);
            inflate.viewContent.addView(binding.getRoot());
        } else {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            inflate.viewContent.addView(view);
        }
        // A click listener with an empty body makes the empty panel clickable, so taps on it are
        // consumed rather than reaching views underneath.
        inflate.viewEmpty.llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return inflate.getRoot();
    }
    /**
     * Shows only the loading panel with msg and then calls onReload, so a subclass that overrides
     * onReload starts loading each time this is shown. Does nothing while the host activity is
     * finishing.
     */
    public void showProgressView(String msg) {
        if (getActivity().isFinishing())
            return;
        inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
        inflate.viewProgress.llProgress.setVisibility(View.VISIBLE);
        inflate.viewContent.setVisibility(View.GONE);

        inflate.viewProgress.textLoading.setText(msg);
        onReload();

    }

    public void showContentView() {
        if (getActivity().isFinishing())
            return;
        inflate.viewEmpty.llEmpty.setVisibility(View.GONE);
        inflate.viewProgress.llProgress.setVisibility(View.GONE);
        inflate.viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * id is a drawable resource shown with msg; only the empty panel stays visible.
     */
    public void showEmptyView(String msg, int id) {
        if (getActivity().isFinishing())
            return;
        inflate.viewEmpty.llEmpty.setVisibility(View.VISIBLE);
        inflate.viewProgress.llProgress.setVisibility(View.GONE);
        inflate.viewContent.setVisibility(View.GONE);
        inflate.viewEmpty.textTip.setText(msg);
        inflate.viewEmpty.ivNoData.setImageResource(id);
    }

    public void onReload() {

    }

    /**
     * 通过泛型参数反射调用 ViewBinding 的 inflate 方法
     */
    public void initBinding() {
        // Works only when the concrete class extends BaseStateFragment<X> directly. For class A
        // extends BaseStateFragment<FragmentABinding>, argument 0 is FragmentABinding, and its
        // static inflate(LayoutInflater) is invoked with a null receiver. With an intermediate
        // generic class, argument 0 belongs to that class instead; a raw superclass skips the
        // block and leaves binding null.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            try {
                Class clazz = (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
                Method inflate = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflate.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    /**
     * Built on the first call and reused afterwards, so settings made on it carry over to later
     * uses.
     */
    public CommonTwoBtnDialog twoButtonDialog() {
        if (null == twoBtnDialog) {
            twoBtnDialog = new CommonTwoBtnDialog(mActivity);
        }
        return twoBtnDialog;
    }

    public CommonMainTipsDialog mainThemeDialog() {
        if (null == mainTipsDialog) {
            mainTipsDialog = new CommonMainTipsDialog(mActivity);
        }
        return mainTipsDialog;
    }

    public void showToast(String msg) {
        ToastUtils.showCustom(getActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests that were tagged with this fragment as their sign.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    protected void addTopMargin(View view) {
        addTopMargin(view, 10);
    }

    /**
     * Sets topMargin to the status bar height plus topPx, in raw pixels. With a 60 px status bar,
     * the one-argument form gives 70. A null view, or params of none of the four handled types,
     * leaves the layout unchanged.
     */
    protected void addTopMargin(View view, int topPx) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + topPx;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + topPx;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + topPx;
            view.setLayoutParams(params);
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + topPx;
            view.setLayoutParams(params);
        }
    }

    /**
     * 跳转Activity
     *
     * @param path
     */
    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 跳转Activity
     *
     * @param path
     */
    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    protected void openActivity(Class<?> pClass) {
        if (!getActivity().isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            // Every overload skips navigation while the host activity is finishing.
            // FLAG_ACTIVITY_SINGLE_TOP reuses the target when it is already at the top of the task
            // instead of stacking a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    /**
     * The result comes back to this fragment's onActivityResult with requestCode.
     */
    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!getActivity().isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!getActivity().isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // Builds an implicit intent from the action alone, so the system picks the target; a
            // null pBundle adds no extras.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }
}
