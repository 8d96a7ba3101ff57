package com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The view holder of one expandable-list row, of the row type getType().
 */
public abstract class ItemVH extends RecyclerView.ViewHolder {

    public ItemVH(View itemView) {
        super(itemView);
    }

    /**
     * The row view type this holder was made for.
     */
    public abstract int getType();
}
