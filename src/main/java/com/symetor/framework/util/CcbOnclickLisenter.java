/*
 * Declares two View callbacks, onClick and outRideMaxCount, for implementers.
 */
package com.symetor.framework.util;

import android.view.View;

public interface CcbOnclickLisenter {
    public void onClick(View v);

    public void outRideMaxCount(View v);
}
