/*
 * A CheckBox that can recolour its button drawable with the current skin colour. The generalSkin
 * flag controls this and comes either from the Ccb_Custom attributes or from setGeneralSkin.
 * onSkinChange reads the current button drawable from CompoundButton's private field by
 * reflection, passes it through CcbSkinColorTool, and reinstalls the result. The attribute
 * constructors apply the skin at once; the one-argument constructor leaves it off until
 * setGeneralSkin(true) is called or onSkinChange is called from outside.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

import java.lang.reflect.Field;

public class CcbCheckBox extends CheckBox implements ICcbGeneralSkin {


    /**
     * When false, onSkinChange does nothing, so the drawable keeps its own colours.
     */
    private boolean isGeneralSkin = false;


    public CcbCheckBox(Context context)
    {
        super(context);
        // With null attributes, initAttrs reads nothing and the flag stays false, so no skin pass
        // is needed here.
        initAttrs(context, null);
    }

    public CcbCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbCheckBox(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        onSkinChange();
    }

    /**
     * 控制两个状态的显示
     *
     * @param isSelected
     */
    @SuppressWarnings("deprecation")
    public void initView(Boolean isSelected, Drawable selectDrawable, Drawable unSelectDrawable) {

        // Sets the checked state and the matching drawable together, so the drawable shown agrees
        // with the state passed in.
        if (isSelected) {
            this.setChecked(true);
            this.setButtonDrawable(selectDrawable);
        } else {
            this.setChecked(false);
            this.setButtonDrawable(unSelectDrawable);
        }
    }

    @Override
    public void onSkinChange() {
        if (isGeneralSkin) {
            Drawable drawable = null;
            try {
                // If the reflective read fails, the error is printed and drawable stays null; it
                // is still passed to changeDrawableColor, and the result is installed only if it
                // is not null.
                Field field = CompoundButton.class.getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                drawable = (Drawable) field.get(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            drawable = CcbSkinColorTool.getInstance().changeDrawableColor(drawable);

            // Clearing first makes the setter treat the drawable as new, even when
            // changeDrawableColor returns the same instance it was given.
            if (drawable != null) {
                setButtonDrawable(null);
                setButtonDrawable(drawable);
            }
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.Ccb_Custom);
            isGeneralSkin = typedArray.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
            typedArray.recycle();
        }
    }

    /**
     * Turning the flag off leaves the already tinted drawable in place; only turning it on
     * triggers a recolour.
     */
    public void setGeneralSkin(boolean isGeneralSkin) {
        this.isGeneralSkin = isGeneralSkin;

        if (this.isGeneralSkin) {
            onSkinChange();
        }
    }
}
