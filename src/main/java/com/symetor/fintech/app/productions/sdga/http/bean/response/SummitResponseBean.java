package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

/**
 * Reply body of qcsd/qingQiFengHui/A0265Q0001.
 */
public class SummitResponseBean {

    /**
     * Null when the reply has no content object; check before reading dataList.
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
        private List<SummitContentData> dataList;

        public List<SummitContentData> getDataList() {
            return dataList;
        }

        public void setDataList(List<SummitContentData> dataList) {
            this.dataList = dataList;
        }

    }
}
