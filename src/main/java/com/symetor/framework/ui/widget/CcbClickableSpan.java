/*
 * A clickable text span that draws its text in a set colour, with an optional underline and
 * shadow. It passes a click to the subclass's ccbOnClick only when more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last accepted click.
 */
package com.symetor.framework.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

public abstract class CcbClickableSpan extends ClickableSpan {
    private boolean collect = true;

    /**
     * 文字显示的颜色值
     */
    int change_color = CcbSkinColorTool.getInstance().getSkinColor();

    /**
     * 点击间隔时间为800
     */
    public long MIN_CLICK_DELAY_TIME = 800;

    /**
     * 记录点击时间的timr
     */
    private long lastClickTime = 0;

    /**
     * true有下划线
     * false无下划线
     */
    boolean flag_underline = false;

    /**
     * 阴影是否显示
     */
    boolean flag_shadowLayer = false;




    /**
     * Uses the skin colour read when the span is created, with no underline, and with any shadow
     * cleared.
     */
    public CcbClickableSpan() {

    }

    /**
     * @param change_color      字体颜色
     * @param flag_shadowLayer  阴影是否显示
     * @param flag_underline    下划线是否显示
     */
    public CcbClickableSpan(int change_color,boolean flag_shadowLayer,boolean flag_underline) {
        this.change_color = change_color;
        this.flag_shadowLayer = flag_shadowLayer;
        this.flag_underline = flag_underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(change_color);
        ds.setUnderlineText(flag_underline);

        // When the shadow flag is true, the paint keeps whatever shadow the text view set; only
        // false removes it.
        if (!flag_shadowLayer) {
            ds.clearShadowLayer();
        }
    }

    @Override
    public void onClick(View widget) {
        MbsLogManager.logD("CcbClickableSpan点击事件触发");
        long time = System.currentTimeMillis();
        // Example: lastClickTime starts at 0, so the first click passes. With accepted clicks at
        // 1000 ms, a tap at 1700 (a gap of 700) is ignored and does not move lastClickTime. A tap
        // at 1801 (a gap of 801) passes. A gap of exactly 800 is rejected because the test is
        // strict.
        if (time - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
            ccbOnClick(widget);
        }
    }

    /**
     * 方法描述:自定义添加点击方法
     *
     * @param view
     */
    public abstract void ccbOnClick(View view);


}
