/*
 * Models a reply whose JSON key "LIST" holds service items, read through fastjson. Each ListItem
 * extends ServiceInfoResponseBean. Its name, matterId and id accessors use the inherited
 * matter_name, matter_id and detailId, while most other accessors override the parent's getters
 * with fields declared here. Because Java dispatches overrides at run time, a caller that reads an
 * item through the parent type gets this class's values for the overridden getters. Unlike the
 * 10011 reply, this one has no paging header.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GmlWeb10021ResponseBean {
    /**
     * fastjson maps the JSON key "LIST" to this field. The getter and setter carry the same name,
     * so a rename must change all three.
     */
    @JSONField(name = "LIST")
    private List<ListItem> LIST2;

    /**
     * Lets the object be built empty and then filled through setLIST2.
     */
    public GmlWeb10021ResponseBean() {
    }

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
     * Not static, so each ListItem needs an enclosing GmlWeb10021ResponseBean, as in outer.new
     * ListItem(); code outside the outer class can't write new ListItem() on its own.
     */
    public class ListItem extends ServiceInfoResponseBean{
        private String name;
        private String matterId;
        private String isOnline;
        private String status;
        private String publishTime;
        private String deep;
        private String tbrange;
        private String handleForm;
        private String handleWay;
        private String handleDeep;
        private String orgName;

        private String basis;
        private String orgCode;

        private String bmType;
        private String exeLevel;
        private String parentMatterid;
        private String isAppoint;
        private String isLogistics;
        private String type;
        private String doPromise;

        private String version;
        private String serviceObject;
        private String hasChild;
        private String isOnlinepay;
        private String regnCode;

        private String bizCode;
        private String basicCode;
        private String implementCode;
        private String id;

        /**
         * Reads the inherited matter_name, so getName() and getMatter_name() always return the
         * same value.
         */
        public String getName() {
            return getMatter_name();
        }

        public void setName(String name) {
            setMatter_name(name);
        }

        public String getMatterId() {
            return getMatter_id();
        }

        public void setMatterId(String matterId) {
            setMatter_id(matterId);
        }

        /**
         * The id is stored as the parent's detailId; setId("7") makes getDetailId() return "7".
         */
        @Override
        public String getId() {
            return getDetailId();
        }

        @Override
        public void setId(String id) {
            setDetailId(id);
        }

        /**
         * Flags such as hasChild, isOnline and isAppoint are Strings, so callers compare text
         * rather than test a boolean.
         */
        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        @Override
        public String getBasicCode() {
            return basicCode;
        }

        @Override
        public void setBasicCode(String basicCode) {
            this.basicCode = basicCode;
        }

        /**
         * Returns the local type field, not web10011Type as GmlWeb10011ResponseBean's LIST2Bean
         * does.
         */
        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        /**
         * An overridden getter backed by a local field: getOrgCode and setOrgCode both use the
         * orgCode declared here, so the value round-trips within this class.
         */
        @Override
        public String getOrgCode() {
            return orgCode;
        }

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

        public void setBasis(String basis) {
            this.basis = basis;
        }

        @Override
        public String getExeLevel() {
            return exeLevel;
        }

        public void setExeLevel(String exeLevel) {
            this.exeLevel = exeLevel;
        }

        @Override
        public String getImplementCode() {
            return implementCode;
        }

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

        /**
         * groupId, strLevel and filed1 are declared further down; Java lets methods use fields
         * declared later in the class.
         */
        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Each overridden getter in this run returns the field declared in ListItem, so calls made
         * through a ServiceInfoResponseBean reference also get these values.
         */
        @Override
        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        /**
         * Both accessors are overrides, so any call through the parent type reads and writes this
         * class's strLevel field.
         */
        @Override
        public String getStrLevel() {
            return strLevel;
        }

        @Override
        public void setStrLevel(String strLevel) {
            this.strLevel = strLevel;
        }

        @Override
        public String getStatus() {
            return status;
        }

        @Override
        public void setStatus(String status) {
            this.status = status;
        }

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

        public void setBmType(String bmType) {
            this.bmType = bmType;
        }

        @Override
        public String getRegnCode() {
            return regnCode;
        }

        public void setRegnCode(String regnCode) {
            this.regnCode = regnCode;
        }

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
         * Returns the local serviceObject field, whereas GmlWeb10011ResponseBean's LIST2Bean maps
         * this name onto the inherited serviceObj.
         */
        public String getServiceObject() {
            return serviceObject;
        }

        public void setServiceObject(String serviceObject) {
            this.serviceObject = serviceObject;
        }

        /**
         * The accessors named filed1 read and write the field of that name declared just below.
         */
        public String getFiled1() {
            return filed1;
        }

        public void setFiled1(String filed1) {
            this.filed1 = filed1;
        }

        /**
         * Declared after the methods that use them; where a field sits within the class has no
         * effect.
         */
        private String filed1;
        private String strLevel;
        private String groupId;

        @Override
        public String getDoPromise() {
            return doPromise;
        }

        public void setDoPromise(String doPromise) {
            this.doPromise = doPromise;
        }
    }

}
