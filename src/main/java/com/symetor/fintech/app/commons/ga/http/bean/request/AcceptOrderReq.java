/*
 * Builds an accept-order request with three top-level strings: business id, channel id and user
 * type. The order details sit in a nested Data holding the accepting employee code, the sheet id
 * taken from a push message, and a task id.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AcceptOrderReq {
    private String businessId;
    private String chnlId;
    private String userType;

    /**
     * This no-arg constructor leaves data null. Callers must call setData before anything reads
     * the nested fields.
     */
    public AcceptOrderReq() {
    }

    /**
     * Data is created right away, so all three order values always land on a non-null object. The
     * id parameter is stored as sheetId.
     */
    public AcceptOrderReq(String businessId, String chnlId, String userType, String empCode, String id, String taskId) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        data = new Data();
        data.empCode = empCode;
        data.sheetId = id;
        data.taskId = taskId;
    }

    private Data data;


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
     * Its fields are public and have no accessors, so they are read and written directly.
     */
    public static class Data {
        //接单工号
        public String empCode;
        //接单流水号，推送信息中获得
        public String sheetId;
        public String taskId;
    }
}
