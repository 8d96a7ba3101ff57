/*
 * Button that, when the skin changes, takes its text colors from the shared skin color tool's
 * default color state list.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.symetor.framework.ui.skin.CcbSkinColorTool;

public class CcbTextColorChangeButton extends CcbButton {
    public CcbTextColorChangeButton(Context pContext) {
        this(pContext, null);
    }

    public CcbTextColorChangeButton(Context pContext, AttributeSet pAttrs) {
        this(pContext, pAttrs, 0);
    }

    public CcbTextColorChangeButton(Context pContext, AttributeSet pAttrs, int pDefStyleAttr) {
        super(pContext, pAttrs, pDefStyleAttr);
    }

    @Override
    public void onSkinChange() {
        // This is skipped in the layout editor preview and when isGeneralSkin() is false, so in
        // those cases the current text color stays.
        if (!isInEditMode() && isGeneralSkin()) {
            setTextColor(CcbSkinColorTool.getInstance().getDefaultColorStateList());
        }
    }
}
