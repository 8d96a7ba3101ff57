/*
 * Holds a paged list response. txnCommCom carries page and record counters as ints, and list
 * carries one ListBean per entry. Both nested classes are plain fields with get/set pairs and no
 * logic, so every value is whatever a caller or mapper sets. Unset int and long fields read 0, and
 * unset object fields read null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class GspFsx11004ResponseBean {

    /**
     * txnCommCom and list are set separately and never checked against each other, so a list whose
     * size differs from the counters is stored as given.
     */
    private TxnCommComBean txnCommCom;
    private List<ListBean> list;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The counters are primitive ints, so a missing counter reads 0 and cannot be told apart from
     * a real 0, and a count above Integer.MAX_VALUE cannot be held here.
     */
    public static class TxnCommComBean {

        /**
         * The fields start with a lower-case t, but the accessors capitalise it
         * (getTCurrTotalPage). A mapper that names properties from accessors rather than fields
         * therefore decides which incoming key binds to each counter.
         */
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        public int getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public int getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(int tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(int totalRec) {
            this.totalRec = totalRec;
        }
    }

    /**
     * Property names keep the underscores of the accessor names: under JavaBeans rules
     * getNews_title gives news_title. isUrl and orgName are camel case instead. Renaming an
     * accessor changes the property name it maps to.
     */
    public static class ListBean {

        private String news_title;
        private String tenant;
        private String news_id;
        private String is_audit;
        private String regncode;
        private String publish_time;
        /**
         * tms is the only numeric field in this entry. As a primitive long it reads 0 when never
         * set, while every String field reads null.
         */
        private long tms;
        private String top_state;
        private String thumbnail_url;
        /**
         * isUrl is a String, not a boolean, and its accessor is getIsUrl. The derived property is
         * therefore isUrl rather than url, and a caller must compare its text itself.
         */
        private String isUrl;
        private String link_url;
        private String orgName;
        private String publish_user_id;
        private String audit_state;
        private String sum_mary;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getAudit_state() {
            return audit_state;
        }

        public void setAudit_state(String audit_state) {
            this.audit_state = audit_state;
        }

        public String getIsUrl() {
            return isUrl;
        }

        public void setIsUrl(String isUrl) {
            this.isUrl = isUrl;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getPublish_user_id() {
            return publish_user_id;
        }

        public void setPublish_user_id(String publish_user_id) {
            this.publish_user_id = publish_user_id;
        }

        public String getRegncode() {
            return regncode;
        }

        public void setRegncode(String regncode) {
            this.regncode = regncode;
        }

        public String getSum_mary() {
            return sum_mary;
        }

        public void setSum_mary(String sum_mary) {
            this.sum_mary = sum_mary;
        }

        public String getTenant() {
            return tenant;
        }

        public void setTenant(String tenant) {
            this.tenant = tenant;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        /**
         * Returns the primitive value directly, so an entry that never received tms reports 0.
         */
        public long getTms() {
            return tms;
        }

        public void setTms(long tms) {
            this.tms = tms;
        }

        public String getTop_state() {
            return top_state;
        }

        public void setTop_state(String top_state) {
            this.top_state = top_state;
        }
    }
}
