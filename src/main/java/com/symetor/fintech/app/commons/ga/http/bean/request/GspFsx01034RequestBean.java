/*
 * Holds two string identifiers, member_id and personal_id. Each is null until set through its
 * setter, and the accessor names keep the underscores.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx01034RequestBean {
    private String member_id;
    private String personal_id;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPersonal_id() {
        return personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
    }


}
