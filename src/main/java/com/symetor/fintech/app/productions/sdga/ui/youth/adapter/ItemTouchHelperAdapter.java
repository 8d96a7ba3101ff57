/*
 * Callback that receives the source and target positions of a dragged item.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

public interface ItemTouchHelperAdapter {
    /**
     * 当Item移动的时候被触发
     */
    void onItemMove(int fromPosition, int toPosition);


}
