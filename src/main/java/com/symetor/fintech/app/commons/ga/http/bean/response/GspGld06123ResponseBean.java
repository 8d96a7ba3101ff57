package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/gld06123.
 */
public class GspGld06123ResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has no fields, so entries in list carry no data of their own.
     */
    public static class ListBean {
    }
}
