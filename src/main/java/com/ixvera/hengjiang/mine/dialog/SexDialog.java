/*
 * Shows a bottom dialog for choosing one of two gender options and passes the choice to a
 * callback. The constructor inflates the layout and wires the buttons right away. Tapping an
 * option bolds it, greys out the other and records the choice in isMan. Confirm reports the choice
 * only after an option has been picked. show() then stretches the window to full width at the
 * bottom of the screen.
 */
package com.ixvera.hengjiang.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixvera.base.utils.DensityUtil;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.databinding.DialogSexBinding;
import com.blankj.utilcode.util.ToastUtils;

public class SexDialog extends Dialog {


    /**
     * Stays null until an option is tapped: true after tvBoy, false after tvGril. The confirm
     * button relies on null to mean no choice yet.
     */
    private Boolean isMan;

    Context mContext;
    /**
     * Called only from confirm, and only once isMan is set.
     */
    private setClick mClick;

    public SexDialog(@NonNull Context context, setClick click) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        mClick = click;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            //设置dialog 弹出位置
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置dialog 距离底部的距离
            attributes.y = DensityUtil.getInstance().dip2px(mContext, 0);
            //将属性设置给窗体
            window.setAttributes(attributes);
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DialogSexBinding binding = DialogSexBinding.inflate(inflater);
        binding.tvBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvBoy.setTextColor(Color.parseColor("#333333"));
                binding.tvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Clears the background of both options on every tap, so selection is shown only
                // by text colour and weight.
                binding.tvBoy.setBackgroundResource(0);
                binding.tvGril.setTextColor(Color.parseColor("#BFBFBF"));
                binding.tvGril.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvGril.setBackgroundResource(0);
                isMan = true;
            }
        });
        binding.tvGril.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvGril.setTextColor(Color.parseColor("#333333"));
                binding.tvGril.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvGril.setBackgroundResource(0);
                binding.tvBoy.setTextColor(Color.parseColor("#BFBFBF"));
                binding.tvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvBoy.setBackgroundResource(0);
                isMan = false;
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks confirm until an option is picked and shows a toast instead, so the
                // callback never receives an unset value.
                if (isMan == null) {
                    ToastUtils.showLong("请选择性别");
                    return;
                }
                // isMan is unboxed here and is non-null after the check above.
                mClick.onClickListener(isMan);
                dismiss();
            }
        });
        setContentView(binding.getRoot());
    }


    @Override
    public void show() {
        super.show();
        //引入窗口配置信息
        android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        // Removes the decor view's padding so the full-width window reaches both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置重心位置
        params.gravity = Gravity.BOTTOM;
        //宽度全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度随内容
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width, height and gravity are applied after super.show(), onto the window that is
        // now showing.
        getWindow().setAttributes(params);
    }

    /**
     * Dismisses the dialog, just as the cancel button does.
     */
    public void close(View v) {
        dismiss();
    }


    public interface setClick {
        /**
         * b is true when tvBoy was picked and false when tvGril was picked.
         */
        void onClickListener(boolean b);
    }

}
