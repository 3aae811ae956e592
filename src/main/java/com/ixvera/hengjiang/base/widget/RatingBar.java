/*
 * Custom view that draws a row of star bitmaps and lets the user set a rating by touch. The
 * constructor reads the images, counts, sizes and flags from XML attributes and may scale all
 * three bitmaps to one square side. onMeasure and onDraw lay out every star from the empty-star
 * bitmap's size. resolveEvent maps a touch to a position and a full or half state, stores both in
 * mSelectedNumber and mStatus, redraws and notifies the listener; onDraw reads those two fields
 * together.
 */
package com.ixvera.hengjiang.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvera.hengjiang.base.R;

public class RatingBar extends View {

    private int mStartTotalNumber = 5; //设置star的总数 默认是5个
    private float mSelectedNumber;     //设置已点亮
    private Status mStatus = Status.FULL;
    private Bitmap mStarNormal; //空心图片
    private Bitmap mStarSelected;  //满心图片
    private Bitmap mStarHalf;  //半星

    private int mStartDistance;  //star之间的距离
    private float mStarWidth;  //star 的宽高
    private float mStarHeight;

    /**
     * When true, touches never produce a half state; the attribute defaults to true.
     */
    private boolean isFull;   //是否只能全选
    private boolean isOnlyRead;   //是否只有标注用

    private enum Status {FULL, HALF}


    private Paint mPaint = new Paint();

    public interface OnStarChangeListener {
        void OnStarChanged(float num, int position);
    }

    private OnStarChangeListener mOnStarChangeListener;


    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Empty and selected star images are required and throw IllegalArgumentException when absent;
     * the half image is optional and falls back to the selected bitmap, so a half state then looks
     * like a full star.
     */
    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //读取自定义属性的值

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);

        int starNormal = array.getResourceId(R.styleable.RatingBar_starEmptyRes, 0);
        if (starNormal == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        mStarNormal = BitmapFactory.decodeResource(getResources(), starNormal);


        int starHalf = array.getResourceId(R.styleable.RatingBar_starHalfRes, 0);

        if (starHalf != 0) {
            mStarHalf = BitmapFactory.decodeResource(getResources(), starHalf);
        }

        int starSelected = array.getResourceId(R.styleable.RatingBar_starSelectedRes, 0);
        if (starSelected == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        mStarSelected = BitmapFactory.decodeResource(getResources(), starSelected);

        if (starHalf == 0) {
            mStarHalf = mStarSelected;
        }
        mStartTotalNumber = array.getInt(R.styleable.RatingBar_startTotalNumber, mStartTotalNumber);
        mSelectedNumber = array.getFloat(R.styleable.RatingBar_selectedNumber, mSelectedNumber);

        mStartDistance = (int) array.getDimension(R.styleable.RatingBar_starDistance, 0);
        mStarWidth = array.getDimension(R.styleable.RatingBar_starWidth, 0);
        mStarHeight = array.getDimension(R.styleable.RatingBar_starHeight, 0);

        isFull = array.getBoolean(R.styleable.RatingBar_starIsFull, true);
        isOnlyRead = array.getBoolean(R.styleable.RatingBar_isOnlyRead, false);

        array.recycle();

        // The larger dimension becomes the side of a square for all three bitmaps, e.g. starWidth
        // 30 and starHeight 40 scale each to 40 by 40, so aspect ratio is not kept; 0 and 0 leave
        // resource sizes.
        int widthHeight = (int) Math.max(mStarWidth, mStarHeight);

        if (widthHeight > 0) {
            mStarNormal = resetBitmap(mStarNormal, widthHeight);
            mStarSelected = resetBitmap(mStarSelected, widthHeight);
            mStarHalf = resetBitmap(mStarHalf, widthHeight);
        }

        // Fractions up to .5 start in half state, e.g. 3.2 passes, while 3 and 3.7 stay full.
        if (!isFull && mSelectedNumber != (int) mSelectedNumber && mSelectedNumber <= ((int) mSelectedNumber + 0.5f)) {
            mStatus = Status.HALF;
        }


    }

    public Bitmap resetBitmap(Bitmap bitmap, int with) {
        return Bitmap.createScaledBitmap(bitmap, with, with, true);
    }


    //设置已点亮
    public void setSelectedNumber(int num) {

        // Values outside 0..total are ignored; mStatus is left as it was, so a stored half state
        // still applies to the new last lit star.
        if (num >= 0 && num <= mStartTotalNumber) {
            mSelectedNumber = num;

            invalidate();
        }

    }

    //设置star的总数
    public void setStartTotalNumber(int num) {

        if (num > 0) {
            mStartTotalNumber = num;

            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces what super measured and ignores the specs; e.g. 5 stars 40 px wide with a 10 px
        // gap give 5*40 + 4*10 = 240 px plus horizontal padding.
        int height = getPaddingTop() + getPaddingBottom() + mStarNormal.getHeight();
        int width = getPaddingLeft() + getPaddingRight() + mStarNormal.getWidth() * mStartTotalNumber + mStartDistance * (mStartTotalNumber - 1);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mStartTotalNumber; i++) {

            float left = getPaddingLeft();
            if (i > 0) {
                left = getPaddingLeft() + (mStarNormal.getWidth() + mStartDistance) * i;
            }

            float top = getPaddingTop();

            // Lit stars are those with index below mSelectedNumber, and only one with i >=
            // mSelectedNumber - 1 can be half. E.g. 3 with HALF draws full, full, half, then two
            // empty; 3.2 with HALF from XML draws three full and a half fourth.
            if (i < mSelectedNumber) {

                if (i < (mSelectedNumber - 1)) {
                    canvas.drawBitmap(mStarSelected, left, top, mPaint);
                } else {
                    if (mStatus == Status.FULL) {
                        canvas.drawBitmap(mStarSelected, left, top, mPaint);
                    } else {
                        canvas.drawBitmap(mStarHalf, left, top, mPaint);
                    }
                }
            } else {
                canvas.drawBitmap(mStarNormal, left, top, mPaint);

            }


        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Read-only still returns true, so the gesture stays with this view; returning true for
        // DOWN is also what keeps MOVE events arriving while dragging.
        if (isOnlyRead) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                resolveEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:

                resolveEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    /**
     * Splits the whole width, padding included, into equal cells, one per star. E.g. width 500
     * with 5 stars gives cells of 100; x = 250 gives position (int)(2.5 + 1) = 3 and f = 200.
     */
    private void resolveEvent(MotionEvent event) {
        float x = event.getX();
        int width = getWidth();
        int value = width / mStartTotalNumber;
        int position = (int) (x / value + 1);
        // Far-left x can give 0 or below and x past the last cell gives more than the total, so
        // the position is clamped into 0..total.
        if (position < 0) {
            position = 0;
        }
        if (position > mStartTotalNumber) {
            position = mStartTotalNumber;
        }

        float f = value * (position - 1);

        Status status;
        // The right half of a cell means full and the left half means half: for x = 250, x - f =
        // 50 is not above 50, so HALF; x = 280 gives 80 and FULL.
        if ((x - f) > value * 0.5f) {
            status = Status.FULL;
        } else {
            status = Status.HALF;
        }
        // Position 0 lights no star, so it has no half to report.
        if (isFull || position == 0) {
            status = Status.FULL;
        }
        //如果有图改变了 那么就执行监听回调
        if (mSelectedNumber != position || status != mStatus) {
            mSelectedNumber = position;
            mStatus = status;

            invalidate();

            if (mOnStarChangeListener != null) {
                // The listener gets the rating and the zero-based index of the last lit star:
                // position 3 with HALF reports 2.5 and 2; position 0 reports 0 and 0 after
                // clamping.
                int num = (int) (mSelectedNumber - 1);
                float num1 = status == Status.FULL ? mSelectedNumber : mSelectedNumber - 0.5f;

                mOnStarChangeListener.OnStarChanged(num1, num >= 0 ? num : 0);
            }
        }

    }

    //设置监听
    public void setListener(OnStarChangeListener listener) {
        this.mOnStarChangeListener = listener;
    }
}
