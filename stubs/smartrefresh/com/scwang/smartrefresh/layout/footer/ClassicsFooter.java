/*
 * Stand-in for the 1.x classic footer (com.scwang.smartrefresh.layout.footer.ClassicsFooter):
 * the served 2.0.6 ClassicsFooter (setDrawableSize included) under its 1.x name.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
