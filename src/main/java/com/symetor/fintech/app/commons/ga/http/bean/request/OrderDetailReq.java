/*
 * Request body for one order's detail: three top-level strings plus a nested Data node with an
 * employee code, an id and a task id. The six-argument constructor creates the node and sets all
 * of them together.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class OrderDetailReq {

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
     * Leaves data null; call setData before reading or writing fields such as getData().empCode.
     */
    public OrderDetailReq() {

    }

    public OrderDetailReq(String businessId, String chnlId, String userType, String empCode, String id, String taskId) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        this.data = new Data();
        data.empCode = empCode;
        data.id = id;
        data.taskId = taskId;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The outer constructor writes these public fields directly, and the object becomes the
     * request's data node.
     */
    public static class Data {
        public String empCode;
        public String id;
        public String taskId;
    }
}
