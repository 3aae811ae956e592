package com.ixvera.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment. init(rootView, savedInstanceState) keeps the root view, registers with
 * EventBus when isUseEventBus says so, then runs initPUserInfo and initViewsAndEvents. lazyInit
 * runs once, the first time the fragment is resumed (with BaseFragmentAdapter that is the first
 * time its page is shown).
 */
public abstract class QuickFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected View mainLayout;
    private Bundle mSavedInstanceState;
    private boolean isLazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    /**
     * Without a binding the view comes from Fragment's own content layout, if one was given.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            mainLayout = view;
            init(view, savedInstanceState);
        }
        return view;
    }

    public void init(View rootView, Bundle savedInstanceState) {
        mainLayout = rootView;
        mSavedInstanceState = savedInstanceState;
        isLazyInitDone = false;
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents(rootView, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLazyInitDone && mainLayout != null) {
            isLazyInitDone = true;
            lazyInit(mainLayout, mSavedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void initPUserInfo() {
    }

    /**
     * true registers this fragment with EventBus until onDestroy. The class then needs an
     * {@code @Subscribe} method.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    protected abstract void initViewsAndEvents(View rootView, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    public abstract void onClickEvent(View v);

    public void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }
}
