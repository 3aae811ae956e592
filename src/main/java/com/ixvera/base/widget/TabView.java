/*
 * Shows one tab: a label and an indicator line inflated from a layout, styled for a checked or
 * unchecked state. The constructors read the name, initial state, bold flag, colors, pixel text
 * sizes and a line drawable from XML attributes. They then inflate the layout into this
 * LinearLayout and apply the initial state through setChecked. Afterwards setChecked restyles the
 * label and toggles the line, and setData does the same while also replacing the label text.
 * Neither method stores the new state in a field.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.R;

public class TabView extends LinearLayout {

    private TextView tabName;
    private String tabNameStr;
    private boolean isChecked;
    private boolean isCheckBold;
    private View viewLine;
    private Drawable lineBg;

    /**
     * Fallback sizes in pixels, used when no XML attributes are given or an attribute is absent;
     * setTextSize applies them with COMPLEX_UNIT_PX, so 16 means 16 px, not sp.
     */
    private int mCheckTextSize = 16;
    private int mUnCheckTextSize = 15;

    /**
     * These stay 0 (fully transparent) when the view is built without attributes, since only the
     * attribute branch assigns them.
     */
    private int mCheckColor;
    private int mUnCheckColor;


    public TabView(Context context) {
        super(context);
        inflateView(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context, attrs);
    }

    // 初始化布局
    private void inflateView(Context context, AttributeSet attrs) {
        // Without attributes the name and line drawable stay null, so the layout keeps its own
        // label text and line background.
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TabView);
            tabNameStr = typedArray.getString(R.styleable.TabView_tab_name);
            isChecked = typedArray.getBoolean(R.styleable.TabView_checked, false);
            isCheckBold = typedArray.getBoolean(R.styleable.TabView_textBold, false);

            mCheckColor = typedArray.getColor(R.styleable.TabView_check_color, Color.WHITE);
            mUnCheckColor = typedArray.getColor(R.styleable.TabView_unCheck_color, getResources().getColor(R.color.color_F6F6F6));

            mCheckTextSize = typedArray.getDimensionPixelSize(R.styleable.TabView_check_textSize, mCheckTextSize);
            mUnCheckTextSize = typedArray.getDimensionPixelSize(R.styleable.TabView_unCheck_textSize, mUnCheckTextSize);
            mUnCheckTextSize = typedArray.getDimensionPixelSize(R.styleable.TabView_unCheck_textSize, mUnCheckTextSize);

            lineBg = typedArray.getDrawable(R.styleable.TabView_line_bg);

            typedArray.recycle();

        }
        // Inflation must come before the label and line are looked up and before setChecked, which
        // uses both; the third argument attaches the inflated children to this view.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tab_view, this, true);
        tabName = inflate.findViewById(R.id.tv_tab_name);
        if (!TextUtils.isEmpty(tabNameStr)) {
            tabName.setText(tabNameStr);
        }
        viewLine = inflate.findViewById(R.id.view_tab_check);
        if(lineBg != null){
            viewLine.setBackground(lineBg);
        }

        setChecked(isChecked);
    }

    // 设置数据
    public void setData(String name, boolean isChecked) {
        tabName.setText(name);
        if (isChecked) {
            tabName.setTextColor(mCheckColor);
            // Only the checked state can be bold; the unchecked branch always resets to the normal
            // typeface.
            tabName.setTypeface(Typeface.defaultFromStyle(isCheckBold ? Typeface.BOLD : Typeface.NORMAL));
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCheckTextSize);

            viewLine.setVisibility(VISIBLE);
        } else {
            tabName.setTextColor(mUnCheckColor);
            tabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnCheckTextSize);

            // INVISIBLE keeps the line's space in the layout, so toggling the state does not shift
            // the label.
            viewLine.setVisibility(INVISIBLE);
        }
    }

    // 是否选中
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            tabName.setTextColor(mCheckColor);
            tabName.setTypeface(Typeface.defaultFromStyle(isCheckBold ? Typeface.BOLD : Typeface.NORMAL));
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCheckTextSize);
            viewLine.setVisibility(VISIBLE);
        } else {
            tabName.setTextColor(mUnCheckColor);
            tabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnCheckTextSize);
            viewLine.setVisibility(INVISIBLE);
        }
    }

}
