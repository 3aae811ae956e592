/*
 * Collects up to six digits in a StringBuilder and draws them as dots inside six outlined boxes.
 * Input arrives two ways, hardware key events in onKeyDown and the soft keyboard's InputConnection
 * from onCreateInputConnection, and both end in addDigit or deleteDigit. Each change redraws and
 * reports to the listener. A touch takes focus and asks for the keyboard, and focus changes redraw
 * the highlighted box.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six-box digit entry (pay password, SMS code). Digits come from the number keyboard or from key
 * events; each one is drawn as a dot. Reaching six digits calls passwordComplete; the enter key
 * calls keyEnterPress with isPasswordErro true while fewer than six digits are in.
 */
public class PasswordView extends View {

    /**
     * Also the number of boxes drawn and the length at which input stops.
     */
    private static final int PASSWORD_LENGTH = 6;
    /**
     * Gap between boxes in dp; onMeasure and onDraw both subtract five of these gaps, so their box
     * widths match.
     */
    private static final int GAP_DP = 6;

    /**
     * Holds only digit characters; its length is also the index of the highlighted box.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Read once, so every dp-based size uses the density at construction.
     */
    private final float density;
    private PasswordListener mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        // A 1dp outline; onDraw insets each box by half of it so the stroke stays inside the view.
        boxPaint.setStrokeWidth(density);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // Focusable in touch mode, so requestFocus on touch succeeds and the keyboard can attach.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener listener) {
        this.mListener = listener;
    }

    public String getPassword() {
        return password.toString();
    }

    public void clearPassword() {
        // passwordClear is sent even when the entry is already empty, unlike deleteDigit, which
        // stays silent then.
        password.setLength(0);
        invalidate();
        if (mListener != null) {
            mListener.passwordClear();
        }
    }

    private void addDigit(char c) {
        // Digits past the sixth are ignored, with no callback.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(c);
        invalidate();
        if (mListener != null) {
            // passwordChange always comes first; passwordComplete fires only on the step from five
            // to six digits.
            mListener.passwordChange(getPassword());
            if (password.length() == PASSWORD_LENGTH) {
                mListener.passwordComplete();
            }
        }
    }

    private void deleteDigit() {
        // Deleting from an empty entry does nothing and sends no callback.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (mListener != null) {
            mListener.passwordChange(getPassword());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift acts; returning true for every event keeps the whole gesture in
        // this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            // Keeps click listeners and accessibility click actions working when input comes from
            // touch.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit key codes are consecutive, so e.g. KEYCODE_7 becomes '7'.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mListener != null) {
                // isPasswordErro is true for 0 to 5 digits and false once all six are in.
                mListener.keyEnterPress(getPassword(), password.length() < PASSWORD_LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Redraws so the dark highlight on the next box appears or disappears with focus.
        invalidate();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method framework this view takes text, which the soft keyboard needs in
        // order to connect.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric password keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // false means no editable buffer; text goes to addDigit and deleteDigit instead of being
        // stored by the connection.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Non-digits are dropped; a commit like "12a3" adds 1, 2 and 3, each with its own
                // callbacks, and stops silently at six.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        addDigit(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // One digit is removed per character before the cursor; afterLength is ignored.
                for (int i = 0; i < beforeLength; i++) {
                    deleteDigit();
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit the width becomes six 48dp boxes, e.g. 864px at density 3.
            width = Math.round(48 * density * PASSWORD_LENGTH);
        }
        // Square boxes unless the layout fixes the height.
        int box = Math.round((width - getPaddingLeft() - getPaddingRight() - GAP_DP * density * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH);
        // The box side is the width left after padding and five gaps, divided by six; e.g. 864px
        // at density 3 with no padding gives (864 - 90) / 6 = 129px.
        setMeasuredDimension(width, resolveSize(box + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = GAP_DP * density;
        float left = getPaddingLeft();
        // Top and bottom are inset by half the stroke so the outline is not cut off at the view
        // edges.
        float top = getPaddingTop() + density / 2;
        float bottom = getHeight() - getPaddingBottom() - density / 2;
        // Same box width formula as onMeasure, recomputed from the actual size.
        float box = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Box height follows the view height, so boxes are square only when onMeasure's height
            // was kept.
            rect.set(left + density / 2, top, left + box - density / 2, bottom);
            // The box taking the next digit is drawn dark while the view has focus.
            boxPaint.setColor(i == password.length() && hasFocus() ? Color.parseColor("#333333") : Color.parseColor("#D9D9D9"));
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint);
            if (i < password.length()) {
                // The dot radius is an eighth of the box's shorter side, e.g. about 16px for a
                // 129px box.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(box, bottom - top) / 8, dotPaint);
            }
            left += box + gap;
        }
    }

    /**
     * passwordClear comes only from clearPassword, and passwordChange from each added or deleted
     * digit.
     */
    public interface PasswordListener {
        void passwordChange(String password);

        void keyEnterPress(String password, boolean isPasswordErro);

        void passwordClear();

        void passwordComplete();
    }
}
