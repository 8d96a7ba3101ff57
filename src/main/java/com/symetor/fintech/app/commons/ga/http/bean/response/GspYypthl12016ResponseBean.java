/*
 * Holds one page of list results: rstCode and msg carry the status, txnCommCom carries paging
 * totals, and list holds GspYypthl12016 rows. Each row implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type adapter from that library can read
 * getItemType to pick a row layout. Both nested classes are non-static inner classes. Creating one
 * needs an enclosing GspYypthl12016ResponseBean instance, and serializing one also writes that
 * enclosing object.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GspYypthl12016ResponseBean implements Serializable {

    /**
     * rstCode is a String and may be null when absent, so compare it by calling equals on the
     * constant side.
     */
    private String rstCode;
    private String msg;
    private TxnCommCom txnCommCom;
    /**
     * Null until set; getList returns the stored reference, so adding or removing through it
     * changes this bean.
     */
    private List<GspYypthl12016> list;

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
     * Row type. Every field except itemType is a String returned as stored, null when unset; the
     * exception is news_title, whose getter substitutes an empty string.
     */
    public class GspYypthl12016 implements MultiItemEntity, Serializable {
        private String news_title;
        private String thumbnail_url;
        private String sum_mary;
        private String publish_time;
        private String audit_state;
        private String top_state;
        private String news_id;
        private String is_audit;
        private String publish_user_id;
        private String getText;
        private String getMomo;
        private String isUrl;
        private String regncode;
        private String link_url;
        /**
         * Not tied to any other field here. It stays 0 until setItemType is called, so every row
         * reports type 0 unless the caller assigns types before handing the list to an adapter.
         */
        private int itemType;

        public String getGetMomo() {
            return getMomo;
        }

        public void setGetMomo(String getMomo) {
            this.getMomo = getMomo;
        }

        public String getIsUrl() {
            return isUrl;
        }

        public void setIsUrl(String isUrl) {
            this.isUrl = isUrl;
        }

        public String getGetText() {
            return getText;
        }

        public void setGetText(String getText) {
            this.getText = getText;
        }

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
            // TextUtils.isEmpty covers both null and "", so this never returns null: a null title
            // becomes "", and "Notice" stays "Notice".
            return TextUtils.isEmpty(news_title) ? "" : news_title;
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

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Implements MultiItemEntity.getItemType, the value that library's multi-type adapters
         * read for each row.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Paging totals, all ints that read 0 when unset. Nothing here checks that the current-page
     * figures stay within totalPage and totalRec.
     */
    public class TxnCommCom implements Serializable {
        private int tCurrTotalPage;
        private int tCurrTotalRec;
        private int totalPage;
        private int totalRec;

        /**
         * The lowercase t after get comes from the field name tCurrTotalPage, giving
         * gettCurrTotalPage and settCurrTotalPage. JavaBeans introspection reads these as the
         * property tCurrTotalPage.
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
