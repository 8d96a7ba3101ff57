package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/gld13001.
 */
public class GspGld13001RequestBean {

    private String businessId;
    private String chnlId;
    private String userType;
    private String fileOldName;
    private String fileName;
    private Data data;
    /**
     * These are primitive ints, so an unset page number or size is sent as 0, not left out.
     */
    private int pageNum;
    private int pageSize;

    /**
     * Sets only the first four fields. fileName and data stay null, and pageNum and pageSize stay
     * 0.
     */
    public GspGld13001RequestBean(String businessId, String chnlId, String userType, String fileOldName) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        this.fileOldName = fileOldName;
    }

    /**
     * For callers that fill every field through setters.
     */
    public GspGld13001RequestBean() {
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

    public String getFileOldName() {
        return fileOldName;
    }

    public void setFileOldName(String fileOldName) {
        this.fileOldName = fileOldName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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

    /**
     * Static, so it can be built without an outer instance. It serializes as a nested object under
     * the data key.
     */
    public static class Data {

        private String askNo;

        public String getAskNo() {
            return askNo;
        }

        public void setAskNo(String askNo) {
            this.askNo = askNo;
        }

    }
}
