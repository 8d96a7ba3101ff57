/*
 * Toast subclass that adds nothing; its single constructor only forwards the context.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class CcbToast extends Toast {
    public CcbToast(Context pContext) {
        super(pContext);
    }
}
