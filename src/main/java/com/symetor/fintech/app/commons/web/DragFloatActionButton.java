package com.symetor.fintech.app.commons.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Floating button over a web page (e.g. "back"): the pay SDK's draggable button under the name the app's
 * web screens use. It is dragged inside its parent and snaps to the nearer side edge; a touch that does not
 * move beyond the touch slop is a click.
 */
public class DragFloatActionButton extends renvevex.ccb.llbt.ccbpaylibrary.utils.DragFloatActionButton {

    /**
     * The constructors only pass through to the SDK button, so it can be created in code or
     * inflated from XML with attributes and a style.
     */
    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
