/*
 * Draws an arc-shaped menu and turns touches on it into item clicks. onSizeChanged derives radius,
 * the square rect and startAngle from the view size, and rect exists only after that, so drawing
 * and touches need a laid-out view. Each onDraw paints a border arc, one filled ring segment per
 * item with a tilted label, an arrow turned toward the pressed segment, and a centre disc. Drawing
 * also rebuilds each item's path and bounds, which ACTION_DOWN hit-tests to choose the pressed
 * item; ACTION_UP then reports that item to the listener.
 */
package com.symetor.framework.ui.component.arcmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 弧形菜单
 */
public class CcbArcMenu extends View {

    private static final String TAG = CcbArcMenu.class.getSimpleName();
    /**
     * Items in drawing order: the first takes the segment starting at startAngle and later ones
     * follow clockwise.
     */
    private List<MenuItem> items = new ArrayList<MenuItem>();

    /**
     * 外边弧形颜色
     **/
    private int outerArcColor = Color.parseColor("#61abd9");
    /**
     * 外边弧形的宽度
     **/
    private int outerArcWidth = 10;

    /**
     * 弧形偏离距离 理应是弧形布尔宽度一半
     **/
    private int margin = 60;

    /**
     * 弧形偏离高度 理应是弧形布尔宽度一半
     **/
    private int height = 60;

    /**
     * 奇数项背景颜色
     **/
    private int oddColor = Color.parseColor("#61abd9");

    /**
     * 偶数项背景颜色
     **/
    private int evenColor = Color.parseColor("#9fc8e5");

    /**
     * 选中项背景颜色
     **/
    private int checkedColor = Color.parseColor("#84b8dd");

    /**
     * 阴影颜色
     **/
    private int shadowColor = Color.GRAY;

    /**
     * 扇形角度
     **/
    private int sweepAngle = 200;

    /**
     * 设备密度
     **/
    private float density = getResources().getDisplayMetrics().density;

    /**
     * 文本大小
     **/
    private float textSize = 12 * density;

    /**
     * 阴影半径
     **/
    private float shadowRadius = 5 * density;

    /**
     * 画笔
     **/
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 半径
     **/
    private float radius = 0;

    /**
     * 矩形坐标区域
     **/
    private RectF rect;

    /**
     * 开始角度
     **/
    private int startAngle;

    /**
     * 被选中项编号
     **/
    private String pressedItemId = null;

    /**
     * 菜单项被选中
     **/
    private boolean isItemPressed = false;

    /**
     * 菜单项点击监听
     **/
    private OnMenuItemClickListener menuItemClickListener;

    /**
     * 当前选中项
     **/
    private MenuItem checked;

    public CcbArcMenu(Context context) {
        super(context);
        init();
    }

    public CcbArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CcbArcMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This setter and the three after it only store the value without invalidate, so the change
     * shows at the next redraw; margin also shapes rect, which is rebuilt only in onSizeChanged.
     */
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
        paint.setTextSize(textSize);
        invalidate();
    }

    /**
     * 设置扇形角度
     * 0-360之间
     */
    public void setSweepAngle(int sweepAngle) {
        // startAngle is derived from sweepAngle only in onSizeChanged, so a change after layout
        // keeps the old start angle until the size changes again.
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    /**
     * 设置菜单项点击监听
     */
    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * 初始化
     */
    private void init() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
    }

    /**
     * 添加菜单项
     */
    public void addMenuItem(MenuItem item) {
        // Null items are ignored; an item added already checked becomes the pressed and current
        // item, so among several checked items the last one added wins.
        if (item != null) {
            items.add(item);
            if (item.isChecked()) {
                pressedItemId = item.id;
                checked = item;
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获得当前触摸区域编号
                if (!items.isEmpty()) {
                    // Takes the first item in list order whose segment contains the touch; if none
                    // does, isItemPressed stays false and the previous selection stays.
                    for (MenuItem item : items) {
                        // The point must also lie inside rect, so the 20-pixel outward enlargement
                        // of the checked segment does not widen where a touch can land.
                        if (rect.contains(x, y)) {
                            // Hit testing uses the bounding box of each segment's path, then
                            // the area of the path itself, since neighbouring boxes can overlap.
                            if (item.bounds.contains(x, y) && isInPath(item, x, y)) {
                                isItemPressed = true;
                                pressedItemId = item.id;
                                checked = item;
                                break;
                            }
                        }
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press only counts once a segment is hit.
                if (isItemPressed) {
                    if (menuItemClickListener != null) {
                        // The listener gets the item chosen on ACTION_DOWN, even if the finger has
                        // since moved off it.
                        menuItemClickListener.onMenuItemClick(checked);
                    }
                    isItemPressed = false;
                    invalidate();
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps the view receiving the rest of the
        // gesture, so ACTION_UP arrives here.
        return true;
    }

    private boolean isInPath(MenuItem item, int x, int y) {
        // The clip is the item's float bounds rounded outward, so the Region keeps the whole
        // segment and contains tests its exact shape.
        Region clip = new Region((int) Math.floor(item.bounds.left), (int) Math.floor(item.bounds.top),
                (int) Math.ceil(item.bounds.right), (int) Math.ceil(item.bounds.bottom));
        Region region = new Region();
        region.setPath(item.path, clip);
        return region.contains(x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Uses the shorter side, halved, minus both paddings on that axis: w = 1080, h = 600 with
        // no padding gives radius 300.
        if (w > h) {
            radius = h / 2 - (getPaddingTop() + getPaddingBottom());
        } else {
            radius = w / 2 - (getPaddingLeft() + getPaddingRight());
        }

        //左上右下四位坐标计算
        int left = getWidth() / 2 - (int) radius + margin;
        int right = getWidth() / 2 + (int) radius - margin;
        int bottom = getHeight() - margin;
        int top = bottom - (int) radius * 2 + margin * 2;
        // With that example and margin 60, rect spans x 300 to 780 and y 60 to 540, a square of
        // side 2 × (radius − margin).
        Rect r = new Rect(left, top, right, bottom);
        rect = new RectF(r);

        // Centres the sweep on 270 degrees, straight up in canvas angles: sweepAngle 200 gives
        // startAngle 170, so the arc runs from 170 to 370.
        startAngle = 180 - (sweepAngle - 180) / 2;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float rotate = 0;

        //1.绘制外边框
        paint.setColor(outerArcColor);
        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);

        RectF outer = new RectF();
        // The border rect is rect grown by margin − outerArcWidth on each side, 50 pixels with the
        // defaults, so the arc sits outside the segments.
        outer.set(rect.left - margin + outerArcWidth, rect.top - margin + outerArcWidth,
                rect.right + margin - outerArcWidth, rect.bottom + margin - outerArcWidth);
        canvas.drawArc(outer,
                startAngle, //开始角度
                sweepAngle, //弧形角度
                false,  //是否将中心点用于开始
                paint); //画笔


        paint.setStrokeWidth(1);

        //2.绘制扇形
        if (!items.isEmpty()) {
            // sweepAngle / count is integer division, so the remainder is dropped: 3 items under
            // 200 degrees get 66 each and cover 198 degrees.
            int count = items.size();
            //扇形开始角度
            float start = startAngle;
            //扇形扫过角度，单位（度）
            float sweep = sweepAngle / count;
            //调整扇形整体角度
            float angleRotate = sweep / 2;

            // middle and angleRotate tilt each label by its segment's offset from the arc's
            // centre, which falls inside the middle item for an odd count and between two items
            // for an even one.
            int middle = count / 2;
            if (count % 2 != 0) {
                angleRotate = 0;
                middle += 1;
            }

            paint.setStyle(Paint.Style.FILL);
            int index = 0;
            for (MenuItem item : items) {
                index++;
                float angleStart = start;
                float angleSweep = sweep;
                // For 3 items of 66 degrees middle is 2, giving tilts −66, 0 and 66; for 2 items
                // of 100, middle 1 and angleRotate 50 give −50 and 50.
                float delta = -((middle - index) * sweep + angleRotate);
                //被选中项
                if (item.id.equals(pressedItemId)) {
                    // The flag is set before buildPath because buildPath reads it to enlarge this
                    // segment's outer edge.
                    item.setChecked(true);
                    paint.setShadowLayer(shadowRadius, 0, 0, checkedColor);
                    paint.setColor(checkedColor);
                    angleStart = start + 1;
                    angleSweep = sweep - 2;
                    RectF rect = new RectF();
                    rect.set(this.rect.left - 5, this.rect.top - 5, this.rect.right + 5, this.rect.bottom);

                } else {
                    item.setChecked(false);
                    paint.setShadowLayer(0, 0, 0, shadowColor);
                    RectF rect = this.rect;

                    if (index % 2 == 0) {
                        paint.setColor(evenColor);
                    } else {
                        paint.setColor(oddColor);
                    }
                }

                // Each draw rebuilds path, bounds and textCenter from the current rect and angles,
                // so hit testing in onTouchEvent follows what was last drawn.
                item.buildPath(this.rect, angleStart, angleSweep, radius, height);
                canvas.drawPath(item.path, paint);

                //保存画布
                canvas.save();
                //画布平移
                canvas.translate(item.textCenter.x, item.textCenter.y);
                //画布旋转
                canvas.rotate(delta);

                if (item.id.equals(pressedItemId)) {
                    rotate = delta;
                }
                //文本颜色
                paint.setShadowLayer(shadowRadius, 0F, 0F, 0);
                paint.setColor(Color.WHITE);
                //文本宽度
                float stringSizeWidth = paint.measureText(item.getName());

                canvas.drawText(item.getName(), -stringSizeWidth / 2, margin + 20, paint);
                //画布恢复
                canvas.restore();

                paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

                start += sweep;
            }
        }

        // 3.绘制箭头
        canvas.save();

        paint.setShadowLayer(shadowRadius / 2, 0F, 0F, Color.BLACK);
        paint.setColor(Color.RED);
        canvas.translate(rect.centerX(), rect.centerY());

        if (rotate != 0) {
            canvas.rotate(rotate);
        }

        Path path = new Path();
        path.moveTo(-15, 0);
        path.lineTo(15, 0);
        // A triangle 30 pixels wide at the centre whose tip lies radius − 200 pixels above it, 100
        // pixels when radius is 300.
        path.lineTo(0, -radius + 200);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();

        // 4.绘制中心
        canvas.save();
        canvas.translate(rect.centerX(), rect.centerY());

        RectF center = new RectF();
        // A filled disc of radius 50 over the centre, drawn last so it covers the arrow's base.
        int r = 50;
        center.set(-r, -r, r, r);
        paint.setShadowLayer(shadowRadius, 0, 0, Color.WHITE);
        paint.setColor(Color.parseColor("#218bca"));
        canvas.drawArc(center, 0, 360, true, paint);

        paint.setShadowLayer(shadowRadius, 0, 0, 0);
        canvas.restore();

    }

    /**
     * 菜单项实体项
     */
    public static class MenuItem {
        /**
         * 编号
         **/
        private String id;
        /**
         * 名称
         **/
        private String name;
        /**
         * 是否选中
         **/
        private boolean checked;
        /**
         * 扇形路径
         **/
        private Path path;
        /**
         * 外边框
         **/
        private RectF bounds;
        /**
         * 文本中心点
         **/
        private Point textCenter;

        public MenuItem() {
            // Leaves id null; onDraw calls id.equals for every item, so an id must be set before
            // the item is drawn.
            this(null, null, false);
        }

        public MenuItem(String id, String name) {
            this(id, name, false);
        }

        public MenuItem(String id, String name, boolean checked) {
            this.id = id;
            this.name = name;
            this.checked = checked;
            this.bounds = new RectF();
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

        /**
         * 构造实体Path
         */
        private void buildPath(RectF rect, float startArc, float arcWidth, float radius, int height) {

            Point anchorPoint = new Point((int) rect.centerX(), (int) rect.centerY());
            RectF inner = new RectF();
            inner.set(rect.left + height, rect.top + height, rect.right - height, rect.bottom - height);

            RectF outer = new RectF();
            outer.set(rect);

            if (checked) {
                // A checked segment's outer edge is pushed out 20 pixels on every side so it
                // stands out from the others.
                int scale = 20;
                outer.set(outer.left - scale, outer.top - scale,
                        outer.right + scale, outer.bottom + scale);
            }

            bounds = new RectF();
            path = new Path();
            // The path runs along the outer oval from startArc, back along the inner oval over the
            // same angle, then closes; computeBounds fills bounds for hit testing.
            path.arcTo(outer, startArc, arcWidth);
            path.arcTo(inner, startArc + arcWidth, -arcWidth);
            path.close();
            path.computeBounds(bounds, true);

            // Labels sit at the segment's mid-angle, radius − height − 30 from the centre: with
            // radius 300 and height 60 that is 210, between the inner edge at 180 and the outer
            // edge at 240.
            textCenter = pointOnCircle(radius - height - 30, arcWidth / 2 + startArc,
                    anchorPoint);

        }

        private Point pointOnCircle(float radius, float angle, Point origin) {
            // Degrees become radians; since y grows downward, angles run clockwise as in
            // Canvas.drawArc, and results are truncated to int.
            int x = (int) (radius * Math.cos(angle * Math.PI / 180)) + origin.x;
            int y = (int) (radius * Math.sin(angle * Math.PI / 180)) + origin.y;
            return new Point(x, y);
        }
    }

    /**
     * 自定义监听
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }
}
