/*
 * Draws a vertical strip of letters centred in the view and turns touches on it into letter picks.
 * onDraw lays out the rows using a height measured from one CJK glyph plus a fixed gap, and stores
 * the block's top and height. dispatchTouchEvent maps a touch's y within that block to a letter
 * index, reports it when it changes, and bolds it until the finger lifts. Letters arrive through
 * setLetters, and nothing is drawn or picked before that.
 */
package com.symetor.framework.ui.component.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.util.CcbLogger;

public class IndexView extends View {
    private static final String TAG = IndexView.class.getSimpleName();
    private OnLetterClickListener letterClickListener;
    private String[] letters;
    /**
     * -1 means no letter is highlighted; down and move set it, and up resets it.
     */
    private int currentLetterIndex = -1;
    private static final int LETTER_TEXT_COLOR = Color.parseColor("#09b6f2");
    private Paint paint = new Paint();
    private boolean showBackground = false;
    /**
     * contentTop and contentHeight are written only by onDraw and read by dispatchTouchEvent, so
     * touch mapping relies on a draw having happened.
     */
    private int contentTop;
    private int contentHeight;

    public IndexView(Context context) {
        super(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(letters == null || letters.length == 0){
            return;
        }
        float textSize = getContext().getResources().getDimensionPixelSize(R.dimen.x43);
        CcbLogger.debug(TAG, "textSize[" + textSize + "]");
        paint.reset();
        paint.setTextSize(textSize);
        paint.setColor(LETTER_TEXT_COLOR);
        paint.setAntiAlias(true);
        Rect bounds = new Rect();
        // Every row uses this one glyph's height, so rows are evenly spaced whatever the letter.
        paint.getTextBounds("中", 0, 1, bounds);
        CcbLogger.debug(TAG, "'中' height[" + bounds.height() + "]");
        int letterHeight = bounds.height();
        CcbLogger.debug(TAG, "letterHeight[" + letterHeight + "]");
        if (showBackground) {
        }
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int availableWidth = getWidth();
        float letterMarginTop = getResources().getDimensionPixelSize(R.dimen.y35);
        CcbLogger.debug(TAG, "letterMarginTop[" + letterMarginTop + "]");
        // For example, 5 letters with letterHeight 30 and margin 10 give 5*30 + 4*10 = 190; with
        // 400 px available, contentTop = (400 - 190) >> 1 = 105.
        contentHeight = letters.length * letterHeight + (int) ((letters.length - 1) * letterMarginTop);
        contentTop = (availableHeight - contentHeight) >> 1;
        CcbLogger.debug(TAG, "contentTop[" + contentTop + "]");
        // drawText uses y as the baseline, so the first baseline sits one row height below
        // contentTop and the row is drawn downward from contentTop.
        float y = contentTop + letterHeight;
        for (int i = 0; i < letters.length; i++) {
            if (i == currentLetterIndex) {
                paint.setFakeBoldText(true);
            } else {
                paint.setFakeBoldText(false);
            }
            // Centres each letter by its measured width; availableWidth / 2 is integer division
            // done before the float subtraction.
            float x = availableWidth / 2 - paint.measureText(letters[i]) / 2;
            canvas.drawText(letters[i], x, y, paint);
            y += letterHeight + letterMarginTop;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 字母尚未加载时不处理触摸
        if (letters == null || letters.length == 0) {
            return true;
        }
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = currentLetterIndex;
        final OnLetterClickListener listener = letterClickListener;
        // Maps y linearly across the block. With contentTop 105, contentHeight 190 and 5 letters,
        // y = 200 gives (95 / 190) * 5 = 2.5, truncated to 2. A y slightly above the block also
        // truncates to 0, and out-of-range indexes are skipped below.
        final int i = (int) ((y - contentTop) / ((float) contentHeight) * letters.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBackground = true;
                // Reports only when the index differs from the current pick, so sliding within one
                // letter fires once.
                if (oldChoose != i && listener != null) {
                    if (i >= 0 && i < letters.length) {
                        listener.onLetterClick(letters[i]);
                        currentLetterIndex = i;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != i && listener != null) {
                    if (i >= 0 && i < letters.length) {
                        listener.onLetterClick(letters[i]);
                        currentLetterIndex = i;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                showBackground = false;
                // Clearing the pick on up lets the next down on the same letter fire again.
                currentLetterIndex = -1;
                invalidate();
                break;
        }
        // Returning true claims each event, so the rest of the down, move and up sequence keeps
        // arriving here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface OnLetterClickListener {
        void onLetterClick(String letter);
    }

    public void setLetterClickListener(OnLetterClickListener letterClickListener) {
        this.letterClickListener = letterClickListener;
    }

    public void setLetters(String[] letters) {
        // Null or empty input is ignored and any earlier letters are kept.
        if (letters == null || letters.length <= 0) {
            return;
        }
        this.letters = letters;
        invalidate();
    }
}
