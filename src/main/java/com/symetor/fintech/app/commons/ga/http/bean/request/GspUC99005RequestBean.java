package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc99005.
 */
public class GspUC99005RequestBean {

    /**
     * These are primitive ints, so pageNum and pageSize stay 0 unless set and are sent as 0. The
     * nine String fields stay null.
     */
    private int pageNum;
    private int pageSize;
    /**
     * No constructor is declared, so every filter is set through its setter, and unset ones remain
     * null.
     */
    private String userType;
    private String userId;
    private String queryType;
    private String queryLv;
    private String queryField;
    private String matterId;
    private String idcard;
    private String path;
    /**
     * usco and idcard are separate keys, and this class requires neither one.
     */
    private String usco;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getQueryLv() {
        return queryLv;
    }

    public void setQueryLv(String queryLv) {
        this.queryLv = queryLv;
    }

    public String getQueryField() {
        return queryField;
    }

    public void setQueryField(String queryField) {
        this.queryField = queryField;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUsco() {
        return usco;
    }

    public void setUsco(String usco) {
        this.usco = usco;
    }

}
