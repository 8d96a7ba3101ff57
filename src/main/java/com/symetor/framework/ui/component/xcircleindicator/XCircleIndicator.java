package com.symetor.framework.ui.component.xcircleindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示器：共count个圆点，当前页实心高亮。
 */
public class XCircleIndicator extends View {

    private int pageTotal = 0;
    private int currentPage = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor = Color.WHITE;
    private int strokeColor = Color.argb(0x88, 0xFF, 0xFF, 0xFF);
    private float radius;
    private float spacing;

    public XCircleIndicator(Context context) {
        this(context, null);
    }

    public XCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void initData(int total, int current) {
        this.pageTotal = total;
        this.currentPage = current;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (pageTotal * radius * 2 + Math.max(0, pageTotal - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageTotal <= 0) {
            return;
        }
        float contentWidth = pageTotal * radius * 2 + (pageTotal - 1) * spacing;
        float startX = (getWidth() - contentWidth) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageTotal; i++) {
            paint.setColor(i == currentPage ? fillColor : strokeColor);
            canvas.drawCircle(startX + i * (radius * 2 + spacing), cy, radius, paint);
        }
    }
}
