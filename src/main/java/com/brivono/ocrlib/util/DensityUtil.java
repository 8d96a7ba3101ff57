/*
 * Converts between px, dp and sp, changes a Dialog's private showing flag by reflection, and
 * builds solid, rounded, oval and pressed-state drawables. The conversions store the display
 * density or scaled density in static fields on first use and round the result to the nearest
 * integer. createStateDrawable loads its images through ResourceHolder.DrawableResolver.
 */
package com.brivono.ocrlib.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

/**
 * 资源辅助类
 */
@SuppressWarnings("deprecation")
public class DensityUtil extends Button
{
	public DensityUtil(Context context) {
		super(context);
	}
	/**
	 * -1 means not yet stored. The first conversion call stores the real value, and later calls
	 * reuse it, even for another Context.
	 */
	static float scaledDensity = -1;
	static float density = -1;

	public static float getDensity(Context context) {
		// Does not fill the stored value; it returns the stored one only after a conversion has
		// saved it.
		return (density <= 0) ? context.getResources().getDisplayMetrics().density : density;
	}

	public static float getScaledDensity(Context context) {
		return (scaledDensity <= 0) ? context.getResources().getDisplayMetrics().scaledDensity : scaledDensity;
	}

	/**
	 * 根据手机的分辨率从 像素 的单位 转成为 dp
	 */
	public static int pxToDip(Context context, float pxValue) {
		if (density <= 0) density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest integer for positive input: 10 px at
		// density 3 gives 3.83, then 4 dp.
		return (int) (pxValue / density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 像素*px
	 */
	public static int dipToPx(Context context, float dipValue) {
		if (density <= 0) density = context.getResources().getDisplayMetrics().density;
		// 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28 px.
		return (int) (dipValue * density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int pxToSp(Context context, float pxValue) {
		if (scaledDensity <= 0) scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / scaledDensity + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 像素
	 */
	public static int spToPx(Context context, float spValue) {
		if (scaledDensity <= 0) scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// Same rounding, but with the scaled density, which includes the user's font scale.
		return (int) (spValue * scaledDensity + 0.5f);
	}

	public static void forceDismiss(Dialog dialog) {
		try {
			{
				// Looks up the field on the direct superclass of the dialog's class. The dialog
				// must therefore be an instance of a direct subclass of the class that declares
				// mShowing; otherwise the exception is printed and the finally block still
				// dismisses it.
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, true);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			// A null dialog already fails inside the try block and is skipped here.
			if (dialog != null) {
				dialog.setCancelable(true);
				dialog.dismiss();
			}
		}
	}

	public static void markDialogHidden(Dialog dialog) {
		try {
			{
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				// Sets the flag to false without hiding any window.
				field.set(dialog, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static Drawable createPressedDrawable(int color, int round) {

		// Eight values, an x and a y radius for each of the four corners, all equal.
		float[] outerR = new float[]{round, round, round, round, round, round, round, round};// 四个圆角
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		// Both gradient stops use the same color, so the shape is filled with one solid color.
		LinearGradient linearGradientPress = new LinearGradient(0, 0, 0, 100, new int[]{color, color}, null,
				Shader.TileMode.CLAMP);
		ShapeDrawable pressSD = new ShapeDrawable(rr);
		Paint pressPaint = pressSD.getPaint();
		pressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		pressPaint.setShader(linearGradientPress);
		return pressSD;
	}

	public static Drawable createRoundedDrawable(int fillColor, int round, int strokeColor, int strokeColorWidth) {

		GradientDrawable normalDrawable = new GradientDrawable();
		normalDrawable.setCornerRadius(round);
		normalDrawable.setStroke(1, strokeColor);
		normalDrawable.setColor(fillColor);
		return normalDrawable;

	}

	public static Drawable createOvalDrawable(int fillColor, int strokeColor, int strokeColorWidth) {
		OvalShape ovalShape = new OvalShape();
		ShapeDrawable drawable = new ShapeDrawable(ovalShape);
		drawable.getPaint().setColor(fillColor);
		drawable.getPaint().setStrokeWidth(1);
		return drawable;

	}

	public static Drawable createStateDrawable(String pressed, String normal) {
		StateListDrawable stateListDrawable = new StateListDrawable();

		// StateListDrawable picks the first state that matches, so the pressed state must come
		// before the empty set, which matches every state.
		stateListDrawable.addState(View.PRESSED_ENABLED_STATE_SET, ResourceHolder.DrawableResolver.loadNinePatch(pressed));
		stateListDrawable.addState(View.EMPTY_STATE_SET, ResourceHolder.DrawableResolver.loadNinePatch(normal));
		return stateListDrawable;
	}

}
