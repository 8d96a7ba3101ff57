/*
 * Holds a list of detail rows plus a paging/trace block for the call. Each row is a FeedetailBean
 * of seventeen String columns covering insurance dates, payment status and several month counts, a
 * staff id, a social security number and two ignore columns. The outer bean adds no area code,
 * application code or message; the staff id lives on each row instead. Both nested types implement
 * Serializable, so the full object graph can be written by Java serialization. Nothing converts or
 * checks values, so month counts must be parsed before any arithmetic.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The only state is the row list and the paging block; there are no derived values.
 */
public class GspMng30049ResponseBean implements Serializable{

    /**
     * Null until set; an empty list and a missing list are different states, so callers should
     * check for null before iterating.
     */
    private List<FeedetailBean> feedetail;


    /**
     * Paging block for the whole list, telling how many pages and records exist beyond the rows
     * carried here.
     */
    private TxnCommComBean txnCommCom;


    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through it
     * changes this bean.
     */
    public List<FeedetailBean> getFeedetail() {
        return feedetail;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show through
     * getFeedetail.
     */
    public void setFeedetail(List<FeedetailBean> feedetail) {
        this.feedetail = feedetail;
    }

    /**
     * One detail row; Serializable so it can travel inside the outer bean's serialized form.
     */
    public static class FeedetailBean implements Serializable {

        private String insured_date;
        private String payment_status;
        private String is_getting_unemp_ins;
        private String total_payment_months;
        /**
         * Kept and exposed like every other column; no code here reads ignore_01 or ignore_02.
         */
        private String ignore_01;
        /**
         * The staff id sits on each row, so in principle rows in one list can carry different
         * values.
         */
        private String prov_staff_id;
        private String social_sec_num;
        private String handle_name;
        private String ignore_02;
        private String company_name;
        private String birthday;
        private String name;
        /**
         * payment_months, total_payment_months, cumulative_months, treatment_months and
         * remain_month are all Strings; a value such as "12" must be parsed to 12 before adding or
         * comparing.
         */
        private String payment_months;
        private String gender;
        private String cumulative_months;
        private String treatment_months;
        private String remain_month;

        public String getInsured_date() {
            return insured_date;
        }

        public void setInsured_date(String insured_date) {
            this.insured_date = insured_date;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public String getIs_getting_unemp_ins() {
            return is_getting_unemp_ins;
        }

        public void setIs_getting_unemp_ins(String is_getting_unemp_ins) {
            this.is_getting_unemp_ins = is_getting_unemp_ins;
        }

        public String getTotal_payment_months() {
            return total_payment_months;
        }

        public void setTotal_payment_months(String total_payment_months) {
            this.total_payment_months = total_payment_months;
        }

        public String getIgnore_01() {
            return ignore_01;
        }

        public void setIgnore_01(String ignore_01) {
            this.ignore_01 = ignore_01;
        }

        public String getProv_staff_id() {
            return prov_staff_id;
        }

        public void setProv_staff_id(String prov_staff_id) {
            this.prov_staff_id = prov_staff_id;
        }

        public String getSocial_sec_num() {
            return social_sec_num;
        }

        public void setSocial_sec_num(String social_sec_num) {
            this.social_sec_num = social_sec_num;
        }

        public String getHandle_name() {
            return handle_name;
        }

        public void setHandle_name(String handle_name) {
            this.handle_name = handle_name;
        }

        public String getIgnore_02() {
            return ignore_02;
        }

        public void setIgnore_02(String ignore_02) {
            this.ignore_02 = ignore_02;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPayment_months() {
            return payment_months;
        }

        public void setPayment_months(String payment_months) {
            this.payment_months = payment_months;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getCumulative_months() {
            return cumulative_months;
        }

        public void setCumulative_months(String cumulative_months) {
            this.cumulative_months = cumulative_months;
        }

        public String getTreatment_months() {
            return treatment_months;
        }

        public void setTreatment_months(String treatment_months) {
            this.treatment_months = treatment_months;
        }

        public String getRemain_month() {
            return remain_month;
        }

        public void setRemain_month(String remain_month) {
            this.remain_month = remain_month;
        }
    }

    /**
     * Same shape as the paging blocks of the sibling beans but its own type; unlike some of them
     * it implements Serializable.
     */
    public static class TxnCommComBean implements Serializable {

        private String totalPage;
        private String totalRec;
        private String tCurrTotalPage;
        private String tCurrTotalRec;
        private String stsTraceId;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTotalRec() {
            return totalRec;
        }

        public void setTotalRec(String totalRec) {
            this.totalRec = totalRec;
        }

        /**
         * Accessor-derived property name is TCurrTotalPage, with a capital T, though the field is
         * tCurrTotalPage.
         */
        public String getTCurrTotalPage() {
            return tCurrTotalPage;
        }

        public void setTCurrTotalPage(String tCurrTotalPage) {
            this.tCurrTotalPage = tCurrTotalPage;
        }

        public String getTCurrTotalRec() {
            return tCurrTotalRec;
        }

        public void setTCurrTotalRec(String tCurrTotalRec) {
            this.tCurrTotalRec = tCurrTotalRec;
        }

        public String getStsTraceId() {
            return stsTraceId;
        }

        public void setStsTraceId(String stsTraceId) {
            this.stsTraceId = stsTraceId;
        }
    }
}
