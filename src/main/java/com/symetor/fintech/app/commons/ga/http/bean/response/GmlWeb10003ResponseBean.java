/*
 * Holds a list of lIST1 rows, each a flat record of ten attributes: seven Strings and three ints
 * (isDel, isDisable, sortcode). Values are stored and returned as given, with no filtering on
 * isDel or isDisable.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GmlWeb10003ResponseBean {

    /**
     * The field and its element type share the name lIST1; Java keeps type and variable names
     * apart, so this compiles, and the accessors are spelled getlIST1 and setlIST1.
     */
    private List<lIST1> lIST1;

    public List<lIST1> getlIST1() {
        return lIST1;
    }

    public void setlIST1(List<lIST1> lIST1) {
        this.lIST1 = lIST1;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing GmlWeb10003ResponseBean
     * and cannot be created with a plain new lIST1() from outside one.
     */
    public class lIST1 {

        private String categoryid;
        /**
         * isDel and isDisable are primitive ints that default to 0, while isHot is a String, so
         * the three flags are tested in different ways.
         */
        private int isDel;
        private int isDisable;
        private String isHot;
        private String parentId;
        private String serviceObject;
        private int sortcode;
        private String typeCode;
        private String typeId;
        private String typeName;

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getIsDisable() {
            return isDisable;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getServiceObject() { return serviceObject;}

        public void setServiceObject(String serviceObject) {this.serviceObject = serviceObject;}

        public int getSortcode() {
            return sortcode;
        }

        public void setSortcode(int sortcode) {
            this.sortcode = sortcode;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
