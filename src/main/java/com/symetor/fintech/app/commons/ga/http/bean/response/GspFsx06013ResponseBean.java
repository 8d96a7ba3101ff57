/*
 * Holds one page of zmhdConvenientlyDolist items and a TxnCommCom counter block, field for field
 * the same shape as GspFsx06004ResponseBean, through public fields with no accessors. Its nested
 * types are still distinct classes, and equals compares getClass, so an item here never equals an
 * item from GspFsx06004ResponseBean even when every field matches. Both nested types are inner, so
 * each instance needs an enclosing GspFsx06013ResponseBean to be created.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 交易号：GSPFSX06013
 */
public class GspFsx06013ResponseBean {

    /**
     * The list is public, mutable and null until assigned, so readers must handle a missing list.
     */
    public ArrayList<PhotoListItem> zmhdConvenientlyDolist;
    public TxnCommCom txnCommCom;
    /**
     * The printed label is PhotoListJsonBean, the same as in the 06004 bean, so printed output
     * alone does not show which response it came from.
     */
    @Override
    public String toString() {
        return "PhotoListJsonBean{" +
                "txnCommCom=" + txnCommCom +
                ", zmhdConvenientlyDoList=" + zmhdConvenientlyDolist +
                '}';
    }

    /**
     * The page and record counters are plain ints that read 0 when absent, so an empty page and a
     * missing block print the same numbers.
     */
    public class TxnCommCom{
        public int tCurrTotalPage;
        public int tCurrTotalRec;
        public int totalPage;
        public int totalRec;

        @Override
        public String toString() {
            return "TxnCommCom{" +
                    "tCurrTotalPage=" + tCurrTotalPage +
                    ", tCurrTotalRec=" + tCurrTotalRec +
                    ", totalPage=" + totalPage +
                    ", totalRec=" + totalRec +
                    '}';
        }

        /**
         * Compares the four counters with ==. Two blocks equal here also share a hash, because
         * hashCode uses the same four fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TxnCommCom that = (TxnCommCom) o;
            return tCurrTotalPage == that.tCurrTotalPage &&
                    tCurrTotalRec == that.tCurrTotalRec &&
                    totalPage == that.totalPage &&
                    totalRec == that.totalRec;
        }

        /**
         * Objects.hash boxes the four ints into an array and combines them in a fixed order.
         * Swapping two counters' values therefore usually gives a different hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(tCurrTotalPage, tCurrTotalRec, totalPage, totalRec);
        }
    }

    /**
     * Each item carries 22 public fields: 18 strings, two ints and two longs. The ints and longs
     * read 0 until set, and nothing validates or converts any field.
     */
    public class PhotoListItem{

        public String audit_time;
        public String audit_user_id;
        public String audit_user_name;
        public String content;
        public String conveniently_type;
        public int countComment;
        public int countPraise;
        public String del_flag;
        public String id;
        public String isLike;
        public long publish_time;
        public String publish_user_avator;
        public String publish_user_id;
        public String publish_user_name;
        public String status;
        public String tenant;
        public long tms;
        public String url;
        public String title;
        public String report_reason;
        public String remark;
        public String category_id;

        @Override
        public String toString() {
            return "PhotoListItem{" +
                    "audit_time='" + audit_time + '\'' +
                    ", audit_user_id='" + audit_user_id + '\'' +
                    ", audit_user_name='" + audit_user_name + '\'' +
                    ", content='" + content + '\'' +
                    ", conveniently_type='" + conveniently_type + '\'' +
                    ", countComment=" + countComment +
                    ", countPraise=" + countPraise +
                    ", del_flag='" + del_flag + '\'' +
                    ", id='" + id + '\'' +
                    ", isLike='" + isLike + '\'' +
                    ", publish_time=" + publish_time +
                    ", publish_user_avator='" + publish_user_avator + '\'' +
                    ", publish_user_id='" + publish_user_id + '\'' +
                    ", publish_user_name='" + publish_user_name + '\'' +
                    ", status='" + status + '\'' +
                    ", tenant='" + tenant + '\'' +
                    ", tms=" + tms +
                    ", url='" + url + '\'' +
                    ", title='" + title + '\'' +
                    ", report_reason='" + report_reason + '\'' +
                    ", remark='" + remark + '\'' +
                    ", category_id='" + category_id + '\'' +
                    '}';
        }

        /**
         * The primitives countComment, countPraise, publish_time and tms are checked first with
         * ==. The 18 strings then go through Objects.equals, so two items with matching numbers
         * but, say, differing title are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PhotoListItem that = (PhotoListItem) o;
            return countComment == that.countComment &&
                    countPraise == that.countPraise &&
                    publish_time == that.publish_time &&
                    tms == that.tms &&
                    Objects.equals(audit_time, that.audit_time) &&
                    Objects.equals(audit_user_id, that.audit_user_id) &&
                    Objects.equals(audit_user_name, that.audit_user_name) &&
                    Objects.equals(content, that.content) &&
                    Objects.equals(conveniently_type, that.conveniently_type) &&
                    Objects.equals(del_flag, that.del_flag) &&
                    Objects.equals(id, that.id) &&
                    Objects.equals(isLike, that.isLike) &&
                    Objects.equals(publish_user_avator, that.publish_user_avator) &&
                    Objects.equals(publish_user_id, that.publish_user_id) &&
                    Objects.equals(publish_user_name, that.publish_user_name) &&
                    Objects.equals(status, that.status) &&
                    Objects.equals(tenant, that.tenant) &&
                    Objects.equals(url, that.url) &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(report_reason, that.report_reason) &&
                    Objects.equals(remark, that.remark) &&
                    Objects.equals(category_id, that.category_id);
        }

        /**
         * Uses the same 22 fields as equals. Any field added to the class must go into both
         * methods to keep equal items hashing alike.
         */
        @Override
        public int hashCode() {
            return Objects.hash(audit_time, audit_user_id, audit_user_name, content, conveniently_type, countComment, countPraise, del_flag, id, isLike, publish_time, publish_user_avator, publish_user_id, publish_user_name, status, tenant, tms, url, title, report_reason, remark, category_id);
        }
    }

}
