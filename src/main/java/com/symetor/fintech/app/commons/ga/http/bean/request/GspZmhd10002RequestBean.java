package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10002.
 */
public class GspZmhd10002RequestBean {

    /**
     * Both values are primitive ints, so an unset page number or size is 0 rather than null.
     */
    private int pageNumber;
    private int pageSize;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
