/*
 * Holds one page of zmhdConvenientlyDolist items and a TxnCommCom block of four page and record
 * counters, all as public fields with no accessors. Both nested types are inner, non-static
 * classes, so creating one with new needs an enclosing instance, for example outer.new
 * PhotoListItem(). Each nested type overrides equals and hashCode over all of its own fields, so
 * two items compare equal only when every field matches. The outer class keeps identity equality
 * from Object.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 交易号：GSPFSX06004
 */
public class GspFsx06004ResponseBean {

    /**
     * The list is public and mutable, and it is null until assigned. Printing it goes through
     * ArrayList.toString, which calls each PhotoListItem's toString in turn.
     */
    public ArrayList<PhotoListItem> zmhdConvenientlyDolist;
    public TxnCommCom txnCommCom;
    /**
     * The output is labelled PhotoListJsonBean rather than the class name, and the list key is
     * printed as zmhdConvenientlyDoList with a capital L. Searches of printed output have to use
     * these labels.
     */
    @Override
    public String toString() {
        return "PhotoListJsonBean{" +
                "txnCommCom=" + txnCommCom +
                ", zmhdConvenientlyDoList=" + zmhdConvenientlyDolist +
                '}';
    }

    /**
     * The four counters are ints and read 0 until set. Nothing here checks that current-page
     * values stay within the totals.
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
         * Checking getClass instead of using instanceof means only another TxnCommCom of exactly
         * this class can be equal. For example, two blocks with totalPage 3 and totalRec 25 but
         * tCurrTotalRec 10 versus 5 are not equal.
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
         * The same four ints feed equals and this hash, so equal blocks always produce equal hash
         * codes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(tCurrTotalPage, tCurrTotalRec, totalPage, totalRec);
        }
    }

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
        /**
         * publish_time and tms are raw long values. No unit or time conversion is applied anywhere
         * in this class.
         */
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
         * The four primitive fields are compared first with ==, then the strings with
         * Objects.equals, which treats two nulls as equal and null against non-null as unequal.
         * The && chain stops at the first mismatch.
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
         * Hashes the same 22 fields that equals compares. Adding a field to one method without the
         * other would break the rule that equal items hash alike. Mutating an item after putting
         * it in a hash set can leave it unfindable there.
         */
        @Override
        public int hashCode() {
            return Objects.hash(audit_time, audit_user_id, audit_user_name, content, conveniently_type, countComment, countPraise, del_flag, id, isLike, publish_time, publish_user_avator, publish_user_id, publish_user_name, status, tenant, tms, url, title, report_reason, remark, category_id);
        }
    }

}
