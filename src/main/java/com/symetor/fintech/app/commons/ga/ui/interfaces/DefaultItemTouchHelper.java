package com.symetor.fintech.app.commons.ga.ui.interfaces;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Adds nothing to ItemTouchHelper; all drag and swipe behaviour comes from the Callback passed in,
 * so changes belong there rather than here.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {
    /**
     * Creates an ItemTouchHelper that will work with the given Callback.
     * <p>
     * You can attach ItemTouchHelper to a RecyclerView via
     * {@link #attachToRecyclerView(RecyclerView)}. Upon attaching, it will add an item decoration,
     * an onItemTouchListener and a Child attach / detach listener to the RecyclerView.
     *
     * @param callback The Callback which controls the behavior of this touch helper.
     */
    public DefaultItemTouchHelper(Callback callback) {
        super(callback);
    }
}
