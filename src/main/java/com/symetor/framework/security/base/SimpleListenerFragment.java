/*
 * Base fragment that, on attach, keeps its host activity both as context and as a typed listener
 * for subclasses to call back into.
 */
package com.symetor.framework.security.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * 带监听回调功能的fragment
 */

public abstract class SimpleListenerFragment<T extends SimpleFragmentListener>
        extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected T listener;
    protected Context mContext;

    /**
     * 初始化listener
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        try {
            // T is erased to its bound, so this cast only checks SimpleFragmentListener; a host
            // lacking the exact subtype fails later, at first use.
            listener = (T) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implements " + SimpleFragmentListener.class.getSimpleName());
        }
    }
}
