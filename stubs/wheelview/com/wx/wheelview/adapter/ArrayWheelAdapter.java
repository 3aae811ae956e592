/*
 * Stand-in for wx WheelView's array adapter (com.wx.wheelview.adapter.ArrayWheelAdapter): the
 * wheel shows each item of its data as text (toString()).
 */
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(Context context) {
    }
}
