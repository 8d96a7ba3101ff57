/*
 * Pairs a group label with its list of GspFsx03001 child entries, so a selection list can show one
 * heading above its children.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;

import java.util.List;

public class AddressSelectionGroupBean {
    private String text;
    /**
     * Package-private, unlike text, so classes in this package can read or replace it without the
     * accessors. The list is stored as given, not copied.
     */
    List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> childList;

    public AddressSelectionGroupBean(String text, List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> childList) {
        this.text = text;
        this.childList = childList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<GspFsx03001ResponseBean.GspFsx03001ResponseChildBean> childList) {
        this.childList = childList;
    }
}
