/*
 * Request parameters for a paged query, all held as strings. The no-argument constructor is for
 * setter-based filling, and a second one fills matter_id and zoneCode. With either constructor the
 * three paging fields start with their declared values, because field initializers run before any
 * constructor body. Every other field is null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHsMH00002RequestBean {

    private String chann_id;
    private String matter_id;
    private String member_id;
    private String zoneCode;
    private String deptName;
    private String filterNoSsqdFlag;
    private String itemType;
    private String isOnline;
    private String isNearbyType;
    private String operationScope;
    private String iscsjtb;
    private String chargeStandard;
    /**
     * Paging defaults are strings, not numbers. Example: new GspHsMH00002RequestBean("m1", "z1")
     * yields isPage "1", currentPageNo "1" and pageSize "100" without any setter call.
     */
    private String isPage = "1";
    private String currentPageNo = "1";
    private String pageSize = "100";

    public GspHsMH00002RequestBean() {

    }

    /**
     * Sets only matter_id and zoneCode. The paging defaults stay in place and the other filters
     * stay null.
     */
    public GspHsMH00002RequestBean(String matter_id, String zoneCode) {
        this.matter_id = matter_id;
        this.zoneCode = zoneCode;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFilterNoSsqdFlag() {
        return filterNoSsqdFlag;
    }

    public void setFilterNoSsqdFlag(String filterNoSsqdFlag) {
        this.filterNoSsqdFlag = filterNoSsqdFlag;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsNearbyType() {
        return isNearbyType;
    }

    public void setIsNearbyType(String isNearbyType) {
        this.isNearbyType = isNearbyType;
    }

    public String getOperationScope() {
        return operationScope;
    }

    public void setOperationScope(String operationScope) {
        this.operationScope = operationScope;
    }

    public String getIscsjtb() {
        return iscsjtb;
    }

    public void setIscsjtb(String iscsjtb) {
        this.iscsjtb = iscsjtb;
    }

    public String getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getIsPage() {
        return isPage;
    }

    /**
     * Passing null here replaces the default rather than restoring it; the bean does not fall back
     * to "1".
     */
    public void setIsPage(String isPage) {
        this.isPage = isPage;
    }

    public String getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(String currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Accepts any string. The bean does not check that it parses as a positive number or fits any
     * limit.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
