/*
 * Sizes and labels an unread-count badge by changing its layout parameters, with dp sizes
 * converted by screen density.
 */
package com.ixvera.hengjiang.base.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvera.hengjiang.base.tablayout.widget.MsgView;

public class UnreadMsgUtils {
    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        // The cast requires the badge's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        // Zero or negative counts show a bare 5 dp dot, which is 15 by 15 px at density 3.
        if (num <= 0) {//圆点
            msgView.setStrokeWidth(0);
            msgView.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            msgView.setLayoutParams(lp);
        } else {
            // Every positive count gets an 18 dp height. One digit gets a matching width, making a
            // circle. Counts of 10 to 99, and larger ones shown as 99+, wrap their text with 6 dp
            // side padding.
            lp.height = (int) (18 * dm.density);
            if (num > 0 && num < 10) {//圆图
                lp.width = (int) (18 * dm.density);
                msgView.setText(num + "");
            } else if (num > 9 && num < 100) {//椭圆形图
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(num + "");
            } else {//显示99+
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }

    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        // The size is taken in pixels, with no density conversion.
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }
}
