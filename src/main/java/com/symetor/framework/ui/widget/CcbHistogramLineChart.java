/*
 * Draws an evenly spaced chart: a y axis with numeric labels and horizontal grid lines, a text
 * label under each column, one point per entry joined by straight segments or a spline, and
 * optional vertical bars from the baseline up to each point. drawChart stores the entries, the
 * maximum value and the tick count, then asks for a redraw. onMeasure sizes the view from those
 * fields, and onDraw lays out the grid, rebuilds the points array and paints. onTouchEvent
 * searches the points from the last draw, reports a hit to the listener and redraws that point as
 * a ring. calculate fits one Cubic per gap between neighbouring points, separately for the x and
 * the y coordinates, and onDraw samples those cubics to trace the curve.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.symetor.cloudauthentication.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 *功能描述：只适用于x轴与y轴均匀的折线图，并可绘制直方图
 */
public class CcbHistogramLineChart extends View {

	private List<ChartLable> chartLables;			// chart的数据列表
	private Point[] points;							// chart点坐标
	private float xLableWidth = 0;					// x轴刻度的宽度
	private float yLableHeight = 0;					// y轴刻度的高度
	private float lableTextSize = 30;				// lable字体的大小
	private int lableTextColor = Color.BLACK;		// lable字体的颜色
	private float lableLineSize = 1;				// lable线的大小
	private int lableLineColor = Color.BLACK;		// lable线的颜色
	private float chartLineSize = 1;				// chart线的大小
	private int chartLineColor = Color.BLACK;		// chart线的颜色
	private float chartPointRadius = 5;				// chart点的半径
	private int chartPointColor = Color.BLACK;		// chart点的颜色
	private int chartHistogramColor = Color.parseColor("#08B1FD");	// 直方图的颜色
	private float chartHistogramWidth = 0;			// 直方图线的大小
	/**
	 * Size in pixels of the hit box that onTouchEvent builds around a touch.
	 */
	private final int oneFingerTap = 48; 			// 过滤规则 距离
	private Point mTapPoint = null;					// 被点击的点坐标
	private float maxYLable = 0;					// chart的最大y轴值.
	private float oneYLable = 0;					// 一个y轴刻度的值
	/**
	 * Zero here makes onDraw use the number of entries as the tick count and store it back.
	 */
	private int scaleYCount =  0;					// y轴刻度的数量
	private boolean drawPoint = true; 				// 控制点点的显示与否
	private ICcbChartTapListener mListener;			// 点击事件监听
	private boolean isCubic = false;				// 是否为曲线

	public CcbHistogramLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(context, attrs);
	}

	public CcbHistogramLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
	}

	public CcbHistogramLineChart(Context context) {
		super(context);
		initAttrs(context, null);
	}

	/**
	 * At least one of xLableWidth or yLableHeight must be set in XML, otherwise this throws. The
	 * missing one is derived from the other: a width of 90 with no height gives a height of 60,
	 * and a height alone is copied as the width. The code-only constructor skips all of this, so
	 * xLableWidth stays 0.
	 */
	private void initAttrs(Context context, AttributeSet attrs){
		if(null != attrs){
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
			xLableWidth = typedArray.getDimension(R.styleable.Ccb_Custom_xLableWidth, -1);
			yLableHeight = typedArray.getDimension(R.styleable.Ccb_Custom_yLableHeight, -1);
			// -1 is the default passed to getDimension, so it marks an attribute that was not
			// given.
			if(-1 == xLableWidth && -1 == yLableHeight){
				throw new RuntimeException("must initialize xLableWidth or yLableHeight");
			}
			if(-1 == xLableWidth){
				xLableWidth = yLableHeight;
			}
			if(-1 == yLableHeight){
				yLableHeight = (xLableWidth*2)/3;
			}
			lableTextSize = typedArray.getDimension(R.styleable.Ccb_Custom_lableTextSize, 30);
			lableTextColor = typedArray.getColor(R.styleable.Ccb_Custom_lableTextColor, Color.BLACK);
			lableLineSize = typedArray.getDimension(R.styleable.Ccb_Custom_lableLineSize, 1);
			lableLineColor = typedArray.getColor(R.styleable.Ccb_Custom_lableLineColor, Color.BLACK);
			chartLineSize = typedArray.getDimension(R.styleable.Ccb_Custom_chartLineSize, 1);
			chartLineColor = typedArray.getColor(R.styleable.Ccb_Custom_chartLineColor, Color.BLACK);
			// Any non-zero value turns on the bars and also lifts each drawn point up by
			// chartPointRadius.
			chartHistogramWidth = typedArray.getDimension(R.styleable.Ccb_Custom_chartHistogramWidth, 1);
			chartHistogramColor = typedArray.getColor(R.styleable.Ccb_Custom_chartHistogramColor, Color.parseColor("#08B1FD"));
			chartPointRadius = typedArray.getDimension(R.styleable.Ccb_Custom_chartPointRadius, 5);
			chartPointColor = typedArray.getColor(R.styleable.Ccb_Custom_chartPointColor, Color.BLACK);
			isCubic = typedArray.getBoolean(R.styleable.Ccb_Custom_isCubic, false);
			typedArray.recycle();
		}
	}

	public void setxLableWidth(float xLableWidth) {
		this.xLableWidth = xLableWidth;
	}

	public void setyLableHeight(float yLableHeight) {
		this.yLableHeight = yLableHeight;
	}

	public void setLableTextSize(float lableTextSize) {
		this.lableTextSize = lableTextSize;
	}

	public void setLableTextColor(int lableTextColor) {
		this.lableTextColor = lableTextColor;
	}

	public void setLableLineSize(float lableLineSize) {
		this.lableLineSize = lableLineSize;
	}

	public void setLableLineColor(int lableLineColor) {
		this.lableLineColor = lableLineColor;
	}

	public void setChartLineSize(float chartLineSize) {
		this.chartLineSize = chartLineSize;
	}

	public void setChartLineColor(int chartLineColor) {
		this.chartLineColor = chartLineColor;
	}

	public void setChartPointRadius(float chartPointRadius) {
		this.chartPointRadius = chartPointRadius;
	}

	public void setChartPointColor(int chartPointColor) {
		this.chartPointColor = chartPointColor;
	}

	public void setChartHistogramColor(int chartHistogramColor) {
		this.chartHistogramColor = chartHistogramColor;
	}

	public void setChartHistogramWidth(float chartHistogramWidth) {
		this.chartHistogramWidth = chartHistogramWidth;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// 获取Touch位置坐标,并计算point在图表中的位置.
			float touchX = event.getX();
			float touchY = event.getY();
			// For a touch at (100,200) the box is left 76, top 176, right 148, bottom 224.
			int left = (int)(touchX - oneFingerTap/2);
			int top = (int)(touchY - oneFingerTap/2);
			int right = (int)(touchX + oneFingerTap);
			int bottom = (int)(touchY + oneFingerTap/2);
			Rect rect = new Rect(left,top,right,bottom);
			// Before the first draw, points is null, so the event goes straight to View's default
			// handling.
			if(mListener != null && points != null && points.length!=0){

				int i = 0;
				for(Point mPoint : points) {
					// The y tested is the y the circle is drawn at. The first point in list order
					// that falls inside wins, and i is its list index.
					if (rect.contains(mPoint.x, 0 == chartHistogramWidth ? mPoint.y
							: (int) (mPoint.y - chartPointRadius))) {
						// 判断点是否落在点击区域中
						mTapPoint = mPoint;
						mListener.onTap(mPoint, i);
						invalidate();
						break;
					}
					i++;
				}
			}else{
				return super.onTouchEvent(event);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 绘制折线图,使用线性表
	 * @param list
	 * @param maxYLable y轴的高度值
	 * @param scaleYCount y轴的刻度数
	 */
	public void drawChart(List<ChartLable> list, float maxYLable, int scaleYCount){
		this.chartLables = list;
		this.scaleYCount = scaleYCount;
		this.maxYLable = maxYLable;
		// Float division, so a zero scaleYCount gives Infinity here. onDraw does not read this
		// field; it computes its own tick value after replacing a zero count.
		oneYLable = maxYLable / scaleYCount;
		// Only redraws. The measured size from earlier data stays until a layout pass happens.
		invalidate();
	}

	public void setCubic(boolean isCubic) {
		this.isCubic = isCubic;
		requestLayout();
	}

	/**
	 * 绘制折线图,使用线性表
	 * @param list
	 * @param maxYLable y轴的高度值
	 * @param scaleYCount y轴的刻度数
	 * @param isCubic 是否绘制曲线
	 */
	public void drawChart(List<ChartLable> list, float maxYLable, int scaleYCount ,boolean isCubic){
		this.chartLables = list;
		this.scaleYCount = scaleYCount;
		this.maxYLable = maxYLable;
		oneYLable = maxYLable / scaleYCount;
		this.isCubic = isCubic;
		invalidate();
		requestLayout();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn, and no points exist for touches, until drawChart supplies a non-empty
		// list.
		if(null == chartLables || chartLables.isEmpty()){
			return;
		}
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(lableTextSize);
		textPaint.setColor(lableTextColor);
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(lableLineSize);
		paint.setColor(lableLineColor);
		paint.setStyle(Paint.Style.FILL);
	
		// Left margin: the y axis sits this far in, and the labels are right-aligned 10 px before
		// it.
		float maxYTextLable = getMaxYlableWidth() + 10;							// y刻度值文字的最大宽度
		float startPointY = getResources().getDimension(R.dimen.y14);			// 标题距离顶部的距离
		float maxTabelWidth = chartLables.size() * xLableWidth + maxYTextLable; 		// x刻度的最大宽度
		int maxBound = (int) (getMeasuredWidth() - maxYTextLable - chartLineSize); 		// 去掉y轴刻度值空间后可用的宽度
		// If the columns don't fit, xLableWidth is overwritten, so later draws and measures use
		// the smaller width. Example: measured width 600, margin 60, line size 1 gives maxBound
		// 539. Ten columns of 90 need 900, so the width becomes 539/10 in integer division, 53,
		// plus 2, which is 55.
		if(xLableWidth * chartLables.size() > maxBound){
			xLableWidth = (maxBound / chartLables.size()) + 2;
			if(-1 == yLableHeight){
				yLableHeight = (xLableWidth*2)/3;
			}
			maxTabelWidth = maxBound + maxYTextLable;
		}
		
		if(scaleYCount == 0)
			scaleYCount = chartLables.size();
		// 表格的最大高度
		float maxTabelHeight = startPointY + yLableHeight * (scaleYCount+1);
		// 绘制lable的左边竖线
		float lines[] = new float[4];
		lines[0] = maxYTextLable;
		lines[1] = startPointY;
		lines[2] = maxYTextLable;
		lines[3] = maxTabelHeight;
		canvas.drawLines(lines, paint);
		// Four floats per line (x0, y0, x1, y1), as canvas.drawLines reads them. There is one line
		// for each tick from 0 to scaleYCount.
		float xLables [] = new float[(scaleYCount+1 )* 4];					// 绘制横坐标刻度
		points = new Point[chartLables.size()];								// y轴数据刻度上的点,不包含辅助线.
		float oneLableY = maxYLable / scaleYCount;							// 一个刻度的值
		int i=0;
		int position = -1;
		//绘制y轴的刻度值
		for(i=scaleYCount;i>=0;i--){
			// Labels are float strings, for example "25.0". Value i is drawn i rows above the
			// bottom line, centred on it by half the text size.
			String yText = String.valueOf(i * oneLableY);
			canvas.drawText(yText, 
					(maxYTextLable - textPaint.measureText(yText) - 10),
					startPointY + yLableHeight *(scaleYCount+1-i)+ textPaint.getTextSize()/2
					, textPaint);
			
			// 绘制横向线
			position = i * 4;
			xLables[position] = maxYTextLable;
			xLables[position+1] = startPointY + yLableHeight * i + yLableHeight;
			xLables[position+2] = maxTabelWidth;
			xLables[position+3] = startPointY + yLableHeight * i + yLableHeight;
		}
	
		// 绘制X轴序列
		for(i=chartLables.size()-1;i>=0;i--){
			ChartLable dto = chartLables.get(i);
			canvas.drawText(dto.getxLable(),
					xLableWidth * i + xLableWidth/2 + maxYTextLable - textPaint.measureText(dto.getxLable())/2, 
					startPointY + yLableHeight * (scaleYCount+1)+ textPaint.getTextSize(), 
					textPaint);
			
			// The centre of column i is the margin plus (i + 0.5) column widths.
			int x =(int)(xLableWidth * i + xLableWidth/2 + maxYTextLable);
			// A value v maps linearly so that maxYLable lands on the top grid line and 0 on the
			// bottom one. Example: startPointY 20, row 60, 4 ticks, max 100, v 25 gives
			// 0.75*4*60+20+60 = 260, the row labelled 25.0. A zero maximum puts every point on the
			// bottom line instead of dividing by zero.
			int y =
					maxYLable==0?
							(int)((scaleYCount+1) * yLableHeight + startPointY):(int)(((1.0-(chartLables.get(i).getyLable() / maxYLable))*scaleYCount*yLableHeight)+startPointY+yLableHeight);
			Point point = new Point(x,y);
			points[i] = point;
		}
		
		canvas.drawLines(xLables, paint);
		
		// 绘制点
		paint.setColor(chartPointColor);
		paint.setStyle(Paint.Style.FILL);
		Path path = new Path();
		// Straight mode then calls lineTo on every point, including this first one, so the first
		// lineTo may only shift the point by the lift.
		path.moveTo(points[0].x, points[0].y);
		
		//创建直方图画笔
		Paint histogramPaint = new Paint();
		histogramPaint.setAntiAlias(true);
		histogramPaint.setStrokeWidth(chartHistogramWidth);
		histogramPaint.setColor(chartHistogramColor);
		histogramPaint.setStyle(Paint.Style.FILL);

		// calculate reads a second value, so a single entry always falls back to straight
		// segments.
		if(isCubic && chartLables.size() > 1) {

			List<Integer> points_x = Collections.synchronizedList(new LinkedList<Integer>());
			List<Integer> points_y = Collections.synchronizedList(new LinkedList<Integer>());
			for (int ii = 0; ii < points.length; ii++) {
				points_x.add(points[ii].x);
				points_y.add(points[ii].y);
			}

			List<Cubic> calculate_x = calculate(points_x);

			List<Cubic> calculate_y = calculate(points_y);

			// eval(0) returns the segment's constant term, so the curve starts at points[0]. Each
			// segment is then approximated by 24 straight pieces.
			path.moveTo(calculate_x.get(0).eval(0), calculate_y.get(0).eval(0));
			for (int i1 = 0; i1 < calculate_x.size(); i1++) {
				for (int j = 1; j <= 24; j++) {
					float u = j / (float) 24;
					path.lineTo(calculate_x.get(i1).eval(u), calculate_y.get(i1).eval(u));
				}
			}
		}
		// When bars are shown, each circle is raised by its radius so it rests on the top of its
		// bar.
		for(Point point : points){
			// 刷新路径,绘制链接线
			if(!isCubic){
				path.lineTo(point.x, 0==chartHistogramWidth?point.y:point.y - chartPointRadius);
			}
			if(0 != chartLineSize){
				if(drawPoint)
					canvas.drawCircle(point.x,0==chartHistogramWidth?point.y:point.y - chartPointRadius, chartPointRadius, paint);
			}

			//绘制直方图的线
			if(0 != chartHistogramWidth){
				// Bars run from the bottom grid line to the unlifted point y.
				canvas.drawLine(point.x, maxTabelHeight, point.x, point.y, histogramPaint);
			}
		}
		
		// The line is stroked after the circles, so it overlaps them. The tap highlight is drawn
		// last so it stays on top.
		if(0 != chartLineSize){
			paint.setStrokeWidth(chartLineSize);
			paint.setColor(chartLineColor);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
		}

		for(Point point : points){
			// points is rebuilt on every draw, so the tapped point is matched by coordinates, not
			// by object.
			if(null != mTapPoint && point.equals(mTapPoint.x, mTapPoint.y)){
				paint.setColor(Color.WHITE);
				paint.setStyle(Paint.Style.FILL);
				// A white disc smaller by the line width leaves a ring of the point colour.
				canvas.drawCircle(point.x, 0==chartHistogramWidth?point.y:point.y - chartPointRadius, chartPointRadius-chartLineSize, paint);
			}
		}
	}
	
	public void setDrawPoint(boolean draw){
		this.drawPoint = draw;
		invalidate();
	}
	
	public void removeTapPoint(){
		mTapPoint = null;
		invalidate();
	}
	
	/**
	 * 点触事件的接口,抽象
	 * @param listener
	 */
	public void setOnTapListener(ICcbChartTapListener listener){
		this.mListener = listener;
	}
	
	/**
	 * 获取lable中Y轴字,的最大长度.
	 * @return
	 */
	private float getMaxYlableWidth(){
		// Measures only the text of maxYLable at the label size; both onDraw and measureWidth use
		// it as the y label margin.
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(lableTextSize);

		return textPaint.measureText(String.valueOf(maxYLable));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}
	
	/**
	 * Until data is set, the spec size is returned unchanged whatever the mode. Otherwise the
	 * result is the spec size when EXACTLY, or else all columns plus padding plus the y label
	 * width, capped by an AT_MOST limit.
	 */
	private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
       
        if(null != chartLables){
        	if (specMode == MeasureSpec.EXACTLY) {
        		// We were told how big to be
        		result = specSize;
        	} else {
        		result = (int) (chartLables.size() * xLableWidth + getPaddingLeft() + getPaddingRight() + getMaxYlableWidth());
        		if (specMode == MeasureSpec.AT_MOST) {
        			// Respect AT_MOST value if that was what is called for by measureSpec
        			result = Math.min(result, specSize);
        		}
        	}
        	specSize = result;
        }
        return specSize;
    }
   
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
       
        if(null != chartLables){
        	
        	if (specMode == MeasureSpec.EXACTLY) {
        		// We were told how big to be
        		result = specSize;
        	} else {
        		// Grid rows plus padding plus room for three text heights. It uses scaleYCount as
        		// stored, which is still 0 if drawChart got 0 and onDraw has not run yet.
        		result = (int) (yLableHeight * (scaleYCount+1) + getPaddingTop() + getPaddingBottom() + lableTextSize * 3); 
        		if (specMode == MeasureSpec.AT_MOST) {
        			// Respect AT_MOST value if that was what is called for by measureSpec
        			result = Math.min(result, specSize);
        		}
        	}
        	specSize = result;
        }
        return specSize;
    }

	/**
	 * 返回一个线性表,里面存放关于所有点的方程式
	 * @param x 点在某一轴上的坐标
	 * @return
	 */
	private List<Cubic> calculate(List<Integer> x)
	{
		// Takes n+1 knot values and solves the tridiagonal system below for the slope D at each
		// knot. It returns n cubics; cubic i runs from x[i] at u=0 to x[i+1] at u=1. With fewer
		// than two values the array and list reads go out of range. Example: values [0,10] give
		// gamma [0.5, 2/3], delta [15, 10] and D [10, 10], so the one cubic is 10u.
		int n = x.size() - 1;
		float[] gamma = new float[n+1];
		float[] delta = new float[n+1];
		float[] D = new float[n+1];
		int i;
	    /*
	        We solve the equation [2 1 ] [D[0]]   [3(x[1] - x[0])  ]
	                [1 4 1 ] [D[1]]   [3(x[2] - x[0])  ]
	                         [1 4 1 ] [ ...]   [ ...         ]
	                                [1 4 1] [ ...]   [3(x[n] - x[n-2])]
	                                [1 2] [D[n]]   [3(x[n] - x[n-1])]

	        by using row operations to convert the matrix to upper triangular
	        and then back sustitution.  The D[i] are the derivatives at the knots.
	    */
		
	    gamma[0] = 1.0f / 2.0f;
	    for ( i = 1; i < n; i++)
	    {
	        // Forward elimination: gamma[i] is the reciprocal of the pivot left after subtracting
	        // the row above.
	        gamma[i] = 1 / (4 - gamma[i-1]);
	    }
	    gamma[n] = 1 / (2 - gamma[n-1]);
	    
	    delta[0] = 3 * (x.get(1) - x.get(0)) * gamma[0];
	    for ( i = 1; i < n; i++)
	    {
	        delta[i] = (3 * (x.get(i+1) - x.get(i-1)) - delta[i-1]) * gamma[i];
	    }
	    delta[n] = (3 * (x.get(n) - x.get(n-1)) - delta[n-1]) * gamma[n];
	    
	    // Back substitution from the last row upwards.
	    D[n] = delta[n];
	    for ( i = n-1; i >= 0; i--)
	    {
	        D[i] = delta[i] - gamma[i] * D[i+1];
	    }
	    
	    /* now compute the coefficients of the cubics */
	    List<Cubic> cubics = new LinkedList<Cubic>() ;
	    for ( i = 0; i < n; i++)
	    {
	    	float constantTerm = x.get(i);
	    	float linearTerm = D[i];
	        // These Hermite terms make the cubic equal x[i+1] at u=1, with slopes D[i] and D[i+1]
	        // at the two ends. Adding all four terms gives x[i] + (x[i+1] - x[i]).
	        float quadraticTerm = 3 * (x.get(i+1) - x.get(i)) - 2 * D[i] - D[i+1];
	        float cubicTerm = 2 * (x.get(i) - x.get(i+1)) + D[i] + D[i+1];
	        Cubic c = new Cubic(
					 constantTerm,
					 linearTerm,
					 quadraticTerm,
					 cubicTerm
			);
	        cubics.add(c);
	    }
	    return cubics;
	}

	/**
	 * Holds one polynomial a + b*u + c*u² + d*u³ for one coordinate of one segment; onDraw
	 * evaluates it for u from 0 to 1.
	 */
	public class Cubic{
		float constantTerm;
		float linearTerm;
		float quadraticTerm;
		float cubicTerm;

		public Cubic(float constantTerm, float linearTerm, float quadraticTerm, float cubicTerm) {
			this.constantTerm = constantTerm;
			this.linearTerm = linearTerm;
			this.quadraticTerm = quadraticTerm;
			this.cubicTerm = cubicTerm;
		}

		/**
		 * 返回多项式在u处计算而得出的值
		 * @param u
		 * @return
		 */
		public float eval(float u)
		{
			// Horner's rule: ((d*u + c)*u + b)*u + a.
			return (((((cubicTerm) * u ) + 	(quadraticTerm)) * u ) + (linearTerm)) * u + (constantTerm);
		}


	}
	
	/**
	 * One chart entry: xLable is drawn under its column and yLable is the value plotted, scaled
	 * against maxYLable.
	 */
	public static class ChartLable{
		private String xLable;
		private float yLable;
		
		public String getxLable() {
			return xLable;
		}
		public void setxLable(String xLable) {
			this.xLable = xLable;
		}
		public float getyLable() {
			return yLable;
		}
		public void setyLable(float yLable) {
			this.yLable = yLable;
		}
		
	}
	
	/**
	 * 点击事件的接口
	 */
	public interface ICcbChartTapListener extends Serializable{
		
		/**
		 * point is the entry's object from the points array, in view pixels with the unlifted y.
		 * listPosition is its index in the list given to drawChart.
		 */
		public void onTap(Point point, int listPosition);

	}

}
