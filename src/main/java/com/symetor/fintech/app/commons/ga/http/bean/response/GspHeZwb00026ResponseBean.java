package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

/**
 * Reply body of gsp/he/zwb00026.
 */
public class GspHeZwb00026ResponseBean {

    /**
     * Nesting runs result, then transList, then TransListBean. Any level may be null, and
     * TransListBean declares no fields.
     */
    private ConsultBean result;

    public ConsultBean getResult() {
        return result;
    }

    public void setResult(ConsultBean result) {
        this.result = result;
    }

    public static class ConsultBean {

        private List<TransListBean> transList;

        public List<TransListBean> getTransList() {
            return transList;
        }

        public void setTransList(List<TransListBean> transList) {
            this.transList = transList;
        }

        public static class TransListBean {
        }
    }
}
