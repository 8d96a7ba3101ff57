/*
 * Describes one file upload request: a business id, a channel, a user type, stored and original
 * file names, and a nested Data holder for busiId. The five-argument constructor fills the ids and
 * names and creates an empty Data. The no-arg constructor leaves every field null, data included.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class UploadFileReq {


    /**
     * businessId : 业务流水号（每次请求requestId需唯一）
     * chnlId : 请求来源渠道
     * userType : 用户设备类型
     * data : {
     "busiId": "页面操作方选择的上传类型"
     }
     */

    private String businessId;
    private String chnlId;
    private String userType;
    private String fileName;
    private String fileOldName;
    private Data data;

    public UploadFileReq(){

    }

    /**
     * fileOldName comes before fileName here, the reverse of the field order; both are Strings, so
     * a swap compiles silently. data then gets a new Data whose busiId remains null until it is
     * assigned through getData().
     */
    public UploadFileReq(String businessId,String chnlId,String userType,
                         String fileOldName,String fileName){
        this.businessId=businessId;
        this.chnlId=chnlId;
        this.userType=userType;
        this.fileName=fileName;
        this.fileOldName=fileOldName;
        data=new Data();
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

    public static class Data {

        /**
         * busiId is a public field with no getter or setter, so callers read and write it directly
         * on the Data instance.
         */
        public  String busiId;


    }
}
