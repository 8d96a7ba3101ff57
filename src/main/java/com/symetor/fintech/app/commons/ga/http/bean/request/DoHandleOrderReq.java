/*
 * Holds a request made of three top-level strings and a nested Data object that carries the
 * order-handling values. The full constructor builds Data itself and copies its arguments into it.
 * The no-argument constructor leaves data null until setData is called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 事项办理
 */
public class DoHandleOrderReq {
    private String businessId;
    private String chnlId;
    private String userType;
    private Data data;


    /**
     * Leaves data null, so reading getData().empCode on a fresh instance throws a
     * NullPointerException until setData supplies an object.
     */
    public DoHandleOrderReq() {
    }

    /**
     * Always creates a new Data object. The parameter named id is stored in attachmentIds, and
     * descr is left null.
     */
    public DoHandleOrderReq(String businessId, String chnlId, String userType, String empCode, String handType, String id, String sheetId, String taskId, String submitResult, String submitDescr) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        this.data = new Data();
        this.data.empCode = empCode;
        this.data.handType = handType;
        this.data.attachmentIds = id;
        this.data.sheetId = sheetId;
        this.data.taskId = taskId;
        this.data.submitResult = submitResult;
        this.data.submitDescr = submitDescr;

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
     * The fields are public and have no accessors, so code sets and reads them directly on the
     * object returned by getData.
     */
    public static class Data {
        public String empCode;
        public String handType;
        public String attachmentIds;
        public String sheetId;
        public String taskId;
        public String descr;
        public String submitResult;
        public String submitDescr;
    }
}
