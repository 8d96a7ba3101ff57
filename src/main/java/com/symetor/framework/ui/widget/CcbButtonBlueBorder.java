/*
 * Deprecated button with a blue-border background and a fixed text colour whose measured size
 * comes from its own width and height fields, not from the layout. Inflating from XML uses the
 * two-argument constructor, which reads button_width, button_height and button_text_size from a
 * custom namespace. A value written as @dimen/name is resolved by name in the app package, and a
 * missing width or height falls back to x562 or y100. initViewStyle runs last, so it applies the
 * final textSize. The other constructors keep 390 by 60 with text size 28.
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
 * 中元按钮样式--蓝色边框
 */
@Deprecated
public class CcbButtonBlueBorder extends CcbButton {

    /**
     * Default size and text size in pixels, used unless the two-argument constructor replaces
     * them.
     */
    private int width = 390;
    private int height = 60;
    private int textSize = 28;
    private final String nameSpace = "http://com.symetor.main";
    private final String BUTTON_WIDTH = "button_width";
    private final String BUTTON_HEIGHT = "button_height";
    private final String BUTTON_TEXT_SIZE = "button_text_size";

    public CcbButtonBlueBorder(Context context) {
        super(context);
        initViewStyle();
    }

    public CcbButtonBlueBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.obtainStyledAttributes(attrs,
                R.styleable.ActionBar);
        // px2dip only truncates to int, so these lines leave 390 and 60 unchanged.
        width = px2dip(context, this.width);
        height = px2dip(context, this.height);
        String w = attrs.getAttributeValue(nameSpace, BUTTON_WIDTH);
        String h = attrs.getAttributeValue(nameSpace, BUTTON_HEIGHT);
        String ts = attrs.getAttributeValue(nameSpace, BUTTON_TEXT_SIZE);
        ApplicationInfo ai = context.getApplicationInfo();
        int dimenw, dimenh, t_size;
        String d_width, d_height, d_ts;
        // Only text containing "@dimen/" is resolved: "@dimen/x100" becomes the name x100, which
        // is looked up as a dimen. Other non-empty text leaves the default of 390. An empty or
        // absent attribute uses x562 instead.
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

        // Text size has no fallback dimension: without an "@dimen/" value it stays 28 px.
        if (!TextUtils.isEmpty(ts)) {
            if (ts.contains("@dimen/")) {
                d_ts = ts.split("/")[1];
                t_size = context.getResources().getIdentifier(d_ts, "dimen",
                        ai.packageName);
                float resourceDimen = context.getResources().getDimension(t_size);
                textSize = (int) resourceDimen;
            }
        }

        MbsLogManager.logI("height=="+height+"");
        MbsLogManager.logI("width=="+width+"");
        MbsLogManager.logI("textSize=="+textSize+"");
        initViewStyle();
    }

    public CcbButtonBlueBorder(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initViewStyle();
    }

    protected void initViewStyle(){
        this.setBackgroundResource(R.drawable.ccbmainbutton_click);
        this.setTextColor(this.getResources().getColor(R.color.ccbmainbutton_textcolor));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Ignores both measure specs, so the view always reports width by height in pixels, whatever
     * its layout params or parent constraints.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);

    }

    /**
     * Applies no density scaling and only truncates the float, so 28.7 becomes 28.
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue);
    }
}
