/*
 * Wraps a response holding a single list, resultList, whose entries each carry four strings,
 * mayorId, mayorName, mayorJob and mayorBrief, all set and read back as stored.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspZmhd10036ResponseBean {

    /**
     * Null, not empty, until setResultList is called; the getter returns the same list object that
     * was set, so changes through either reference are shared.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested, so entries can be created without an outer instance; no field is checked or
     * converted.
     */
    public static class ResultListBean {

        private String mayorId;
        private String mayorName;
        private String mayorJob;
        private String mayorBrief;

        public String getMayorId() {
            return mayorId;
        }

        public void setMayorId(String mayorId) {
            this.mayorId = mayorId;
        }

        public String getMayorName() {
            return mayorName;
        }

        public void setMayorName(String mayorName) {
            this.mayorName = mayorName;
        }

        public String getMayorJob() {
            return mayorJob;
        }

        public void setMayorJob(String mayorJob) {
            this.mayorJob = mayorJob;
        }

        public String getMayorBrief() {
            return mayorBrief;
        }

        public void setMayorBrief(String mayorBrief) {
            this.mayorBrief = mayorBrief;
        }
    }
}
