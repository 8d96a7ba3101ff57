package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Common paging part (txnCommCom) of the list replies.
 */
public class TxnCommComBean {

    /**
     * Number of pages; reads 0 when the reply leaves it out.
     */
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
