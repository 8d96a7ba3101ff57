package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

/**
 * 框架的TextView：支持换肤（isGeneralSkin为true时随主题着色）。
 */
public class CcbTextView extends TextView implements ICcbGeneralSkin {

    protected boolean isGeneralSkin = false;

    public CcbTextView(Context context) {
        super(context);
    }

    public CcbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        if (isGeneralSkin && !isInEditMode()) {
            setTextColor(CcbSkinColorTool.getInstance().getSkinColor());
        }
    }
}
