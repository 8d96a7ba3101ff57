package com.symetor.framework.ui.widget.CcbLineChart;

import android.graphics.Color;

import java.util.List;

/**
 * 手持折线图左右滑动控件
 * 折线信息类
 */

public class CcbLineInfo {
    // 折线名字
    private String name;
    // 折线颜色
    private int lineColor = Color.BLACK;
    // 折线点的颜色
    private int pointColor;
    // 折线点半径
    private int pointRadius = 10;
    // 连接线的宽度
    private int lineWidth = 5;
    // 折线点的数值
    private List<Double> points;
    // 底部文字颜色
    private int bottomTextColor = Color.BLACK;
    // 底部文字大小
    private int bottomTextSize = 17;
    // 触摸时的透明黑色圆的半径
    private int bottomCircleRadius = 5;
    // 横线的长度
    private int bottomLineLength = 15;
    // 横线宽度
    private float bottomLineWidth = 1.5f;
    // 文字距离底部的距离
    private int bottomTextMarginBottom = 80;

    public int getBottomTextMarginBottom() {
        return bottomTextMarginBottom;
    }

    public void setBottomTextMarginBottom(int bottomTextMarginBottom) {
        this.bottomTextMarginBottom = bottomTextMarginBottom;
    }

    public int getBottomCircleRadius() {
        return bottomCircleRadius;
    }

    public void setBottomCircleRadius(int bottomCircleRadius) {
        this.bottomCircleRadius = bottomCircleRadius;
    }

    public int getBottomLineLength() {
        return bottomLineLength;
    }

    public void setBottomLineLength(int bottomLineLength) {
        this.bottomLineLength = bottomLineLength;
    }

    public float getBottomLineWidth() {
        return bottomLineWidth;
    }

    public void setBottomLineWidth(float bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getPointRadius() {
        return pointRadius;
    }

    public int getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public int getBottomTextSize() {
        return bottomTextSize;
    }

    public void setBottomTextSize(int bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * pointColor has no default, so until it is set it is 0, which as an Android color int is
     * fully transparent.
     */
    public int getPointColor() {
        return pointColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * Returns the same list object that was passed to setPoints, or null if none was set, so
     * changes the caller makes to that list show up here.
     */
    public List<Double> getPoints() {
        return points;
    }

    public void setPoints(List<Double> points) {
        this.points = points;
    }
}
