/*
 * Callbacks for a RecyclerView adapter reacting to a dragged, swiped, selected or released item,
 * each receiving the affected ViewHolder.
 */
package com.symetor.fintech.app.commons.ga.ui.interfaces;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);

    void onItemSelect(RecyclerView.ViewHolder viewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);

}
