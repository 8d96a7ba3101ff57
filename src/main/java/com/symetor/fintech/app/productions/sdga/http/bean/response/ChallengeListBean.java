package com.symetor.fintech.app.productions.sdga.http.bean.response;

import java.util.List;

/**
 * Reply of the challenge lists.
 */
public class ChallengeListBean {

    /**
     * Null when the reply has no content object.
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
         * Null when the reply has no list; BaseRecyclerAdapter turns a null list into an empty
         * one.
         */
        private List<ChallengeContentItemBean> dataList;

        public List<ChallengeContentItemBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<ChallengeContentItemBean> dataList) {
            this.dataList = dataList;
        }

    }
}
