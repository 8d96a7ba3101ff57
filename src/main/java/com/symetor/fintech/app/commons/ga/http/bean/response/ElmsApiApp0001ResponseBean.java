/*
 * Holds one paged reply of certificate records: a total kept as text and a list of DataListBean
 * rows, each a flat set of String properties with get/set pairs. Both classes implement
 * Serializable. Each row getter carries a fastjson JSONField name, so writing a row out as JSON
 * uses the exact upper-case keys shown. Nothing is validated or derived; every property is just
 * stored and returned.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ElmsApiApp0001ResponseBean implements Serializable {

    /**
     * Kept as a String and never checked against dataList's size, so callers wanting a count must
     * parse it and handle null or non-numeric text themselves.
     */
    private String total;
    /**
     * Null until set; the getter returns this same list reference, so changes made through it show
     * up in this bean.
     */
    private List<DataListBean> dataList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Rows must be Serializable too, because serializing the outer bean also serializes every
     * element of dataList.
     */
    public static class DataListBean implements Serializable {
        private String CERTIFICATE_NUMBER;
        private String CERTIFICATE_HOLDER_TYPE;
        private String ISSUE_DATE;
        private String CERTIFICATE_HOLDER;
        private String ISSUED_DEPT_CODE;
        private String CERTIFICATE_HOLDER_CODE;

        private String CERTIFICATE_TYPE_CODE;
        private String VIEW_URL;

        private String ISSUE_DEPT;

        /**
         * The name pins the JSON key to the exact field spelling instead of one fastjson would
         * derive from the getter name; the setters carry no annotation, so reading relies on the
         * library's own name matching.
         */
        @JSONField(name = "CERTIFICATE_NUMBER")
        public String getCERTIFICATE_NUMBER() {
            return CERTIFICATE_NUMBER;
        }

        public void setCERTIFICATE_NUMBER(String CERTIFICATE_NUMBER) {
            this.CERTIFICATE_NUMBER = CERTIFICATE_NUMBER;
        }

        @JSONField(name = "CERTIFICATE_HOLDER_TYPE")
        public String getCERTIFICATE_HOLDER_TYPE() {
            return CERTIFICATE_HOLDER_TYPE;
        }

        public void setCERTIFICATE_HOLDER_TYPE(String CERTIFICATE_HOLDER_TYPE) {
            this.CERTIFICATE_HOLDER_TYPE = CERTIFICATE_HOLDER_TYPE;
        }

        @JSONField(name = "CERTIFICATE_HOLDER")
        public String getCERTIFICATE_HOLDER() {
            return CERTIFICATE_HOLDER;
        }

        public void setCERTIFICATE_HOLDER(String CERTIFICATE_HOLDER) {
            this.CERTIFICATE_HOLDER = CERTIFICATE_HOLDER;
        }

        @JSONField(name = "ISSUED_DEPT_CODE")
        public String getISSUED_DEPT_CODE() {
            return ISSUED_DEPT_CODE;
        }

        public void setISSUED_DEPT_CODE(String ISSUED_DEPT_CODE) {
            this.ISSUED_DEPT_CODE = ISSUED_DEPT_CODE;
        }

        @JSONField(name = "CERTIFICATE_HOLDER_CODE")
        public String getCERTIFICATE_HOLDER_CODE() {
            return CERTIFICATE_HOLDER_CODE;
        }

        public void setCERTIFICATE_HOLDER_CODE(String CERTIFICATE_HOLDER_CODE) {
            this.CERTIFICATE_HOLDER_CODE = CERTIFICATE_HOLDER_CODE;
        }

        @JSONField(name = "CERTIFICATE_TYPE_CODE")
        public String getCERTIFICATE_TYPE_CODE() {
            return CERTIFICATE_TYPE_CODE;
        }

        public void setCERTIFICATE_TYPE_CODE(String CERTIFICATE_TYPE_CODE) {
            this.CERTIFICATE_TYPE_CODE = CERTIFICATE_TYPE_CODE;
        }

        @JSONField(name = "VIEW_URL")
        public String getVIEW_URL() {
            return VIEW_URL;
        }

        public void setVIEW_URL(String VIEW_URL) {
            this.VIEW_URL = VIEW_URL;
        }

        @JSONField(name = "ISSUE_DEPT")
        public String getISSUE_DEPT() {
            return ISSUE_DEPT;
        }

        public void setISSUE_DEPT(String ISSUE_DEPT) {
            this.ISSUE_DEPT = ISSUE_DEPT;
        }

        @JSONField(name = "ISSUE_DATE")
        public String getISSUE_DATE() {
            return ISSUE_DATE;
        }

        public void setISSUE_DATE(String ISSUE_DATE) {
            this.ISSUE_DATE = ISSUE_DATE;
        }
    }
}
