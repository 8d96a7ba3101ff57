/*
 * Holds one person's account summary: an insurance number, insured unit, name, gender, birthday, a
 * yearly personal account value, a current total account value and a last-year amount, along with
 * a paging/trace block, an application code and a message. All values are plain Strings with no
 * parsing or validation, so money figures must be converted before arithmetic. Unlike several
 * sibling beans it has no area code or staff id field. Every field is null until its setter runs.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * Serializable, and the nested paging type also implements Serializable, so the whole record can
 * be written by Java serialization.
 */
public class GspMng30052ResponseBean implements Serializable {
    private String ins_number;
    /**
     * year_personal_account, current_total_account and last_year_amount are kept as text; a value
     * such as "1024.50" must be parsed, for example into BigDecimal, before it is summed.
     */
    private String year_personal_account;
    private String insured_unit;
    private String birthday;
    private String name;

    /**
     * Nested paging block declared at the bottom; the reference is shared with whoever set it.
     */
    private TxnCommComBean txnCommCom;
    private String appcode;
    private String current_total_account;
    private String gender;
    private String last_year_amount;
    /**
     * Free-text message stored and returned unchanged.
     */
    private String message;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public String getIns_number() {
        return ins_number;
    }

    public void setIns_number(String ins_number) {
        this.ins_number = ins_number;
    }

    public String getYear_personal_account() {
        return year_personal_account;
    }

    public void setYear_personal_account(String year_personal_account) {
        this.year_personal_account = year_personal_account;
    }

    public String getInsured_unit() {
        return insured_unit;
    }

    public void setInsured_unit(String insured_unit) {
        this.insured_unit = insured_unit;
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

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getLast_year_amount() {
        return last_year_amount;
    }

    public void setLast_year_amount(String last_year_amount) {
        this.last_year_amount = last_year_amount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrent_total_account() {
        return current_total_account;
    }

    public void setCurrent_total_account(String current_total_account) {
        this.current_total_account = current_total_account;
    }

    /**
     * Paging totals, current-page counts and a trace id as Strings; a distinct type from the
     * sibling beans' paging blocks even though the fields match.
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
         * The getter's capital T makes the accessor-derived name TCurrTotalPage, not the field's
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
