/*
 * Provides a progress bar that, once general skinning is enabled by XML attribute or by
 * setGeneralSkin, recolours its progress layer with the current skin colour. onSkinChange finds
 * the progress layer in the LayerDrawable. On API 21 only, it reaches the drawable wrapped by the
 * ClipDrawable through reflection and recolours it, or replaces it when it is null. On other
 * versions it puts the drawable returned by CcbSkinColorTool into that layer. Any exception, such
 * as a progress drawable of another type, is logged and the bar keeps its current look.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.skin.ICcbGeneralSkin;

import java.lang.reflect.Field;

/**
 * 支持通用换肤的进度条
 *
 */
public class CcbProgressBar extends ProgressBar implements ICcbGeneralSkin {

    /**
     * 默认不换肤
     */
    private boolean isGeneralSkin = false;

    public CcbProgressBar(Context context) {
        super(context);
        // No onSkinChange here; without attributes isGeneralSkin stays false, so it would return
        // at once anyway.
        initAttrs(context, null);
    }

    public CcbProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        onSkinChange();
    }

    public CcbProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        onSkinChange();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        //属性不为null时，读取R.styleable.Ccb_Custom_generalSkin，缺省为false
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
            // The attribute is read before onSkinChange runs in the other constructors, so a bar
            // marked in XML is skinned when it is built.
            isGeneralSkin = array.getBoolean(R.styleable.Ccb_Custom_generalSkin, false);
            array.recycle();
        }
    }

    /**
     * Passing false only stops future recolouring; colours already applied are not restored.
     */
    public void setGeneralSkin(boolean generalSkin) {
        isGeneralSkin = generalSkin;
        if (isGeneralSkin) {
            onSkinChange();
        }
    }

    @Override
    public void onSkinChange() {
        // Skips the work in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        if (!isGeneralSkin) {
            return;
        }

        try {
            // Both casts throw if the progress drawable is not a layer list holding a clip
            // drawable; the catch below absorbs this.
            LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();

            ClipDrawable drawable = (ClipDrawable) layerDrawable.findDrawableByLayerId(android.R.id.progress);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                // Reads the private fields mClipState and then mDrawable. When no inner drawable
                // is set, a ColorDrawable in the skin colour is stored in its place.
                Field mClipStateField = ClipDrawable.class.getDeclaredField("mClipState");
                mClipStateField.setAccessible(true);
                Object clipState = mClipStateField.get(drawable);
                Field mDrawableField = clipState.getClass().getDeclaredField("mDrawable");
                mDrawableField.setAccessible(true);
                Drawable realDrawable = (Drawable) mDrawableField.get(clipState);
                if (realDrawable == null) {
                    mDrawableField.set(clipState, new ColorDrawable(CcbSkinColorTool.getInstance().getSkinColor()));
                } else {
                    CcbSkinColorTool.getInstance().changeDrawableColor(realDrawable);
                }
            } else {
                // The drawable returned by changeDrawableColor replaces the progress layer, so the
                // result is used even if it is a different object from the one passed in.
                layerDrawable.setDrawableByLayerId(android.R.id.progress,
                        CcbSkinColorTool.getInstance().changeDrawableColor(drawable));
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }
    }

    @Override
    public boolean isGeneralSkin() {
        return isGeneralSkin;
    }
}
