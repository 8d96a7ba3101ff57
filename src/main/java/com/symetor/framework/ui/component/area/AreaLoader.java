/*
 * Loads a parent's child areas, or the top level when parent is null, into a callback.
 */
package com.symetor.framework.ui.component.area;

import com.symetor.framework.async.ResultListener;

public interface AreaLoader {
    void loadChildren(Area parent, ResultListener callback);
}
