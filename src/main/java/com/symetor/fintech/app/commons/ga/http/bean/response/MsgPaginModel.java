/*
 * Paging counters for order replies, each kept as a String. Numeric use needs parsing, and the
 * caller must handle a null or empty value.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class MsgPaginModel {
    /**
     * Each field name starts lower-case, while its accessors are spelled fully upper-case, e.g.
     * cURR_TOTAL_PAGE with getCURR_TOTAL_PAGE.
     */
    private String cURR_TOTAL_PAGE;

    private String cURR_TOTAL_REC;

    private String tOTAL_PAGE;

    private String tOTAL_REC;

    public String getCURR_TOTAL_PAGE() {
        return cURR_TOTAL_PAGE;
    }

    public void setCURR_TOTAL_PAGE(String cURR_TOTAL_PAGE) {
        this.cURR_TOTAL_PAGE = cURR_TOTAL_PAGE;
    }

    public String getCURR_TOTAL_REC() {
        return cURR_TOTAL_REC;
    }

    public void setCURR_TOTAL_REC(String cURR_TOTAL_REC) {
        this.cURR_TOTAL_REC = cURR_TOTAL_REC;
    }

    public String getTOTAL_PAGE() {
        return tOTAL_PAGE;
    }

    public void setTOTAL_PAGE(String tOTAL_PAGE) {
        this.tOTAL_PAGE = tOTAL_PAGE;
    }

    public String getTOTAL_REC() {
        return tOTAL_REC;
    }

    public void setTOTAL_REC(String tOTAL_REC) {
        this.tOTAL_REC = tOTAL_REC;
    }
}
