package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspGld13001ResponseBean3 {
    private MsgHeadBean msgHead;
    private MsgPaginBean msgPagin;
    /**
     * A null list means never set and is distinct from an empty list; callers must check for null
     * before iterating.
     */
    private List<MsgEntityBean> msgEntity;

    public MsgHeadBean getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(MsgHeadBean msgHead) {
        this.msgHead = msgHead;
    }

    public MsgPaginBean getMsgPagin() {
        return msgPagin;
    }

    public void setMsgPagin(MsgPaginBean msgPagin) {
        this.msgPagin = msgPagin;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or removing from it changes this bean.
     */
    public List<MsgEntityBean> getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(List<MsgEntityBean> msgEntity) {
        this.msgEntity = msgEntity;
    }

    public static class MsgHeadBean {
        private Object sys_evt_trace_id;
        private Object sys_req_time;
        private String sys_resp_code;
        private String sys_resp_desc;
        private String sys_tx_status;

        public Object getSys_evt_trace_id() {
            return sys_evt_trace_id;
        }

        public void setSys_evt_trace_id(Object sys_evt_trace_id) {
            this.sys_evt_trace_id = sys_evt_trace_id;
        }

        public Object getSys_req_time() {
            return sys_req_time;
        }

        public void setSys_req_time(Object sys_req_time) {
            this.sys_req_time = sys_req_time;
        }

        public String getSys_resp_code() {
            return sys_resp_code;
        }

        public void setSys_resp_code(String sys_resp_code) {
            this.sys_resp_code = sys_resp_code;
        }

        public String getSys_resp_desc() {
            return sys_resp_desc;
        }

        public void setSys_resp_desc(String sys_resp_desc) {
            this.sys_resp_desc = sys_resp_desc;
        }

        public String getSys_tx_status() {
            return sys_tx_status;
        }

        public void setSys_tx_status(String sys_tx_status) {
            this.sys_tx_status = sys_tx_status;
        }
    }

    /**
     * All four counts are Strings, so a caller that needs numbers must parse them, and a null or
     * non-numeric value fails at that point, not here.
     */
    public static class MsgPaginBean {
        /**
         * The field names start with a lower-case letter followed by upper case, while the
         * accessors use the all-capital form.
         */
        private String cURR_TOTAL_PAGE;
        private String cURR_TOTAL_REC;
        private String tOTAL_PAGE;
        private String tOTAL_REC;

        /**
         * Because the first two letters of CURR_TOTAL_PAGE are upper case, JavaBeans
         * decapitalization keeps it unchanged, so the property is CURR_TOTAL_PAGE, not
         * cURR_TOTAL_PAGE; TOTAL_PAGE and TOTAL_REC follow the same rule.
         */
        public String getCURR_TOTAL_PAGE() {
            return cURR_TOTAL_PAGE;
        }

        public void setCURR_TOTAL_PAGE(String cURR_TOTAL_PAGE) {
            this.cURR_TOTAL_PAGE = cURR_TOTAL_PAGE;
        }

        public String getCURR_TOTAL_REC() {
            return cURR_TOTAL_REC;
        }

        public void setCURR_TOTAL_REC(String cURR_TOTAL_REC) {
            this.cURR_TOTAL_REC = cURR_TOTAL_REC;
        }

        public String getTOTAL_PAGE() {
            return tOTAL_PAGE;
        }

        public void setTOTAL_PAGE(String tOTAL_PAGE) {
            this.tOTAL_PAGE = tOTAL_PAGE;
        }

        public String getTOTAL_REC() {
            return tOTAL_REC;
        }

        public void setTOTAL_REC(String tOTAL_REC) {
            this.tOTAL_REC = tOTAL_REC;
        }
    }

    /**
     * One list element with 33 fields: one long, two boolean, and the rest String or Object. Only
     * those three primitive fields cannot be null.
     */
    public static class MsgEntityBean {
        private String busiId;
        private Object busiIdSon;
        private Object busiType;
        private Object busiTypeId;
        private String contentType;
        /**
         * The only primitive long in this record; it reads 0 when never set, whereas updDt is
         * Object and stays null.
         */
        private long crtDt;
        private Object crtId;
        private Object crtName;
        private Object description;
        private Object empCode;
        private Object fileLocal;
        private String fileName;
        private String filePath;
        /**
         * fileSize is a String and size, below, is an Object; they are independent fields, and
         * setting one leaves the other unchanged.
         */
        private String fileSize;
        private String fileType;
        private Object htmlContent;
        private String htmlUrl;
        private String id;
        private boolean isConvert;
        private boolean isIdy;
        private String maxUrl;
        private Object minUrl;
        /**
         * naem is a field separate from fileName and is spelled as it stands; its getter and
         * setter carry the same spelling, so renaming it changes the derived property name.
         */
        private String naem;
        private String path;
        private Object size;
        private String status;
        private String tenementId;
        private Object typeId;
        private Object typeName;
        private Object updDt;
        private Object updId;
        private Object updName;
        private String url;

        public String getBusiId() {
            return busiId;
        }

        public void setBusiId(String busiId) {
            this.busiId = busiId;
        }

        public Object getBusiIdSon() {
            return busiIdSon;
        }

        public void setBusiIdSon(Object busiIdSon) {
            this.busiIdSon = busiIdSon;
        }

        public Object getBusiType() {
            return busiType;
        }

        public void setBusiType(Object busiType) {
            this.busiType = busiType;
        }

        public Object getBusiTypeId() {
            return busiTypeId;
        }

        public void setBusiTypeId(Object busiTypeId) {
            this.busiTypeId = busiTypeId;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public long getCrtDt() {
            return crtDt;
        }

        public void setCrtDt(long crtDt) {
            this.crtDt = crtDt;
        }

        public Object getCrtId() {
            return crtId;
        }

        public void setCrtId(Object crtId) {
            this.crtId = crtId;
        }

        public Object getCrtName() {
            return crtName;
        }

        public void setCrtName(Object crtName) {
            this.crtName = crtName;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getEmpCode() {
            return empCode;
        }

        public void setEmpCode(Object empCode) {
            this.empCode = empCode;
        }

        public Object getFileLocal() {
            return fileLocal;
        }

        public void setFileLocal(Object fileLocal) {
            this.fileLocal = fileLocal;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public Object getHtmlContent() {
            return htmlContent;
        }

        public void setHtmlContent(Object htmlContent) {
            this.htmlContent = htmlContent;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The is-prefix rule gives property isConvert here, and isIsIdy below gives isIdy; both
         * are primitive and read false when unset.
         */
        public boolean isIsConvert() {
            return isConvert;
        }

        public void setIsConvert(boolean isConvert) {
            this.isConvert = isConvert;
        }

        public boolean isIsIdy() {
            return isIdy;
        }

        public void setIsIdy(boolean isIdy) {
            this.isIdy = isIdy;
        }

        public String getMaxUrl() {
            return maxUrl;
        }

        public void setMaxUrl(String maxUrl) {
            this.maxUrl = maxUrl;
        }

        public Object getMinUrl() {
            return minUrl;
        }

        public void setMinUrl(Object minUrl) {
            this.minUrl = minUrl;
        }

        public String getNaem() {
            return naem;
        }

        public void setNaem(String naem) {
            this.naem = naem;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTenementId() {
            return tenementId;
        }

        public void setTenementId(String tenementId) {
            this.tenementId = tenementId;
        }

        public Object getTypeId() {
            return typeId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getUpdDt() {
            return updDt;
        }

        public void setUpdDt(Object updDt) {
            this.updDt = updDt;
        }

        public Object getUpdId() {
            return updId;
        }

        public void setUpdId(Object updId) {
            this.updId = updId;
        }

        public Object getUpdName() {
            return updName;
        }

        public void setUpdName(Object updName) {
            this.updName = updName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
