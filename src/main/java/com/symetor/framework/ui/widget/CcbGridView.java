/*
 * Routes item clicks through CcbOnItemClickListener. A listener that already is one is installed
 * directly; any other listener is kept in a field and called from a CcbOnItemClickListener
 * wrapper. The one-argument setter passes -1, which selects the wrapper's no-argument constructor;
 * any other value is handed to that constructor as controlClickTime.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.symetor.framework.ui.view.CcbOnItemClickListener;

/**
 * 表格显示框</br>
 */
public class CcbGridView extends GridView {

    /**
     * The wrapper reads this at click time; each listener that is not a CcbOnItemClickListener
     * replaces it.
     */
    private OnItemClickListener mOnClickListener;
    
    public CcbGridView(Context context) {
        super(context);
    }

    public CcbGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void setOnItemClickListener(OnItemClickListener l) {
        setOnItemClickListener(l, -1);
    }
    
    public void setOnItemClickListener(final OnItemClickListener l, long controlClickTime) {
        if (l instanceof CcbOnItemClickListener) {
            super.setOnItemClickListener(l);
        } else {
            mOnClickListener = l;
            super.setOnItemClickListener(getDefaultCcbOnItemClickListener(controlClickTime));
        }
    }
    
    private CcbOnItemClickListener getDefaultCcbOnItemClickListener(long controlClickTime) {
        return -1 == controlClickTime ? new CcbOnItemClickListener() {
            @Override
            public void ccbOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check covers a null listener passed to the setter, since null fails
                // instanceof and is stored and wrapped like any other listener.
                if (null != mOnClickListener) {
                    mOnClickListener.onItemClick(parent, view, position, id);
                }
            }
        } : new CcbOnItemClickListener(controlClickTime) {
            @Override
            public void ccbOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mOnClickListener) {
                    mOnClickListener.onItemClick(parent, view, position, id);
                }
            }
        };
    }

}
