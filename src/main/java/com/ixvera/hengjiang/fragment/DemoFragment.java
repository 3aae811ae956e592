/*
 * Demo fragment that listens for clicks on three loading labels but reacts only to the third,
 * which shows a toast; lazy initialization does nothing.
 */
package com.ixvera.hengjiang.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.base.BaseFragment;
import com.ixvera.hengjiang.databinding.FragmentDemoBinding;

public class DemoFragment extends BaseFragment<FragmentDemoBinding> {
    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        binding.tvLoading1.setOnClickListener(this);
        binding.tvLoading2.setOnClickListener(this);
        binding.tvLoading3.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Clicks on the first two labels fall through this check with no effect.
        if (v.getId() == R.id.tv_loading_3) {
            showToast("关闭");
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
