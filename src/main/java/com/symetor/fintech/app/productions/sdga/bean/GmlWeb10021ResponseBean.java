/*
 * Models the GmlWeb10021 response as a list of ListItem entries that fastjson reads from and
 * writes to the JSON key LIST. ListItem extends the shared ServiceInfoResponseNewBean. Its name,
 * matter id and id accessors forward to the inherited matter_name, matter_id and detailId
 * properties, while the other properties live in fields declared here. Where a getter here
 * overrides the base class, code holding the base type reads this class's field, so a ListItem can
 * be passed anywhere a service info bean is expected.
 */
package com.symetor.fintech.app.productions.sdga.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;

import java.util.List;

public class GmlWeb10021ResponseBean {

    /**
     * The JSON key is LIST while the Java name stays LIST2. The field, getter and setter all carry
     * the same mapping, so writing and parsing agree on the key.
     */
    @JSONField(name = "LIST")
    private List<ListItem> LIST2;

    /**
     * Leaves the list null; the list then comes from setLIST2.
     */
    public GmlWeb10021ResponseBean() {
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getLIST2.
     */
    public GmlWeb10021ResponseBean(List<ListItem> LIST2) {
        this.LIST2 = LIST2;
    }

    @JSONField(name = "LIST")
    public List<ListItem> getLIST2() {
        return LIST2;
    }

    @JSONField(name = "LIST")
    public void setLIST2(List<ListItem> LIST2) {
        this.LIST2 = LIST2;
    }

    /**
     * One service entry of the response, usable wherever the base service info type is expected.
     */
    public static class ListItem extends ServiceInfoResponseNewBean {
        /**
         * Kept as text, like every property of this class; no parsing to a boolean is done.
         */
        private String hasChild;

        /**
         * Name here is the inherited matter_name, so setName and setMatter_name change the same
         * value.
         */
        @Override
        public String getName() {
            return getMatter_name();
        }

        @Override
        public void setName(String name) {
            setMatter_name(name);
        }

        /**
         * Matter id forwards to the inherited matter_id, so both accessor pairs share one value.
         */
        @Override
        public String getMatterId() {
            return getMatter_id();
        }

        @Override
        public void setMatterId(String matterId) {
            setMatter_id(matterId);
        }

        /**
         * Id means the inherited detailId, so setId and setDetailId write the same value.
         */
        @Override
        public String getId() {
            return getDetailId();
        }

        @Override
        public void setId(String id) {
            setDetailId(id);
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        /**
         * This entry's own storage. A getter below that overrides the base class returns these
         * fields, so the value callers see is this class's copy of the property, not the base
         * class's.
         */
        private String  basicCode;
        private String  type;
        private String  orgCode;
        private String  orgName;
        private String  basis;
        private String  exeLevel;
        private String  implementCode;
        private String  bizCode;
        private String  version;
        private String  parentMatterid;
        private String  groupId;
        private String  isOnline;
        private String  strLevel;
        private String  status;
        private String  publishTime;
        private String  handleDeep;
        private String  handleForm;
        private String  tbrange;
        private String  bmType;
        private String  regnCode;
        private String  deep;
        private String  isAppoint;
        private String  isOnlinepay;
        private String  isLogistics;
        private String  handleWay;
        private String  filed1;
        private String  doPromise;
        private String matterId;
        private String id;
        private String name;

        /**
         * basicCode is the first of the properties that this class stores itself and reports
         * through an override.
         */
        @Override
        public String getBasicCode() {
            return basicCode;
        }

        @Override
        public void setBasicCode(String basicCode) {
            this.basicCode = basicCode;
        }

        /**
         * The type reported for an entry is this class's field, set through setType.
         */
        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String getOrgCode() {
            return orgCode;
        }

        @Override
        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        @Override
        public String getOrgName() {
            return orgName;
        }

        @Override
        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        @Override
        public String getBasis() {
            return basis;
        }

        /**
         * Writes this class's field, which the overriding getBasis above returns.
         */
        public void setBasis(String basis) {
            this.basis = basis;
        }

        @Override
        public String getExeLevel() {
            return exeLevel;
        }

        @Override
        public void setExeLevel(String exeLevel) {
            this.exeLevel = exeLevel;
        }

        @Override
        public String getImplementCode() {
            return implementCode;
        }

        @Override
        public void setImplementCode(String implementCode) {
            this.implementCode = implementCode;
        }

        @Override
        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        @Override
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getParentMatterid() {
            return parentMatterid;
        }

        public void setParentMatterid(String parentMatterid) {
            this.parentMatterid = parentMatterid;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        @Override
        public String getStrLevel() {
            return strLevel;
        }

        @Override
        public void setStrLevel(String strLevel) {
            this.strLevel = strLevel;
        }

        /**
         * Like the other overriding getters, status returns null until its setter runs.
         */
        @Override
        public String getStatus() {
            return status;
        }

        @Override
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Publish time stays a string; no date parsing happens in this class.
         */
        @Override
        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        @Override
        public String getHandleDeep() {
            return handleDeep;
        }

        public void setHandleDeep(String handleDeep) {
            this.handleDeep = handleDeep;
        }

        @Override
        public String getHandleForm() {
            return handleForm;
        }

        public void setHandleForm(String handleForm) {
            this.handleForm = handleForm;
        }

        @Override
        public String getTbrange() {
            return tbrange;
        }

        public void setTbrange(String tbrange) {
            this.tbrange = tbrange;
        }

        @Override
        public String getBmType() {
            return bmType;
        }

        @Override
        public void setBmType(String bmType) {
            this.bmType = bmType;
        }

        /**
         * Region code is stored as given, with no format check.
         */
        @Override
        public String getRegnCode() {
            return regnCode;
        }

        @Override
        public void setRegnCode(String regnCode) {
            this.regnCode = regnCode;
        }

        /**
         * deep and handleDeep are separate fields, each with its own accessors.
         */
        @Override
        public String getDeep() {
            return deep;
        }

        public void setDeep(String deep) {
            this.deep = deep;
        }

        @Override
        public String getIsAppoint() {
            return isAppoint;
        }

        public void setIsAppoint(String isAppoint) {
            this.isAppoint = isAppoint;
        }

        /**
         * isOnlinepay and isLogistics keep the server's string values, with no conversion to
         * boolean.
         */
        public String getIsOnlinepay() {
            return isOnlinepay;
        }

        public void setIsOnlinepay(String isOnlinepay) {
            this.isOnlinepay = isOnlinepay;
        }

        public String getIsLogistics() {
            return isLogistics;
        }

        public void setIsLogistics(String isLogistics) {
            this.isLogistics = isLogistics;
        }

        @Override
        public String getHandleWay() {
            return handleWay;
        }

        @Override
        public void setHandleWay(String handleWay) {
            this.handleWay = handleWay;
        }

        /**
         * The accessors follow the spelling filed1, so the bean property name is filed1.
         */
        public String getFiled1() {
            return filed1;
        }

        public void setFiled1(String filed1) {
            this.filed1 = filed1;
        }

        /**
         * Overrides the base getter, so base-type callers read the value set through setDoPromise.
         */
        @Override
        public String getDoPromise() {
            return doPromise;
        }

        public void setDoPromise(String doPromise) {
            this.doPromise = doPromise;
        }

    }
}
