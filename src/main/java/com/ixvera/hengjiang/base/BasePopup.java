/*
 * Base for popup windows that sizes itself from a fill type code, builds its content from a
 * reflected view binding or, failing that, from getLayoutId, and then calls initView. Showing it
 * through showAtLocation, including through show, dims the host activity's window to 0.7 alpha,
 * and dismiss sets it back to 1.
 */
package com.ixvera.hengjiang.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BasePopup<T extends ViewBinding> extends PopupWindow {
    public Activity mActivity;
    private int fillType;// 填充方式
    protected View view;
    protected T binding;

    public BasePopup(Activity context, int fillType) {
        mActivity = context;
        this.fillType = fillType;
        // Size and window settings come first; they need mActivity and fillType, which are
        // assigned just above.
        initViewSetting();
        initBinding();
        if (binding != null) {
            this.setContentView(binding.getRoot());
        } else {
            // Inflated without a parent, so the root's layout_ attributes from XML are not
            // applied; view is set only on this path and stays null when a binding exists.
            view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
            this.setContentView(view);
        }
        initView();
    }

    public void initBinding() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                // Only a direct BasePopup<SomeBinding> subclass yields a Class here; failures are
                // printed and leave binding null, so the layout id is used.
                Class<T> tClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                Method method = tClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, mActivity.getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViewSetting() {
        setAnimationStyle(R.style.popwindow_anim_style);// 样式
        setFocusable(true);// 取得焦点
        // Unknown codes fall to the default, which matches code 1. Fractions multiply before
        // dividing: a 1080-pixel-wide display gives 1080*8/10 = 864 for code 2, and a
        // 2400-pixel-high one gives 1200 for code 7.
        switch (fillType) {
            case 0: // 全屏
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                break;
            case 1: // 宽度填满
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case 2: // 宽度为屏幕的80%
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case 3: // 高度为屏幕的80%
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 8 / 10);
                break;
            case 4: // 包裹内容
                setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case 5: // 高度为屏幕的90%
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 9 / 10);
                break;
            case 6: // 高度为屏幕的70%
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            case 7: // 高度为屏幕的50%
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 5 / 10);
                break;
            default:
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
        }
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The alpha applies to the whole activity window behind the popup.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        mActivity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        // Restored to full opacity whatever alpha the window had before showing.
        layoutParams.alpha = 1f;
        mActivity.getWindow().setAttributes(layoutParams);
    }

    public void show() {
        // Anchored to the decor view at the bottom edge with no offset, and routed through the
        // showAtLocation override so the dimming applies.
        this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
