/*
 * Holds one response as two nested parts: a HeadBean with a message string and an int status, and
 * a DataBean with a flat set of string fields. Nothing here parses, validates or computes
 * anything. Each value goes in through its setter and comes back out through its getter, so these
 * classes only fix the shape and Java types that a caller sees. The sample in the class comment
 * shows the JSON-like layout these fields mirror, with head and data as sibling keys. Neither part
 * is created by default, so getHead() and getData() return null until their setters have run.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspHeBeiZwb00030ResponeBean {
    /**
     * head : {"message":"","status":0}
     * data : {"xsexm":"","mqgj":"","mqxm":"","mqzz":"","cssj":"","csdx":"","csyz":"","fqnl":"","fqzz":"","mqnl":"","fqgj":"","mqmz":"","csds":"","fqxm":"","lzryqz":"","jsryxm":"","xb":"","fqmz":"","qfryqz":"1","csf":"","csyzy":"","css":"","csds_1":"","mqyxsfzjh":"","fqyxsfzjh":"","qfjg_mc":"","yljgmc":""}
     */

    private HeadBean head;
    /**
     * This is typed as the nested DataBean rather than a map, so a payload key with no matching
     * DataBean field has nowhere to be kept in this object.
     */
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * HeadBean is a static nested class, so it can be created on its own with new
     * GspHeBeiZwb00030ResponeBean.HeadBean(), without an enclosing response object.
     */
    public static class HeadBean {
        /**
         * message :
         * status : 0
         */

        private String message;
        /**
         * status is a primitive int, so it reads 0 both when the payload carries 0, as the sample
         * does, and when no status was ever set. The two cases cannot be told apart from this
         * field.
         */
        private int status;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * DataBean holds only String fields, with no nesting, so even values that look numeric are
     * kept as text and callers must parse them. The getters come in a different order from the
     * fields, which has no effect on behaviour.
     */
    public static class DataBean {
        /**
         * xsexm :
         * mqgj :
         * mqxm :
         * mqzz :
         * cssj :
         * csdx :
         * csyz :
         * fqnl :
         * fqzz :
         * mqnl :
         * fqgj :
         * mqmz :
         * csds :
         * fqxm :
         * lzryqz :
         * jsryxm :
         * xb :
         * fqmz :
         * qfryqz : 1
         * csf :
         * csyzy :
         * css :
         * csds_1 :
         * mqyxsfzjh :
         * fqyxsfzjh :
         * qfjg_mc :
         * yljgmc :
         */

        private String xsexm;
        private String mqgj;
        private String mqxm;
        private String mqzz;
        private String cssj;
        private String csdx;
        private String csyz;
        private String fqnl;
        private String fqzz;
        private String mqnl;
        private String fqgj;
        private String mqmz;
        private String csds;
        private String fqxm;
        private String lzryqz;
        private String jsryxm;
        private String xb;
        private String fqmz;
        /**
         * qfryqz is the only key with a non-empty sample value, "1". It is still a String, so code
         * testing it must compare text, for example "1".equals(getQfryqz()), not an int.
         */
        private String qfryqz;
        private String csf;
        private String csyzy;
        private String css;
        /**
         * csds_1 is a separate field from csds, not an alias, so setting one leaves the other
         * unchanged.
         */
        private String csds_1;
        private String mqyxsfzjh;
        private String fqyxsfzjh;
        private String qfjg_mc;
        private String yljgmc;
        /**
         * This field and the seven after it do not appear in the sample above. For a payload
         * shaped like that sample they stay null, and they are set only when the source carries
         * those keys or a caller sets them.
         */
        private String cssz;
        private String cstz;
        private String license_name;
        private String valid_time_begin;
        private String issue_unitname;
        private String license_number;
        private String holder;
        private String holder_code;
        public String getCssz() {
            return cssz;
        }

        public void setCssz(String cssz) {
            this.cssz = cssz;
        }

        public String getCss() {
            return css;
        }

        public void setCss(String css) {
            this.css = css;
        }

        /**
         * The getter keeps the underscore, so under JavaBeans naming its property is csds_1,
         * spelled the same as the field. The same holds for getQfjg_mc, getLicense_name,
         * getIssue_unitname, getValid_time_begin, getLicense_number and getHolder_code.
         */
        public String getCsds_1() {
            return csds_1;
        }

        public void setCsds_1(String csds_1) {
            this.csds_1 = csds_1;
        }

        public String getMqyxsfzjh() {
            return mqyxsfzjh;
        }

        public void setMqyxsfzjh(String mqyxsfzjh) {
            this.mqyxsfzjh = mqyxsfzjh;
        }

        public String getLzryqz() {
            return lzryqz;
        }

        public void setLzryqz(String lzryqz) {
            this.lzryqz = lzryqz;
        }

        public String getMqgj() {
            return mqgj;
        }

        public void setMqgj(String mqgj) {
            this.mqgj = mqgj;
        }

        public String getFqmz() {
            return fqmz;
        }

        public void setFqmz(String fqmz) {
            this.fqmz = fqmz;
        }

        public String getCsds() {
            return csds;
        }

        public void setCsds(String csds) {
            this.csds = csds;
        }

        public String getFqnl() {
            return fqnl;
        }

        public void setFqnl(String fqnl) {
            this.fqnl = fqnl;
        }

        public String getLicense_name() {
            return license_name;
        }

        public void setLicense_name(String license_name) {
            this.license_name = license_name;
        }

        public String getMqzz() {
            return mqzz;
        }

        public void setMqzz(String mqzz) {
            this.mqzz = mqzz;
        }

        public String getQfjg_mc() {
            return qfjg_mc;
        }

        public void setQfjg_mc(String qfjg_mc) {
            this.qfjg_mc = qfjg_mc;
        }

        public String getCstz() {
            return cstz;
        }

        public void setCstz(String cstz) {
            this.cstz = cstz;
        }

        public String getFqyxsfzjh() {
            return fqyxsfzjh;
        }

        public void setFqyxsfzjh(String fqyxsfzjh) {
            this.fqyxsfzjh = fqyxsfzjh;
        }

        public String getMqnl() {
            return mqnl;
        }

        public void setMqnl(String mqnl) {
            this.mqnl = mqnl;
        }

        public String getCsyzy() {
            return csyzy;
        }

        public void setCsyzy(String csyzy) {
            this.csyzy = csyzy;
        }

        public String getMqmz() {
            return mqmz;
        }

        public void setMqmz(String mqmz) {
            this.mqmz = mqmz;
        }

        public String getQfryqz() {
            return qfryqz;
        }

        public void setQfryqz(String qfryqz) {
            this.qfryqz = qfryqz;
        }

        public String getCssj() {
            return cssj;
        }

        public void setCssj(String cssj) {
            this.cssj = cssj;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getCsdx() {
            return csdx;
        }

        public void setCsdx(String csdx) {
            this.csdx = csdx;
        }

        public String getMqxm() {
            return mqxm;
        }

        public void setMqxm(String mqxm) {
            this.mqxm = mqxm;
        }

        public String getIssue_unitname() {
            return issue_unitname;
        }

        public void setIssue_unitname(String issue_unitname) {
            this.issue_unitname = issue_unitname;
        }

        public String getHolder() {
            return holder;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        /**
         * valid_time_begin is plain text with no date parsing or format check. Ordering it against
         * another time needs a parse first.
         */
        public String getValid_time_begin() {
            return valid_time_begin;
        }

        public void setValid_time_begin(String valid_time_begin) {
            this.valid_time_begin = valid_time_begin;
        }

        public String getJsryxm() {
            return jsryxm;
        }

        public void setJsryxm(String jsryxm) {
            this.jsryxm = jsryxm;
        }

        public String getXsexm() {
            return xsexm;
        }

        public void setXsexm(String xsexm) {
            this.xsexm = xsexm;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public String getFqxm() {
            return fqxm;
        }

        public void setFqxm(String fqxm) {
            this.fqxm = fqxm;
        }

        public String getFqgj() {
            return fqgj;
        }

        public void setFqgj(String fqgj) {
            this.fqgj = fqgj;
        }

        public String getCsf() {
            return csf;
        }

        public void setCsf(String csf) {
            this.csf = csf;
        }

        public String getYljgmc() {
            return yljgmc;
        }

        public void setYljgmc(String yljgmc) {
            this.yljgmc = yljgmc;
        }

        public String getFqzz() {
            return fqzz;
        }

        public void setFqzz(String fqzz) {
            this.fqzz = fqzz;
        }

        public String getHolder_code() {
            return holder_code;
        }

        public void setHolder_code(String holder_code) {
            this.holder_code = holder_code;
        }

        /**
         * This is the last accessor pair. Each field declared above has exactly one getter and one
         * setter, and each is a direct read or write of the reference with no copy, trim or null
         * check.
         */
        public String getCsyz() {
            return csyz;
        }

        public void setCsyz(String csyz) {
            this.csyz = csyz;
        }
    }
}
