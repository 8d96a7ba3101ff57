package com.symetor.fintech.app.commons.ga.ui.authrize.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Step indicator of the authorisation wizard: a row of numbered circles joined by a line, with the
 * step titles below; steps up to the current one are drawn highlighted.
 */
public class StepView extends View {
    /**
     * Colour of finished and current steps and of the lines between finished steps; the grey is
     * for steps still to come.
     */
    private static final int DONE_COLOR = Color.parseColor("#1F7BF2");
    private static final int TODO_COLOR = Color.parseColor("#CCCCCC");

    /**
     * Never null: setTitles turns null into an empty array, and an empty array draws nothing.
     */
    private String[] titles = new String[0];
    private int currentStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float textSize;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius is 10dp and title text 12sp, converted to pixels for this display.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        // Both re-measure and redraw after titles change.
        requestLayout();
        invalidate();
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * No range check. A value below 0 highlights nothing; a value at or beyond the last index
     * highlights everything.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the circle's diameter plus 2.5 title text heights, since the title baseline
        // sits 1.5 text heights below the circle. At radius 20px and text 24px this gives 100px
        // plus padding.
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + textSize * 2.5f);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titles.length;
        if (count == 0) {
            return;
        }
        // Each step gets an equal cell with its circle centred. For example, a width of 300 with 3
        // titles gives centres at 50, 150 and 250.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + radius;
        // Line thickness is a quarter of the circle radius.
        paint.setStrokeWidth(radius / 4);
        // count-1 lines, each trimmed by one radius at both ends so it meets the circle edges.
        for (int i = 0; i < count - 1; i++) {
            float startX = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            // A line counts as done only when both steps it joins are before or at the current
            // step.
            paint.setColor(i < currentStep ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(startX + radius, cy, startX + cellWidth - radius, cy, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            // Circles up to and including the current step are highlighted.
            int color = i <= currentStep ? DONE_COLOR : TODO_COLOR;
            paint.setColor(color);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            // The step number uses a text size equal to the radius; the offset of radius/3 brings
            // it roughly to the circle's centre.
            paint.setTextSize(radius);
            canvas.drawText(String.valueOf(i + 1), cx, cy + radius / 3, paint);
            paint.setColor(color);
            paint.setTextSize(textSize);
            canvas.drawText(titles[i], cx, cy + radius + textSize * 1.5f, paint);
        }
    }
}
