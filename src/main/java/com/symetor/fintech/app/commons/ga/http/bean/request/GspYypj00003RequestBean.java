/*
 * Carries the fields for cancelling a favorite and querying the favorite list: the favorite record
 * ID, matter ID, member ID, matter guide ID and a favorite flag. All are strings set through
 * setters on a Serializable bean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * 收藏取消和收藏列表查询
 */
public class GspYypj00003RequestBean implements Serializable {
    private String id;//用户收藏id
    private String matter_id;//事项id
    private String member_id;
    private String sematterId;//事项指引ID
    /**
     * The favorite flag is a string, so whichever value the caller sets is kept as given, with no
     * check here.
     */
    private String isTags;//是否收藏

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getSematterId() {
        return sematterId;
    }

    public void setSematterId(String sematterId) {
        this.sematterId = sematterId;
    }

    public String getIsTags() {
        return isTags;
    }

    public void setIsTags(String isTags) {
        this.isTags = isTags;
    }

}
