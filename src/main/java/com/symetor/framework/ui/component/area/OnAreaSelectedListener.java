/*
 * Receives an area picked in the selector, from a row tap on a page or as the final result.
 */
package com.symetor.framework.ui.component.area;

public interface OnAreaSelectedListener {
    void onAreaSelected(Area area);
}
