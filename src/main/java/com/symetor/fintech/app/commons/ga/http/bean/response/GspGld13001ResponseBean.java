/*
 * Holds a response in three parts: msgHead with status values, msgPagin with page and record
 * counts, and msgEntity, a list of records. Every nested class is a field-plus-accessor bean with
 * no validation or conversion. Anything that needs the counts as numbers, or the Object fields as
 * a definite type, must convert them itself. Unset object fields read null, unset long fields read
 * 0 and unset boolean fields read false.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspGld13001ResponseBean {

    /**
     * The three parts are set independently and none is checked against the others. A msgEntity
     * list whose size differs from the counts in msgPagin is kept as given, and any part may be
     * null.
     */
    private MsgHeadBean msgHead;
    private MsgPaginBean msgPagin;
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

    public List<MsgEntityBean> getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(List<MsgEntityBean> msgEntity) {
        this.msgEntity = msgEntity;
    }

    /**
     * Two header fields are typed Object, so they accept any value, for example a String, a Number
     * or null. A caller must check the runtime type before casting, and a wrong cast fails only
     * when read.
     */
    public static class MsgHeadBean {

        private Object sys_evt_trace_id;
        private Object sys_req_time;
        /**
         * The three status values are plain Strings. This class does not decide which code or
         * status means success; that comparison belongs to whoever reads the header.
         */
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
     * Unlike the int counters in GspFsx11004ResponseBean, these four counts are Strings and must
     * be parsed. For example, a value of "3" needs Integer.parseInt before arithmetic, and null or
     * non-numeric text makes that call throw NumberFormatException.
     */
    public static class MsgPaginBean {

        /**
         * Each field starts with a lower-case letter followed by capitals, while the accessors are
         * all capitals (getCURR_TOTAL_PAGE). JavaBeans naming does not lower-case a name whose
         * first two letters are capitals, so the property is CURR_TOTAL_PAGE, not the field name.
         */
        private String cURR_TOTAL_PAGE;
        private String cURR_TOTAL_REC;
        private String tOTAL_PAGE;
        private String tOTAL_REC;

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
     * Mixes String, long, boolean and Object fields. The getters return the stored references
     * directly. A mutable object placed in an Object field is therefore shared between the
     * setter's caller and every reader.
     */
    public static class MsgEntityBean {

        /**
         * The Object-typed fields impose no type, so code reading them must test with instanceof
         * before casting. A value of an unexpected type is accepted by the setter and fails only
         * at the reader.
         */
        private Object askNo;
        private Object attachmentIds;
        private Object sendNo;
        /**
         * id is a String with no format or emptiness check; null or empty text is stored and
         * returned as given.
         */
        private String id;
        private String cusNo;
        private String custId;
        private String custName;
        /**
         * crtDt, receiveDt, submitDt and callDt are primitive longs, so an absent value reads 0
         * rather than null. updDt, expectFinishDt, sendDt and firstContactDt are Objects and read
         * null. Code comparing or formatting dates must handle both forms.
         */
        private long crtDt;
        private Object updDt;
        private String typeCode;
        private Object typeName;
        private String statusCode;
        private String statusName;
        private String sourceCode;
        private String sourceName;
        private String serverCode;
        private String serverName;
        private String content;
        private Object recCont;
        private Object sendNum;
        private Object labels;
        private long receiveDt;
        private Object sendName;
        private String tenementId;
        /**
         * levleCode and levleName use this spelling in both field and accessor names. Renaming
         * either one changes the property name the value maps to.
         */
        private Object levleCode;
        private Object levleName;
        private Object cateCode;
        private Object cateName;
        /**
         * vChanlTypeCode, vChanlTypeName and vContactPhone have a lower-case first letter followed
         * by a capital. Their accessors are getVChanlTypeCode and so on, and JavaBeans naming
         * keeps VChanlTypeCode as the property name rather than the field name.
         */
        private Object vChanlTypeCode;
        private Object vChanlTypeName;
        private String dealEmpName;
        private String dealEmpId;
        private String dealDeptName;
        private String dealDeptId;
        private Object vContactPhone;
        /**
         * custPhone is a String while vContactPhone is an Object, so the two phone values cannot
         * be compared without first checking the second one's type.
         */
        private String custPhone;
        private Object custCardType;
        private Object custCardNo;
        private long submitDt;
        private Object sendId;
        private long callDt;
        private Object custBase;
        private Object expectFinishDt;
        private Object sendDt;
        private Object submitModeCode;
        private Object submitModeName;
        private Object submitTypeCodes;
        private Object submitObjCode;
        private Object submitObjName;
        private Object submitDescr;
        private Object submitResult;
        private Object submitTypeName;
        private String allAddress;
        private Object addrRegCodes;
        private Object addrRegNames;
        /**
         * Both booleans use is-prefixed field names and isIs accessors, so the derived property
         * names are isReturnVisit and isAnon, matching the fields. Both read false until set,
         * which cannot be told apart from an explicit false.
         */
        private boolean isReturnVisit;
        private boolean isAnon;
        private Object fromTypeId;
        private Object fromTypeName;
        private Object firstContactDt;
        private Object custCardTypeName;

        public Object getAskNo() {
            return askNo;
        }

        public void setAskNo(Object askNo) {
            this.askNo = askNo;
        }

        public Object getAttachmentIds() {
            return attachmentIds;
        }

        public void setAttachmentIds(Object attachmentIds) {
            this.attachmentIds = attachmentIds;
        }

        public Object getSendNo() {
            return sendNo;
        }

        public void setSendNo(Object sendNo) {
            this.sendNo = sendNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        /**
         * Returns the primitive value, so a record that never received crtDt reports 0 and sorts
         * before every real timestamp.
         */
        public long getCrtDt() {
            return crtDt;
        }

        public void setCrtDt(long crtDt) {
            this.crtDt = crtDt;
        }

        public Object getUpdDt() {
            return updDt;
        }

        public void setUpdDt(Object updDt) {
            this.updDt = updDt;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getServerCode() {
            return serverCode;
        }

        public void setServerCode(String serverCode) {
            this.serverCode = serverCode;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getRecCont() {
            return recCont;
        }

        public void setRecCont(Object recCont) {
            this.recCont = recCont;
        }

        public Object getSendNum() {
            return sendNum;
        }

        public void setSendNum(Object sendNum) {
            this.sendNum = sendNum;
        }

        public Object getLabels() {
            return labels;
        }

        public void setLabels(Object labels) {
            this.labels = labels;
        }

        /**
         * receiveDt follows the same rule as crtDt: an absent value reads 0, never null.
         */
        public long getReceiveDt() {
            return receiveDt;
        }

        public void setReceiveDt(long receiveDt) {
            this.receiveDt = receiveDt;
        }

        public Object getSendName() {
            return sendName;
        }

        public void setSendName(Object sendName) {
            this.sendName = sendName;
        }

        public String getTenementId() {
            return tenementId;
        }

        public void setTenementId(String tenementId) {
            this.tenementId = tenementId;
        }

        public Object getLevleCode() {
            return levleCode;
        }

        public void setLevleCode(Object levleCode) {
            this.levleCode = levleCode;
        }

        public Object getLevleName() {
            return levleName;
        }

        public void setLevleName(Object levleName) {
            this.levleName = levleName;
        }

        public Object getCateCode() {
            return cateCode;
        }

        public void setCateCode(Object cateCode) {
            this.cateCode = cateCode;
        }

        public Object getCateName() {
            return cateName;
        }

        public void setCateName(Object cateName) {
            this.cateName = cateName;
        }

        /**
         * The getter capitalises the field's leading v. Renaming the field or the accessor on its
         * own changes which key a mapper binds, depending on whether it goes by fields or
         * accessors.
         */
        public Object getVChanlTypeCode() {
            return vChanlTypeCode;
        }

        public void setVChanlTypeCode(Object vChanlTypeCode) {
            this.vChanlTypeCode = vChanlTypeCode;
        }

        public Object getVChanlTypeName() {
            return vChanlTypeName;
        }

        public void setVChanlTypeName(Object vChanlTypeName) {
            this.vChanlTypeName = vChanlTypeName;
        }

        public String getDealEmpName() {
            return dealEmpName;
        }

        public void setDealEmpName(String dealEmpName) {
            this.dealEmpName = dealEmpName;
        }

        public String getDealEmpId() {
            return dealEmpId;
        }

        public void setDealEmpId(String dealEmpId) {
            this.dealEmpId = dealEmpId;
        }

        public String getDealDeptName() {
            return dealDeptName;
        }

        public void setDealDeptName(String dealDeptName) {
            this.dealDeptName = dealDeptName;
        }

        public String getDealDeptId() {
            return dealDeptId;
        }

        public void setDealDeptId(String dealDeptId) {
            this.dealDeptId = dealDeptId;
        }

        public Object getVContactPhone() {
            return vContactPhone;
        }

        public void setVContactPhone(Object vContactPhone) {
            this.vContactPhone = vContactPhone;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public Object getCustCardType() {
            return custCardType;
        }

        public void setCustCardType(Object custCardType) {
            this.custCardType = custCardType;
        }

        public Object getCustCardNo() {
            return custCardNo;
        }

        public void setCustCardNo(Object custCardNo) {
            this.custCardNo = custCardNo;
        }

        /**
         * submitDt is a long while submitModeCode and the other submit fields are Objects, so only
         * this submit value has a guaranteed numeric type.
         */
        public long getSubmitDt() {
            return submitDt;
        }

        public void setSubmitDt(long submitDt) {
            this.submitDt = submitDt;
        }

        public Object getSendId() {
            return sendId;
        }

        public void setSendId(Object sendId) {
            this.sendId = sendId;
        }

        /**
         * callDt reads 0 when unset, like the other primitive long fields.
         */
        public long getCallDt() {
            return callDt;
        }

        public void setCallDt(long callDt) {
            this.callDt = callDt;
        }

        public Object getCustBase() {
            return custBase;
        }

        public void setCustBase(Object custBase) {
            this.custBase = custBase;
        }

        public Object getExpectFinishDt() {
            return expectFinishDt;
        }

        public void setExpectFinishDt(Object expectFinishDt) {
            this.expectFinishDt = expectFinishDt;
        }

        public Object getSendDt() {
            return sendDt;
        }

        public void setSendDt(Object sendDt) {
            this.sendDt = sendDt;
        }

        public Object getSubmitModeCode() {
            return submitModeCode;
        }

        public void setSubmitModeCode(Object submitModeCode) {
            this.submitModeCode = submitModeCode;
        }

        public Object getSubmitModeName() {
            return submitModeName;
        }

        public void setSubmitModeName(Object submitModeName) {
            this.submitModeName = submitModeName;
        }

        /**
         * submitTypeCodes is typed Object, so it may hold a collection, an array or a single
         * value. Callers cannot rely on any one shape without checking.
         */
        public Object getSubmitTypeCodes() {
            return submitTypeCodes;
        }

        public void setSubmitTypeCodes(Object submitTypeCodes) {
            this.submitTypeCodes = submitTypeCodes;
        }

        public Object getSubmitObjCode() {
            return submitObjCode;
        }

        public void setSubmitObjCode(Object submitObjCode) {
            this.submitObjCode = submitObjCode;
        }

        public Object getSubmitObjName() {
            return submitObjName;
        }

        public void setSubmitObjName(Object submitObjName) {
            this.submitObjName = submitObjName;
        }

        public Object getSubmitDescr() {
            return submitDescr;
        }

        public void setSubmitDescr(Object submitDescr) {
            this.submitDescr = submitDescr;
        }

        public Object getSubmitResult() {
            return submitResult;
        }

        public void setSubmitResult(Object submitResult) {
            this.submitResult = submitResult;
        }

        public Object getSubmitTypeName() {
            return submitTypeName;
        }

        public void setSubmitTypeName(Object submitTypeName) {
            this.submitTypeName = submitTypeName;
        }

        public String getAllAddress() {
            return allAddress;
        }

        public void setAllAddress(String allAddress) {
            this.allAddress = allAddress;
        }

        /**
         * addrRegCodes and addrRegNames are both Objects and are set separately. Nothing here
         * keeps their lengths or orders aligned.
         */
        public Object getAddrRegCodes() {
            return addrRegCodes;
        }

        public void setAddrRegCodes(Object addrRegCodes) {
            this.addrRegCodes = addrRegCodes;
        }

        public Object getAddrRegNames() {
            return addrRegNames;
        }

        public void setAddrRegNames(Object addrRegNames) {
            this.addrRegNames = addrRegNames;
        }

        /**
         * Named isIsReturnVisit because the field already starts with is and the boolean getter
         * prefix is added on top. Renaming it to isReturnVisit would change the derived property
         * to returnVisit.
         */
        public boolean isIsReturnVisit() {
            return isReturnVisit;
        }

        public void setIsReturnVisit(boolean isReturnVisit) {
            this.isReturnVisit = isReturnVisit;
        }

        /**
         * isIsAnon follows the same naming as isIsReturnVisit, so the property stays isAnon.
         */
        public boolean isIsAnon() {
            return isAnon;
        }

        public void setIsAnon(boolean isAnon) {
            this.isAnon = isAnon;
        }

        public Object getFromTypeId() {
            return fromTypeId;
        }

        public void setFromTypeId(Object fromTypeId) {
            this.fromTypeId = fromTypeId;
        }

        public Object getFromTypeName() {
            return fromTypeName;
        }

        public void setFromTypeName(Object fromTypeName) {
            this.fromTypeName = fromTypeName;
        }

        public Object getFirstContactDt() {
            return firstContactDt;
        }

        public void setFirstContactDt(Object firstContactDt) {
            this.firstContactDt = firstContactDt;
        }

        /**
         * custCardTypeName is an Object like custCardType, so neither the code nor its name has a
         * compile-time type, and either may be null independently of the other.
         */
        public Object getCustCardTypeName() {
            return custCardTypeName;
        }

        public void setCustCardTypeName(Object custCardTypeName) {
            this.custCardTypeName = custCardTypeName;
        }
    }
}
