package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatEditText;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

/**
 * 框架的EditText：支持换肤（isGeneralSkin为true时随主题着色）。
 */
public class CcbEditText extends AppCompatEditText implements ICcbGeneralSkin {

    /**
     * Stays false when built without attrs. Only setGeneralSkin(true) tints it then.
     */
    protected boolean isGeneralSkin = false;

    public CcbEditText(Context context) {
        super(context);
    }

    public CcbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CcbEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /** 读取布局中的generalSkin属性 */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        isGeneralSkin = a.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
        a.recycle();
        // Tints right after the attribute is read, so a background set in XML is recolored during
        // construction.
        onSkinChange();
    }

    public void setGeneralSkin(boolean generalSkin) {
        // false only clears the flag. The current background keeps whatever tint it already has.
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
        // No tint in edit mode or without a background. Otherwise the background is replaced by
        // the recolored drawable.
        if (isGeneralSkin && !isInEditMode() && getBackground() != null) {
            setBackgroundDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getBackground()));
        }
    }
}
