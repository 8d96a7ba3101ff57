/*
 * Draws a countdown as a filled disc with a number centred on it, and acts as a TimedView that a
 * countdown controller drives. Each constructor stores the screen density first, then reads the
 * styled attributes and builds both paints from the values it read, so the attributes must be
 * loaded before the paints exist. A caller passes elapsed time to setProgress, which turns it into
 * whole seconds left and asks for a redraw. onDraw then paints the disc and that text. show and
 * hide switch visibility between VISIBLE and GONE.
 */
package com.brivono.liveness.motion.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivono.liveness.R;

/**
 * 圆形倒计时视图
 */

public class CircleTimeView extends View implements TimedView
{
    /**
     * Counted in seconds by setProgress, which shows maxTime minus the elapsed progress.
     */
    private static final int DEFAULT_MAX_TIME = 10;
    /**
     * This value and DEFAULT_TEXT_SIZE are density-independent numbers; readAttributes multiplies
     * them by density to get pixels.
     */
    private static final int DEFAULT_CIRCLE_WIDTH = 7;
    private static final int DEFAULT_CIRCLE_COLOR = Color.argb(235, 74, 138, 255);
    private static final int DEFAULT_TEXT_SIZE = 20;
    private static final int DEFAULT_TEXT_COLOR = Color.argb(0xff, 0xff, 0xff, 0xff);

    private int maxTime = DEFAULT_MAX_TIME;
    private float circleWidth = DEFAULT_CIRCLE_WIDTH;
    private int circleColor = DEFAULT_CIRCLE_COLOR;
    private float textSize = DEFAULT_TEXT_SIZE;
    private int textColor = DEFAULT_TEXT_COLOR;
    /**
     * Empty until the first setProgress, so a new view draws the disc with no digits.
     */
    private String text = "";
    private Paint circlePaint;
    private Paint textPaint;
    private RectF arcRect = new RectF();

    /**
     * Final and set in every constructor before initAttributes, because readAttributes scales
     * sizes by it.
     */
    private final float density;

    public CircleTimeView(Context context)
    {
        super(context);
        this.density = getResources().getDisplayMetrics().density;
        initAttributes(null, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr)
    {
        // With null attrs, as from the one-argument constructor, the returned array yields every
        // default below. The array is recycled only after the paints are built and is never read
        // after that.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                com.brivono.liveness.R.styleable.CircleTimeView, defStyleAttr, 0);
        readAttributes(typedArray);
        initPaints();
        if (typedArray != null) typedArray.recycle();
    }

    private void readAttributes(final TypedArray typedArray)
    {
        // Read as a plain integer, not a dimension, then scaled and truncated: 7 at density 2.75
        // gives 19.25, stored as 19 pixels.
        circleWidth = (int) (typedArray.getInt(com.brivono.liveness.R.styleable.CircleTimeView_circle_width,
                DEFAULT_CIRCLE_WIDTH) * density);
        maxTime = typedArray.getInt(R.styleable.CircleTimeView_circle_max_time,
                DEFAULT_MAX_TIME);
        textSize = (int) (typedArray.getInt(com.brivono.liveness.R.styleable.CircleTimeView_circle_text_size,
                DEFAULT_TEXT_SIZE) * density);
        // Colors arrive as strings for Color.parseColor, such as "#RRGGBB" or "#AARRGGBB".
        final String circleColorName = typedArray.getString(com.brivono.liveness.R.styleable.CircleTimeView_circle_color);
        // DEFAULT_CIRCLE_COLOR is used when the string fails to parse. Without the attribute,
        // the field keeps its initial value of DEFAULT_CIRCLE_COLOR.
        if (circleColorName != null)
        {
            try
            {
                this.circleColor = Color.parseColor(circleColorName);
            }
            catch (IllegalArgumentException e)
            {
                this.circleColor = DEFAULT_CIRCLE_COLOR;
            }
        }
        // Same rule as the circle color: a bad string falls back to white, and a missing one keeps
        // the current value.
        final String textColorName = typedArray.getString(com.brivono.liveness.R.styleable.CircleTimeView_circle_text_color);
        if (textColorName != null)
        {
            try
            {
                this.textColor = Color.parseColor(textColorName);
            }
            catch (IllegalArgumentException e)
            {
                this.textColor = DEFAULT_TEXT_COLOR;
            }
        }
    }

    @Override
    public int getMaxTime()
    {
        return this.maxTime;
    }

    private void updateRect()
    {
        arcRect.left = arcRect.top = circleWidth;
        arcRect.bottom = this.getHeight() - circleWidth;
        arcRect.right = this.getWidth() - circleWidth;
    }

    private void initPaints()
    {
        // Paint.Style.FILL makes drawCircle paint a solid disc, so the stroke width set here does
        // not change what is drawn.
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(this.circleColor);
        circlePaint.setStrokeWidth(this.circleWidth);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(this.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(this.textSize);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        updateRect();
        // The centre is half the width and half the height, with integer division on the height.
        // The radius is half the width, so a view taller than it is wide leaves space above and
        // below the disc.
        canvas.drawCircle(this.getWidth() / 2f, this.getHeight() / 2, this.getWidth() / 2f, this.circlePaint);

        Rect bound = new Rect();
        // Measured on every draw because the text changes with each tick.
        textPaint.getTextBounds(text, 0, text.length(), bound);
        // The baseline sits half the glyph bounds' height below the vertical centre, so the digits
        // look vertically centred on the disc.
        canvas.drawText(text, this.getWidth() / 2f - (bound.width() / 1.5f),
                this.getHeight() / 2 + bound.height() / 2,
                textPaint);
    }

    @Override
    public void setProgress(float progress)
    {
        // Fractions are dropped before subtracting: with maxTime 10, progress 3.7 gives "7", and
        // progress equal to maxTime gives "0".
        this.text = String.valueOf(maxTime - (int) progress);
        invalidate();
    }

    public void setTime(int time)
    {
        // Only maxTime changes. A CountdownController reads getMaxTime once in its constructor, so
        // call this before creating the controller if it should change the timer length.
        maxTime = time;
    }

    @Override
    public void show()
    {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hide()
    {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        this.setVisibility(GONE);
    }

    public CircleTimeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;
        initAttributes(attrs, 0);
    }

    public CircleTimeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.density = getResources().getDisplayMetrics().density;
        initAttributes(attrs, defStyleAttr);
    }


}
