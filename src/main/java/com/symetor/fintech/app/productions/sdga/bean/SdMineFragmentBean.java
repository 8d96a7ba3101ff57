/*
 * Serializable holder for a list of SdMineFragmentItemBean entries.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import java.io.Serializable;
import java.util.List;

public class SdMineFragmentBean implements Serializable{
    /**
     * Serializing the whole bean needs the list and its items to be serializable too.
     */
    private List<SdMineFragmentItemBean> list;

    public List<SdMineFragmentItemBean> getList() {
        return list;
    }

    public void setList(List<SdMineFragmentItemBean> list) {
        this.list = list;
    }
}
