/*
 * Subclass of TableRow that adds nothing; both constructors hand their context and attributes
 * straight to TableRow.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableRow;

public class CcbTableRow extends TableRow {
    public CcbTableRow(Context pContext) {
        super(pContext);
    }

    public CcbTableRow(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

}
