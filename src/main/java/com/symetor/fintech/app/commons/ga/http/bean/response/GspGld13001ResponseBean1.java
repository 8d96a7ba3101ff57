/*
 * Holds one three-part message as plain mutable data: a head of five fields, a single entity
 * record, and an untyped pagination slot. The class has no logic beyond getters and setters. Each
 * setter stores the reference it is given without checks, and each getter hands back that same
 * reference, so changes made through a returned object are visible to every holder of this
 * instance. Nothing is built in a constructor, so every reference field stays null until its
 * setter runs. Primitive fields start at 0 or false.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld13001ResponseBean1 {
    /**
     * A single nested record, not a list; compare the third bean in this package, where the entity
     * part is a List.
     */
    private MsgEntityBean msgEntity;
    private MsgHeadBean msgHead;
    /**
     * Declared as Object, so any value is accepted and nothing about its shape is checked; callers
     * must test and cast it themselves.
     */
    private Object msgPagin;

    public MsgEntityBean getMsgEntity() {
        return msgEntity;
    }

    /**
     * Stores the given reference as is; passing null clears the entity part.
     */
    public void setMsgEntity(MsgEntityBean msgEntity) {
        this.msgEntity = msgEntity;
    }

    public MsgHeadBean getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(MsgHeadBean msgHead) {
        this.msgHead = msgHead;
    }

    public Object getMsgPagin() {
        return msgPagin;
    }

    public void setMsgPagin(Object msgPagin) {
        this.msgPagin = msgPagin;
    }

    /**
     * Flat record of 61 fields mixing String, long, boolean and Object types, each with one getter
     * and one setter. Only the four long and two boolean fields can never be null; every other
     * field stays null until set.
     */
    public static class MsgEntityBean {
        private Object addrRegCodes;
        private Object addrRegNames;
        private String allAddress;
        /**
         * Object-typed fields like this one take values of any type, so a caller that reads one
         * must check its runtime type before casting.
         */
        private Object askNo;
        private Object attachmentIds;
        /**
         * A primitive long defaults to 0 when never set, so 0 cannot be told apart from an absent
         * value. Only callDt, crtDt, receiveDt and submitDt among the fields ending in Dt are
         * long; expectFinishDt, firstContactDt, sendDt and updDt are Object and can be null.
         */
        private long callDt;
        private Object cateCode;
        private Object cateName;
        private String content;
        private long crtDt;
        /**
         * cusNo and custId are two separate String fields with no link kept between them; setting
         * one leaves the other unchanged.
         */
        private String cusNo;
        private Object custBase;
        private Object custCardNo;
        private Object custCardType;
        private Object custCardTypeName;
        private String custId;
        private Object custName;
        private String custPhone;
        private String dealDeptId;
        private String dealDeptName;
        private String dealEmpId;
        private String dealEmpName;
        private Object expectFinishDt;
        private Object firstContactDt;
        private Object fromTypeId;
        private Object fromTypeName;
        private String id;
        /**
         * Primitive boolean, so it reads false when never set; an unset flag and an explicit false
         * look the same.
         */
        private boolean isAnon;
        private boolean isReturnVisit;
        private Object labels;
        /**
         * The spelling levle is used as it stands in the field, getter and setter; renaming any of
         * them changes the derived bean property name and breaks anything that matches on that
         * name.
         */
        private Object levleCode;
        private Object levleName;
        private Object recCont;
        private long receiveDt;
        private Object sendDt;
        private Object sendId;
        private Object sendName;
        private Object sendNo;
        private Object sendNum;
        private String serverCode;
        private String serverName;
        private String sourceCode;
        private String sourceName;
        private String statusCode;
        private String statusName;
        private Object submitDescr;
        private long submitDt;
        private Object submitModeCode;
        private Object submitModeName;
        private Object submitObjCode;
        private Object submitObjName;
        private Object submitResult;
        private Object submitTypeCodes;
        private Object submitTypeName;
        private String tenementId;
        private String typeCode;
        private Object typeName;
        private Object updDt;
        /**
         * The field starts with a lower-case v, but its accessors are getVChanlTypeCode and
         * setVChanlTypeCode; see the getter for the property name this yields.
         */
        private Object vChanlTypeCode;
        private Object vChanlTypeName;
        private Object vContactPhone;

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

        public String getAllAddress() {
            return allAddress;
        }

        public void setAllAddress(String allAddress) {
            this.allAddress = allAddress;
        }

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

        public long getCallDt() {
            return callDt;
        }

        public void setCallDt(long callDt) {
            this.callDt = callDt;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCrtDt() {
            return crtDt;
        }

        public void setCrtDt(long crtDt) {
            this.crtDt = crtDt;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public Object getCustBase() {
            return custBase;
        }

        public void setCustBase(Object custBase) {
            this.custBase = custBase;
        }

        public Object getCustCardNo() {
            return custCardNo;
        }

        public void setCustCardNo(Object custCardNo) {
            this.custCardNo = custCardNo;
        }

        public Object getCustCardType() {
            return custCardType;
        }

        public void setCustCardType(Object custCardType) {
            this.custCardType = custCardType;
        }

        public Object getCustCardTypeName() {
            return custCardTypeName;
        }

        public void setCustCardTypeName(Object custCardTypeName) {
            this.custCardTypeName = custCardTypeName;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public Object getCustName() {
            return custName;
        }

        public void setCustName(Object custName) {
            this.custName = custName;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public String getDealDeptId() {
            return dealDeptId;
        }

        public void setDealDeptId(String dealDeptId) {
            this.dealDeptId = dealDeptId;
        }

        public String getDealDeptName() {
            return dealDeptName;
        }

        public void setDealDeptName(String dealDeptName) {
            this.dealDeptName = dealDeptName;
        }

        public String getDealEmpId() {
            return dealEmpId;
        }

        public void setDealEmpId(String dealEmpId) {
            this.dealEmpId = dealEmpId;
        }

        public String getDealEmpName() {
            return dealEmpName;
        }

        public void setDealEmpName(String dealEmpName) {
            this.dealEmpName = dealEmpName;
        }

        public Object getExpectFinishDt() {
            return expectFinishDt;
        }

        public void setExpectFinishDt(Object expectFinishDt) {
            this.expectFinishDt = expectFinishDt;
        }

        public Object getFirstContactDt() {
            return firstContactDt;
        }

        public void setFirstContactDt(Object firstContactDt) {
            this.firstContactDt = firstContactDt;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under the JavaBeans rules a boolean getter named isX gives property X, so isIsAnon
         * yields property isAnon, which matches the field and pairs with setIsAnon.
         */
        public boolean isIsAnon() {
            return isAnon;
        }

        public void setIsAnon(boolean isAnon) {
            this.isAnon = isAnon;
        }

        /**
         * Same is-prefix pattern as isIsAnon: the derived property is isReturnVisit.
         */
        public boolean isIsReturnVisit() {
            return isReturnVisit;
        }

        public void setIsReturnVisit(boolean isReturnVisit) {
            this.isReturnVisit = isReturnVisit;
        }

        public Object getLabels() {
            return labels;
        }

        public void setLabels(Object labels) {
            this.labels = labels;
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

        public Object getRecCont() {
            return recCont;
        }

        public void setRecCont(Object recCont) {
            this.recCont = recCont;
        }

        public long getReceiveDt() {
            return receiveDt;
        }

        public void setReceiveDt(long receiveDt) {
            this.receiveDt = receiveDt;
        }

        public Object getSendDt() {
            return sendDt;
        }

        public void setSendDt(Object sendDt) {
            this.sendDt = sendDt;
        }

        public Object getSendId() {
            return sendId;
        }

        public void setSendId(Object sendId) {
            this.sendId = sendId;
        }

        public Object getSendName() {
            return sendName;
        }

        public void setSendName(Object sendName) {
            this.sendName = sendName;
        }

        public Object getSendNo() {
            return sendNo;
        }

        public void setSendNo(Object sendNo) {
            this.sendNo = sendNo;
        }

        public Object getSendNum() {
            return sendNum;
        }

        public void setSendNum(Object sendNum) {
            this.sendNum = sendNum;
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

        public Object getSubmitDescr() {
            return submitDescr;
        }

        public void setSubmitDescr(Object submitDescr) {
            this.submitDescr = submitDescr;
        }

        public long getSubmitDt() {
            return submitDt;
        }

        public void setSubmitDt(long submitDt) {
            this.submitDt = submitDt;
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

        public Object getSubmitResult() {
            return submitResult;
        }

        public void setSubmitResult(Object submitResult) {
            this.submitResult = submitResult;
        }

        public Object getSubmitTypeCodes() {
            return submitTypeCodes;
        }

        public void setSubmitTypeCodes(Object submitTypeCodes) {
            this.submitTypeCodes = submitTypeCodes;
        }

        public Object getSubmitTypeName() {
            return submitTypeName;
        }

        public void setSubmitTypeName(Object submitTypeName) {
            this.submitTypeName = submitTypeName;
        }

        public String getTenementId() {
            return tenementId;
        }

        public void setTenementId(String tenementId) {
            this.tenementId = tenementId;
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

        public Object getUpdDt() {
            return updDt;
        }

        public void setUpdDt(Object updDt) {
            this.updDt = updDt;
        }

        /**
         * JavaBeans decapitalization leaves a name unchanged when its first two letters are both
         * upper case, so getVChanlTypeCode yields property VChanlTypeCode, not vChanlTypeCode. The
         * same holds for VChanlTypeName and VContactPhone below.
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

        public Object getVContactPhone() {
            return vContactPhone;
        }

        public void setVContactPhone(Object vContactPhone) {
            this.vContactPhone = vContactPhone;
        }
    }

    /**
     * Five-field head: three String and two Object. The other beans in this package declare a
     * nested class with the same name and fields, but each is a separate type, and an instance of
     * one cannot be assigned to another's field.
     */
    public static class MsgHeadBean {
        /**
         * Typed as Object, so any value type is accepted here and for sys_req_time; the other
         * three head fields are String.
         */
        private Object sys_evt_trace_id;
        private Object sys_req_time;
        private String sys_resp_code;
        private String sys_resp_desc;
        private String sys_tx_status;

        /**
         * Decapitalizing Sys_evt_trace_id lowers only the first letter, so the underscored
         * property name equals the field name exactly.
         */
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
}
