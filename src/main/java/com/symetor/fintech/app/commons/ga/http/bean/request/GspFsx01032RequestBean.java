/*
 * Holds eleven personal-detail strings for one person. Each is null until set, with one plain
 * getter and setter per field and no checks on format or length. GspFsx01033RequestBean repeats
 * these eleven fields and adds personal_id, but it does not extend this class, so a field change
 * here does not reach that class.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx01032RequestBean {
    /**
     * Underscored names such as add_ress and com_pany keep their underscores in the accessor names
     * (getAdd_ress, getCom_pany), so the bean property names use the same spelling.
     */
    private String add_ress;
    private String nation;
    private String sex;
    /**
     * id_card and mobile are plain strings, and nothing here checks their format.
     */
    private String id_card;
    private String mobile;
    private String birth_place;
    private String curraddress;
    private String personal_name;
    private String job;
    private String com_pany;
    /**
     * relation is free text, and no fixed set of values is enforced.
     */
    private String relation;

    public String getAdd_ress() {
        return add_ress;
    }

    public void setAdd_ress(String add_ress) {
        this.add_ress = add_ress;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirth_place() {
        return birth_place;
    }

    public void setBirth_place(String birth_place) {
        this.birth_place = birth_place;
    }

    /**
     * curraddress is a field separate from add_ress, so the two addresses can hold different
     * values.
     */
    public String getCurraddress() {
        return curraddress;
    }

    public void setCurraddress(String curraddress) {
        this.curraddress = curraddress;
    }

    public String getPersonal_name() {
        return personal_name;
    }

    public void setPersonal_name(String personal_name) {
        this.personal_name = personal_name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCom_pany() {
        return com_pany;
    }

    public void setCom_pany(String com_pany) {
        this.com_pany = com_pany;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
