/*
 * Request parameters for a query with many optional filters, each a string that stays null until
 * set. Unlike the request that defaults its paging, none of the paging fields here has an initial
 * value. A bean built with either constructor therefore holds no paging values unless isPage,
 * currentPageNo and pageSize are set explicitly. The two-argument constructor fills only matter_id
 * and ztmb, and every other value comes through setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHsMH00003RequestBean {

    /**
     * As in the other request beans here, the shared identifiers chann_id, matter_id and member_id
     * keep underscore names while the filter fields are camelCase.
     */
    private String chann_id;
    private String matter_id;
    private String member_id;
    private String ssqdZoneCode;//所属区代码
    private String ssqdDeptCode;//所属机构代码
    private String ssqdDeptName;//所属机构名称
    private String ssqdTypeCode;//所属类型代码(指定所属区或部门或街道）
    private String ssqdBaseCode;//所属区代码或机构代码
    private String ssqdName;//所属名称
    /**
     * isOnline, allOnline, iscsjtb and the other flag fields are strings, not booleans. The bean
     * accepts any text for them and does no conversion or checking.
     */
    private String isOnline;//是否是网办标记
    private String allOnline;//是否允许省内线上提交材料
    private String iscsjtb;//是否是长三角标记
    private String serviceObject;//服务对象
    private String xzqhZj;//是否政务服务场景查询标记
    private String hotCode;//是否是网办热点情况
    private String ztmb;//是否是网办主题情况
    private String chargeStandard;//收费标准
    private String isHighfreMatter;//是否是高频事项
    private String mlqdCode;//目录清单代码
    private String itemType;//事项类型
    private String operationScope;//是否是运营场景
    private String isNearbyType;//是否是网办就近类型
    /**
     * With no initializer, these three paging values stay null after construction, in contrast to
     * the request whose paging fields start at "1", "1" and "100".
     */
    private String isPage;//是否分页
    private String currentPageNo;//当前分页号
    private String pageSize;//分页大小
    /**
     * lxjp has no trailing description, and like the other fields it is null until set.
     */
    private String lxjp;

    public GspHsMH00003RequestBean() {

    }

    /**
     * Sets matter_id and ztmb only. All paging and other filter fields remain null, including
     * lxjp, which the sibling two-argument constructor of another request sets instead.
     */
    public GspHsMH00003RequestBean(String matter_id, String ztmb) {
        this.matter_id = matter_id;
        this.ztmb = ztmb;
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

    /**
     * ssqdZoneCode, ssqdBaseCode and the other ssqd fields are independent, so setting one neither
     * fills nor clears the others.
     */
    public String getSsqdZoneCode() {
        return ssqdZoneCode;
    }

    public void setSsqdZoneCode(String ssqdZoneCode) {
        this.ssqdZoneCode = ssqdZoneCode;
    }

    public String getSsqdDeptCode() {
        return ssqdDeptCode;
    }

    public void setSsqdDeptCode(String ssqdDeptCode) {
        this.ssqdDeptCode = ssqdDeptCode;
    }

    public String getSsqdDeptName() {
        return ssqdDeptName;
    }

    public void setSsqdDeptName(String ssqdDeptName) {
        this.ssqdDeptName = ssqdDeptName;
    }

    public String getSsqdTypeCode() {
        return ssqdTypeCode;
    }

    public void setSsqdTypeCode(String ssqdTypeCode) {
        this.ssqdTypeCode = ssqdTypeCode;
    }

    public String getSsqdBaseCode() {
        return ssqdBaseCode;
    }

    public void setSsqdBaseCode(String ssqdBaseCode) {
        this.ssqdBaseCode = ssqdBaseCode;
    }

    public String getSsqdName() {
        return ssqdName;
    }

    public void setSsqdName(String ssqdName) {
        this.ssqdName = ssqdName;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getAllOnline() {
        return allOnline;
    }

    public void setAllOnline(String allOnline) {
        this.allOnline = allOnline;
    }

    public String getIscsjtb() {
        return iscsjtb;
    }

    public void setIscsjtb(String iscsjtb) {
        this.iscsjtb = iscsjtb;
    }

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    public String getXzqhZj() {
        return xzqhZj;
    }

    public void setXzqhZj(String xzqhZj) {
        this.xzqhZj = xzqhZj;
    }

    public String getHotCode() {
        return hotCode;
    }

    public void setHotCode(String hotCode) {
        this.hotCode = hotCode;
    }

    public String getZtmb() {
        return ztmb;
    }

    public void setZtmb(String ztmb) {
        this.ztmb = ztmb;
    }

    public String getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getIsHighfreMatter() {
        return isHighfreMatter;
    }

    public void setIsHighfreMatter(String isHighfreMatter) {
        this.isHighfreMatter = isHighfreMatter;
    }

    public String getMlqdCode() {
        return mlqdCode;
    }

    public void setMlqdCode(String mlqdCode) {
        this.mlqdCode = mlqdCode;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getOperationScope() {
        return operationScope;
    }

    public void setOperationScope(String operationScope) {
        this.operationScope = operationScope;
    }

    public String getIsNearbyType() {
        return isNearbyType;
    }

    public void setIsNearbyType(String isNearbyType) {
        this.isNearbyType = isNearbyType;
    }

    public String getIsPage() {
        return isPage;
    }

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

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getLxjp() {
        return lxjp;
    }

    public void setLxjp(String lxjp) {
        this.lxjp = lxjp;
    }
}
