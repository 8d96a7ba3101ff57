/*
 * Pairs an int item type with a HomeNewsContentData and a SummitContentData. A com.chad.library
 * multi-type list adapter can then pick a layout through getItemType. The constructor fixes all
 * three values, and there are no setters.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyMultipleitem implements MultiItemEntity {
    private int itemType;
    /**
     * The constructor does not check itemType against these three constants, so getItemType
     * returns whatever value was passed.
     */
    public static final int BIG_IMG=1;
    public static final int SAMLL_IMG=2;
    public static final int NO_IMG=3;

    public MyMultipleitem(int itemType, HomeNewsContentData data, SummitContentData bean) {
        this.itemType = itemType;
        this.data = data;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private HomeNewsContentData data;
    public HomeNewsContentData getData(){
        return data;
    }
    private SummitContentData bean;
    public SummitContentData getBean(){
        return bean;
    }
}
