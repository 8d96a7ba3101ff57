/*
 * Holds one paged list response: paging counters in txnCommCom, the page's items in list, and
 * rstCode and msg beside them, all filled through setters and read back through getters. Both
 * nested types are inner (non-static) classes, so creating one directly needs an enclosing
 * instance, as in response.new TxnCommCom(). Only the item's title getter changes its value; every
 * other getter returns the field as stored, null included.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import java.util.List;

public class GspYypthl51018ResponseBean {

    /**
     * Paging counters for this response; null until setTxnCommCom is called, so reading page
     * totals through it needs a null check first.
     */
    private TxnCommCom txnCommCom;
    /**
     * Items of the current page; null rather than empty when never set, and the getter returns the
     * same list object the setter stored, so changes through either reference are shared.
     */
    private List<GspYypthl12016> list;
    private String rstCode;
    private String msg;
    public TxnCommCom getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommCom txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<GspYypthl12016> getList() {
        return list;
    }

    public void setList(List<GspYypthl12016> list) {
        this.list = list;
    }

    public String getRstCode() {
        return rstCode;
    }

    public void setRstCode(String rstCode) {
        this.rstCode = rstCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One list entry; all eleven fields are strings kept exactly as set, with no parsing of the
     * time, state or flag values.
     */
    public class GspYypthl12016{
        private String link_url;
        private String news_id;
        private String news_title;
        private String publish_user_id;
        private String publish_time;
        private String sum_mary;
        private String thumbnail_url;
        private String is_audit;
        private String top_state;
        private String audit_state;
        private String regncode;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            // Returns "" when the title is null or empty, so callers can use the result without a
            // null check; an unset title yields "" and "Tax" yields "Tax".
            return TextUtils.isEmpty(news_title)?"":news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getPublish_user_id() {
            return publish_user_id;
        }

        public void setPublish_user_id(String publish_user_id) {
            this.publish_user_id = publish_user_id;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getSum_mary() {
            return sum_mary;
        }

        public void setSum_mary(String sum_mary) {
            this.sum_mary = sum_mary;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public String getTop_state() {
            return top_state;
        }

        public void setTop_state(String top_state) {
            this.top_state = top_state;
        }

        public String getAudit_state() {
            return audit_state;
        }

        public void setAudit_state(String audit_state) {
            this.audit_state = audit_state;
        }

        public String getRegncode() {
            return regncode;
        }

        public void setRegncode(String regncode) {
            this.regncode = regncode;
        }
    }
    /**
     * As int fields the counters read 0 until set, so an unset counter cannot be told apart from a
     * reported zero.
     */
    public class TxnCommCom{
        private int tCurrTotalPage ;
        private int tCurrTotalRec ;
        private int totalPage ;
        private int totalRec ;

        /**
         * Accessor names keep the lowercase t, as gettCurrTotalPage, unlike the getTCurrTotalPage
         * spelling in GspZmhd10007ResponseBean, so callers must use this exact form.
         */
        public int gettCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void settCurrTotalPage(int tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public int gettCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void settCurrTotalRec(int tCurrTotalRec) {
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
}
