/*
 * Subclass of TabHost with no added behavior; both constructors just pass their arguments to
 * TabHost.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class CcbTabHost extends TabHost {
    public CcbTabHost(Context pContext) {
        super(pContext);
    }

    public CcbTabHost(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }
}
