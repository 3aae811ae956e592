/*
 * Runs a 60-second countdown on a TextView, keeping it disabled and showing the remaining seconds
 * each second, then enables it again with a retry label.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时工具类：获取验证码按钮 60 秒内不可点击，显示剩余秒数，结束后显示“重新获取”。
 */
public class TimerUtil {
    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;
    private final TextView mTextView;

    public TimerUtil(TextView textView) {
        mTextView = textView;
    }

    /**
     * Each call starts a new, independent timer; nothing here cancels an earlier one.
     */
    public void timers() {
        mTextView.setEnabled(false);
        new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setEnabled(false);
                // Rounds up to whole seconds, e.g. 59001 ms shows "60s" and 58999 ms shows "59s".
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText("重新获取");
            }
        }.start();
    }
}
