/*
 * Request body for listing or querying orders. Every constructor creates the Data node, so data is
 * non-null unless replaced through setData. The three-argument form omits businessId and leaves it
 * null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class OrderReq {

    /**
     * businessId	：String	交易号
     * chnlId	：String	渠道号
     * userType	：String	柜员类别 1-基层，2-合规
     * data	：json	每个交易平台业务参数三级节点
     */

    private String businessId;
    private String chnlId;
    private String userType;
    private Data data;

    /**
     * The no-arg form still creates Data, so getData().empCode can be set right away.
     */
    public OrderReq() {
        data = new Data();
    }

    /**
     * businessId stays null here; use the four-argument form or setBusinessId when the call needs
     * it.
     */
    public OrderReq(String chnlId, String userType, String empCode) {
        this.chnlId = chnlId;
        this.userType = userType;
        data = new Data();
        data.empCode = empCode;
    }

    public OrderReq(String businessId, String chnlId, String userType, String empCode) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        data = new Data();
        data.empCode = empCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getChnlId() {
        return chnlId;
    }

    public void setChnlId(String chnlId) {
        this.chnlId = chnlId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The constructors preset only empCode. sheetNo, statusCode, typeCode and taskStatusCode are
     * written by the caller directly through getData.
     */
    public static class Data {
        public String empCode;

        /**
         * 工单号
         */
        public String sheetNo;

        /**
         * 处理标志
         */
        public String statusCode;

        /**
         * 工单类别
         */
        public String typeCode;

        /**
         * 待处理订单为 ON_HANDLE，已处理订单为 HANDLED
         */
        public String taskStatusCode;
    }
}
