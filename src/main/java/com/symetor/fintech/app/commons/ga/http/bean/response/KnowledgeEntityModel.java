/*
 * Holds one page of knowledge search results for KnowledgeSearchRsp: the paging counters plus the
 * KnowledgeModel rows in data. The counters are int, so unset ones read 0 rather than null.
 * Nothing here computes or cross-checks them; for example, totalPage is not derived from totalRec
 * and pageSize.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class KnowledgeEntityModel {
    /**
     * An ordinary instance int with a getter and setter, carried as data like the counters below.
     */
    private int serialVersionUID;
    private int startIndex;
    private int currPage;
    private int currRec;
    private int totalPage;
    private int pageSize;
    private int totalRec;
    private int totalCount;
    /**
     * PAGESIZE and pageSize are separate fields with separate accessors. Setting one leaves the
     * other untouched, so readers must know which one the producer filled.
     */
    private int PAGESIZE;
    /**
     * The setter stores the list reference itself, so changes made through the list returned by
     * getData() show up in this object. It is null until set.
     */
    private List<KnowledgeModel> data;


    public int getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(int serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrRec() {
        return currRec;
    }

    public void setCurrRec(int currRec) {
        this.currRec = currRec;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRec() {
        return totalRec;
    }

    public void setTotalRec(int totalRec) {
        this.totalRec = totalRec;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPAGESIZE() {
        return PAGESIZE;
    }

    public void setPAGESIZE(int PAGESIZE) {
        this.PAGESIZE = PAGESIZE;
    }

    public List<KnowledgeModel> getData() {
        return data;
    }

    public void setData(List<KnowledgeModel> data) {
        this.data = data;
    }
}
