package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatEditText;

import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

/**
 * 框架的EditText：支持换肤（isGeneralSkin为true时随主题着色）。
 */
public class CcbEditText extends AppCompatEditText implements ICcbGeneralSkin {

    protected boolean isGeneralSkin = false;

    public CcbEditText(Context context) {
        super(context);
    }

    public CcbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (isGeneralSkin && !isInEditMode() && getBackground() != null) {
            setBackgroundDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getBackground()));
        }
    }
}
