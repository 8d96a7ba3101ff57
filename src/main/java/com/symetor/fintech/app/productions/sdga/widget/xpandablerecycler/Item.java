package com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of an expandable list: its view type, its sub rows, and whether they are shown.
 */
public abstract class Item {

    /**
     * Kept in insertion order, which is their row order. getSubItems returns this list itself.
     */
    private final List<Item> subItems = new ArrayList<>();
    /**
     * Every item starts shut.
     */
    private boolean expanded;

    /**
     * The row's view type.
     */
    public abstract int getType();

    public List<Item> getSubItems() {
        return subItems;
    }

    public void addSubItem(Item item) {
        subItems.add(item);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
