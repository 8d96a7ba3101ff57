/*
 * Holds one page of HomeNewsContentData entries in dataList together with int paging counts. Until
 * set, the ints default to 0 and dataList is null.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

public class HomeNewsContent {
    private int currentPageDataSize;
    private int currentPageNumber;
    private int totalSize;

    public int getCurrentPageDataSize() {
        return currentPageDataSize;
    }

    public void setCurrentPageDataSize(int currentPageDataSize) {
        this.currentPageDataSize = currentPageDataSize;
    }

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    public void setCurrentPageNumber(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    public List<HomeNewsContentData> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeNewsContentData> dataList) {
        this.dataList = dataList;
    }

    /**
     * totalSize, totalPageSize and pageMaxSize have no getters or setters in this class, unlike
     * the fields above.
     */
    private int totalPageSize;
    private int pageMaxSize;

    private List<HomeNewsContentData> dataList;
}
