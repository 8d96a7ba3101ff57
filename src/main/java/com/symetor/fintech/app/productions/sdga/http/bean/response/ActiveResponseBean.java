package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

/**
 * Reply body of qcsd/actvt/A0875G10001.
 */
public class ActiveResponseBean {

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
        private List<ActiveContentData> dataList;

        public List<ActiveContentData> getDataList() {
            return dataList;
        }

        public void setDataList(List<ActiveContentData> dataList) {
            this.dataList = dataList;
        }

    }
}
