/*
 * Button whose background tint is reset to the skin tool's default color state list each time
 * onSkinChange runs.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.symetor.framework.ui.skin.CcbSkinColorTool;

/**
 * 背景色块按钮
 */
public class CcbBgColorChangeButton extends CcbButton {

    public CcbBgColorChangeButton(Context context) {
        this(context, null);
    }

    public CcbBgColorChangeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbBgColorChangeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSkinChange() {
        // Skipped in the layout editor preview and when isGeneralSkin is false, which leaves the
        // current tint unchanged.
        if (!isInEditMode()&& isGeneralSkin()) {
            setSupportBackgroundTintList(CcbSkinColorTool.getInstance().getDefaultColorStateList());
        }
    }
}
