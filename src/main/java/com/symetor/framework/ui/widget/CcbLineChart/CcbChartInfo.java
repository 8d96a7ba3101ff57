/*
 * Holds the display settings CcbLineChart reads on every draw: title text and style, the four
 * paddings that place the axes, stroke widths, colors and text sizes, tick counts, label lists,
 * and the value that maps to the top of the y axis. Setters store values as given, with no checks
 * and no copying of lists, so a caller that later changes a list it passed in sees the change on
 * the next draw. Tick counts start at zero and label lists at null, so a chart needs them set
 * before it is drawn.
 */
package com.symetor.framework.ui.widget.CcbLineChart;

import android.graphics.Color;

import java.util.List;

/**
 * 图表的控制信息
 */
public class CcbChartInfo {

    /** 标题 */
    private String title = "";

    /** 标题的大小 */
    private int titleSize = 40;

    //设置是否能设置XY轴的数量
    private boolean isConfigXYNum;
    //X轴文字数组
    private List<String> xScaleDownLable;
    /** x轴的刻度数目 */
    private int xScaleNum;
    //Y轴左侧文字数组
    private List<String> yScaleLeftLable;
    //Y轴右侧文字数组
    private List<String> yScaleRightLable;
    /** y轴的刻度数目 */
    private int yScaleNum;

    /**
     * When false, the chart skips the first label below the x axis, the one centred on the y axis;
     * the other labels still draw.
     */
    public boolean isShowXStart() {
        return isShowXStart;
    }

    /**
     * True makes the chart take tick counts from xScaleNum and yScaleNum; false derives the y
     * count from the left label list size and the x count from the first line's point count.
     */
    public boolean isConfigXYNum() {
        return isConfigXYNum;
    }

    public void setConfigXYNum(boolean configXYNum) {
        isConfigXYNum = configXYNum;
    }

    public void setShowXStart(boolean showXStart) {
        isShowXStart = showXStart;
    }

    private boolean isShowXStart=true;




    /*******************Y轴*******************/
    //Y轴是否分段着色
    private boolean isYLineColor=true;
    //Y轴的颜色
    private int yLineColor=Color.BLACK;

    //是否显示坐标内容
    private boolean isShowYStart=true;
    //Y轴起始坐标内容
    private String yStartContent="0";
    /** y轴 字的颜色*/
    private int yTextColor=Color.BLACK;

    public int getySplitLineColor() {
        return ySplitLineColor;
    }

    public void setySplitLineColor(int ySplitLineColor) {
        this.ySplitLineColor = ySplitLineColor;
    }

    //分割线颜色
    private int ySplitLineColor=Color.BLACK;
    //Y轴的宽
    private int yLineStrokeWidth=1;

    /** y轴 字的大小*/
    private int yTextSize=30;
    //Y轴最大值
    private double yMaxHeight=500;
    //X轴的宽
    private int  xLineStrokeWidth=1;
    //距离上
    private int paddingTop=50;
    //距离下
    private int paddingBottom=150;
    //距离左
    private int paddingLeft=40;
    //距离右
    private int paddingRight=50;

    /******************刻度********************/
    //刻度线颜色
    private int scaleColor=Color.BLACK;
    //刻度线值
    private int scaleSize=5;
    /** x轴字 的颜色 */
    private int xTextColor=Color.BLACK;

    /** x轴字 */
    private int xTextSize=30;

    /*******************图例****************/
    //是否显示图例
    private boolean isShowBottomText=false;

    public int getScaleColor() {
        return scaleColor;
    }

    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }

    public int getScaleSize() {
        return scaleSize;
    }

    public void setScaleSize(int scaleSize) {
        this.scaleSize = scaleSize;
    }

    public int getxTextColor() {
        return xTextColor;
    }

    public void setxTextColor(int xTextColor) {
        this.xTextColor = xTextColor;
    }

    public int getxTextSize() {
        return xTextSize;
    }

    public void setxTextSize(int xTextSize) {
        this.xTextSize = xTextSize;
    }

    public int getyTextColor() {
        return yTextColor;
    }

    public void setyTextColor(int yTextColor) {
        this.yTextColor = yTextColor;
    }

    /** 标题颜色 */
    private int titleColor = Color.BLACK;

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isShowYStart() {
        return isShowYStart;
    }

    public void setShowYStart(boolean showYStart) {
        isShowYStart = showYStart;
    }

    /**
     * Drawn right-aligned just left of the axis origin, and only when isShowYStart is true.
     */
    public String getyStartContent() {
        return yStartContent;
    }

    public void setyStartContent(String yStartContent) {
        this.yStartContent = yStartContent;
    }

    /**
     * True colors each y axis segment with a fixed color chosen by its index; false draws every
     * segment in yLineColor.
     */
    public boolean isYLineColor() {
        return isYLineColor;
    }

    public void setYLineColor(boolean YLineColor) {
        isYLineColor = YLineColor;
    }

    public int getyLineColor() {
        return yLineColor;
    }

    public void setyLineColor(int yLineColor) {
        this.yLineColor = yLineColor;
    }

    public int getyTextSize() {
        return yTextSize;
    }

    public void setyTextSize(int yTextSize) {
        this.yTextSize = yTextSize;
    }

    /**
     * The x axis sits paddingBottom above the view's bottom edge and the top border sits
     * paddingTop below its top edge; with the defaults on an 800 px tall view the y axis runs from
     * 650 to 50, so it is 600 px long.
     */
    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * The x axis spans from paddingLeft to the view width minus paddingRight, and the y axis
     * stands at paddingLeft.
     */
    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * Value drawn at the top of the y axis: points scale by axis length divided by this, and
     * values at or above it pin to the top. With a 600 px axis and the default 500, a value of 250
     * lands 300 px above the x axis.
     */
    public double getyMaxHeight() {
        return yMaxHeight;
    }

    public void setyMaxHeight(int yMaxHeight) {
        this.yMaxHeight = yMaxHeight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read only when isConfigXYNum is true, and it must then be at least 1, since the chart
     * divides the y axis length by it.
     */
    public int getyScaleNum() {
        return yScaleNum;
    }

    public void setyScaleNum(int yScaleNum) {
        this.yScaleNum = yScaleNum;
    }

    /**
     * Drawn right-aligned beside each y tick. When isConfigXYNum is false its size sets the number
     * of y ticks, so it must then be set; the chart casts it to ArrayList.
     */
    public List<String> getyScaleLeftLable() {
        return yScaleLeftLable;
    }

    public void setyScaleLeftLable(List<String> yScaleLeftLable) {
        this.yScaleLeftLable = yScaleLeftLable;
    }

    /**
     * Drawn left-aligned to the right of the y axis, each label halfway between its tick and the
     * one below. It may be null; otherwise it needs one entry per y tick.
     */
    public List<String> getyScaleRightLable() {
        return yScaleRightLable;
    }

    public void setyScaleRightLable(List<String> yScaleRightLable) {
        this.yScaleRightLable = yScaleRightLable;
    }

    public int getxScaleNum() {
        return xScaleNum;
    }

    public void setxScaleNum(int xScaleNum) {
        this.xScaleNum = xScaleNum;
    }

    public List<String> getxScaleUpLable() {
        return xScaleUpLable;
    }

    public void setxScaleUpLable(List<String> xScaleUpLable) {
        this.xScaleUpLable = xScaleUpLable;
    }

    /**
     * Needs an entry for every x tick and for every point of every line, since tapped points take
     * their x text from here; the chart casts it to ArrayList.
     */
    public List<String> getxScaleDownLable() {
        return xScaleDownLable;
    }

    public void setxScaleDownLable(List<String> xScaleDownLable) {
        this.xScaleDownLable = xScaleDownLable;
    }


    //X轴上侧文字数组
    private List<String> xScaleUpLable;

    public int getyLineStrokeWidth() {
        return yLineStrokeWidth;
    }

    public void setyLineStrokeWidth(int yLineStrokeWidth) {
        this.yLineStrokeWidth = yLineStrokeWidth;
    }

    public int getxLineStrokeWidth() {
        return xLineStrokeWidth;
    }

    public void setxLineStrokeWidth(int xLineStrokeWidth) {
        this.xLineStrokeWidth = xLineStrokeWidth;
    }

    /**
     * True draws a legend along the bottom with one entry per line, and tapping an entry can hide
     * or show that line.
     */
    public boolean isShowBottomText() {
        return isShowBottomText;
    }

    public void setShowBottomText(boolean showBottomText) {
        isShowBottomText = showBottomText;
    }


}
