/*
 * Callbacks that the hot-search and history adapters call on taps: load new data, search a
 * keyword, clear history.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

public interface MyProt {
    void getNewData();
    void searchHotOrHostoryKey(String key);
    void clearData();
}
