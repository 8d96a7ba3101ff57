/*
 * Converts between dp, sp and pixel sizes using the display density and scaled font density from
 * the context's resources. Each result is rounded by adding 0.5 before truncating to int.
 */
package com.symetor.framework.util;

import android.content.Context;

public class SizeFormatControl {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int getdiptopx(Context context, int dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// E.g. 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px. Negative values
		// truncate toward zero, so they are not rounded the same way.
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int getdp(Context context, int pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	public static int getsp(Context context, int pxValue) { 
	     final   float   fontScale   = context.getResources().getDisplayMetrics().scaledDensity;
	     return   (int)   (pxValue   /   fontScale   +   0.5f); 
	 } 

	
	public static int getsptopx(Context context, int pxValue) { 
	     final   float   fontScale   = context.getResources().getDisplayMetrics().scaledDensity;
	     return   (int)   (pxValue   *   fontScale   +   0.5f); 
	 } 	
	public static int getdptosp(Context context, int pxValue) {
		
		 // Converts in two rounded steps, dp to px and then px to sp, so rounding can compound; at
		 // density 2.0 and scaledDensity 2.0, 10 dp gives 20 px and then 10 sp.
		 final   int dsp = getdiptopx(context,pxValue);
	     return   getsp(context,dsp)   ; 
	 } 	
}
