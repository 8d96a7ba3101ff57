/*
 * Carries rvlRcrdNum as text and detail_list as a list of ListBean entries. The outer class has
 * plain getters and setters, while ListBean declares only private String fields and no accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.util.List;

public class TobaccoTmaMgnt7103ResponseBean {
    private String rvlRcrdNum;
    /**
     * Named in snake case, unlike rvlRcrdNum. It is null until setDetail_list runs, and that
     * setter keeps the given list rather than a copy.
     */
    private List<ListBean> detail_list;

    public String getRvlRcrdNum() {
        return rvlRcrdNum;
    }

    public void setRvlRcrdNum(String rvlRcrdNum) {
        this.rvlRcrdNum = rvlRcrdNum;
    }

    public List<ListBean> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<ListBean> detail_list) {
        this.detail_list = detail_list;
    }

    /**
     * Static nested, so an entry can exist without an outer instance.
     */
    public static class ListBean {

        private String rtlAccNm;
        private String rtlAccMblPhNo;
        private String cmpnMgrId;
        private String cmpnMgrNm;
        private String pcsgInd;
        private String warnInf;
        private String warnTpcd;
        private String blnngRgonInsNo;
        private String blnngRgonInsNm;
        private String warnDateTime;
        private String warnDt;
        private String warnTm;
        private String warnId;
    }
}
