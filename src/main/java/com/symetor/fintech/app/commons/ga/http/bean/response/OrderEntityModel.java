/*
 * Holds a flat record of values as a mutable object with no logic of its own. Each private field
 * has one public getter that returns it and one public setter that overwrites it, and no method
 * touches any other field. No constructor is declared, so Java supplies a public no-argument one,
 * and every field starts at its type default: null for String, Long and Object fields, 0 for int
 * fields and false for boolean fields. A caller creates an instance, sets any subset of fields in
 * any order and reads them back unchanged, because nothing validates, converts or copies values on
 * the way in or out. The accessor names follow JavaBeans naming, so tools that bind properties
 * through getters and setters can fill and read it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Declares no equals, hashCode or toString, so two instances holding identical values are unequal
 * under equals, count as distinct entries in a HashSet, and print as the class name plus a hash
 * code. Comparisons or log output must therefore go field by field. Fields are plain and
 * unsynchronized, so an instance filled on one thread and read on another needs a happens-before
 * edge, such as being passed through a concurrent queue.
 */
public class OrderEntityModel {

    /**
     * The String fields carry no length, format or non-null rule here. An empty string and null
     * are both accepted and kept apart, so a reader that treats them alike must check for both.
     */
    private String achiEvalName;
    /**
     * Declared as Object, so the setter accepts any value, such as a String, a boxed number, a map
     * or null, and the getter returns it as Object. A reader must test the runtime type with
     * instanceof before casting, or the cast throws ClassCastException when the stored type
     * differs.
     */
    private Object achiEvalVal;
    private Object addrRegCodes;
    private Object addrRegNames;
    private String allAddress;
    private Object approvalDt;
    private Object attachmentIds;
    private Object autoEvalName;
    private Object autoEvalVal;
    /**
     * A boxed Long rather than a long, so it stays null until set. Unboxing it while null, as in
     * long t = getCallDt(), throws NullPointerException, so readers should test for null first.
     */
    private Long callDt;
    private String cateCode;
    private String cateName;
    /**
     * A primitive int, so a fresh instance reports 0, and a stored 0 cannot be told apart from a
     * value that was never supplied. The other int fields below share this.
     */
    private int cbNum;
    private String compId;
    private String compName;
    private Object compNo;
    private Object compObj;
    private Object contEvalCode;
    private Object contEvalName;
    private String content;
    private String crtDeptId;
    private String crtDeptName;
    private Long crtDt;
    private String crtId;
    private String crtName;
    private String crtNo;
    private String curId;
    private String curName;
    private String curNo;
    private String cusNo;
    private String custCardNo;
    private String custCardType;
    private Object custCardTypeName;
    private int custCbNum;
    private String custId;
    private String custName;
    private String custPhone;
    /**
     * Kept as a raw String. Nothing here parses or checks its contents, so any structure inside it
     * must be decoded by the code that reads it, and malformed text is stored as readily as
     * well-formed text.
     */
    private String dataJson;
    private int dbNum;
    private Object dealEmpId;
    private Object dealEmpName;
    private Object dealEvalName;
    private Object dealEvalVal;
    private Object descr;
    private Object dispObjCode;
    private Object dispObjName;
    /**
     * Though the name is plural, this is a single String rather than a collection. Splitting it
     * into separate values, if it holds several, is left to whoever reads it, and the same goes
     * for dutyDeptNames.
     */
    private String dutyDeptIds;
    private String dutyDeptNames;
    private String dutyEmpId;
    private String dutyEmpName;
    private int empCbNum;
    private Object empCode;
    private Object endDt;
    /**
     * Like callDt, a nullable Long. Comparing two of these Long fields with == checks object
     * identity, not value, so two equal values outside the small cached range from -128 to 127 can
     * compare unequal. Use equals, or unbox after a null check.
     */
    private Long expectFinishDt;
    private Object factEvalCode;
    private Object factEvalName;
    private Object firstContactDt;
    private Object fromTypeId;
    private Object fromTypeName;
    private Object handEndDt;
    private Object handType;
    private Object handTypeName;
    private String id;
    /**
     * Unlike isReturnVisit and isSafe further down, these flag-like fields are typed Object. They
     * can hold null or a value of any type, so a reader cannot unbox them to boolean without
     * checking the type first.
     */
    private Object isAnon;
    private Object isLower;
    private Object isOneUndertake;
    private Object isRecDeal;
    /**
     * A primitive boolean, so it starts false and can never be null. A reader cannot tell an
     * explicit false from a field that was never set.
     */
    private boolean isReturnVisit;
    private boolean isSafe;
    private String labels;
    /**
     * Stored as text, not a number, with no range check. A value such as "31.2" stays a String,
     * and arithmetic needs the caller to apply Double.parseDouble, which throws
     * NumberFormatException on text that is not numeric.
     */
    private String latitude;
    private String levleCode;
    private String levleName;
    /**
     * Set independently of latitude. Nothing keeps the two in step, so setting one leaves the
     * other as it was, including null.
     */
    private String longitude;
    private Object lrangeHelpDt;
    private Object lrangeHelpTag;
    private int moCbNum;
    private Object nodeAcepDts;
    private Object nodeDealDts;
    private String nodeDeptId;
    private String nodeDeptName;
    private String nodeEmpId;
    private String nodeEmpName;
    private String nodeEmpNo;
    private String nodeId;
    private Object nodeLockDt;
    private String nodeName;
    private Object nodeReplDts;
    private String nodeRoleId;
    private String nodeRoleName;
    private String nodeStatus;
    private String nodeStatusName;
    /**
     * Typed Object while the id field is a String. Code that compares parentId with another
     * instance's id must convert or check types first, since String.equals returns false for any
     * argument that is not a String.
     */
    private Object parentId;
    private Object parentSheetNo;
    private String places;
    private String recId;
    private Object receiveDt;
    /**
     * Held as a primitive int while receiveLenDt beside it is an Object. The two are stored
     * separately, and nothing updates one when the other changes.
     */
    private int receiveLen;
    private Object receiveLenDt;
    private Object relAskId;
    private int replyLen;
    private Object replyLenDt;
    private Long sendDt;
    private String serverCode;
    private String serverName;
    private String sheetNo;
    private String sourceCode;
    private String sourceName;
    private String statusCode;
    private String statusName;
    private Long ststemDt;
    private String submitDescr;
    private Long submitDt;
    private String submitModeCode;
    private String submitModeName;
    private String submitObjCode;
    private String submitObjName;
    private String submitResult;
    /**
     * A String, while submitTypeName next to it is an Object, so the two need not hold the same
     * kind of value. Nothing here maps one to the other or keeps them consistent.
     */
    private String submitTypeCodes;
    private Object submitTypeName;
    private String taskId;
    private String templateId;
    private String templateName;
    private String tenementId;
    private int timeLen;
    private Long timeLenDt;
    private String timeSet;
    private String title;
    private String typeCode;
    private String typeName;
    private String updDeptId;
    private String updDeptName;
    private Long updDt;
    private String updId;
    private String updName;
    private String updNo;
    private Object vChanlTypeCode;
    private Object vChanlTypeName;
    private Object vContactPhone;
    /**
     * A plain int with no increment or comparison logic in this class. Any change to it comes only
     * from a caller invoking setVersionNo.
     */
    private int versionNo;
    private String wfId;
    private int xbNum;
    private int zbNum;


    /**
     * Returns the stored reference directly with no default substitution, so a field that was
     * never set comes back as null rather than an empty string.
     */
    public String getAchiEvalName() {
        return achiEvalName;
    }

    public void setAchiEvalName(String achiEvalName) {
        this.achiEvalName = achiEvalName;
    }

    public Object getAchiEvalVal() {
        return achiEvalVal;
    }

    /**
     * Keeps the reference it is given without copying. If the caller passes a mutable object such
     * as a List and later changes it, getAchiEvalVal shows those changes, because both point at
     * the same object.
     */
    public void setAchiEvalVal(Object achiEvalVal) {
        this.achiEvalVal = achiEvalVal;
    }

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

    public Object getApprovalDt() {
        return approvalDt;
    }

    public void setApprovalDt(Object approvalDt) {
        this.approvalDt = approvalDt;
    }

    public Object getAttachmentIds() {
        return attachmentIds;
    }

    public void setAttachmentIds(Object attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public Object getAutoEvalName() {
        return autoEvalName;
    }

    public void setAutoEvalName(Object autoEvalName) {
        this.autoEvalName = autoEvalName;
    }

    public Object getAutoEvalVal() {
        return autoEvalVal;
    }

    public void setAutoEvalVal(Object autoEvalVal) {
        this.autoEvalVal = autoEvalVal;
    }

    public Long getCallDt() {
        return callDt;
    }

    /**
     * Accepts null, which resets the field to its unset state. Passing a primitive auto-boxes it,
     * so setCallDt(0L) stores a Long of 0, which a reader sees as distinct from null.
     */
    public void setCallDt(Long callDt) {
        this.callDt = callDt;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getCbNum() {
        return cbNum;
    }

    /**
     * Stores any int with no bound check, so a negative value such as -1 is kept and returned as
     * given.
     */
    public void setCbNum(int cbNum) {
        this.cbNum = cbNum;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public Object getCompNo() {
        return compNo;
    }

    public void setCompNo(Object compNo) {
        this.compNo = compNo;
    }

    public Object getCompObj() {
        return compObj;
    }

    public void setCompObj(Object compObj) {
        this.compObj = compObj;
    }

    public Object getContEvalCode() {
        return contEvalCode;
    }

    public void setContEvalCode(Object contEvalCode) {
        this.contEvalCode = contEvalCode;
    }

    public Object getContEvalName() {
        return contEvalName;
    }

    public void setContEvalName(Object contEvalName) {
        this.contEvalName = contEvalName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCrtDeptId() {
        return crtDeptId;
    }

    public void setCrtDeptId(String crtDeptId) {
        this.crtDeptId = crtDeptId;
    }

    public String getCrtDeptName() {
        return crtDeptName;
    }

    public void setCrtDeptName(String crtDeptName) {
        this.crtDeptName = crtDeptName;
    }

    public Long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(Long crtDt) {
        this.crtDt = crtDt;
    }

    public String getCrtId() {
        return crtId;
    }

    public void setCrtId(String crtId) {
        this.crtId = crtId;
    }

    public String getCrtName() {
        return crtName;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public String getCrtNo() {
        return crtNo;
    }

    public void setCrtNo(String crtNo) {
        this.crtNo = crtNo;
    }

    public String getCurId() {
        return curId;
    }

    public void setCurId(String curId) {
        this.curId = curId;
    }

    public String getCurName() {
        return curName;
    }

    public void setCurName(String curName) {
        this.curName = curName;
    }

    public String getCurNo() {
        return curNo;
    }

    public void setCurNo(String curNo) {
        this.curNo = curNo;
    }

    public String getCusNo() {
        return cusNo;
    }

    public void setCusNo(String cusNo) {
        this.cusNo = cusNo;
    }

    public String getCustCardNo() {
        return custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    public String getCustCardType() {
        return custCardType;
    }

    public void setCustCardType(String custCardType) {
        this.custCardType = custCardType;
    }

    public Object getCustCardTypeName() {
        return custCardTypeName;
    }

    public void setCustCardTypeName(Object custCardTypeName) {
        this.custCardTypeName = custCardTypeName;
    }

    public int getCustCbNum() {
        return custCbNum;
    }

    public void setCustCbNum(int custCbNum) {
        this.custCbNum = custCbNum;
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

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getDataJson() {
        return dataJson;
    }

    /**
     * Overwrites the previous text in full with no merging, so a second call replaces whatever the
     * first stored.
     */
    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public int getDbNum() {
        return dbNum;
    }

    public void setDbNum(int dbNum) {
        this.dbNum = dbNum;
    }

    public Object getDealEmpId() {
        return dealEmpId;
    }

    public void setDealEmpId(Object dealEmpId) {
        this.dealEmpId = dealEmpId;
    }

    public Object getDealEmpName() {
        return dealEmpName;
    }

    public void setDealEmpName(Object dealEmpName) {
        this.dealEmpName = dealEmpName;
    }

    public Object getDealEvalName() {
        return dealEvalName;
    }

    public void setDealEvalName(Object dealEvalName) {
        this.dealEvalName = dealEvalName;
    }

    public Object getDealEvalVal() {
        return dealEvalVal;
    }

    public void setDealEvalVal(Object dealEvalVal) {
        this.dealEvalVal = dealEvalVal;
    }

    public Object getDescr() {
        return descr;
    }

    public void setDescr(Object descr) {
        this.descr = descr;
    }

    public Object getDispObjCode() {
        return dispObjCode;
    }

    public void setDispObjCode(Object dispObjCode) {
        this.dispObjCode = dispObjCode;
    }

    public Object getDispObjName() {
        return dispObjName;
    }

    public void setDispObjName(Object dispObjName) {
        this.dispObjName = dispObjName;
    }

    public String getDutyDeptIds() {
        return dutyDeptIds;
    }

    public void setDutyDeptIds(String dutyDeptIds) {
        this.dutyDeptIds = dutyDeptIds;
    }

    public String getDutyDeptNames() {
        return dutyDeptNames;
    }

    public void setDutyDeptNames(String dutyDeptNames) {
        this.dutyDeptNames = dutyDeptNames;
    }

    public String getDutyEmpId() {
        return dutyEmpId;
    }

    public void setDutyEmpId(String dutyEmpId) {
        this.dutyEmpId = dutyEmpId;
    }

    public String getDutyEmpName() {
        return dutyEmpName;
    }

    public void setDutyEmpName(String dutyEmpName) {
        this.dutyEmpName = dutyEmpName;
    }

    public int getEmpCbNum() {
        return empCbNum;
    }

    public void setEmpCbNum(int empCbNum) {
        this.empCbNum = empCbNum;
    }

    public Object getEmpCode() {
        return empCode;
    }

    public void setEmpCode(Object empCode) {
        this.empCode = empCode;
    }

    public Object getEndDt() {
        return endDt;
    }

    public void setEndDt(Object endDt) {
        this.endDt = endDt;
    }

    public Long getExpectFinishDt() {
        return expectFinishDt;
    }

    public void setExpectFinishDt(Long expectFinishDt) {
        this.expectFinishDt = expectFinishDt;
    }

    public Object getFactEvalCode() {
        return factEvalCode;
    }

    public void setFactEvalCode(Object factEvalCode) {
        this.factEvalCode = factEvalCode;
    }

    public Object getFactEvalName() {
        return factEvalName;
    }

    public void setFactEvalName(Object factEvalName) {
        this.factEvalName = factEvalName;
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

    public Object getHandEndDt() {
        return handEndDt;
    }

    public void setHandEndDt(Object handEndDt) {
        this.handEndDt = handEndDt;
    }

    public Object getHandType() {
        return handType;
    }

    public void setHandType(Object handType) {
        this.handType = handType;
    }

    public Object getHandTypeName() {
        return handTypeName;
    }

    public void setHandTypeName(Object handTypeName) {
        this.handTypeName = handTypeName;
    }

    /**
     * Returns whatever was last set. Nothing here requires the value to be present or unique
     * across instances.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getIsAnon() {
        return isAnon;
    }

    public void setIsAnon(Object isAnon) {
        this.isAnon = isAnon;
    }

    public Object getIsLower() {
        return isLower;
    }

    public void setIsLower(Object isLower) {
        this.isLower = isLower;
    }

    public Object getIsOneUndertake() {
        return isOneUndertake;
    }

    public void setIsOneUndertake(Object isOneUndertake) {
        this.isOneUndertake = isOneUndertake;
    }

    public Object getIsRecDeal() {
        return isRecDeal;
    }

    public void setIsRecDeal(Object isRecDeal) {
        this.isRecDeal = isRecDeal;
    }

    /**
     * Uses the is prefix allowed for primitive boolean getters. JavaBeans introspection strips
     * that prefix and lowercases the first letter of IsReturnVisit, giving a property named
     * isReturnVisit. That matches the name derived from setIsReturnVisit, so the two pair up as
     * one read-write property.
     */
    public boolean isIsReturnVisit() {
        return isReturnVisit;
    }

    /**
     * The field is assigned without this. because the parameter has a different name. If the
     * parameter were renamed isReturnVisit, the line would assign the parameter to itself and the
     * field would stay unchanged.
     */
    public void setIsReturnVisit(boolean returnVisit) {
        isReturnVisit = returnVisit;
    }

    /**
     * Returns the primitive, so unlike the Object-typed flags it needs no null check. By the same
     * introspection rule, its property name is isSafe, matching setIsSafe.
     */
    public boolean isIsSafe() {
        return isSafe;
    }

    /**
     * Uses the same unqualified assignment as setIsReturnVisit, which works only because the
     * parameter name safe differs from the field name isSafe.
     */
    public void setIsSafe(boolean safe) {
        isSafe = safe;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLevleCode() {
        return levleCode;
    }

    public void setLevleCode(String levleCode) {
        this.levleCode = levleCode;
    }

    public String getLevleName() {
        return levleName;
    }

    public void setLevleName(String levleName) {
        this.levleName = levleName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Object getLrangeHelpDt() {
        return lrangeHelpDt;
    }

    public void setLrangeHelpDt(Object lrangeHelpDt) {
        this.lrangeHelpDt = lrangeHelpDt;
    }

    public Object getLrangeHelpTag() {
        return lrangeHelpTag;
    }

    public void setLrangeHelpTag(Object lrangeHelpTag) {
        this.lrangeHelpTag = lrangeHelpTag;
    }

    public int getMoCbNum() {
        return moCbNum;
    }

    public void setMoCbNum(int moCbNum) {
        this.moCbNum = moCbNum;
    }

    public Object getNodeAcepDts() {
        return nodeAcepDts;
    }

    public void setNodeAcepDts(Object nodeAcepDts) {
        this.nodeAcepDts = nodeAcepDts;
    }

    public Object getNodeDealDts() {
        return nodeDealDts;
    }

    public void setNodeDealDts(Object nodeDealDts) {
        this.nodeDealDts = nodeDealDts;
    }

    public String getNodeDeptId() {
        return nodeDeptId;
    }

    public void setNodeDeptId(String nodeDeptId) {
        this.nodeDeptId = nodeDeptId;
    }

    public String getNodeDeptName() {
        return nodeDeptName;
    }

    public void setNodeDeptName(String nodeDeptName) {
        this.nodeDeptName = nodeDeptName;
    }

    public String getNodeEmpId() {
        return nodeEmpId;
    }

    public void setNodeEmpId(String nodeEmpId) {
        this.nodeEmpId = nodeEmpId;
    }

    public String getNodeEmpName() {
        return nodeEmpName;
    }

    public void setNodeEmpName(String nodeEmpName) {
        this.nodeEmpName = nodeEmpName;
    }

    public String getNodeEmpNo() {
        return nodeEmpNo;
    }

    public void setNodeEmpNo(String nodeEmpNo) {
        this.nodeEmpNo = nodeEmpNo;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public Object getNodeLockDt() {
        return nodeLockDt;
    }

    public void setNodeLockDt(Object nodeLockDt) {
        this.nodeLockDt = nodeLockDt;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Object getNodeReplDts() {
        return nodeReplDts;
    }

    public void setNodeReplDts(Object nodeReplDts) {
        this.nodeReplDts = nodeReplDts;
    }

    public String getNodeRoleId() {
        return nodeRoleId;
    }

    public void setNodeRoleId(String nodeRoleId) {
        this.nodeRoleId = nodeRoleId;
    }

    public String getNodeRoleName() {
        return nodeRoleName;
    }

    public void setNodeRoleName(String nodeRoleName) {
        this.nodeRoleName = nodeRoleName;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getNodeStatusName() {
        return nodeStatusName;
    }

    public void setNodeStatusName(String nodeStatusName) {
        this.nodeStatusName = nodeStatusName;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public Object getParentSheetNo() {
        return parentSheetNo;
    }

    public void setParentSheetNo(Object parentSheetNo) {
        this.parentSheetNo = parentSheetNo;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public Object getReceiveDt() {
        return receiveDt;
    }

    public void setReceiveDt(Object receiveDt) {
        this.receiveDt = receiveDt;
    }

    public int getReceiveLen() {
        return receiveLen;
    }

    /**
     * Stores any int, including 0 and negatives, and leaves receiveLenDt untouched.
     */
    public void setReceiveLen(int receiveLen) {
        this.receiveLen = receiveLen;
    }

    public Object getReceiveLenDt() {
        return receiveLenDt;
    }

    public void setReceiveLenDt(Object receiveLenDt) {
        this.receiveLenDt = receiveLenDt;
    }

    public Object getRelAskId() {
        return relAskId;
    }

    public void setRelAskId(Object relAskId) {
        this.relAskId = relAskId;
    }

    public int getReplyLen() {
        return replyLen;
    }

    /**
     * Like setReceiveLen, writes only this field, so replyLenDt keeps its previous value unless
     * set separately.
     */
    public void setReplyLen(int replyLen) {
        this.replyLen = replyLen;
    }

    public Object getReplyLenDt() {
        return replyLenDt;
    }

    public void setReplyLenDt(Object replyLenDt) {
        this.replyLenDt = replyLenDt;
    }

    public Long getSendDt() {
        return sendDt;
    }

    public void setSendDt(Long sendDt) {
        this.sendDt = sendDt;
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

    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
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

    public Long getStstemDt() {
        return ststemDt;
    }

    /**
     * The JavaBeans property derived from this setter is ststemDt, so property-based binding
     * reaches it only under that exact name.
     */
    public void setStstemDt(Long ststemDt) {
        this.ststemDt = ststemDt;
    }

    public String getSubmitDescr() {
        return submitDescr;
    }

    public void setSubmitDescr(String submitDescr) {
        this.submitDescr = submitDescr;
    }

    public Long getSubmitDt() {
        return submitDt;
    }

    public void setSubmitDt(Long submitDt) {
        this.submitDt = submitDt;
    }

    public String getSubmitModeCode() {
        return submitModeCode;
    }

    public void setSubmitModeCode(String submitModeCode) {
        this.submitModeCode = submitModeCode;
    }

    public String getSubmitModeName() {
        return submitModeName;
    }

    public void setSubmitModeName(String submitModeName) {
        this.submitModeName = submitModeName;
    }

    public String getSubmitObjCode() {
        return submitObjCode;
    }

    public void setSubmitObjCode(String submitObjCode) {
        this.submitObjCode = submitObjCode;
    }

    public String getSubmitObjName() {
        return submitObjName;
    }

    public void setSubmitObjName(String submitObjName) {
        this.submitObjName = submitObjName;
    }

    public String getSubmitResult() {
        return submitResult;
    }

    public void setSubmitResult(String submitResult) {
        this.submitResult = submitResult;
    }

    public String getSubmitTypeCodes() {
        return submitTypeCodes;
    }

    public void setSubmitTypeCodes(String submitTypeCodes) {
        this.submitTypeCodes = submitTypeCodes;
    }

    public Object getSubmitTypeName() {
        return submitTypeName;
    }

    public void setSubmitTypeName(Object submitTypeName) {
        this.submitTypeName = submitTypeName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTenementId() {
        return tenementId;
    }

    public void setTenementId(String tenementId) {
        this.tenementId = tenementId;
    }

    public int getTimeLen() {
        return timeLen;
    }

    /**
     * Writes timeLen only. timeLenDt is a separate Long and is neither derived from nor checked
     * against this value.
     */
    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public Long getTimeLenDt() {
        return timeLenDt;
    }

    public void setTimeLenDt(Long timeLenDt) {
        this.timeLenDt = timeLenDt;
    }

    public String getTimeSet() {
        return timeSet;
    }

    public void setTimeSet(String timeSet) {
        this.timeSet = timeSet;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUpdDeptId() {
        return updDeptId;
    }

    public void setUpdDeptId(String updDeptId) {
        this.updDeptId = updDeptId;
    }

    public String getUpdDeptName() {
        return updDeptName;
    }

    public void setUpdDeptName(String updDeptName) {
        this.updDeptName = updDeptName;
    }

    public Long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(Long updDt) {
        this.updDt = updDt;
    }

    public String getUpdId() {
        return updId;
    }

    public void setUpdId(String updId) {
        this.updId = updId;
    }

    public String getUpdName() {
        return updName;
    }

    public void setUpdName(String updName) {
        this.updName = updName;
    }

    public String getUpdNo() {
        return updNo;
    }

    public void setUpdNo(String updNo) {
        this.updNo = updNo;
    }

    /**
     * JavaBeans introspection leaves a name unchanged when its first two letters are both
     * uppercase, so the property read through getVChanlTypeCode is named VChanlTypeCode, not
     * vChanlTypeCode. Code that looks it up by property name must use the capitalised form, and
     * the same applies to the two accessor pairs that follow.
     */
    public Object getVChanlTypeCode() {
        return vChanlTypeCode;
    }

    /**
     * Derives the same VChanlTypeCode property name as the getter above, so introspection pairs
     * them into one read-write property.
     */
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

    public int getVersionNo() {
        return versionNo;
    }

    /**
     * Overwrites the number with no check that it grows. A caller can set it from 3 back to 1, and
     * the getter then returns 1.
     */
    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public int getXbNum() {
        return xbNum;
    }

    /**
     * Stores any int. Because the parameter is primitive, passing a null Integer here through
     * auto-unboxing throws NullPointerException before the method body runs.
     */
    public void setXbNum(int xbNum) {
        this.xbNum = xbNum;
    }

    public int getZbNum() {
        return zbNum;
    }

    /**
     * Like every setter here, returns void rather than this, so calls cannot be chained and each
     * must be a separate statement.
     */
    public void setZbNum(int zbNum) {
        this.zbNum = zbNum;
    }


}
