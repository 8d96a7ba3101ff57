/*
 * Deprecated button with a grey border background whose measured size comes from its own width and
 * height fields. The XML constructor reads button_width, button_height and button_text_size from a
 * custom namespace and resolves "@dimen/name" values by name in the app package. A missing width
 * or height falls back to x562 or y100, while the text size keeps 28. initViewStyle is called
 * last, so it applies the final text size.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 中元按钮样式--灰色色边框
 */
@Deprecated
public class CcbButtonGrayBorder extends CcbButton {

	/**
	 * Pixel defaults, which the other two constructors keep.
	 */
	private int width = 390;
	private int height = 60;
	private int textSize = 28;
	private final String nameSpace = "http://com.symetor.main";
	private final String BUTTON_WIDTH = "button_width";
	private final String BUTTON_HEIGHT = "button_height";
	private final String BUTTON_TEXT_SIZE = "button_text_size";

	public CcbButtonGrayBorder(Context context) {
		super(context);
		initViewStyle();
	}

	public CcbButtonGrayBorder(Context context, AttributeSet attrs) {
		super(context, attrs);
		context.obtainStyledAttributes(attrs,
				R.styleable.ActionBar);
		width = px2dip(context, this.width);
		height = px2dip(context, this.height);
		String w = attrs.getAttributeValue(nameSpace, BUTTON_WIDTH);
		String h = attrs.getAttributeValue(nameSpace, BUTTON_HEIGHT);
		String ts = attrs.getAttributeValue(nameSpace, BUTTON_TEXT_SIZE);
		ApplicationInfo ai = context.getApplicationInfo();
		int dimenw, dimenh, t_size;
		String d_width, d_height, d_ts;
		// For example, "@dimen/x100" is looked up as the dimen x100. Non-empty text without
		// "@dimen/" keeps 390, and an empty or absent attribute uses x562.
		if (!TextUtils.isEmpty(w)) {
			if (w.contains("@dimen/")) {
				d_width = w.split("/")[1];
				dimenw = context.getResources().getIdentifier(d_width, "dimen",
						ai.packageName);
				float resourceDimen = context.getResources().getDimension(dimenw);
				width = px2dip(context, resourceDimen);
			}
		} else {
			width = (int) context.getResources().getDimension(R.dimen.x562);
		}

		if (!TextUtils.isEmpty(h)) {
			if (h.contains("@dimen/")) {
				d_height = h.split("/")[1];
				dimenh = context.getResources().getIdentifier(d_height, "dimen",
						ai.packageName);
				float resourceDimen = context.getResources().getDimension(dimenh);
				height = px2dip(context, resourceDimen);
			}
		} else {
			height = (int) context.getResources().getDimension(R.dimen.y100);
		}

		// With no "@dimen/" value the text size stays 28 px, because there is no fallback.
		if (!TextUtils.isEmpty(ts)) {
			if (ts.contains("@dimen/")) {
				d_ts = ts.split("/")[1];
				t_size = context.getResources().getIdentifier(d_ts, "dimen",
						ai.packageName);
				float resourceDimen = context.getResources().getDimension(t_size);
				textSize = (int)resourceDimen;
			}
		}

		MbsLogManager.logI("height=="+height+"");
		MbsLogManager.logI("width=="+width+"");
		MbsLogManager.logI("textSize=="+textSize+"");
		initViewStyle();
	}

	public CcbButtonGrayBorder(Context context, AttributeSet attrs,
                               int defStyle) {
		super(context, attrs, defStyle);
		initViewStyle();
	}

	protected void initViewStyle(){
		this.setBackgroundResource(R.drawable.ccbbutton_style_gray_border_line);
		this.setTextColor(this.getResources().getColor(R.color.ccbbutton_style_gray_textcolor));
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/**
	 * Reports width by height unchanged and ignores the parent's measure specs.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);

	}

	/**
	 * Truncates to int without any density conversion: 60.9 becomes 60.
	 */
	public static int px2dip(Context context, float pxValue) {
		return (int) (pxValue);
	}
}
