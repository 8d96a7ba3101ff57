/*
 * Holds a paged reply: result, flag and an int failCode at the top, and a data block pairing a
 * total count with a list of row records. Each row has forty-six text fields and a boolean
 * selection flag. Every field has one getter and one setter, and no accessor calls another or
 * derives one field from another. All values stay as the raw text given; nothing parses times,
 * checks codes or keeps related fields consistent.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspHsMH00002ResponseBean {

    private String result;
    /**
     * Primitive int, so a reply that never sets it reads as failCode 0.
     */
    private int failCode;
    /**
     * This is the reply-level flag. Each row has its own separate flag field, so the two are read
     * through different objects and never affect each other.
     */
    private String flag;
    /**
     * Stays null until setData is called; getData never creates an empty Data.
     */
    private Data data;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    public int getFailCode() {
        return failCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so constructing one needs an existing reply instance.
     */
    public class Data {

        /**
         * total is stored as given and is not tied to rows.size(). A data block set to total 120
         * with 20 rows keeps both values, and neither setter adjusts the other.
         */
        private int total;
        private List<Rows> rows;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up through
         * getRows.
         */
        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        /**
         * Returns null when rows were never set, so iterating without a check can throw
         * NullPointerException.
         */
        public List<Rows> getRows() {
            return rows;
        }

        /**
         * Inner class of an inner class: each instance needs a Data instance, which in turn needs
         * a reply instance. One object holds one row.
         */
        public class Rows {

            private String chargeStandard;
            private String xzqhZj;
            /**
             * Begin and end times are separate strings with no parsing. Nothing checks their
             * format or that begin precedes end.
             */
            private String beginTime;
            private String endTime;
            private String deptDescription;
            private String updateOrgCode;
            private String updateUserCode;
            /**
             * Creation and update times are also plain text, so sorting them compares characters,
             * not instants.
             */
            private String createTime;
            /**
             * Codes are kept as String, so a value such as 007 keeps its leading zeros, which an
             * int field would drop.
             */
            private String deptCode;
            private String createOrgCode;
            private String createOrgName;
            private String deptAbbrev;
            private String zoneCode;
            private String iscsjtb;
            private String orgCode;
            private String updateUserIdcard;
            private String updateUserName;
            /**
             * isOnline is a String, so getIsOnline and setIsOnline give a property named isOnline.
             * By contrast, the boolean isSelected uses the "is" getter form and yields a property
             * named selected.
             */
            private String isOnline;
            private String updateOrgName;
            private String itemType;
            /**
             * deptSort is text, so comparing values with String.compareTo puts 10 before 9,
             * because character '1' is less than '9'.
             */
            private String deptSort;
            private String createUserCode;
            private String id;
            private String updateTime;
            private String zoneName;
            /**
             * status and statusName are set independently; nothing checks that they agree.
             */
            private String status;
            private String createUserName;
            private String createUserIdcard;
            private String deptName;
            private String workTime;
            private String phone;
            private String name;
            private String code;
            private String weburl;
            private String address;
            private String trafficGuidance;

            private String shxyCode;
            private String statusName;
            /**
             * Row-level flag, separate from the reply's flag of the same name.
             */
            private String flag;
            private String operFlag;
            /**
             * These filter flags are opaque strings; this class assigns them no meaning and
             * applies no filtering.
             */
            private String filterNoQzqdFlag;
            private String filterNoSsqdFlag;
            private String isNearbyType;
            private String attachments;

            private String operationScope;
            private String parentDeptCode;
            /**
             * Defaults to false and is set only through setSelected.
             */
            private boolean isSelected;

            /**
             * Boolean getter in "is" form, so bean introspection names this property selected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Every setter overwrites its field unconditionally; passing null clears the value.
             */
            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            /**
             * Every getter returns the stored value as is, or null if it was never set.
             */
            public String getDeptName() {
                return deptName;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getItemType() {
                return itemType;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            public String getAttachments() {
                return attachments;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }

            public void setDeptAbbrev(String deptAbbrev) {
                this.deptAbbrev = deptAbbrev;
            }

            public String getDeptAbbrev() {
                return deptAbbrev;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getFlag() {
                return flag;
            }

            public void setUpdateOrgName(String updateOrgName) {
                this.updateOrgName = updateOrgName;
            }

            public String getUpdateOrgName() {
                return updateOrgName;
            }

            public void setOperFlag(String operFlag) {
                this.operFlag = operFlag;
            }

            public String getOperFlag() {
                return operFlag;
            }

            public void setParentDeptCode(String parentDeptCode) {
                this.parentDeptCode = parentDeptCode;
            }

            public String getParentDeptCode() {
                return parentDeptCode;
            }

            public void setOperationScope(String operationScope) {
                this.operationScope = operationScope;
            }

            public String getOperationScope() {
                return operationScope;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            /**
             * Uses the IsOnline suffix so that the derived property name, isOnline, matches the
             * String field.
             */
            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public void setCreateUserIdcard(String createUserIdcard) {
                this.createUserIdcard = createUserIdcard;
            }

            public String getCreateUserIdcard() {
                return createUserIdcard;
            }

            public void setDeptDescription(String deptDescription) {
                this.deptDescription = deptDescription;
            }

            public String getDeptDescription() {
                return deptDescription;
            }

            public void setFilterNoSsqdFlag(String filterNoSsqdFlag) {
                this.filterNoSsqdFlag = filterNoSsqdFlag;
            }

            public String getFilterNoSsqdFlag() {
                return filterNoSsqdFlag;
            }

            public void setUpdateOrgCode(String updateOrgCode) {
                this.updateOrgCode = updateOrgCode;
            }

            public String getUpdateOrgCode() {
                return updateOrgCode;
            }

            /**
             * Stored as given, without any check that it is a well-formed address.
             */
            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public void setUpdateUserIdcard(String updateUserIdcard) {
                this.updateUserIdcard = updateUserIdcard;
            }

            public String getUpdateUserIdcard() {
                return updateUserIdcard;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setXzqhZj(String xzqhZj) {
                this.xzqhZj = xzqhZj;
            }

            public String getXzqhZj() {
                return xzqhZj;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setChargeStandard(String chargeStandard) {
                this.chargeStandard = chargeStandard;
            }

            public String getChargeStandard() {
                return chargeStandard;
            }

            public void setCreateOrgCode(String createOrgCode) {
                this.createOrgCode = createOrgCode;
            }

            public String getCreateOrgCode() {
                return createOrgCode;
            }

            /**
             * No uniqueness is enforced, so two rows in one list can carry the same id.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setZoneName(String zoneName) {
                this.zoneName = zoneName;
            }

            public String getZoneName() {
                return zoneName;
            }

            public void setShxyCode(String shxyCode) {
                this.shxyCode = shxyCode;
            }

            public String getShxyCode() {
                return shxyCode;
            }

            public void setCreateOrgName(String createOrgName) {
                this.createOrgName = createOrgName;
            }

            public String getCreateOrgName() {
                return createOrgName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddress() {
                return address;
            }

            public void setCreateUserCode(String createUserCode) {
                this.createUserCode = createUserCode;
            }

            public String getCreateUserCode() {
                return createUserCode;
            }

            public void setUpdateUserName(String updateUserName) {
                this.updateUserName = updateUserName;
            }

            public String getUpdateUserName() {
                return updateUserName;
            }

            /**
             * The getter and setter suffix Iscsjtb decapitalizes to iscsjtb, matching the field.
             */
            public void setIscsjtb(String iscsjtb) {
                this.iscsjtb = iscsjtb;
            }

            public String getIscsjtb() {
                return iscsjtb;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setTrafficGuidance(String trafficGuidance) {
                this.trafficGuidance = trafficGuidance;
            }

            public String getTrafficGuidance() {
                return trafficGuidance;
            }

            /**
             * Stored as text; any numeric ordering must parse it first.
             */
            public void setDeptSort(String deptSort) {
                this.deptSort = deptSort;
            }

            public String getDeptSort() {
                return deptSort;
            }

            public void setUpdateUserCode(String updateUserCode) {
                this.updateUserCode = updateUserCode;
            }

            public String getUpdateUserCode() {
                return updateUserCode;
            }

            public void setFilterNoQzqdFlag(String filterNoQzqdFlag) {
                this.filterNoQzqdFlag = filterNoQzqdFlag;
            }

            public String getFilterNoQzqdFlag() {
                return filterNoQzqdFlag;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPhone() {
                return phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setDeptCode(String deptCode) {
                this.deptCode = deptCode;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public void setIsNearbyType(String isNearbyType) {
                this.isNearbyType = isNearbyType;
            }

            public String getIsNearbyType() {
                return isNearbyType;
            }

            public void setZoneCode(String zoneCode) {
                this.zoneCode = zoneCode;
            }

            public String getZoneCode() {
                return zoneCode;
            }

            /**
             * Overwrites status without touching statusName, so a caller changing one must set the
             * other itself.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
