package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx04001.
 */
public class GspFsx04001RequestBean {

    /**
     * The snake_case field names are the wire keys. Renaming a field and its accessors, for
     * example member_id to memberId, changes the key that is sent.
     */
    private String member_id;
    private String postname;
    private String tel;
    private String address_tag;
    private String address;
    private String postcode;
    /**
     * isdefault is a String, not a boolean, so its value passes through exactly as the caller sets
     * it.
     */
    private String isdefault;
    /**
     * prov_code, city_code and cnty_code are independent Strings. Nothing here checks that they
     * belong together.
     */
    private String prov_code;
    private String city_code;
    private String cnty_code;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress_tag() {
        return address_tag;
    }

    public void setAddress_tag(String address_tag) {
        this.address_tag = address_tag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getProv_code() {
        return prov_code;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCnty_code() {
        return cnty_code;
    }

    public void setCnty_code(String cnty_code) {
        this.cnty_code = cnty_code;
    }

}
