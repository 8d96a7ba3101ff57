/*
 * ToggleButton subclass with no added behavior; its three constructors pass the context, the
 * attributes and the default style straight to the matching ToggleButton constructors.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class CcbToggleButton extends ToggleButton {
    public CcbToggleButton(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }

    public CcbToggleButton(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public CcbToggleButton(Context pContext) {
        super(pContext);
    }
}
