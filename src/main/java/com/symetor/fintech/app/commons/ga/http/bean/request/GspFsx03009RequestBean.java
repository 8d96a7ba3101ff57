/*
 * Holds a search request made of four strings (member id, business id, keywords and search type)
 * and two int paging values. Because the paging fields are primitive, an unset instance has
 * tRecInPage and tPageJump at 0, whereas the string fields start as null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx03009RequestBean {


    private String member_id;

    private String businessId;

    private String keywords;

    private String search_type;

    /**
     * The paging values here are int, while GARequestBean.RequestCommonBean holds tRecInPage and
     * tPageJump as Strings, so values moved between the two need converting.
     */
    private int tRecInPage;

    private int tPageJump;



    /**
     * The accessor names keep the lowercase t after get and set, as in gettRecInPage.
     */
    public int gettRecInPage() {
        return tRecInPage;
    }

    public void settRecInPage(int tRecInPage) {
        this.tRecInPage = tRecInPage;
    }

    public int gettPageJump() {
        return tPageJump;
    }

    public void settPageJump(int tPageJump) {
        this.tPageJump = tPageJump;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
