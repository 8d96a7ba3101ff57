package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

/**
 * Reply body of qcsd/policyList/A0765F0022.
 */
public class SummitPolicyResponseBean {

    /**
     * Null when the reply has no content object; check it before reading dataList.
     */
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * One page of the list.
     */
    public static class Content {

        /**
         * Null, not empty, when the reply gives no list.
         */
        private List<SummitPolicyContentData> dataList;

        public List<SummitPolicyContentData> getDataList() {
            return dataList;
        }

        public void setDataList(List<SummitPolicyContentData> dataList) {
            this.dataList = dataList;
        }

    }
}
