/*
 * Request parameters held as four strings. The no-argument constructor is for setter-based
 * filling, and a second constructor fills matter_id and lxjp in one step.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHsMH00001RequestBean {

    private String chann_id;
    private String matter_id;
    private String lxjp;
    private String member_id;

    public GspHsMH00001RequestBean() {

    }

    /**
     * Leaves chann_id and member_id null, so callers that need them must set them afterwards
     * through the setters.
     */
    public GspHsMH00001RequestBean(String matter_id, String lxjp) {
        this.matter_id = matter_id;
        this.lxjp = lxjp;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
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

    public String getLxjp() {
        return lxjp;
    }

    public void setLxjp(String lxjp) {
        this.lxjp = lxjp;
    }
}
