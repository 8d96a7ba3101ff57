/*
 * Draws a ring-shaped menu that is open at the bottom and splits it into coloured slices sized
 * from each MenuItem's percent, then lets the user pick a slice by touch. Items added through
 * setItems or addMenuItem build up total. onSizeChanged derives radius, rect and startAngle, which
 * both onDraw and onTouchEvent read, so layout must happen before either runs. onDraw marks the
 * item whose id matches pressedItemId, has each MenuItem build its ring-segment path, and draws
 * the selected slice taller with a percent label and a tinted indicator. onTouchEvent turns the
 * touch into an angle, finds the slice with the same width formula, and reports the new selection
 * on release.
 */
package com.symetor.framework.ui.component.arcmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CcbArcMenu3 extends View {
    private static final String COLOR_FORMAT = "#%sffffff";
    private static final String TAG = CcbArcMenu3.class.getSimpleName();
    /**
     * Sum of every added item's percent; each slice's share is its percent divided by this, so the
     * percents need not add up to 100.
     */
    private float total = 0f;
    private boolean isTouchEnabled = true;
    private float angle = 0;
    private List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener menuItemClickListener;
    private int outerArcColor = Color.parseColor("#dadada");
    /**
     * Field initialisers run after the View constructor returns, so getResources() is already
     * usable here.
     */
    private int outerArcWidth = getResources().getDimensionPixelSize(R.dimen.x6);
    private int margin = getResources().getDimensionPixelSize(R.dimen.x43);
    /**
     * Ring thickness of an unselected slice in pixels; buildPath insets the inner arc by this
     * amount.
     */
    private int height = getResources().getDimensionPixelSize(R.dimen.y46);
    /**
     * Ring thickness of the selected slice; the difference from height is added outward, beyond
     * its outer edge.
     */
    private int checkedItemHeight = getResources().getDimensionPixelSize(R.dimen.y63);
    private static final List<Integer> COLORS = new ArrayList<>();

    static {
        COLORS.add(Color.parseColor("#19c2f3"));
        COLORS.add(Color.parseColor("#ff5f9f"));
        COLORS.add(Color.parseColor("#fb995e"));
        COLORS.add(Color.parseColor("#f5c952"));
        COLORS.add(Color.parseColor("#83b4fd"));
        COLORS.add(Color.parseColor("#63d7aa"));
        COLORS.add(Color.parseColor("#d89bd9"));
        COLORS.add(Color.parseColor("#8da7e3"));
        COLORS.add(Color.parseColor("#b9d865"));
        COLORS.add(Color.parseColor("#ac81e5"));
    }

    private int oddColor = Color.parseColor("#61abd9");
    private int evenColor = Color.parseColor("#9fc8e5");
    private int checkedColor = Color.parseColor("#84b8dd");
    private int shadowColor = Color.GRAY;
    /**
     * Degrees covered by the arc; the rest of the circle, 137 degrees by default, is left open at
     * the bottom.
     */
    private float sweepAngle = 223;
    /**
     * Every slice gets this many degrees before the rest of the sweep is shared out by percent, so
     * a slice with a tiny percent can still be seen and tapped.
     */
    private static final float MIN_ANGLE = 7;
    /**
     * Android arc angle where the first slice begins, measured clockwise from 3 o'clock; with the
     * default sweep it is 270 - 111.5 = 158.5.
     */
    private float startAngle;

    private float density = getResources().getDisplayMetrics().density;

    private float textSize = getResources().getDimensionPixelSize(R.dimen.x32);
    private float nameTextSize = getResources().getDimensionPixelSize(R.dimen.x35);

    /**
     * Two density-independent pixels, converted to pixels.
     */
    private float shadowRadius = 2 * density;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect;
    private float radius = 0;
    private boolean isItemPressed = false;
    /**
     * Selected item held by reference; onTouchEvent compares against it so that tapping the
     * current selection is ignored.
     */
    private MenuItem checked;

    /**
     * Id of the selected slice; onDraw selects every item whose id equals this, so this field
     * decides what is drawn, while checked is what the listener receives.
     */
    private String pressedItemId = null;
    private Bitmap indicator = BitmapFactory.decodeResource(getResources(), R.drawable.arc_indicator);

    public CcbArcMenu3(Context context) {
        super(context);
        init();
    }

    public CcbArcMenu3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CcbArcMenu3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rebuilds the list and total through addMenuItem, so the last item flagged checked becomes
     * the selection; an earlier selection id is kept otherwise, and a new item that reuses that id
     * is still drawn as selected.
     */
    public void setItems(List<MenuItem> items) {
        this.items = new ArrayList<>();
        total = 0.0f;
        for (MenuItem item : items) {
            addMenuItem(item);
        }
        invalidate();
    }

    public void setOuterArcColor(int outerArcColor) {
        this.outerArcColor = outerArcColor;
    }

    public void setOuterArcWidth(int outerArcWidth) {
        this.outerArcWidth = outerArcWidth;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setOddColor(int oddColor) {
        this.oddColor = oddColor;
    }

    public void setEvenColor(int evenColor) {
        this.evenColor = evenColor;
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * startAngle, which centres the sweep on the top of the circle, is derived from this value
     * only in onSizeChanged.
     */
    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    private void init() {
        paint.setColor(Color.WHITE);
        // The paint text size is set again from textSize in onDraw before each label is drawn.
        paint.setTextSize(textSize);
    }

    /**
     * Null items are skipped; a checked item replaces any earlier selection, and its percent is
     * added to total.
     */
    public void addMenuItem(MenuItem item) {
        if (item != null) {
            items.add(item);
            if (item.isChecked()) {
                pressedItemId = item.id;
                checked = item;
            }
            total += item.getPercent();
        }
    }

    /**
     * This also resets total and the current selection.
     */
    public void clear() {
        items.clear();
        total = 0f;
        checked = null;
        pressedItemId = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int size = items.size();
                // Half of the open gap in degrees: (360 - 223) / 2 = 68.5 by default.
                float startPoint = (360f - sweepAngle) / 2;


                // A is the top edge straight above the centre, B is the centre and C is the touch,
                // so the angle is measured clockwise from straight up.
                Point point = new Point((int) rect.centerX(), 0);
                Point point1 = new Point((int) rect.centerX(), (int) rect.centerY());
                Point point2 = new Point((int) event.getX(), (int) event.getY());

                // Subtracting 90 converts to Android arc angles, which start at 3 o'clock: a touch
                // straight above the centre gives 0 - 90 = -90.
                angle = getAngleABC(point, point1, point2) - 90;

                // Small and negative angles are lifted by 360 so that the arc reads as one rising
                // range from startAngle; the -90 above becomes 270, inside the default span of
                // 158.5 to 381.5.
                if (angle < startPoint) {
                    angle += 360;
                }
                // touches in the open gap below the arc are ignored
                if (angle <= 90f - startPoint || angle > 90f + startPoint) {
                    float sa = startAngle;
                    for (MenuItem item : items) {
                        // Uses the same share as onDraw so that hit-testing matches what was
                        // drawn; with total 0 the float division gives NaN or infinity instead of
                        // throwing.
                        float percent = item.getPercent() / total;
                        if (angle >= sa) {
                            // With three items of percent 50, 30 and 20 and the default 223
                            // degrees, the shared part is 223 - 21 = 202, giving slices of 108,
                            // 67.6 and 47.4 degrees that add up to 223.
                            float endAngle = (sa + MIN_ANGLE) + (sweepAngle - size * MIN_ANGLE) * percent;
                            if (angle < endAngle) {
                                // Tapping the slice that is already selected leaves isItemPressed
                                // false, so no click is reported on release.
                                if (checked != null && checked == item) {
                                    break;
                                }
                                isItemPressed = true;
                                pressedItemId = item.id;
                                checked = item;
                                break;
                            }
                        }
                        // sa moves on by the full slice width whether or not it was hit; a touch
                        // past the end of the last slice matches nothing.
                        sa += (MIN_ANGLE + (sweepAngle - size * MIN_ANGLE) * percent);
                    }
                    invalidate();
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Fires only when the matching down event changed the selection.
                if (isItemPressed) {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(checked);
                    }
                    isItemPressed = false;
                    invalidate();
                }
            }
        }
        // Consumes every event so that the view still receives the up event that follows a down.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radius comes from the smaller side: for a 1080 by 600 view with no padding it is 600 / 2
        // - 0 - 100 = 200, with integer halving.
        if (w > h) {
            radius = h / 2 - (getPaddingTop() + getPaddingBottom()) - 100;
        } else {
            radius = w / 2 - (getPaddingLeft() + getPaddingRight()) - 100;
        }
        // A square with side 2 * (radius - margin), centred horizontally and sitting margin above
        // the bottom edge; with radius 200 and margin 40 in that view it spans x 380..700 and y
        // 240..560.
        Rect r1 = new Rect(getWidth() / 2 - (int) radius + margin, getHeight() - margin - (int) radius * 2 + margin * 2, getWidth() / 2 + (int) radius - margin, getHeight() - margin);
        rect = new RectF(r1);
        startAngle = 270f - (sweepAngle / 2f);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(outerArcColor);
        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        // The outer ring's rect is the slice rect grown on each side by margin minus the stroke
        // width, and the stroke is centred on that rect.
        rectF.set(rect.left - margin + outerArcWidth, rect.top - margin + outerArcWidth,
                rect.right + margin - outerArcWidth, rect.bottom + margin - outerArcWidth);
        RectF arcRect = rectF;
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
        paint.setStrokeWidth(1f);
        if (!items.isEmpty()) {
            int size = items.size();
            float startArc = startAngle;
            float arcWidth = sweepAngle / size / 2;
            int evenCount = size / 2;
            if (size % 2 != 0) {
                evenCount += 1;
            }
            int count = 0;
            paint.setStyle(Paint.Style.FILL);
            for (MenuItem item : items) {
                float percent = item.getPercent() / total;
                // Same width as in onTouchEvent: MIN_ANGLE plus this item's part of the sweep left
                // after MIN_ANGLE per item.
                float angle = (sweepAngle - size * MIN_ANGLE) * percent;
                angle += MIN_ANGLE;
                // Rotation for the label and the indicator is the slice midpoint minus 270, so a
                // slice centred at the top is not turned and one centred at 180 is turned by -90
                // degrees.
                float indicatorAngle = startArc + angle / 2 - 270f;
                float start = startArc;
                float sweep = angle;
                RectF border = new RectF();
                count++;
                // Selection is decided by id, and the flag written here is read by buildPath and
                // by the indicator branch below, so it must be set before buildPath.
                if (item.id.equals(pressedItemId)) {
                    item.setChecked(true);
                    paint.setShadowLayer(shadowRadius, 0, 0, checkedColor);
                    paint.setColor(checkedColor);
                    // The selected slice is trimmed by one degree at each end, while startArc
                    // still moves on by the untrimmed angle, so the slices after it stay in place.
                    start += 1;
                    sweep -= 2;
                    border.set(rect.left - 5, rect.top - 5,
                            rect.right + 5, rect.bottom);
                    border = rect;
                } else {
                    item.setChecked(false);
                    paint.setShadowLayer(0, 0, 0, shadowColor);
                    border = rect;
                }
                // Each slice takes its colour by position from the ten-entry palette, which starts
                // over from the eleventh item. The selection state changes only the shadow and the
                // path height, not the fill colour.
                paint.setColor(COLORS.get((count - 1) % COLORS.size()));
                // The path is rebuilt on every draw because the ring size and the selection can
                // change between draws.
                item.buildPath(border, start, sweep, radius, height, checkedItemHeight);
                canvas.drawPath(item.path, paint);
                if (item.checked) {
                    canvas.save();
                    // Percent label frame: the origin moves to percentCenter and is rotated to
                    // follow the slice.
                    canvas.translate(item.percentCenter.x, item.percentCenter.y);
                    canvas.rotate(indicatorAngle);
                    if (item.id.equals(pressedItemId)) {

                    }
                    paint.setShadowLayer(shadowRadius, 0, 0, Color.TRANSPARENT);
                    paint.setColor(Color.parseColor("#333333"));
                    paint.setTextSize(textSize);

                    BigDecimal bigDecimal = new BigDecimal(item.getPercent());
                    // Shows the item's own percent, not its share of total, rounded half up to two
                    // places, so 12.5 gives 12.50%.
                    String text = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
                    float textWidth = paint.measureText(text);
                    // Centred horizontally on the origin and drawn margin + 20 pixels along the
                    // rotated y axis.
                    canvas.drawText(text, -textWidth / 2, margin + 20, paint);
                    canvas.restore();
                    // The label frame is restored first so that the indicator's translation starts
                    // from the unrotated canvas.
                    canvas.save();
                    canvas.translate(item.indicatorCenter.x, item.indicatorCenter.y);
                    canvas.rotate(indicatorAngle);

                    paint.setShadowLayer(shadowRadius, 0, 0, Color.TRANSPARENT);
                    paint.setColor(Color.WHITE);
                    // The skin colour is read from the shared CcbSkinColorTool instance on each
                    // draw, so a skin change shows on the next redraw.
                    int color = CcbSkinColorTool.getInstance().getSkinColor();
                    int r = Color.red(color);
                    int g = Color.green(color);
                    int b = Color.blue(color);

                    // tints the indicator with the skin color, keeping its alpha
                    float[] mat = new float[]{
                            0.f, 0.f, 0.f, 0.f, (float) r,
                            0.f, 0.f, 0.f, 0.f, (float) g,
                            0.f, 0.f, 0.f, 0.f, (float) b,
                            0.f, 0.f, 0.f, 1.f, 0.f};

                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0f);
                    colorMatrix.set(mat);
                    ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
                    paint.setColorFilter(cf);
                    // The bitmap's top-left sits at (-28, -50) from indicatorCenter in the rotated
                    // frame; the filter is cleared right after so later slices and labels are not
                    // tinted.
                    canvas.drawBitmap(indicator, -28, -50, paint);
                    paint.setColorFilter(null);

                    canvas.restore();
                }
                // Puts the default grey shadow back before the next slice is drawn.
                paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                startArc += angle;
            }
        }
    }

    // calculate the degree to be drawn based on the input x and y
    private int getAngleABC(Point pointA, Point pointB, Point pointC) {
        // Both vectors point into B, so the angle between them is the angle at B between A and C.
        Point vectorBA = new Point(pointB.x - pointA.x, pointB.y - pointA.y);
        Point vectorBC = new Point(pointB.x - pointC.x, pointB.y - pointC.y);
        // With A above B, the cross term is positive when C lies right of B, which makes the angle
        // clockwise on screen: a touch right of the centre at its height gives 90, and one
        // straight below gives 180.
        float dotProduct_vec = (float) (vectorBA.x * vectorBC.x + vectorBA.y * vectorBC.y);
        float vectorCross_vec = (float) (vectorBA.x * vectorBC.y - vectorBA.y * vectorBC.x);
        float radian_vec = (float) Math.atan2(vectorCross_vec, dotProduct_vec);
        // Degrees are truncated to int and negatives are shifted by 360, so the result lies in
        // 0..359; a touch left of the centre gives -90 and returns 270.
        return (int) Math.toDegrees(radian_vec) < 0 ? (int) Math.toDegrees(radian_vec) + 360 : (int) Math.toDegrees(radian_vec);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    /**
     * Slice data plus the geometry that buildPath caches; the enclosing view reads path and the
     * centre points right after building them.
     */
    public static class MenuItem {
        private String id;
        private String name;
        private BigDecimal amount;
        private float percent;
        private boolean checked;
        private RectF bounds;
        private Path path;
        private Point nameCenter, indicatorCenter, percentCenter;

        public MenuItem(String id, String name, BigDecimal amount, float percent) {
            this(id, name, amount, percent, false);
        }

        public MenuItem(String id, String name, BigDecimal amount, float percent, boolean checked) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.percent = percent;
            this.checked = checked;
            bounds = new RectF();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        private void buildPath(RectF rect, float startArc, float arcWidth, float radius,
                               int height, int checkedItemHeight) {
            // Both arcs and all anchor points share the centre of the slice rect.
            Point point = new Point((int) rect.centerX(), (int) rect.centerY());
            RectF rectF = new RectF();
            // Inner edge: the rect inset by the ring height, so an unselected slice is height
            // pixels thick.
            rectF.set(rect.left + height, rect.top + height, rect.right - height, rect.bottom - height);
            RectF arcRect;
            {
                arcRect = new RectF();
                arcRect.set(rect);
            }
            // A checked slice reaches outward by checkedItemHeight - height and keeps the same
            // inner edge; with 40 and 60 it sticks out 20 pixels.
            if (checked) {
                arcRect.set(arcRect.left - (checkedItemHeight - height), arcRect.top - (checkedItemHeight - height),
                        arcRect.right + (checkedItemHeight - height), arcRect.bottom + (checkedItemHeight - height));
            }
            bounds = new RectF();
            path = new Path();
            // The outer arc runs forward, then arcTo joins a straight edge to the inner arc
            // running backwards, and close adds the other radial edge, giving a ring segment.
            path.arcTo(arcRect, startArc, arcWidth);
            path.arcTo(rectF, startArc + arcWidth, -arcWidth);
            path.close();
            path.computeBounds(bounds, true);

            // Points along the slice midpoint, measured from the view's radius field rather than
            // from the rect's half-width.
            percentCenter = pointOnCircle(radius - height - 30, startArc + arcWidth / 2, point);
            indicatorCenter = pointOnCircle(radius + 10, startArc + arcWidth / 2, point);
            nameCenter = pointOnCircle(radius + 80, startArc + arcWidth / 2, point);
        }

        private Point pointOnCircle(float radius, float angle, Point origin) {
            // Screen y grows downward, so angle 270 with radius 100 gives (origin.x, origin.y -
            // 100), straight above the origin; both results are truncated to int.
            int x = (int) (radius * Math.cos(angle * Math.PI / 180D)) + origin.x;
            int y = (int) (radius * Math.sin(angle * Math.PI / 180D)) + origin.y;
            return new Point(x, y);
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
