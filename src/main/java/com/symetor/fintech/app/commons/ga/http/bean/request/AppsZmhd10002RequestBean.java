/*
 * Carries String fields and two int paging values as a plain bean without JSON annotations, and is
 * the parent of AppsZmhd10009RequestBean. The no-argument constructor leaves every String null,
 * while the other constructor sets only strStm_Src_Dsc. Everything else comes through setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsZmhd10002RequestBean {

    private String strStm_Src_Dsc;
    private String strWrkOrdr_Ttl;
    private String strWrkOrdr_Ttl_Dtl;
    private String strRdial_Tel;
    private String strCst_ID;
    private String strRcrd_ID;
    /**
     * These primitive ints default to 0, not null, so an unset page number or size looks the same
     * as an explicit 0.
     */
    private int pageNumber;
    private int pageSize;
    /**
     * These four are package-private rather than private, so other classes in this package can
     * read or change them directly, bypassing the setters.
     */
    String strWrkOrdr_StCd;
    String strWrkOrdr_Lv1_Bsn_TpCd;
    /**
     * Held as plain strings with no format check here, so whatever text a caller sets is passed on
     * unchanged.
     */
    String strCrt_StDt;
    String strCrt_EdDt;

    public String getStrWrkOrdr_Ttl() {
        return strWrkOrdr_Ttl;
    }

    public void setStrWrkOrdr_Ttl(String strWrkOrdr_Ttl) {
        this.strWrkOrdr_Ttl = strWrkOrdr_Ttl;
    }


    public String getStrCst_ID() {
        return strCst_ID;
    }

    public void setStrCst_ID(String strCst_ID) {
        this.strCst_ID = strCst_ID;
    }

    public String getStrRcrd_ID() {
        return strRcrd_ID;
    }

    public void setStrRcrd_ID(String strRcrd_ID) {
        this.strRcrd_ID = strRcrd_ID;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStrWrkOrdr_StCd() {
        return strWrkOrdr_StCd;
    }

    public void setStrWrkOrdr_StCd(String strWrkOrdr_StCd) {
        this.strWrkOrdr_StCd = strWrkOrdr_StCd;
    }

    public String getStrWrkOrdr_Lv1_Bsn_TpCd() {
        return strWrkOrdr_Lv1_Bsn_TpCd;
    }

    public void setStrWrkOrdr_Lv1_Bsn_TpCd(String strWrkOrdr_Lv1_Bsn_TpCd) {
        this.strWrkOrdr_Lv1_Bsn_TpCd = strWrkOrdr_Lv1_Bsn_TpCd;
    }

    public String getStrCrt_StDt() {
        return strCrt_StDt;
    }

    public void setStrCrt_StDt(String strCrt_StDt) {
        this.strCrt_StDt = strCrt_StDt;
    }

    public String getStrCrt_EdDt() {
        return strCrt_EdDt;
    }

    public void setStrCrt_EdDt(String strCrt_EdDt) {
        this.strCrt_EdDt = strCrt_EdDt;
    }

    public AppsZmhd10002RequestBean(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }

    /**
     * Needed alongside the one-argument constructor. Declaring that one removes Java's implicit
     * no-argument constructor, which the no-argument constructor of AppsZmhd10009RequestBean
     * relies on.
     */
    public AppsZmhd10002RequestBean() {

    }

    public String getStrStm_Src_Dsc() {
        return strStm_Src_Dsc;
    }

    public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }

    public String getStrRdial_Tel() {
        return strRdial_Tel;
    }

    public void setStrRdial_Tel(String strRdial_Tel) {
        this.strRdial_Tel = strRdial_Tel;
    }

    public String getStrWrkOrdr_Ttl_Dtl() {
        return strWrkOrdr_Ttl_Dtl;
    }

    public void setStrWrkOrdr_Ttl_Dtl(String strWrkOrdr_Ttl_Dtl) {
        this.strWrkOrdr_Ttl_Dtl = strWrkOrdr_Ttl_Dtl;
    }
}
