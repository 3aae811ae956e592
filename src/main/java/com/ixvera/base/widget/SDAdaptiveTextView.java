/*
 * Wraps text by hand to fit the view's free width. setAdaptiveText posts a task that sets the raw
 * text, reads it back, and replaces it with adaptiveText's output. That output keeps each source
 * line and adds a line break before any character that would push the current line past the width
 * minus horizontal padding. The width is read when the posted task runs, so a view not yet laid
 * out sees 0 and keeps its text unwrapped.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(final String content) {
        post(() -> {
            setText(content);
            setText(adaptiveText(this));
        });
    }

    private synchronized String adaptiveText(TextView textView) {
        String content = textView.getText().toString();
        Paint textPaint = textView.getPaint();
        float textWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // 正则匹配出所有换行符，根据换行分割
        String[] split = content.replaceAll("\r", "").split("\n");
        // 目标文本，方便textView赋值控件
        StringBuilder contentBuilder = new StringBuilder();
        try {
            for (String text : split) {
                if (textPaint.measureText(text) <= textWidth) {
                    contentBuilder.append(text);
                } else {
                    float lineWidth = 0;
                    for (int i = 0; i != text.length(); i++) {
                        char charAt = text.charAt(i);
                        float charWidth = textPaint.measureText(String.valueOf(charAt));
                        lineWidth += charWidth;
                        // A width of 0 means not laid out yet; the text is then kept unwrapped. A
                        // character wider than the free width takes a line of its own.
                        if (textWidth == 0 || lineWidth <= textWidth || lineWidth == charWidth) {
                            contentBuilder.append(charAt);
                        } else {
                            contentBuilder.append("\n");
                            lineWidth = 0;
                            // Steps back so the same character is measured again at the start of
                            // the new line. With a free width of 100 and characters 30 wide, the
                            // fourth character reaches 120, so a break is added and that character
                            // is re-read with lineWidth starting at 30.
                            i -= 1;
                        }
                    }
                }
                contentBuilder.append("\n");
            }
            // The last line takes no line break after it.
            contentBuilder.setLength(contentBuilder.length() - 1);
        } catch (Exception e) {
        }
        return contentBuilder.toString();
    }

}
