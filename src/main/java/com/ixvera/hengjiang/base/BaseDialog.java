/*
 * Base for dialogs whose content comes from a view binding found by reflection on the subclass's
 * type argument or, when none is found, from the layout id given by getLayoutId. Each constructor
 * sets that content, centres the window at full width and calls the subclass's initView.
 */
package com.ixvera.hengjiang.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {
    public Activity mActivity;
    protected T binding;

    public BaseDialog(Activity context) {
        // Uses the NormalDialogStyle theme. initView runs inside this constructor, before subclass
        // field initialisers have run.
        super(context, R.style.NormalDialogStyle);
        mActivity = context;
        initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        setWindow(Gravity.CENTER);
        initView();
    }

    public BaseDialog(Activity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
        initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        // This constructor calls initView before setWindow, the reverse of the other one.
        initView();
        setWindow(Gravity.CENTER);
    }

    public void initBinding() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                // Only a direct BaseDialog<SomeBinding> subclass yields a Class here; failures are
                // printed and leave binding null, so the layout id is used.
                Class<T> tClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                Method method = tClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置窗口的对齐方式和宽度
     *
     * @param gravity 对齐方式
     */
    public void setWindow(int gravity, int width) {
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            dialogWindow.setGravity(gravity);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is a pixel value or a LayoutParams constant such as MATCH_PARENT.
            lp.width = width; // 宽度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 设置对齐方式，宽度填满
     *
     * @param gravity 对齐方式
     */
    public void setWindow(int gravity) {
        setWindow(gravity, WindowManager.LayoutParams.MATCH_PARENT); // 宽度
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
