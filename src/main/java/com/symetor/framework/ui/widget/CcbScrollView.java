package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

/**
 * 框架的ScrollView：支持换肤（isGeneralSkin为true时随主题着色）。
 */
public class CcbScrollView extends ScrollView implements ICcbGeneralSkin {

    protected boolean isGeneralSkin = false;

    public CcbScrollView(Context context) {
        super(context);
    }

    public CcbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** ScrollView内部的OverScroller（取不到时为null） */
    public android.widget.OverScroller getOverScroller() {
        try {
            java.lang.reflect.Field field = android.widget.ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            return (android.widget.OverScroller) field.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    public void setGeneralSkin(boolean generalSkin) {
        this.isGeneralSkin = generalSkin;
        if (generalSkin) {
            onSkinChange();
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    @Override
    public void onSkinChange() {
        if (isGeneralSkin && !isInEditMode() && getBackground() != null) {
            setBackgroundDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getBackground()));
        }
    }
}
