/*
 * Carries one detail record as a plain mutable bean. Its state is a long run of private fields,
 * and each field has exactly one public getter and one public setter that pass the value straight
 * through, with no checks, copying, conversion or derived values. There is no explicit
 * constructor, so the implicit no-arg one leaves references null, int fields at 0 and boolean
 * fields at false until a setter runs. Types vary by field: String for text and ids, boxed Long
 * for whole numbers that may be absent, primitive int for numbers that cannot be null, and Object
 * where any shape of value may be stored. No method reads another field or depends on call order,
 * so callers may fill and read fields in any sequence, and nothing keeps related pairs such as a
 * code and its name in step.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class OrderDetailEntityModel {

        /**
         * Typed as Object, like many fields below: the bean keeps whatever instance it is given,
         * so a reader must test the runtime type with instanceof before casting, or the cast
         * throws ClassCastException.
         */
        private Object contEvalCode;
        private Object contEvalName;
        /**
         * Stored as given with no format or length check; null is accepted and kept, and no method
         * here requires it to be set.
         */
        private String id;
        private String recId;
        private String places;
        private String allAddress;
        private String tenementId;
        private String sourceCode;
        private String sourceName;
        private String fromTypeName;
        private String curId;
        private String curNo;
        private String curName;
        private String cusNo;
        private String typeCode;
        private String typeName;
        private String compId;
        /**
         * Unlike compId and compName beside it, this one is Object, so the three do not share a
         * type and a caller moving values between them must convert explicitly.
         */
        private Object compNo;
        private String compName;
        private String custId;
        private String sheetNo;
        private String serverCode;
        private String serverName;
        private String crtDeptId;
        private String crtDeptName;
        private String crtNo;
        private String crtId;
        private String crtName;
        /**
         * Boxed Long rather than long, so an absent value is null; assigning the getter result to
         * a long unboxes it and throws NullPointerException when the field was never set.
         */
        private Long crtDt; //开单时间
        private Long submitDt;
        private Object fromTypeId;
        private Long firstContactDt;
        private String dutyEmpId;
        private String dutyEmpName;
        private String submitResult;
        private String content;
        private String wfId;
        /**
         * This code and statusName below are set by separate setters; nothing derives one from the
         * other, so a caller changing one must change the other to keep them matching.
         */
        private String statusCode; //工单状态码
        private String statusName; //工单状态
        private String submitModeCode;
        private String submitModeName;
        private String title;
        private String custName;
        private String custCardType;
        private String custCardNo;
        private String custPhone;
        private Object addrRegNames;
        private String updDeptId;
        private String updDeptName;
        private String updNo;
        private String updId;
        private String updName;
        private String levleCode;
        private String levleName;
        private String cateCode;
        private String cateName;
        private String field1147;// 案件类型
        private Object isAnon; // 是否匿名
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero;
         * the same holds for receiveLen and timeLen just below.
         */
        private int replyLen;
        private int receiveLen;
        private int timeLen; //超期时长
        private Long callDt;
        private Long ststemDt;
        private Long expectFinishDt;


        /**
         * The fields from here down to nodeLockDt are independent plain values; setting one never
         * clears or changes another, so replacing the whole group means calling each setter in
         * turn.
         */
        private String nodeDeptId;
        private String nodeDeptName;
        private String nodeEmpNo;
        private String nodeEmpId;
        private String nodeEmpName;
        private String nodeId;
        private String nodeName;
        private String nodeRoleId;
        private String nodeRoleName;
        private String nodeStatus;
        private String nodeStatusName; // 节点当前状态
        private Long nodeLockDt; //锁单时间

        /**
         * Unlike the Long fields above, this block is mostly Object, so no numeric type is
         * enforced and a reader must check what was actually stored before using it.
         */
        private Object sendDt;
        private Object receiveDt;
        private Object achiEvalVal;
        private Object achiEvalName;
        private Object dealEvalVal;
        private Object dealEvalName;
        private Object submitTypeName;
        private String submitObjCode;
        private String submitObjName;
        private String field4448;
        private String field3036; // 案件来源

    /**
     * Held as one String, not a list; any splitting into separate entries is left to callers, and
     * dutyDeptNames is set separately with no check that the two hold matching entries.
     */
    private String dutyDeptIds;// 预定部门，部门id
    private String dutyDeptNames;// 预定部门，部门名称。页面显示
    private Long updDt;
    private String taskId;
    private Object nodeAcepDts;
    private Object nodeReplDts;
    private Object nodeDealDts;
    /**
     * Longitude and latitude are kept as text; using them as numbers needs parsing by the caller,
     * and no range or format is checked when they are set.
     */
    private String longitude;
    private String latitude;
    private String submitDescr;

    private Object vContactPhone;
    private Object custCardTypeName;
    /**
     * Wildcard list: elements can be read only as Object and nothing but null can be added through
     * this reference, so callers fill the list before passing it to the setter.
     */
    private List<?> descrRecs;
    private Object handTypeName;
    private Object endDt;
    private Object vChanlTypeName;
    private Object vChanlTypeCode;
    private Object compObj;
    private Object handType;
    private Object handEndDt;
    private Object empCode;
    private Object parentId;
    private Object lrangeHelpTag;
    private Object timeLenDt;
    /**
     * Primitive boolean, so it reads false until set; its accessors are named isIsSafe and
     * setIsSafe.
     */
    private boolean isSafe;
    private Object isOneUndertake;
    private Object dispObjCode;
    private Object dispObjName;
    private Object lrangeHelpDt;
    private Object descr; //工单描述
    private Object addrRegCodes;
    private Object attachmentIds;
    private Object approvalDt;
    private Object relAskId;
    private Object autoEvalName;
    private Object autoEvalVal;
    private Object receiveLenDt;
    /**
     * Primitive boolean that reads false until set; it is read through isReturnVisit and written
     * through setIsReturnVisit.
     */
    private boolean isReturnVisit;
    private Object replyLenDt;
    private Object isLower;
    private Object isRecDeal;

    /**
     * The code is Object while factEvalName below is String, so this pair differs in type, and the
     * bean does not tie the two together.
     */
    private Object factEvalCode;
    private String factEvalName;

    private String submitTypeCodes;
    private Object dealEmpId;
    private String dealEmpName;
    private Object timeSet;
    private Object parentSheetNo;



    /**
     * Seven primitive counters follow; each starts at 0 and changes only through its own setter,
     * and no method here sums, compares or bounds them.
     */
    private int dbNum;
    private int xbNum;
    private int zbNum;
    private int cbNum;
    private int moCbNum;
    private int custCbNum;
    private int empCbNum;

    // 回单消息
    private OrderTempModel templComt;

    /**
     * These two Strings are set independently of templComt above; no method links them to that
     * object or to each other.
     */
    private String templateId;
    private String templateName;
    private String field1549;
    private String labels;
    /**
     * Primitive int starting at 0; the bean never increments it, so any change comes only from
     * setVersionNo.
     */
    private int versionNo;
    private String field5146;
    private String field5337;

    /**
     * Returns the stored count, which is 0 if setXbNum was never called.
     */
    public int getXbNum() {
        return xbNum;
    }

    /**
     * Accepts any int, negatives included; no range check is made.
     */
    public void setXbNum(int xbNum) {
        this.xbNum = xbNum;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Stores the reference as given; passing null replaces any earlier value with null.
     */
    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getField3036() {
        return field3036;
    }

    public void setField3036(String field3036) {
        this.field3036 = field3036;
    }

    public String getSubmitObjCode() {
        return submitObjCode;
    }

    public void setSubmitObjCode(String submitObjCode) {
        this.submitObjCode = submitObjCode;
    }

    /**
     * Returns the same object that was passed to setFactEvalCode, with no copy or conversion.
     */
    public Object getFactEvalCode() {
        return factEvalCode;
    }

    public void setFactEvalCode(Object factEvalCode) {
        this.factEvalCode = factEvalCode;
    }

    public String getField5146() {
        return field5146;
    }

    public void setField5146(String field5146) {
        this.field5146 = field5146;
    }

    public Object getHandTypeName() {
        return handTypeName;
    }

    public void setHandTypeName(Object handTypeName) {
        this.handTypeName = handTypeName;
    }

    /**
     * Returns null when the value was never set, so check for null before unboxing to long.
     */
    public Long getCallDt() {
        return callDt;
    }

    public void setCallDt(Long callDt) {
        this.callDt = callDt;
    }

    public String getLevleCode() {
        return levleCode;
    }

    /**
     * Stores the value exactly as given; levleName is set separately and is not looked up from
     * this code.
     */
    public void setLevleCode(String levleCode) {
        this.levleCode = levleCode;
    }

    public String getNodeStatusName() {
        return nodeStatusName;
    }

    public void setNodeStatusName(String nodeStatusName) {
        this.nodeStatusName = nodeStatusName;
    }

    public Object getEmpCode() {
        return empCode;
    }

    public void setEmpCode(Object empCode) {
        this.empCode = empCode;
    }

    public String getCrtName() {
        return crtName;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public String getSubmitObjName() {
        return submitObjName;
    }

    public void setSubmitObjName(String submitObjName) {
        this.submitObjName = submitObjName;
    }

    public Object getDispObjName() {
        return dispObjName;
    }

    public void setDispObjName(Object dispObjName) {
        this.dispObjName = dispObjName;
    }

    public String getCustCardNo() {
        return custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    /**
     * Returns Object; a caller expecting a String or a number must cast, and a wrong guess fails
     * with ClassCastException at that cast.
     */
    public Object getContEvalCode() {
        return contEvalCode;
    }

    public void setContEvalCode(Object contEvalCode) {
        this.contEvalCode = contEvalCode;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getUpdName() {
        return updName;
    }

    public void setUpdName(String updName) {
        this.updName = updName;
    }

    public Object getCompNo() {
        return compNo;
    }

    public void setCompNo(Object compNo) {
        this.compNo = compNo;
    }

    public String getDutyEmpName() {
        return dutyEmpName;
    }

    public void setDutyEmpName(String dutyEmpName) {
        this.dutyEmpName = dutyEmpName;
    }

    /**
     * Object-typed unlike the Long fields, so the result has whatever runtime type setEndDt
     * received, or null.
     */
    public Object getEndDt() {
        return endDt;
    }

    public void setEndDt(Object endDt) {
        this.endDt = endDt;
    }

    public int getCbNum() {
        return cbNum;
    }

    public void setCbNum(int cbNum) {
        this.cbNum = cbNum;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public Object getHandEndDt() {
        return handEndDt;
    }

    public void setHandEndDt(Object handEndDt) {
        this.handEndDt = handEndDt;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getAddrRegNames() {
        return addrRegNames;
    }

    public void setAddrRegNames(Object addrRegNames) {
        this.addrRegNames = addrRegNames;
    }

    public String getNodeEmpId() {
        return nodeEmpId;
    }

    public void setNodeEmpId(String nodeEmpId) {
        this.nodeEmpId = nodeEmpId;
    }

    /**
     * Returns the text exactly as stored; since setLatitude checks nothing, a caller parsing it
     * must handle a value that is not a number.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCrtId() {
        return crtId;
    }

    public void setCrtId(String crtId) {
        this.crtId = crtId;
    }

    public Long getStstemDt() {
        return ststemDt;
    }

    public void setStstemDt(Long ststemDt) {
        this.ststemDt = ststemDt;
    }

    public String getCusNo() {
        return cusNo;
    }

    public void setCusNo(String cusNo) {
        this.cusNo = cusNo;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public Object getVChanlTypeName() {
        return vChanlTypeName;
    }

    public void setVChanlTypeName(Object vChanlTypeName) {
        this.vChanlTypeName = vChanlTypeName;
    }

    public Object getSendDt() {
        return sendDt;
    }

    public void setSendDt(Object sendDt) {
        this.sendDt = sendDt;
    }

    public String getTenementId() {
        return tenementId;
    }

    public void setTenementId(String tenementId) {
        this.tenementId = tenementId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    /**
     * Null until set; unboxing a null result into long throws NullPointerException.
     */
    public Long getNodeLockDt() {
        return nodeLockDt;
    }

    public void setNodeLockDt(Long nodeLockDt) {
        this.nodeLockDt = nodeLockDt;
    }

    public Object getSubmitTypeName() {
        return submitTypeName;
    }

    public void setSubmitTypeName(Object submitTypeName) {
        this.submitTypeName = submitTypeName;
    }

    public String getSubmitResult() {
        return submitResult;
    }

    public void setSubmitResult(String submitResult) {
        this.submitResult = submitResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromTypeName() {
        return fromTypeName;
    }

    public void setFromTypeName(String fromTypeName) {
        this.fromTypeName = fromTypeName;
    }

    public Object getLrangeHelpDt() {
        return lrangeHelpDt;
    }

    public void setLrangeHelpDt(Object lrangeHelpDt) {
        this.lrangeHelpDt = lrangeHelpDt;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Returns 0 both when unset and when explicitly set to zero, so callers cannot use it to tell
     * whether a value arrived.
     */
    public int getReceiveLen() {
        return receiveLen;
    }

    public void setReceiveLen(int receiveLen) {
        this.receiveLen = receiveLen;
    }

    public String getUpdNo() {
        return updNo;
    }

    public void setUpdNo(String updNo) {
        this.updNo = updNo;
    }

    public String getLevleName() {
        return levleName;
    }

    public void setLevleName(String levleName) {
        this.levleName = levleName;
    }

    public Object getContEvalName() {
        return contEvalName;
    }

    public void setContEvalName(Object contEvalName) {
        this.contEvalName = contEvalName;
    }

    public String getSubmitModeCode() {
        return submitModeCode;
    }

    public void setSubmitModeCode(String submitModeCode) {
        this.submitModeCode = submitModeCode;
    }

    public String getSubmitDescr() {
        return submitDescr;
    }

    public void setSubmitDescr(String submitDescr) {
        this.submitDescr = submitDescr;
    }

    public Object getIsLower() {
        return isLower;
    }

    public void setIsLower(Object isLower) {
        this.isLower = isLower;
    }

    public Object getDealEmpId() {
        return dealEmpId;
    }

    public void setDealEmpId(Object dealEmpId) {
        this.dealEmpId = dealEmpId;
    }

    public Object getCustCardTypeName() {
        return custCardTypeName;
    }

    public void setCustCardTypeName(Object custCardTypeName) {
        this.custCardTypeName = custCardTypeName;
    }

    public Object getRelAskId() {
        return relAskId;
    }

    public void setRelAskId(Object relAskId) {
        this.relAskId = relAskId;
    }

    public Object getLrangeHelpTag() {
        return lrangeHelpTag;
    }

    public void setLrangeHelpTag(Object lrangeHelpTag) {
        this.lrangeHelpTag = lrangeHelpTag;
    }

    public String getField1147() {
        return field1147;
    }

    public void setField1147(String field1147) {
        this.field1147 = field1147;
    }

    /**
     * Returns the stored OrderTempModel reference itself, so changes made through it alter the
     * object this bean holds; null if never set.
     */
    public OrderTempModel getTemplComt() {
        return templComt;
    }

    /**
     * Keeps the given reference without copying; later changes the caller makes to that object are
     * seen through getTemplComt.
     */
    public void setTemplComt(OrderTempModel templComt) {
        this.templComt = templComt;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public Object getIsOneUndertake() {
        return isOneUndertake;
    }

    public void setIsOneUndertake(Object isOneUndertake) {
        this.isOneUndertake = isOneUndertake;
    }

    public String getCrtNo() {
        return crtNo;
    }

    public void setCrtNo(String crtNo) {
        this.crtNo = crtNo;
    }

    public String getDutyEmpId() {
        return dutyEmpId;
    }

    public void setDutyEmpId(String dutyEmpId) {
        this.dutyEmpId = dutyEmpId;
    }

    public Object getTimeLenDt() {
        return timeLenDt;
    }

    public void setTimeLenDt(Object timeLenDt) {
        this.timeLenDt = timeLenDt;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDutyDeptNames() {
        return dutyDeptNames;
    }

    public void setDutyDeptNames(String dutyDeptNames) {
        this.dutyDeptNames = dutyDeptNames;
    }

    public Object getIsAnon() {
        return isAnon;
    }

    public void setIsAnon(Object isAnon) {
        this.isAnon = isAnon;
    }

    /**
     * Reads the primitive flag, false until setIsReturnVisit runs.
     */
    public boolean isReturnVisit() {
        return isReturnVisit;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * a this prefix.
     */
    public void setIsReturnVisit(boolean returnVisit) {
        isReturnVisit = returnVisit;
    }

    public Object getNodeAcepDts() {
        return nodeAcepDts;
    }

    public void setNodeAcepDts(Object nodeAcepDts) {
        this.nodeAcepDts = nodeAcepDts;
    }

    public Object getTimeSet() {
        return timeSet;
    }

    public void setTimeSet(Object timeSet) {
        this.timeSet = timeSet;
    }

    /**
     * Returns false until setIsSafe runs, since the primitive field has no null state.
     */
    public boolean isIsSafe() {
        return isSafe;
    }

    /**
     * Assigns without this because the parameter is named safe and does not shadow the field.
     */
    public void setIsSafe(boolean safe) {
        isSafe = safe;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    /**
     * Returns the boxed Long as stored; null means it was never set or was set to null.
     */
    public Long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(Long crtDt) {
        this.crtDt = crtDt;
    }

    public Object getNodeDealDts() {
        return nodeDealDts;
    }

    public void setNodeDealDts(Object nodeDealDts) {
        this.nodeDealDts = nodeDealDts;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Object getReceiveDt() {
        return receiveDt;
    }

    public void setReceiveDt(Object receiveDt) {
        this.receiveDt = receiveDt;
    }

    public Object getParentSheetNo() {
        return parentSheetNo;
    }

    public void setParentSheetNo(Object parentSheetNo) {
        this.parentSheetNo = parentSheetNo;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeRoleId() {
        return nodeRoleId;
    }

    public void setNodeRoleId(String nodeRoleId) {
        this.nodeRoleId = nodeRoleId;
    }

    public Object getVChanlTypeCode() {
        return vChanlTypeCode;
    }

    public void setVChanlTypeCode(Object vChanlTypeCode) {
        this.vChanlTypeCode = vChanlTypeCode;
    }

    public Object getReplyLenDt() {
        return replyLenDt;
    }

    public void setReplyLenDt(Object replyLenDt) {
        this.replyLenDt = replyLenDt;
    }

    public String getCrtDeptId() {
        return crtDeptId;
    }

    public void setCrtDeptId(String crtDeptId) {
        this.crtDeptId = crtDeptId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public Object getAddrRegCodes() {
        return addrRegCodes;
    }

    public void setAddrRegCodes(Object addrRegCodes) {
        this.addrRegCodes = addrRegCodes;
    }

    public String getField4448() {
        return field4448;
    }

    public void setField4448(String field4448) {
        this.field4448 = field4448;
    }

    public Object getDispObjCode() {
        return dispObjCode;
    }

    public void setDispObjCode(Object dispObjCode) {
        this.dispObjCode = dispObjCode;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public Object getCompObj() {
        return compObj;
    }

    public void setCompObj(Object compObj) {
        this.compObj = compObj;
    }

    public Object getIsRecDeal() {
        return isRecDeal;
    }

    /**
     * The parameter is named recDeal, so the assignment targets the field directly; any value,
     * including null, is kept.
     */
    public void setIsRecDeal(Object recDeal) {
        isRecDeal = recDeal;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getCustCbNum() {
        return custCbNum;
    }

    public void setCustCbNum(int custCbNum) {
        this.custCbNum = custCbNum;
    }

    public Object getFromTypeId() {
        return fromTypeId;
    }

    public void setFromTypeId(Object fromTypeId) {
        this.fromTypeId = fromTypeId;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getUpdDeptId() {
        return updDeptId;
    }

    public void setUpdDeptId(String updDeptId) {
        this.updDeptId = updDeptId;
    }

    public Object getApprovalDt() {
        return approvalDt;
    }

    public void setApprovalDt(Object approvalDt) {
        this.approvalDt = approvalDt;
    }

    public Object getAchiEvalName() {
        return achiEvalName;
    }

    public void setAchiEvalName(Object achiEvalName) {
        this.achiEvalName = achiEvalName;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public Object getAttachmentIds() {
        return attachmentIds;
    }

    public void setAttachmentIds(Object attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public String getNodeRoleName() {
        return nodeRoleName;
    }

    public void setNodeRoleName(String nodeRoleName) {
        this.nodeRoleName = nodeRoleName;
    }

    /**
     * Returns one String; if it holds several codes, splitting them is up to the caller.
     */
    public String getSubmitTypeCodes() {
        return submitTypeCodes;
    }

    public void setSubmitTypeCodes(String submitTypeCodes) {
        this.submitTypeCodes = submitTypeCodes;
    }

    public int getMoCbNum() {
        return moCbNum;
    }

    public void setMoCbNum(int moCbNum) {
        this.moCbNum = moCbNum;
    }

    public Long getFirstContactDt() {
        return firstContactDt;
    }

    public void setFirstContactDt(Long firstContactDt) {
        this.firstContactDt = firstContactDt;
    }

    public String getCrtDeptName() {
        return crtDeptName;
    }

    public void setCrtDeptName(String crtDeptName) {
        this.crtDeptName = crtDeptName;
    }

    public String getUpdId() {
        return updId;
    }

    public void setUpdId(String updId) {
        this.updId = updId;
    }

    public int getDbNum() {
        return dbNum;
    }

    public void setDbNum(int dbNum) {
        this.dbNum = dbNum;
    }

    /**
     * Returns Object, so the stored value may be of any type and needs a type check before use.
     */
    public Object getDescr() {
        return descr;
    }

    public void setDescr(Object descr) {
        this.descr = descr;
    }

    public Object getReceiveLenDt() {
        return receiveLenDt;
    }

    public void setReceiveLenDt(Object receiveLenDt) {
        this.receiveLenDt = receiveLenDt;
    }

    public Object getHandType() {
        return handType;
    }

    public void setHandType(Object handType) {
        this.handType = handType;
    }

    public int getReplyLen() {
        return replyLen;
    }

    public void setReplyLen(int replyLen) {
        this.replyLen = replyLen;
    }

    public String getNodeEmpName() {
        return nodeEmpName;
    }

    public void setNodeEmpName(String nodeEmpName) {
        this.nodeEmpName = nodeEmpName;
    }

    /**
     * Returns the single string as stored; no splitting or trimming happens here.
     */
    public String getDutyDeptIds() {
        return dutyDeptIds;
    }

    public void setDutyDeptIds(String dutyDeptIds) {
        this.dutyDeptIds = dutyDeptIds;
    }

    public String getCurNo() {
        return curNo;
    }

    public void setCurNo(String curNo) {
        this.curNo = curNo;
    }

    public int getEmpCbNum() {
        return empCbNum;
    }

    public void setEmpCbNum(int empCbNum) {
        this.empCbNum = empCbNum;
    }

    public Object getDealEvalVal() {
        return dealEvalVal;
    }

    public void setDealEvalVal(Object dealEvalVal) {
        this.dealEvalVal = dealEvalVal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getDealEvalName() {
        return dealEvalName;
    }

    public void setDealEvalName(Object dealEvalName) {
        this.dealEvalName = dealEvalName;
    }

    /**
     * Returns the code alone; the matching name comes only from getStatusName and may be out of
     * step.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    /**
     * Primitive int; no sign or overflow rule is enforced, so a negative value set earlier is
     * returned unchanged.
     */
    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public String getNodeDeptId() {
        return nodeDeptId;
    }

    public void setNodeDeptId(String nodeDeptId) {
        this.nodeDeptId = nodeDeptId;
    }

    public Object getAchiEvalVal() {
        return achiEvalVal;
    }

    public void setAchiEvalVal(Object achiEvalVal) {
        this.achiEvalVal = achiEvalVal;
    }

    /**
     * Returns 0 for a bean on which setVersionNo was never called.
     */
    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getField1549() {
        return field1549;
    }

    public void setField1549(String field1549) {
        this.field1549 = field1549;
    }

    public String getSubmitModeName() {
        return submitModeName;
    }

    public void setSubmitModeName(String submitModeName) {
        this.submitModeName = submitModeName;
    }

    public String getNodeEmpNo() {
        return nodeEmpNo;
    }

    public void setNodeEmpNo(String nodeEmpNo) {
        this.nodeEmpNo = nodeEmpNo;
    }

    public Long getExpectFinishDt() {
        return expectFinishDt;
    }

    /**
     * Accepts null, which clears the value; getExpectFinishDt then returns null.
     */
    public void setExpectFinishDt(Long expectFinishDt) {
        this.expectFinishDt = expectFinishDt;
    }

    public Object getAutoEvalName() {
        return autoEvalName;
    }

    public void setAutoEvalName(Object autoEvalName) {
        this.autoEvalName = autoEvalName;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(Long updDt) {
        this.updDt = updDt;
    }

    public String getUpdDeptName() {
        return updDeptName;
    }

    public void setUpdDeptName(String updDeptName) {
        this.updDeptName = updDeptName;
    }

    public Object getAutoEvalVal() {
        return autoEvalVal;
    }

    public void setAutoEvalVal(Object autoEvalVal) {
        this.autoEvalVal = autoEvalVal;
    }

    public String getCurId() {
        return curId;
    }

    public void setCurId(String curId) {
        this.curId = curId;
    }

    /**
     * Returns null when unset; compare with other Long fields only after a null check.
     */
    public Long getSubmitDt() {
        return submitDt;
    }

    public void setSubmitDt(Long submitDt) {
        this.submitDt = submitDt;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getField5337() {
        return field5337;
    }

    public void setField5337(String field5337) {
        this.field5337 = field5337;
    }

    public Object getNodeReplDts() {
        return nodeReplDts;
    }

    public void setNodeReplDts(Object nodeReplDts) {
        this.nodeReplDts = nodeReplDts;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Stores the id as given; templateName is not updated to match.
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getFactEvalName() {
        return factEvalName;
    }

    public void setFactEvalName(String factEvalName) {
        this.factEvalName = factEvalName;
    }

    public String getCurName() {
        return curName;
    }

    public void setCurName(String curName) {
        this.curName = curName;
    }

    /**
     * Returns 0 until setZbNum runs, like the other counters.
     */
    public int getZbNum() {
        return zbNum;
    }

    public void setZbNum(int zbNum) {
        this.zbNum = zbNum;
    }

    public String getCustCardType() {
        return custCardType;
    }

    public void setCustCardType(String custCardType) {
        this.custCardType = custCardType;
    }

    public String getDealEmpName() {
        return dealEmpName;
    }

    public void setDealEmpName(String dealEmpName) {
        this.dealEmpName = dealEmpName;
    }

    public String getNodeDeptName() {
        return nodeDeptName;
    }

    public void setNodeDeptName(String nodeDeptName) {
        this.nodeDeptName = nodeDeptName;
    }

    /**
     * Object-typed, so a caller wanting text must check the runtime type and cast; null comes back
     * when nothing was set.
     */
    public Object getVContactPhone() {
        return vContactPhone;
    }

    public void setVContactPhone(Object vContactPhone) {
        this.vContactPhone = vContactPhone;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through another reference to
     * that list show here; null if never set.
     */
    public List<?> getDescrRecs() {
        return descrRecs;
    }

    /**
     * Stores the caller's list reference without copying; null and lists of any element type are
     * accepted.
     */
    public void setDescrRecs(List<?> descrRecs) {
        this.descrRecs = descrRecs;
    }
}
