/*
 * Holds one record of an order's handling trace as a plain mutable bean, with private fields
 * reached only through matching getter and setter pairs and no logic, validation or explicit
 * constructor. OrderTraceRsp carries a list of these as its msgEntity. Within this class, an
 * instance can only be filled through its setters and read back through its getters, one field at
 * a time. Fields typed Object take a value of any type, while the String, Long and int fields fix
 * their types. The class keeps no state beyond these fields and needs no particular call order.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Has no equals, hashCode or toString override, so two instances compare by identity even when
 * every field matches, and printing one shows only the class name and a hash.
 */
public class OrderHandleTraceModel {


    /**
     * Typed Object, like most of the accep, hand and sub fields, so it takes a String, a number, a
     * map or null alike, and callers must check the runtime type before casting.
     */
    private Object accepTime;
    /**
     * This code field and accepWayName are set separately, and nothing here keeps a code and its
     * name in step; the same holds for the other Code and Name pairs.
     */
    private Object accepWayCode;
    private Object accepWayName;
    private String crtDeptId;
    /**
     * A boxed Long, so it stays null until set rather than starting at 0; lockDt, sendDt and updDt
     * behave the same way.
     */
    private Long crtDt;
    private String crtId;
    private String crtName;
    private String curId;
    private String curName;
    private String curNo;
    private String exampleId;
    /**
     * Unlike the Long Dt fields, the Time fields (accepTime, finiTime, repyTime) are Object, so
     * their values need not be numbers at all.
     */
    private Object finiTime;
    private String flowId;
    private String flowName;
    private Object handOpeCode;
    private String handOpeName;
    private Object handSubCode;
    private Object handSubName;
    private Object handWayCode;
    private Object handWayName;
    private Object hardDesc;
    private Object hardResult;
    private String id;
    private Object isAtth;
    private Object isRecDeal;
    private Long lockDt;
    private Object nodeAcepDts;
    private Object nodeDealDts;
    private String nodeId;
    private String nodeName;
    private Object nodeReplDts;
    private Object repyTime;
    private Long sendDt;
    private String sendId;
    private String sendName;
    private String sendNo;
    private Object sheetFlag;
    private String sheetNo;
    /**
     * status and statusName are independent Strings, and no method here checks that they agree
     * with each other.
     */
    private String status;
    private String statusName;
    private Object subFlowId;
    private Object subFlowName;
    private Object subNodeId;
    private Object subNodeName;
    private String tenementId;
    private String timeSet;
    private String toDeptId;
    /**
     * The only primitive field, so it starts at 0 and cannot hold null, and a stored 0 looks the
     * same as a value never set.
     */
    private int toDeptLevel;
    private String toDeptName;
    private String toId;
    private String toName;
    private String toNo;
    private String toRoleId;
    private String toRoleName;
    private String updDeptId;
    private Long updDt;
    private String updId;
    private String updName;

    /**
     * Returns the stored reference itself, with no copy or conversion, so the caller gets the very
     * object the setter received.
     */
    public Object getAccepTime() {
        return accepTime;
    }

    /**
     * Stores the argument as given; like every setter in this class it accepts null and runs no
     * check, so a later getter may return null.
     */
    public void setAccepTime(Object accepTime) {
        this.accepTime = accepTime;
    }

    public Object getAccepWayCode() {
        return accepWayCode;
    }

    public void setAccepWayCode(Object accepWayCode) {
        this.accepWayCode = accepWayCode;
    }

    public Object getAccepWayName() {
        return accepWayName;
    }

    public void setAccepWayName(Object accepWayName) {
        this.accepWayName = accepWayName;
    }

    public String getCrtDeptId() {
        return crtDeptId;
    }

    public void setCrtDeptId(String crtDeptId) {
        this.crtDeptId = crtDeptId;
    }

    /**
     * Returns the Long wrapper; unboxing a null result into a long throws NullPointerException, so
     * test it for null first.
     */
    public Long getCrtDt() {
        return crtDt;
    }

    /**
     * Accepts null; a plain long argument is autoboxed into a Long here.
     */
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

    public String getExampleId() {
        return exampleId;
    }

    public void setExampleId(String exampleId) {
        this.exampleId = exampleId;
    }

    /**
     * Returns Object, so a caller must test the runtime type before treating the value as a
     * number, a String or anything else.
     */
    public Object getFiniTime() {
        return finiTime;
    }

    public void setFiniTime(Object finiTime) {
        this.finiTime = finiTime;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public Object getHandOpeCode() {
        return handOpeCode;
    }

    public void setHandOpeCode(Object handOpeCode) {
        this.handOpeCode = handOpeCode;
    }

    public String getHandOpeName() {
        return handOpeName;
    }

    public void setHandOpeName(String handOpeName) {
        this.handOpeName = handOpeName;
    }

    public Object getHandSubCode() {
        return handSubCode;
    }

    public void setHandSubCode(Object handSubCode) {
        this.handSubCode = handSubCode;
    }

    public Object getHandSubName() {
        return handSubName;
    }

    public void setHandSubName(Object handSubName) {
        this.handSubName = handSubName;
    }

    public Object getHandWayCode() {
        return handWayCode;
    }

    public void setHandWayCode(Object handWayCode) {
        this.handWayCode = handWayCode;
    }

    public Object getHandWayName() {
        return handWayName;
    }

    public void setHandWayName(Object handWayName) {
        this.handWayName = handWayName;
    }

    public Object getHardDesc() {
        return hardDesc;
    }

    public void setHardDesc(Object hardDesc) {
        this.hardDesc = hardDesc;
    }

    public Object getHardResult() {
        return hardResult;
    }

    public void setHardResult(Object hardResult) {
        this.hardResult = hardResult;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns Object rather than a boolean, so its runtime type has to be checked before it can be
     * used as any particular type.
     */
    public Object getIsAtth() {
        return isAtth;
    }

    public void setIsAtth(Object isAtth) {
        this.isAtth = isAtth;
    }

    public Object getIsRecDeal() {
        return isRecDeal;
    }

    public void setIsRecDeal(Object isRecDeal) {
        this.isRecDeal = isRecDeal;
    }

    /**
     * Like getCrtDt, this may return null, and unboxing that null into a long throws
     * NullPointerException.
     */
    public Long getLockDt() {
        return lockDt;
    }

    public void setLockDt(Long lockDt) {
        this.lockDt = lockDt;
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

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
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

    public Object getRepyTime() {
        return repyTime;
    }

    public void setRepyTime(Object repyTime) {
        this.repyTime = repyTime;
    }

    public Long getSendDt() {
        return sendDt;
    }

    public void setSendDt(Long sendDt) {
        this.sendDt = sendDt;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendNo() {
        return sendNo;
    }

    public void setSendNo(String sendNo) {
        this.sendNo = sendNo;
    }

    public Object getSheetFlag() {
        return sheetFlag;
    }

    public void setSheetFlag(Object sheetFlag) {
        this.sheetFlag = sheetFlag;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    /**
     * Returns whatever String was last set, or null; no list of allowed values is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Object getSubFlowId() {
        return subFlowId;
    }

    public void setSubFlowId(Object subFlowId) {
        this.subFlowId = subFlowId;
    }

    public Object getSubFlowName() {
        return subFlowName;
    }

    public void setSubFlowName(Object subFlowName) {
        this.subFlowName = subFlowName;
    }

    public Object getSubNodeId() {
        return subNodeId;
    }

    public void setSubNodeId(Object subNodeId) {
        this.subNodeId = subNodeId;
    }

    public Object getSubNodeName() {
        return subNodeName;
    }

    public void setSubNodeName(Object subNodeName) {
        this.subNodeName = subNodeName;
    }

    public String getTenementId() {
        return tenementId;
    }

    public void setTenementId(String tenementId) {
        this.tenementId = tenementId;
    }

    public String getTimeSet() {
        return timeSet;
    }

    public void setTimeSet(String timeSet) {
        this.timeSet = timeSet;
    }

    public String getToDeptId() {
        return toDeptId;
    }

    public void setToDeptId(String toDeptId) {
        this.toDeptId = toDeptId;
    }

    /**
     * Returns 0 when setToDeptLevel was never called, since an int field defaults to 0.
     */
    public int getToDeptLevel() {
        return toDeptLevel;
    }

    /**
     * Takes a primitive int, so a caller passing a null Integer gets a NullPointerException from
     * unboxing before this method runs.
     */
    public void setToDeptLevel(int toDeptLevel) {
        this.toDeptLevel = toDeptLevel;
    }

    public String getToDeptName() {
        return toDeptName;
    }

    public void setToDeptName(String toDeptName) {
        this.toDeptName = toDeptName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToNo() {
        return toNo;
    }

    public void setToNo(String toNo) {
        this.toNo = toNo;
    }

    public String getToRoleId() {
        return toRoleId;
    }

    public void setToRoleId(String toRoleId) {
        this.toRoleId = toRoleId;
    }

    public String getToRoleName() {
        return toRoleName;
    }

    public void setToRoleName(String toRoleName) {
        this.toRoleName = toRoleName;
    }

    public String getUpdDeptId() {
        return updDeptId;
    }

    public void setUpdDeptId(String updDeptId) {
        this.updDeptId = updDeptId;
    }

    /**
     * May return null; for example, an instance built and filled without setUpdDt returns null
     * here, not 0.
     */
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

    /**
     * Each field has a getter and setter pair like this one as its only accessors in this class,
     * so a new field needs both added alongside its declaration.
     */
    public void setUpdName(String updName) {
        this.updName = updName;
    }

}
