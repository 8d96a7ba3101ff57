/*
 * Request body with the same matter, interface, origin, member and data strings as the evaluation
 * submission bean, plus a single mark string in place of the nested user-detail object. All six
 * fields are null until their setters run.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHeHcp00010RequestBean {

    private String data;
    private String matter_id;
    private String interface_id;
    private String origin;
    private String member_id;
    /**
     * mark is a plain string with no range or format check here.
     */
    private String mark;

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

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getInterface_id() {
        return interface_id;
    }

    public void setInterface_id(String interface_id) {
        this.interface_id = interface_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
