/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView). The app only names it
 * in view bindings of layouts it never shows, so a plain view that can be inflated is all it needs.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
