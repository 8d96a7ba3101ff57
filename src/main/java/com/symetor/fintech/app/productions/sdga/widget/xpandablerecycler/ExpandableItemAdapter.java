package com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over top-level Items whose sub items show below them while expanded: the positions
 * count the shown rows only; toggle(item) opens or shuts an item (call notifyDataSetChanged after).
 */
public abstract class ExpandableItemAdapter extends RecyclerView.Adapter<ItemVH> {

    protected final List<Item> items = new ArrayList<>();

    public ExpandableItemAdapter() {
        super();
    }

    /**
     * Rebuilt on every call, so positions always match the current expanded state, but each lookup
     * walks the whole tree.
     */
    private List<Item> shownItems() {
        List<Item> shown = new ArrayList<>();
        for (Item item : items) {
            addShown(shown, item);
        }
        return shown;
    }

    /**
     * Depth first: an item, then its sub items if it is open. An open A holding B and C, then a
     * shut D, gives rows A, B, C, D.
     */
    private void addShown(List<Item> shown, Item item) {
        shown.add(item);
        if (item.isExpanded()) {
            for (Item sub : item.getSubItems()) {
                addShown(shown, sub);
            }
        }
    }

    public Item getItem(int position) {
        return shownItems().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public int getItemCount() {
        return shownItems().size();
    }

    /**
     * Opens a shut item, or shuts an open one.
     */
    public void toggle(Item item) {
        // Changes the row count without notifying the RecyclerView.
        item.setExpanded(!item.isExpanded());
    }
}
