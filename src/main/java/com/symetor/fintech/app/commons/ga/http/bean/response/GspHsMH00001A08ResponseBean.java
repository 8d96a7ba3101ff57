/*
 * Holds a reply made of a result string, a flag string, an int failCode and a data wrapper. The
 * wrapper's single list carries item records of text codes and names plus a selection flag. All
 * members are plain accessors with no logic, and nothing is defaulted beyond Java's own null, 0
 * and false. The wrapper and item types are inner classes, so each instance is tied to an
 * enclosing instance of the type that declares it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspHsMH00001A08ResponseBean {

    private String result;
    private String flag;
    private A08 data;
    /**
     * Primitive int, so a check on failCode cannot tell an unset value from 0.
     */
    private int failCode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public A08 getData() {
        return data;
    }

    public void setData(A08 data) {
        this.data = data;
    }

    public int getFailCode() {
        return failCode;
    }

    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    /**
     * Non-static inner class: its constructor implicitly takes a reply instance, so it cannot be
     * created without one.
     */
    public class A08 {
        /**
         * The field shares its name with the class. Introspector.decapitalize leaves A08 unchanged
         * because its first two letters are uppercase, so getA08 and setA08 describe a property
         * named A08 that matches the field.
         */
        private List<Item> A08;

        /**
         * Returns the stored list itself, so edits made through it change this object; it is null
         * when never set.
         */
        public List<Item> getA08() {
            return A08;
        }

        public void setA08(List<Item> a08) {
            A08 = a08;
        }

        public class Item {

            private String mc;
            private String sourceId;
            private String ph;
            private String pyjp;
            private String jc;
            private String dm;
            private String parentPinyinType;
            private String disabled;
            private String parentDictCode;
            private String lxjp;
            private String sm;
            /**
             * Defaults to false. Its accessors isSelected and setSelected give a bean property
             * named selected, not isSelected, so access by property and access by field see
             * different names.
             */
            private boolean isSelected;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getLxjp() {
                return lxjp;
            }

            public void setLxjp(String lxjp) {
                this.lxjp = lxjp;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public String getParentPinyinType() {
                return parentPinyinType;
            }

            public void setParentPinyinType(String parentPinyinType) {
                this.parentPinyinType = parentPinyinType;
            }

            public String getParentDictCode() {
                return parentDictCode;
            }

            public void setParentDictCode(String parentDictCode) {
                this.parentDictCode = parentDictCode;
            }

            public String getPh() {
                return ph;
            }

            public void setPh(String ph) {
                this.ph = ph;
            }

            public String getDm() {
                return dm;
            }

            public void setDm(String dm) {
                this.dm = dm;
            }

            public String getJc() {
                return jc;
            }

            public void setJc(String jc) {
                this.jc = jc;
            }

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public String getSm() {
                return sm;
            }

            public void setSm(String sm) {
                this.sm = sm;
            }

            public String getPyjp() {
                return pyjp;
            }

            public void setPyjp(String pyjp) {
                this.pyjp = pyjp;
            }
        }
    }
}
