/*
 * Holds three strings, fun, prodId and matter_id, each set and returned unchanged through plain
 * accessors; the bean has no nested type, and any value left unset reads null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * 建管家http接口返回的参数
 *
 */
public class JGJUrlResponseBean {

        private String fun;
        private String prodId;
        private String matter_id;

        public String getFun() {
            return fun;
        }

        public void setFun(String fun) {
            this.fun = fun;
        }

        public String getProdId() {
            return prodId;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public String getMatter_id() {
            return matter_id;
        }

        public void setMatter_id(String matter_id) {
            this.matter_id = matter_id;
        }
}
