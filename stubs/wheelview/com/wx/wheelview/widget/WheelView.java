/*
 * Stand-in for wx WheelView (com.wx.wheelview.widget.WheelView): a vertical wheel of texts with the
 * selected item in the middle row. Dragging moves the selection by whole rows, tapping a row above
 * or below the middle selects it. A wheel joined to another one (join + joinDatas) fills the other
 * wheel with the list kept under the text of its own selected item whenever its selection changes.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Draws the items as centred text on a plain view five 40dp rows high, and keeps the selected
 * index itself. The adapter and skin are stored but never read, so each row shows its item's
 * toString() and no frame is drawn, whereas the library's wheel is a list whose adapter builds
 * each row. On release, a drag moves the selection by whole rows and a tap selects the row tapped,
 * clamped to the list. setWheelData, and every selection change, refill a joined wheel from the
 * joinDatas list kept under the selected item's text.
 */
public class WheelView<T> extends View {

    private static final int VISIBLE_ROWS = 5;
    private static final int ROW_HEIGHT_DP = 40;

    private final List<T> data = new ArrayList<>();
    private int selection;
    private ArrayWheelAdapter<T> adapter;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private WheelView<?> joinedWheel;
    private HashMap<String, List<?>> joinedData;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setWheelData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selection = 0;
        invalidate();
        updateJoinedWheel();
    }

    public T getSelectionItem() {
        return selection < data.size() ? data.get(selection) : null;
    }

    public int getCurrentPosition() {
        return selection;
    }

    public int getSelection() {
        return selection;
    }

    public void join(WheelView<?> wheelView) {
        this.joinedWheel = wheelView;
    }

    @SuppressWarnings("unchecked")
    public void joinDatas(HashMap<String, ? extends List<?>> dataMap) {
        this.joinedData = (HashMap<String, List<?>>) dataMap;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateJoinedWheel() {
        if (joinedWheel == null || joinedData == null) {
            return;
        }
        T item = getSelectionItem();
        ((WheelView) joinedWheel).setWheelData(item == null ? null : joinedData.get(item.toString()));
    }

    private void select(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        if (position != selection && position >= 0) {
            selection = position;
            updateJoinedWheel();
        }
        invalidate();
    }

    private int rowHeight() {
        return (int) (ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = rowHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = rowHeight();
        float centerY = getHeight() / 2f + dragOffset;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float rowCenter = centerY + (i - selection) * rowHeight;
            if (rowCenter < -rowHeight || rowCenter > getHeight() + rowHeight) {
                continue;
            }
            boolean selected = i == selection && !dragging;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    selected ? style.selectedTextSize : style.textSize, getResources().getDisplayMetrics()));
            paint.setColor(selected ? style.selectedTextColor : style.textColor);
            if (!selected) {
                paint.setAlpha((int) (255 * style.textAlpha));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(String.valueOf(data.get(i)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int rowHeight = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                dragging = Math.abs(dragOffset) > rowHeight / 4f;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = selection - Math.round(dragOffset / rowHeight);
                } else {
                    // A tap: the row under the finger, counted from the middle row.
                    target = selection + Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Look of the wheel: None draws no frame around the selected row.
     */
    public enum Skin {
        None
    }

    /**
     * Text sizes (sp), colours and the alpha of the rows that are not selected.
     */
    public static class WheelViewStyle {
        public int selectedTextSize = 16;
        public int textSize = 16;
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF333333;
        public float textAlpha = 1f;
    }
}
