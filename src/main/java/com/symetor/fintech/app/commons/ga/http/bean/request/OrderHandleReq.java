/*
 * Request body for handling an order. Each of the three constructors creates a Data node, so
 * getData returns a live object unless setData replaces it. Callers then write the result fields
 * straight onto that node.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class OrderHandleReq {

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

    public OrderHandleReq() {
        data = new Data();
    }

    /**
     * Presets only empCode; submitResult, descr, handType and submitDescr stay null until written
     * through getData.
     */
    public OrderHandleReq(String businessId, String chnlId, String userType, String empCode) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        data = new Data();
        data.empCode = empCode;
    }

    /**
     * Like the four-argument form but without an employee code, so every data field starts null.
     */
    public OrderHandleReq(String businessId, String chnlId, String userType) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        data = new Data();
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
     * descr and submitDescr both carry a review description; this class keeps them separate and
     * copies neither into the other.
     */
    public static class Data {
        /**
         * 处理人工号
         */
        public String empCode;
        /**
         * 处理结果
         */
        public String submitResult;
        /**
         * 审核描述
         */
        public String descr;

        /**
         * 处理类型
         */
        public String handType;

        /**
         * 审核描述
         */
        public String submitDescr;

    }
}
