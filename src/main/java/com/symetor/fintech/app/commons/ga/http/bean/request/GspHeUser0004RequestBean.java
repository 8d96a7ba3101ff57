/*
 * Request body holding a data string, a matter id, a member id and a user phone. There is no
 * constructor logic, so each stays null until its setter runs.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHeUser0004RequestBean {
    private String data;
    private String matter_id;//事项Id
    private String member_id;

    /**
     * userPhone has no format check here; any string is kept as given.
     */
    private String userPhone;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
