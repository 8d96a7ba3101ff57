/*
 * Contract for adapters giving a swipe layout id per position and reloading data.
 */
package com.symetor.framework.ui.component.swipelayout.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
