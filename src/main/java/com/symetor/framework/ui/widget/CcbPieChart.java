/*
 * Draws a donut-style pie chart from weighted slices, each with a colour, an optional label and an
 * optional image resource. drawPie stores the slices and requests layout and a redraw. onMeasure
 * sizes the view from the radius, guide length, widest label and widest image unless the size is
 * exact. onDraw turns each slice's weight into a sweep angle and paints the sectors clockwise from
 * startAngle. It then places the guide lines, framed images and labels at each slice's mid-angle,
 * and covers the middle with a white disc of 0.8 × radius that carries the centre text.
 * angle2Point is the shared helper that turns a centre, distance and angle into a screen point.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.symetor.cloudauthentication.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 自定义饼图
 */

public class CcbPieChart extends View {

    /**
     * Angle in degrees where the first slice begins, measured as Canvas arcs are: 0 points to 3
     * o'clock and larger values turn clockwise.
     */
    private float startAngle;

    /**
     * Slices in drawing order; null until drawPie is called, and both measuring and drawing treat
     * null or empty as nothing to show.
     */
    private List<CcbPieChartModule> modules;
    /**
     * Outer sector radius in pixels; it also scales the label ring (1.2 ×), the inner white disc
     * (0.8 ×) and the default guide length (1.5 ×).
     */
    private float radius;
    /**
     * Full circle in degrees; each slice's sweep is its share of the total weight times this.
     */
    private final float MAX_ANGLE = 360;
    /** 是否显示指示线 */
    private boolean showGuideLine = false;
    /** 指示线宽度 */
    private float guideLineWidth = 5;

    /** 指示线长度 */
    private float guideLinelength = 0;

    /** 指示线端点 */
    private float guideCircleWidth = 1;

    /** 指示线端点圆的颜色 */
    private int guideCircleColor = Color.parseColor("#555555");

    /** 文字大小 */
    private float textSize = 25;

    /** 文字颜色 */
    private int textColor = Color.BLACK;

    /** 中心文字 */
    private String centerString = "";

    public void setRadius(float radius) {
        // A guide length still at its default of 1.5 × radius follows the new radius.
        if (guideLinelength == (float) (this.radius * 1.5)) {
            guideLinelength = (float) (radius * 1.5);
        }
        // Assigned only after the check, because the check compares the guide length with the old
        // radius. Example: built in code, radius and guide length both start at 0, so
        // setRadius(100) makes the guide 150.
        this.radius = radius;
    }

    public void setStartAngle(float startAngle) {
        // Nothing here requests a redraw, so the new angle shows on the next onDraw.
        this.startAngle = startAngle;
    }

    public void setCenterText(String centerString) {
        // Like setStartAngle, this only takes effect on the next draw.
        this.centerString = centerString;
    }

    public CcbPieChart(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public CcbPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CcbPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);

            // Radius is read before the guide length because the guide length's default is 1.5 ×
            // this value; getDimension returns pixels already converted from the attribute's unit.
            radius = attributes.getDimension(R.styleable.Ccb_Custom_radius, 0);
            startAngle = attributes.getFloat(R.styleable.Ccb_Custom_startangle, 0);

            // 是否显示指示线
            showGuideLine = attributes.getBoolean(R.styleable.Ccb_Custom_showGuideLine, false);
            // 指示线宽度
            guideLineWidth = attributes.getDimension(R.styleable.Ccb_Custom_guideLineWidth, 5);

            // 指示线长度
            guideLinelength = attributes.getDimension(R.styleable.Ccb_Custom_guideLinelength, (float) (radius * 1.5));

            // 指示线端点
            guideCircleWidth = attributes.getDimension(R.styleable.Ccb_Custom_guideCircleWidth, 1);

            // 指示线端点圆的颜色
            guideCircleColor = attributes.getColor(R.styleable.Ccb_Custom_guideCircleColor, Color.parseColor("#555555"));

            // 文字大小
            textSize = attributes.getDimension(R.styleable.Ccb_Custom_textSize, 25);

            // 文字颜色
            textColor = attributes.getColor(R.styleable.Ccb_Custom_textColor, Color.BLACK);

            // 中心文字，未设置时保持空串
            String attrCenterText = attributes.getString(R.styleable.Ccb_Custom_centerText);
            centerString = attrCenterText == null ? "" : attrCenterText;

            // Returns the TypedArray to the framework; it must not be read after this.
            attributes.recycle();
        }
    }

    /**
     * Takes the caller's list by reference and requests a layout pass and a redraw, so a later change to
     * that list shows up on the next measure or draw.
     */
    public void drawPie(List<CcbPieChartModule> modules) {
        this.modules = modules;
        requestLayout();
        invalidate();
    }

    public void drawPie(CcbPieChartModule... modules) {
        // A null or empty call returns early, so the slices already held and the current drawing
        // stay unchanged.
        if (modules == null || modules.length == 0) {
            return;
        }

        else {
            // The held list is reused: if the list overload stored a caller's list, that list is
            // the one cleared and refilled here; otherwise a synchronized LinkedList is created on
            // first use.
            if (this.modules == null)
                this.modules = Collections.synchronizedList(new LinkedList<CcbPieChartModule>());
            else
                this.modules.clear();
            for (CcbPieChartModule module : modules)
                this.modules.add(module);

            // Re-measures and redraws, so in WRAP_CONTENT mode the size follows the new slice
            // set.
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(modules == null || modules.isEmpty())
            return;
        // Sums the weights first so that each sweep can be a fraction of the whole; weights 1, 2
        // and 1 give a total of 4.
        float _total = 0;
        for(int i = 0, size = modules.size(); i < size; i++){
            CcbPieChartModule temp = modules.get(i);
            _total += temp.getOffSet();
        }

        // All-zero weights leave nothing to divide by, so the method returns before drawing
        // anything, including the centre disc and text.
        if(0 == _total){
            return;
        }

        int _width = getWidth();
        int _height = getHeight();
        // Centre of the full view bounds in integer pixels; padding is not subtracted.
        Point _center = new Point(_width / 2, _height / 2);
        RectF _arcBounds = new RectF(_center.x - radius, _center.y - radius, _center.x + radius, _center.y + radius);
        Paint _paint = new Paint();
        _paint.setAntiAlias(true);
        _paint.setStyle(Paint.Style.FILL);
        // Bounds of the last image circle, used to push the next image sideways when the two
        // overlap; it starts empty, so the first image is never moved.
        Rect lastRect = new Rect();

        float lastAngel = startAngle;
        for(int i = 0, size = modules.size(); i < size; i++){
            CcbPieChartModule temp = modules.get(i);
            _paint.setColor(temp.getDrawColor());
            // With weights 1, 2, 1 and startAngle 0, the sweeps are 90, 180 and 90 degrees,
            // starting at 0, 90 and 270.
            float _sweepAngle = (temp.getOffSet() / _total) * MAX_ANGLE;

            canvas.drawArc(_arcBounds, lastAngel, _sweepAngle, true, _paint);

            // Mid-angle of the slice, where its guide line, image and label go; for the 90° slice
            // starting at 0 this is 45.
            float _angle = lastAngel + _sweepAngle / 2;
            // End of the guide line, guideLinelength from the centre along the mid-angle; it is
            // the label anchor when guide lines are on and the slice has no image.
            Point _pointStart = angle2Point(_center, guideLinelength, _angle);

            //插入指示线
            if(false != showGuideLine){
                // The line runs from the slice's outer edge at radius out to the guide end, in the
                // slice's colour.
                Point _pointLineStart = angle2Point(_center, radius, _angle);
                Paint _linePaint = new Paint();
                _linePaint.setStrokeWidth(guideLineWidth);
                _linePaint.setAntiAlias(true);
                _linePaint.setColor(temp.getDrawColor());
                canvas.drawLine(_pointLineStart.x, _pointLineStart.y, _pointStart.x, _pointStart.y, _linePaint);
            }

            //指示线端点圆
            float textOffSet = 10;
            int bitmapRadius = 0;
            Point _imagePoint = null;

            // A drawable id of 0 means no image; a non-zero id is cast to BitmapDrawable, so it
            // must resolve to a bitmap.
            if (temp.getDrawable() != 0) {
                BitmapDrawable drawable = (BitmapDrawable)getResources().getDrawable(temp.getDrawable());
                bitmapRadius = drawable.getIntrinsicWidth() / 2;
                // The image centre sits bitmapRadius beyond the guide end, so the stroked circle's
                // edge meets the end of the guide line; this placement happens whether or not
                // guide lines are shown.
                _imagePoint = angle2Point(_center,(guideLinelength + bitmapRadius), _angle);
                Paint _circlePaint = new Paint();
                _circlePaint.setStrokeWidth(guideCircleWidth);
                _circlePaint.setColor(guideCircleColor);
                _circlePaint.setAntiAlias(true);
                _circlePaint.setStyle(Paint.Style.STROKE);
                Rect rcTemp = new Rect();

                rcTemp.left = _imagePoint.x - bitmapRadius;
                rcTemp.right = _imagePoint.x + bitmapRadius;
                rcTemp.top = _imagePoint.y - bitmapRadius;
                rcTemp.bottom = _imagePoint.y + bitmapRadius;
                // Rect.intersect replaces lastRect with the overlap when there is one, so
                // lastRect.right below is the overlap's right edge. Example: the previous circle
                // spans x 100–160 and this one 140–200; the overlap is 140–160, the shift is 20,
                // and the new circle spans 160–220 at the same height.
                if(lastRect.intersect(rcTemp)){
                    _imagePoint.x += Math.abs(rcTemp.left - lastRect.right);
                    rcTemp.left = _imagePoint.x - bitmapRadius;
                    rcTemp.right = _imagePoint.x + bitmapRadius;
                }
                canvas.drawCircle(_imagePoint.x, _imagePoint.y, bitmapRadius, _circlePaint);
                // Kept for the next slice's overlap test.
                lastRect = rcTemp;

                // The bitmap goes in a square inset by textOffSet (10 px) inside the circle: an
                // image 60 px wide gives bitmapRadius 30 and a 40 × 40 square.
                int n = bitmapRadius - (int)textOffSet;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Rect rect = new Rect();
                rect.left = _imagePoint.x - n;
                rect.right = _imagePoint.x + n;
                rect.top = _imagePoint.y - n;
                rect.bottom = _imagePoint.y + n;
                // A null source rect scales the whole bitmap into that square.
                canvas.drawBitmap(drawable.getBitmap(), null, rect, paint);
            }

            float locationY = 0;
            Point textPoint = null;
            // The label anchor is the image centre when guide lines are on and there is an image,
            // the guide end when they are on without an image, and 1.2 × radius otherwise.
            if(false != showGuideLine){
                if(0 != bitmapRadius)
                    textPoint = _imagePoint;
                else
                    textPoint = _pointStart;
            }else{
                textPoint = angle2Point(_center, (float)(radius * 1.2), _angle);
            }

            // Because screen y grows downward, mid-angles strictly between 0 and 180 point into
            // the lower half, so the label's baseline drops below the anchor by bitmapRadius + 20
            // + textSize/2. Any other angle lifts it above by bitmapRadius + 5.
            if (_angle > 0 && _angle < 180) {
                locationY = textPoint.y + bitmapRadius + textOffSet * 2 + textSize / 2;
            } else
                locationY = textPoint.y - bitmapRadius - textOffSet / 2;

            String text = temp.getText() == null ? "" : temp.getText();
            //记录文本应该居中
            Paint modulePaint = new TextPaint();
            modulePaint.setAntiAlias(true);
            modulePaint.setColor(temp.getDrawColor());
            modulePaint.setTextSize(textSize);
            // Centres the label horizontally on its anchor point. A null text from a module is
            // drawn as an empty string.
            float locationX = textPoint.x - (modulePaint.measureText(text)) / 2;

            canvas.drawText(text, locationX, locationY, modulePaint);
            // The next slice starts where this one ended.
            lastAngel += _sweepAngle;
        }

        //饼图中间的图层
        Paint _centerPaint = new Paint();
        _centerPaint.setStyle(Paint.Style.FILL);
        _centerPaint.setColor(Color.WHITE);
        _centerPaint.setAntiAlias(true);

        // A white disc of 0.8 × radius over the sector centres turns the pie into a ring 0.2 ×
        // radius thick.
        canvas.drawCircle(_center.x, _center.y, (float)(radius * 0.8), _centerPaint);

        //饼图中心的文字
        Paint _centerTextPaint = new TextPaint();
        _centerTextPaint.setAntiAlias(true);
        _centerTextPaint.setColor(textColor);
        _centerTextPaint.setTextSize(textSize);

        // Centred horizontally by measured width, with the baseline half the text size below the
        // centre.
        canvas.drawText(centerString, _center.x - _centerTextPaint.measureText(centerString) / 2, _center.y + textSize / 2, _centerTextPaint);
    }

    /**
     * Converts polar to screen coordinates with the angle in degrees; since y grows downward,
     * larger angles turn clockwise, matching drawArc. Casting truncates, so radius 100 at 45° from
     * (200,200) gives (270,270).
     */
    private Point angle2Point(Point centerPoint, float radius, float angle){
        Point point = new Point();
        float x = (float) (centerPoint.x + radius * Math.cos(angle * Math.PI / 180));
        float y = (float) (centerPoint.y + radius * Math.sin(angle * Math.PI / 180));
        point.set((int)x, (int)y);

        return point;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        // Each axis is measured on its own from the same slice data.
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int resultWidth = 0;
        // With no slices the measured size is 0 in every mode, including EXACTLY.
        if (modules != null && !modules.isEmpty()) {
            float _textWidth = 0;
            float _imageWidth = 0;
            TextPaint _paint = new TextPaint();
            _paint.setTextSize(textSize);
            for (Iterator iterator = modules.iterator(); iterator.hasNext();) {
                CcbPieChartModule modules = (CcbPieChartModule) iterator.next();

                // 考虑文字
                float currentWidth = 0;
                // Tracks the widest label; null or empty text counts as width 0.
                if (TextUtils.isEmpty(modules.getText()))
                    currentWidth = 0;
                else
                    currentWidth = _paint.measureText(modules.getText());

                if (currentWidth > _textWidth) {
                    _textWidth = currentWidth;
                }

                // 考虑图片大小
                if (modules.getDrawable() != 0) {
                    // Tracks the widest intrinsic image width; each id is loaded from resources on
                    // every measure pass.
                    Drawable _imageDrawable = this.getResources().getDrawable(modules.getDrawable());
                    if (_imageDrawable.getIntrinsicWidth() > _imageWidth)
                        _imageWidth = _imageDrawable.getIntrinsicWidth();
                }
            }

            int specMode = MeasureSpec.getMode(measureSpec);
            int specSize = MeasureSpec.getSize(measureSpec);
            if (specMode == MeasureSpec.EXACTLY) {
                resultWidth = specSize;
            } else {
                // Diameter plus horizontal padding and widest label, with guide length and widest
                // image added only when guide lines are on. Example: radius 100, guide 150, label
                // 60, image 40 and no padding give 450, capped to 400 under AT_MOST 400.
                resultWidth = (int) (2 * radius + (showGuideLine ? guideLinelength : 0) + this.getPaddingLeft() + this.getPaddingRight() + _textWidth + (showGuideLine ? _imageWidth : 0));
                if (specMode == MeasureSpec.AT_MOST) {
                    resultWidth = Math.min(resultWidth, specSize);
                }
            }

        }
        return resultWidth;
    }

    /**
     * Mirrors measureWidth, summing the same diameter, guide, label-width and image terms with top
     * and bottom padding instead.
     */
    private int measureHeight(int measureSpec) {
        int resultHeight = 0;
        if (modules != null && !modules.isEmpty()) {
            float _textWidth = 0;
            float _imageWidth = 0;
            TextPaint _paint = new TextPaint();
            _paint.setTextSize(textSize);
            for (Iterator iterator = modules.iterator(); iterator.hasNext();) {
                CcbPieChartModule modules = (CcbPieChartModule) iterator.next();

                // 考虑文字
                float currentWidth = 0;
                if (TextUtils.isEmpty(modules.getText()))
                    currentWidth = 0;
                else
                    currentWidth = _paint.measureText(modules.getText());

                if (currentWidth > _textWidth) {
                    _textWidth = currentWidth;
                }

                // 考虑图片大小
                if (modules.getDrawable() != 0) {
                    Drawable _imageDrawable = this.getResources().getDrawable(modules.getDrawable());
                    // A drawable that resolves to null is skipped.
                    if(_imageDrawable != null)
                    if (_imageDrawable.getIntrinsicWidth() > _imageWidth)
                        _imageWidth = _imageDrawable.getIntrinsicWidth();
                }
            }
            int specMode = MeasureSpec.getMode(measureSpec);
            int specSize = MeasureSpec.getSize(measureSpec);
            if (specMode == MeasureSpec.EXACTLY) {
                resultHeight = specSize;
            } else {
                resultHeight = (int) (2 * radius + (showGuideLine ? guideLinelength : 0) + this.getPaddingTop() + this.getPaddingBottom() + _textWidth + (showGuideLine ? _imageWidth : 0));
                if (specMode == MeasureSpec.AT_MOST) {
                    resultHeight = Math.min(resultHeight, specSize);
                }
            }
        }

        return resultHeight;
    }

    /**
     * One slice: drawColor fills its sector, guide line and label; offSet is its weight against
     * the other slices; text is its label; drawable is an image resource id, where 0 means none.
     */
    public static class CcbPieChartModule {
        private int drawColor;
        private float offSet;
        private String text;
        private int drawable;

        public int getDrawColor() {
            return drawColor;
        }

        public void setDrawColor(int drawColor) {
            this.drawColor = drawColor;
        }

        public float getOffSet() {
            return offSet;
        }

        public void setOffSet(float offSet) {
            this.offSet = offSet;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }
    }
}
