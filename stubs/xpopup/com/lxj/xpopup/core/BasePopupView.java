/*
 * Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView). The popup is a
 * full-screen dimmed layer laid over the activity's content view: show() adds it there (the first
 * time it also inflates getImplLayoutId() and calls initPopupContent() and onCreate()), then
 * calls onShow(); dismiss() takes it off again and calls onDismiss(). A tap on the dimmed area
 * dismisses the popup.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    private View implView;
    private boolean created;
    private boolean autoFocusEditText = true;
    private boolean autoOpenSoftInput;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Where the content sits on the screen.
     */
    int getContentGravity() {
        return Gravity.CENTER;
    }

    /**
     * The input options of XPopup.Builder.
     */
    public void setInputOptions(boolean autoFocusEditText, boolean autoOpenSoftInput) {
        this.autoFocusEditText = autoFocusEditText;
        this.autoOpenSoftInput = autoOpenSoftInput;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            // A popup without a layout of its own gets an empty container to fill in initPopupContent().
            implView = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false)
                    : new FrameLayout(getContext());
            LayoutParams params = implView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) implView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = getContentGravity();
            // Taps on the content stay in the content and do not reach the dimmed layer.
            implView.setClickable(true);
            addView(implView, params);
            initPopupContent();
            onCreate();
        }
        onShow();
        focusInput();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private void focusInput() {
        if (!autoFocusEditText) {
            return;
        }
        EditText editText = findEditText(implView);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
