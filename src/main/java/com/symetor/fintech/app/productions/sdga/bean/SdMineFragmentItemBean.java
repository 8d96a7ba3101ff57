package com.symetor.fintech.app.productions.sdga.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the mine page's menu: its title and its entries.
 */
public class SdMineFragmentItemBean implements Serializable {
    private String title;
    /**
     * Held as passed, not copied; serializing the bean also needs the List implementation itself
     * to be serializable.
     */
    private List<SdMineFragmentItemItemBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SdMineFragmentItemItemBean> getList() {
        return list;
    }

    public void setList(List<SdMineFragmentItemItemBean> list) {
        this.list = list;
    }
}
