/*
 * Radio button that can tint its check drawable with the skin color. The flag comes from the
 * generalSkin layout attribute or from setGeneralSkin. When it is set, onSkinChange reads the
 * drawable CompoundButton currently holds through reflection on its private field, tints it with
 * CcbSkinColorTool, and installs the tinted result.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

import java.lang.reflect.Field;

/**
 * 自定义radiobutton
 */

public class CcbRadioButton extends RadioButton implements ICcbGeneralSkin {
    private boolean isGeneralSkin = false;//是否是主题通色

    public CcbRadioButton(Context context) {
        // Does not call onSkinChange, which would do nothing here anyway, because without
        // attributes the flag stays false.
        super(context);
        initAttrs(context, null);
    }

    public CcbRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        onSkinChange();
    }

    @Override
    public void onSkinChange() {
        //isGeneralSkin变更为true之后，会执行该方法
        if (isGeneralSkin) {
            Drawable drawable = null;
            try {
                // If the field cannot be read, the exception is printed, and the null drawable is
                // still passed to changeDrawableColor.
                Field field = CompoundButton.class.getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                drawable = (Drawable) field.get(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Drawable targetDrawable = CcbSkinColorTool.getInstance().changeDrawableColor(drawable);
            if (targetDrawable != null) {
                // Clearing first makes sure the next call replaces the drawable even if the tinted
                // result is the same object as the current one.
                this.setButtonDrawable(null);
                this.setButtonDrawable(targetDrawable);

            }
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }

    /**
     * 获取到布局文件里设置的属性
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
            isGeneralSkin = typedArray.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
            typedArray.recycle();
        }
    }

    public void setGeneralSkin(boolean isGeneralSkin) {
        this.isGeneralSkin = isGeneralSkin;//默认为false
        // Setting false does not undo a tint that was already applied.
        if (isGeneralSkin) {
            onSkinChange();
        }
    }

}
