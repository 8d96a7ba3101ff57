/*
 * Paging parameters for an evaluation query, marked Serializable; as primitive ints, both start at
 * 0 rather than null when unset.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * 评价接口请求参数
 */
public class GspHcp00007RequestBean implements Serializable{

    private int pageno;
    private int pagesiz;

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public int getPagesiz() {
        return pagesiz;
    }

    public void setPagesiz(int pagesiz) {
        this.pagesiz = pagesiz;
    }
}
