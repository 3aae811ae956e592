/*
 * Stand-in for the 1.x classic header (com.scwang.smartrefresh.layout.header.ClassicsHeader):
 * the served 2.0.6 ClassicsHeader under its 1.x name.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
