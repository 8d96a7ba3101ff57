/*
 * Wraps a response whose data is a list of APPSZmhd10010Data rows, each holding six Strings that
 * start null. The outer bean only stores and returns the list reference, so changes made through
 * getData() show up in the bean. APPSZmhd10010Data is an inner class and needs an enclosing
 * instance to be created, for example bean.new APPSZmhd10010Data().
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class APPSZmhd10010ResponseBean {

    /**
     * Null until setData is called, so callers that iterate it must check for null first; an empty
     * list and a missing list are different states here.
     */
    private List<APPSZmhd10010Data> data;

    public List<APPSZmhd10010Data> getData() {
        return data;
    }

    public void setData(List<APPSZmhd10010Data> data) {
        this.data = data;
    }

    /**
     * No field is computed from another, and strCur_Pk_ID and strSeq_ID get no format or
     * uniqueness check.
     */
    public class APPSZmhd10010Data{
        private String strCrt_Empe_Nm;
        private String strCrt_Pst_Nm;
        private String strCur_Atch_Rte_Dsc;
        private String strCur_Pk_ID;
        private String strDept_Cgy_Dsc;
        private String strSeq_ID;

        public String getStrDept_Cgy_Dsc() {
            return strDept_Cgy_Dsc;
        }

        public void setStrDept_Cgy_Dsc(String strDept_Cgy_Dsc) {
            this.strDept_Cgy_Dsc = strDept_Cgy_Dsc;
        }

        public String getStrCrt_Empe_Nm() {
            return strCrt_Empe_Nm;
        }

        public void setStrCrt_Empe_Nm(String strCrt_Empe_Nm) {
            this.strCrt_Empe_Nm = strCrt_Empe_Nm;
        }

        public String getStrCrt_Pst_Nm() {
            return strCrt_Pst_Nm;
        }

        public void setStrCrt_Pst_Nm(String strCrt_Pst_Nm) {
            this.strCrt_Pst_Nm = strCrt_Pst_Nm;
        }

        public String getStrCur_Atch_Rte_Dsc() {
            return strCur_Atch_Rte_Dsc;
        }

        public void setStrCur_Atch_Rte_Dsc(String strCur_Atch_Rte_Dsc) {
            this.strCur_Atch_Rte_Dsc = strCur_Atch_Rte_Dsc;
        }

        public String getStrCur_Pk_ID() {
            return strCur_Pk_ID;
        }

        public void setStrCur_Pk_ID(String strCur_Pk_ID) {
            this.strCur_Pk_ID = strCur_Pk_ID;
        }

        public String getStrSeq_ID() {
            return strSeq_ID;
        }

        public void setStrSeq_ID(String strSeq_ID) {
            this.strSeq_ID = strSeq_ID;
        }
    }
}
