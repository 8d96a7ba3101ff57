/*
 * Holds a reply made of a result string, a flag string, an int failCode and a data wrapper. The
 * wrapper's only list holds item records of text codes and names plus a selection flag. Every
 * member is a bare accessor with no logic, so values stay exactly as set, and unset ones stay at
 * null, 0 or false.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspHsMH00001A09ResponseBean {

    private String result;
    private String flag;
    private A09 data;
    /**
     * Primitive int: when no value is set it reads as 0, the same as an explicit 0.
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

    public A09 getData() {
        return data;
    }

    public void setData(A09 data) {
        this.data = data;
    }

    public int getFailCode() {
        return failCode;
    }

    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    /**
     * Non-static inner class, so every instance carries a hidden reference to a reply object and
     * can only be constructed through one.
     */
    public class A09 {
        /**
         * Named like its class. For getA09, Introspector.decapitalize keeps A09 as is because the
         * first two characters are uppercase, so the property name matches the field.
         */
        private List<Item> A09;

        /**
         * Hands back the stored list reference, not a copy, or null if setA09 was never called.
         */
        public List<Item> getA09() {
            return A09;
        }

        public void setA09(List<Item> a09) {
            A09 = a09;
        }

        /**
         * Another inner class: each Item needs an enclosing A09 instance to exist.
         */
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
             * False until set. Because its getter uses the boolean "is" form, bean introspection
             * names this property selected.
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
