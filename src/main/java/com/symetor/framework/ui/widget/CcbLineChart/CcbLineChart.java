/*
 * A custom View that draws a line chart from a CcbChartInfo and a list of CcbLineInfo series, and
 * reports taps on its points. onDraw does all the work in one pass: title, axis frame, x ticks and
 * labels, a segmented y axis with labels, an optional legend via drawLineTag, then each series as
 * dots joined by segments, with each dot saved in points. onTouchEvent uses points and the legend
 * positions in bottomPoint from the last draw either to call the tap listener or to hide and show
 * a series. Nothing is drawn until setCharInfo is given a value. The first draw with at least one
 * series copies the series into allLine, which the legend keeps using afterwards.
 */
package com.symetor.framework.ui.widget.CcbLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CcbLineChart extends View {

    /**
     * Nothing is drawn while this is null.
     */
    private CcbChartInfo charInfo;
    private List<CcbLineInfo> lineInfos;
    private Paint paint;
    /** 画一个直方图时标准宽度 */
    private float chartHistogramWidth = 0;
    /** 画每个点的半径 */
    private float chartPointRadius = 5;

    /**
     * Pixels per y unit, recomputed on each draw as the y axis length divided by yMaxHeight.
     */
    private double lowStepY;
    //常规字体
    Typeface font = Typeface.create("宋体", Typeface.NORMAL);
    //文字加粗
    Typeface blodFont = Typeface.create("宋体", Typeface.BOLD);
    private Rect rect;
    /**
     * Series present at the first draw. The legend lists these even after a tap removes one from
     * lineInfos, and legend hit indices match this array.
     */
    private CcbLineInfo[] allLine;
    /**
     * Dots from the last draw in series order, so a tap index counts across all series.
     */
    private List<PointInfo> points;
    /**
     * Legend tap points, one per allLine entry in the same order, refilled by drawLineTag.
     */
    private List<Point> bottomPoint;

    /**
     * 接口
     */
    private ICcbChartTapListener mListener;

    /**
     * 设置点击事件
     */
    public void setOnTapListener(ICcbChartTapListener l) {
        this.mListener = l;
    }

    private Point mTapPoint = null;
    // 当前点击点分辨率范围
    private final int oneFingerTap = 68;
    private boolean isFirst=true;

    public CcbLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public CcbLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public CcbLineChart(Context context) {
        super(context);
        initData();
    }

    /**
     * Gives lineInfos an empty list so onDraw can read its size before setLineInfos is called.
     */
    private void initData() {
        points = new ArrayList<>();
        bottomPoint = new ArrayList<>();
        rect = new Rect();
        paint = new Paint();
        if (lineInfos == null) {
            lineInfos = new ArrayList<>();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置全部的线
        if(isFirst){
            // Snapshot of the series for the legend. The flag clears only inside the loop, so
            // while lineInfos is empty this runs again on each draw, and the snapshot is taken at
            // the first draw that has a series.
            allLine=new CcbLineInfo[lineInfos.size()];
            for(int ii=0;ii<lineInfos.size();ii++){
                allLine[ii]=lineInfos.get(ii);
                isFirst=false;
            }
        }
        //得到配置信息
        if (charInfo != null) {
            //*****************绘制标题*****************

            //设置标题画笔
            paint.setColor(charInfo.getTitleColor());
            //设置标题字体大小
            paint.setTextSize(charInfo.getTitleSize());
            //返回字符串宽度
            paint.getTextBounds(charInfo.getTitle(), 0, charInfo.getTitle().length(), rect);

            //绘制文字
            canvas.drawText(charInfo.getTitle(), getWidth() / 2 - paint.measureText(charInfo.getTitle()) / 2, rect.height(), paint);
            // 刻度数目
            int ySpliteNum = 0;
            int xSpliteNum = 0;

            //是否可以配置Y刻度的数量
            if (charInfo.isConfigXYNum()) {
                // Both counts later divide an axis length, so each must be at least 1; in this
                // mode they come straight from the settings.
                ySpliteNum = charInfo.getyScaleNum();
                xSpliteNum = charInfo.getxScaleNum();
            } else {
                //设置了左侧文字数量
                ySpliteNum = charInfo.getyScaleLeftLable().size();
                //得到线的集合
                if (lineInfos.size() != 0) {
                    // Only the first series decides the number of x steps; every other series is
                    // spaced with the same step whatever its length.
                    List<Double> points = lineInfos.get(0).getPoints();
                    //X轴的长度，首条线没有点时与没有线一样取 1
                    xSpliteNum = Math.max(points.size(), 1);
                } else {
                    xSpliteNum = 1;
                }

            }

            //X轴X起始坐标
            int xLineXStartCoord = charInfo.getPaddingLeft();
            int xLineXEndCoord = getWidth() - charInfo.getPaddingRight();
            //X轴Y起始坐标
            int xLineYStartCoord = getHeight() - charInfo.getPaddingBottom();
            //X轴Y结束坐标
            int xLineYEndCoord = xLineYStartCoord;
            //x轴长度
            int xLineLength = xLineXEndCoord - xLineXStartCoord;
            //判断是否显示最下侧说明
            if (charInfo.isShowBottomText()) {
                // The legend is drawn before the axes and lists allLine rather than lineInfos.
                drawLineTag(canvas, xLineLength);
            }


            //Y起始横坐标
            int yLineXStartCoord = xLineXStartCoord;
            //Y末尾横坐标
            int yLineXEndCoord = xLineXStartCoord;
            //Y起始纵坐标
            int yLineYStartCoord = xLineYStartCoord;
            //Y末尾纵坐标
            int yLineYEndCoord = charInfo.getPaddingTop();
            //Y轴长度
            int yLineLength;
            // Axis length is the distance between the x axis and the top padding, kept positive
            // whichever is lower; with the defaults on an 800 px view it is 650 − 50 = 600.
            if (yLineYStartCoord > yLineYEndCoord) {
                yLineLength = yLineYStartCoord - yLineYEndCoord;
            } else {
                yLineLength = yLineYEndCoord - yLineYStartCoord;
            }

            //画X轴
            paint.setStrokeWidth(charInfo.getxLineStrokeWidth());
            // These three lines are stroked in the title color still set on the paint, with the x
            // stroke width; the second is a top border at paddingTop.
            canvas.drawLine(xLineXStartCoord, xLineYStartCoord,
                    xLineXEndCoord, xLineYEndCoord, paint);
            //画X轴正上方
            canvas.drawLine(xLineXStartCoord, yLineYEndCoord,
                    xLineXEndCoord, yLineYEndCoord, paint);
            //画Y轴
            canvas.drawLine(yLineXStartCoord, yLineYStartCoord,
                    yLineXEndCoord, yLineYEndCoord, paint);

            //设置画刻度的画笔
            paint.setColor(charInfo.getScaleColor());
            int scaleSize = charInfo.getScaleSize();

            //画X轴刻度
            Integer[] xPoint = new Integer[xSpliteNum];
            // The step is an integer, so any remainder leaves a gap at the right end. xPoint keeps
            // each step's left edge, while the grid line is drawn after stepping, at its right
            // edge: a length of 600 with 4 steps gives xPoint 40, 190, 340, 490 and lines at 190,
            // 340, 490, 640.
            int xStep = xLineLength / xSpliteNum;
            int xLine = xLineXStartCoord;
            for (int i = 0; i < xSpliteNum; i++) {
                xPoint[i] = xLine;
                xLine = xLine + xStep;
                canvas.drawLine(xLine, xLineYStartCoord,
                        xLine, yLineYEndCoord, paint);
            }

            //绘制X轴下侧文字
            ArrayList<String> xScaleDownLabel = (ArrayList<String>) charInfo.getxScaleDownLable();
            for (int i = 0; i < xPoint.length; i++) {
                //设置文字颜色
                paint.setColor(charInfo.getxTextColor());
                //设置文字大小
                paint.setTextSize(charInfo.getxTextSize());
                // Right alignment at half the text width past the anchor centres each label on its
                // xPoint, and the first label is centred on the y axis. The baseline sits 15 px
                // plus half the text height below the x axis.
                paint.setTextAlign(Paint.Align.RIGHT);
                // Indexing by i requires the label list to hold at least as many entries as there
                // are x steps.
                paint.getTextBounds(xScaleDownLabel.get(i), 0, xScaleDownLabel.get(i).length(), rect);
                //绘制
                //左侧文字
                if (i == 0) {
                    if (charInfo.isShowXStart()) {
                        canvas.drawText(xScaleDownLabel.get(i), (rect.width() / 2) + yLineXStartCoord
                                , xLineYStartCoord + 15 + rect.height() / 2, paint);
                    }

                } else {

                    canvas.drawText(xScaleDownLabel.get(i), xPoint[i] + (rect.width() / 2)
                            , xLineYStartCoord + 15 + rect.height() / 2, paint);
                }
            }

            //*********画Y轴刻度
            //绘制Y轴左侧文字
            ArrayList<String> yScaleLeftLabel = (ArrayList<String>) charInfo.getyScaleLeftLable();
            ArrayList<String> yScaleRightLabel = (ArrayList<String>) charInfo.getyScaleRightLable();
            Integer[] yPoint = new Integer[ySpliteNum];
            // Ticks go upward from the x axis one integer step at a time, and the last is pinned
            // to the top so rounding never leaves a gap: a 601 px axis with 4 segments gives 501,
            // 351, 201 and then 50.
            int yStep = yLineLength / ySpliteNum;
            int yLine = yLineYStartCoord;
            for (int i = 0; i < ySpliteNum; i++) {
                if (i == ySpliteNum - 1) {
                    yLine = yLineYEndCoord;
                } else {
                    yLine = yLine - yStep;
                }
                yPoint[i] = yLine;
                //设置分割线颜色
                paint.setColor(charInfo.getySplitLineColor());
            }
            for (int i = 0; i < yPoint.length; i++) {
                // reset also clears stroke width, text size and alignment, which is why each is
                // set again after every reset in this loop.
                paint.reset();
                //设置线宽
                paint.setStrokeWidth(charInfo.getyLineStrokeWidth());
                //Y轴颜色
                if (charInfo.isYLineColor()) {
                    // Segment i runs from tick i−1 (from the x axis when i is 0) up to tick i. The
                    // first six indices get fixed colors, and later ones keep the reset paint's
                    // default color.
                    switch (i) {

                        case 0:
                            paint.setColor(Color.GREEN);
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, xLineYStartCoord,
                                    yLineXStartCoord, yPoint[i], paint);
                            if (charInfo.isShowYStart()) {
                                //设置0文字颜色
                                paint.reset();
                                paint.setColor(charInfo.getyTextColor());
                                //设置0文字大小
                                paint.setTextSize(charInfo.getyTextSize());
                                paint.setTextAlign(Paint.Align.RIGHT);
                                // The origin text is right-aligned 6 px left of the axis, with its
                                // baseline on the x axis.
                                canvas.drawText(charInfo.getyStartContent(),
                                        yLineXStartCoord - 6, xLineYStartCoord, paint);
                            }
                            break;
                        case 1:
                            paint.setColor(Color.YELLOW);
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;
                        case 2:
                            paint.setColor(Color.rgb(255, 126, 0));
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;
                        case 3:
                            paint.setColor(Color.RED);
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;
                        case 4:
                            paint.setColor(Color.rgb(142, 23, 82));
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;
                        case 5:
                            paint.setColor(Color.rgb(120, 22, 49));
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;

                        default:
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;
                    }
                } else {
                    switch (i) {
                        case 0:
                            //设置画笔颜色
                            paint.setColor(charInfo.getyLineColor());
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, xLineYStartCoord,
                                    yLineXStartCoord, yPoint[i], paint);
                            if (charInfo.isShowYStart()) {
                                //设置0文字颜色
                                paint.setColor(charInfo.getyTextColor());
                                //设置0文字大小
                                paint.setTextSize(charInfo.getyTextSize());
                                paint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(charInfo.getyStartContent(),
                                        yLineXStartCoord - 6, xLineYStartCoord, paint);
                            }
                            break;

                        default:
                            //设置画笔颜色
                            paint.setColor(charInfo.getyLineColor());
                            //画Y轴
                            canvas.drawLine(yLineXStartCoord, yPoint[i - 1],
                                    yLineXStartCoord, yPoint[i], paint);
                            break;
                    }
                }
                paint.reset();
                //设置字体画笔
                paint.setColor(charInfo.getyTextColor());
                //设置字体大小
                paint.setTextSize(charInfo.getyTextSize());
                paint.setTextAlign(Paint.Align.RIGHT);
                // Left labels are right-aligned 6 px left of the axis with their baseline on each
                // tick; the list needs one entry per segment.
                if (yScaleLeftLabel != null) {
                    canvas.drawText(yScaleLeftLabel.get(i),
                            yLineXStartCoord - 6, yPoint[i], paint);
                }
                paint.setTextAlign(Paint.Align.LEFT);
                if (yScaleRightLabel != null) {
                    // Right labels sit at the vertical middle of their segment: between the x axis
                    // and the first tick for i = 0, otherwise between the previous tick and this
                    // one.
                    if (i == 0) {
                        canvas.drawText(yScaleRightLabel.get(i),
                                yLineXStartCoord + 6, (yPoint[i] + xLineYStartCoord) / 2, paint);
                    } else {
                        canvas.drawText(yScaleRightLabel.get(i),
                                yLineXStartCoord + 6, (yPoint[i - 1] + yPoint[i]) / 2, paint);
                    }

                }
            }

            //画刻度结束
            //画点
            int stepX = xLineLength / xSpliteNum;
            //Y刻度
            this.lowStepY = yLineLength / charInfo.getyMaxHeight();
            points.clear();
            if (lineInfos.size() > 0) {
                for (int z = 0; z < lineInfos.size(); z++) {
                    float pointX;
                    float pointY;
                    CcbLineInfo lineInfo = lineInfos.get(z);
                    // Reset for each series so that no segment joins one series to the next.
                    int lastStepX = -1;
                    int lastStepY = -1;
                    for (int j = 0; j < lineInfo.getPoints().size(); j++) {
                        // Dot j sits at xPoint[j], the label centre, not on a grid line. Its y is
                        // the value times lowStepY above the x axis, pinned to the top at or above
                        // yMaxHeight: with a 600 px axis at 650 and a max of 500, a value of 100
                        // lands at y 530.
                        pointX = j * stepX + xLineXStartCoord;
                        if (lineInfo.getPoints().get(j) >= charInfo.getyMaxHeight()) {
                            pointY = yLineYEndCoord;
                        } else {
                            pointY = (float) (yLineYStartCoord - lineInfo.getPoints().get(j) * lowStepY);
                        }
                        //设置点的颜色
                        if (lineInfo.getPointColor() == 0) {
                            // A point color of 0 counts as unset here, so the line color is used
                            // instead.
                            paint.setColor(lineInfo.getLineColor());
                        } else {
                            paint.setColor(lineInfo.getPointColor());
                        }
                        //画点
                        canvas.drawCircle(pointX, pointY, lineInfo.getPointRadius(), paint);
                        //保存坐标
                        PointInfo info = new PointInfo();
                        // Stored truncated to ints for hit tests; the y text is the Double's
                        // string form, so 100 becomes "100.0".
                        info.setPoint(new Point((int) pointX, (int) pointY));
                        //设置Y轴内容
                        info.setyInfo(String.valueOf(lineInfo.getPoints().get(j)));
                        //设置X轴下侧内容
                        info.setxInfo(charInfo.getxScaleDownLable().get(j));
                        // Hit targets are rebuilt on every redraw, so only current positions
                        // respond to taps.
                        points.add(info);
                        // −1 marks that no dot has been drawn yet, so the first dot of a series
                        // gets no segment; each later segment is stroked after its dot and lies
                        // over it.
                        if (lastStepX != -1 && lastStepY != -1) {
                            //设置线颜色
                            paint.setColor(lineInfo.getLineColor());
                            //设置线宽
                            paint.setStrokeWidth(lineInfo.getLineWidth());
                            //画线
                            canvas.drawLine(lastStepX, lastStepY, pointX, pointY, paint);
                            lastStepX = (int) pointX;
                            lastStepY = (int) pointY;
                        } else {
                            lastStepX = (int) pointX;
                            lastStepY = (int) pointY;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one entry per series in allLine, spaced by xLineLength divided by the count and
     * starting 10 px from the view's left edge rather than from paddingLeft: 600 px and 3 series
     * put entries at 10, 210 and 410. Each entry is a short line with a dot at its middle and the
     * name after it, placed bottomTextMarginBottom above the view's bottom edge.
     */
    private void drawLineTag(Canvas canvas, int xLineLength) {
        //绘制
        bottomPoint.clear();
        for (int m = 0; m < allLine.length; m++) {
            CcbLineInfo lineInfo = allLine[m];
            int markX = (xLineLength / allLine.length) * m + 10;
            int markY = getHeight() - lineInfo.getBottomTextMarginBottom();
            //画圆
            paint.reset();
            if (lineInfo.getPointColor() == 0) {
                paint.setColor(lineInfo.getLineColor());
            } else {
                paint.setColor(lineInfo.getPointColor());
            }
            canvas.drawCircle(lineInfo.getBottomLineLength() / 2 + markX, markY, lineInfo.getBottomCircleRadius(), paint);
            //画线
            paint.setColor(lineInfo.getLineColor());
            paint.setStrokeWidth(lineInfo.getBottomLineWidth());
            canvas.drawLine(markX, markY, lineInfo.getBottomLineLength() + markX, markY, paint);
            //画字
            paint.reset();
            paint.setColor(lineInfo.getBottomTextColor());
            paint.setTextSize(lineInfo.getBottomTextSize());
            paint.getTextBounds(lineInfo.getName(), 0, lineInfo.getName().length(), rect);
            // The name's baseline is lowered by half its height and raised by half the line width
            // to centre it on the line. The tap point recorded next is 10 px past the middle of
            // the name, at that same height.
            canvas.drawText(lineInfo.getName(), lineInfo.getBottomLineLength() + markX, rect.height() / 2 + markY - lineInfo.getBottomLineWidth() / 2.0f, paint);
            //记录X坐标--图例
            bottomPoint.add(new Point(lineInfo.getBottomLineLength() + markX + rect.width() / 2 + 10, (int) (rect.height() / 2 + markY - lineInfo.getBottomLineWidth() / 2.0f)));
        }
    }

    public CcbChartInfo getCharInfo() {
        return charInfo;
    }

    /**
     * Does not redraw; the new settings show on the next draw.
     */
    public void setCharInfo(CcbChartInfo charInfo) {
        this.charInfo = charInfo;
    }

    public List<CcbLineInfo> getLineInfos() {
        return lineInfos;
    }

    /**
     * 设置线集合信息
     * @param lineInfos
     */
    public void setLineInfos(List<CcbLineInfo> lineInfos) {
        // The list is kept, not copied, so legend taps add to and remove from the caller's list.
        // This does not redraw, and allLine keeps its first snapshot.
        this.lineInfos = lineInfos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("TAG", points.toString() + "长度" + points.size());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ---------------------- FOR TAP ------------------------

                float leftX = event.getX();
                float leftY = event.getY();

                // The box is offset from the touch: 34 px left, above and below, but 68 px to the
                // right, so a touch at (200, 300) tests Rect(166, 266, 268, 334).
                int pointLeft = (int) (leftX - oneFingerTap / 2.0f);
                int pointTop = (int) (leftY - oneFingerTap / 2.0f);
                int pointRight = (int) (leftX + oneFingerTap);
                int pointBottom = (int) (leftY + oneFingerTap / 2.0f);
                Rect rect = new Rect(pointLeft, pointTop, pointRight,
                        pointBottom);
                // With no listener or no dots from the last draw, the event goes straight to super
                // and legend entries are not tested either.
                if (mListener != null && points != null && points.size() != 0) {
                    int len = points.size();
                    for (int i = 0; i < len; i++) {
                        Point point = points.get(i).getPoint();
                        // 直方图宽度不为0时要减去点的半径来判断
                        if (0.0f == chartHistogramWidth) {
                            if (rect.contains(point.x, point.y)) {
                                mTapPoint = point;
                                mListener.onTap(
                                        mTapPoint,
                                        i,
                                        points.get(i).getyInfo(), points.get(i).getxInfo());
                                invalidate();
                                break;
                            }
                        } else {
                            if (rect.contains(point.x, (int) (point.y
                                    - chartPointRadius))) {
                                mTapPoint = point;
                                mListener.onTap(
                                        mTapPoint,
                                        i,
                                        points.get(i).getyInfo(), points.get(i).getxInfo());
                                invalidate();
                                break;
                            }
                        }
                    }
                    // The legend is tested even when a dot already matched, so one touch can do
                    // both.
                    for (int j = 0; j < bottomPoint.size(); j++) {
                        //判断图例合适点击
                        Point point = bottomPoint.get(j);
                        if (rect.contains(point.x, point.y)) {
                            // Removal is by equality; adding appends, so a re-shown series moves
                            // to the end of lineInfos and its dots move later in points.
                            if (lineInfos.contains(allLine[j])) {
                                remove(allLine[j]);
                            } else {
                                addLine(allLine[j]);
                            }
                            // drawLineTag rebuilds the set on the next draw, so the indices keep
                            // matching allLine.
                            bottomPoint.clear();
                            break;
                        }
                    }
                    // finish tap
                } else {
                    return super.onTouchEvent(event);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    //移除线信息
    public void remove(CcbLineInfo info) {
        // Both removes and addLine change lineInfos in place and ask for a redraw; allLine is left
        // unchanged.
        lineInfos.remove(info);
        invalidate();
    }
    //移除线信息
    public void remove(int index) {
        // Removes by position; an index outside the list makes the list throw.
        lineInfos.remove(index);
        invalidate();
    }
    //添加线信息
    public void addLine(CcbLineInfo lineInfo) {
        lineInfos.add(lineInfo);
        invalidate();
    }

    /**
     * One drawn dot: its pixel position and the texts passed to the tap listener.
     */
    class PointInfo {
        /**
         * 坐标点
         */
        Point point;
        /**
         * Y轴内容
         */
        String yInfo;
        /**
         * X轴内容
         */
        String xInfo;

        public Point getPoint() {
            return point;
        }

        public void setPoint(Point point) {
            this.point = point;
        }

        public String getxInfo() {
            return xInfo;
        }

        public void setxInfo(String xInfo) {
            this.xInfo = xInfo;
        }

        public String getyInfo() {
            return yInfo;
        }

        public void setyInfo(String yInfo) {
            this.yInfo = yInfo;
        }
    }

    /**
     * 点击点后的回调
     */
    public interface ICcbChartTapListener extends Serializable {
        /**
         * index is the position in points, counted across all series in draw order.
         */
        public void onTap(Point mTapPoint, int index, String y,String x);
    }
}
