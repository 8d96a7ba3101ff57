package com.symetor.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：竖排显示索引文字，手指按下或滑过时回调所在项的位置和文字。
 */
public class CcbSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int position, String value);

        /** 手指离开索引条 */
        void onTouchCancel();
    }

    private final List<String> data = new ArrayList<String>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted entry. -1 means none.
     */
    private int choose = -1;

    public CcbSideBar(Context context) {
        this(context, null);
    }

    public CcbSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen. null clears the bar and
     * resets the highlight.
     */
    public void setStringSideData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each entry gets an equal slice. A height of 260 with 26 entries gives 10 px each.
        float itemHeight = (float) height / data.size();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#0066B3") : Color.parseColor("#666666"));
            // Subtracting half of (descent + ascent) moves the baseline so the glyphs sit centered
            // in their slice.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries, touches go to View's default handling and no callback fires.
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (listener != null) {
                listener.onTouchCancel();
            }
            // Lifting or cancelling clears the highlight and always notifies onTouchCancel.
            return true;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // y 35 with paddingTop 0, height 260 and 26 entries gives 3.5, cut to 3. Casting truncates
        // toward zero, so up to one slice above the top still maps to 0.
        int index = height <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / height * data.size());
        // Fires only when the entry changes, so moving within one slice does not repeat the
        // callback.
        if (index >= 0 && index < data.size() && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(index, data.get(index));
            }
            invalidate();
        }
        // Returning true keeps MOVE and UP events coming to this view.
        return true;
    }
}
