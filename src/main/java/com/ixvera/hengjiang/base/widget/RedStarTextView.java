/*
 * Text view that prefixes its text with an asterisk and two spaces and colors those three
 * characters with a fixed color parsed from a hex string. Each constructor runs init, which
 * prefixes whatever text the layout set; later calls through the String overload of setText add
 * the same prefix.
 */
package com.ixvera.hengjiang.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RedStarTextView extends AppCompatTextView {
    public RedStarTextView(Context context) {
        super(context);
        init();
    }

    public RedStarTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedStarTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("*  " + getText());//创建对象
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F84E44"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A SpannableStringBuilder is not a String, so this resolves to the inherited CharSequence
        // setText and does not recurse into the overload below.
        setText(spannableStringBuilder);
    }

    public void setText(String value) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("*  " + value);//创建对象
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F84E44"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }
}
