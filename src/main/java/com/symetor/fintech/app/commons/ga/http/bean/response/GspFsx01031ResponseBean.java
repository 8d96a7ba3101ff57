package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply body of gsp/fsx01031.
 */
public class GspFsx01031ResponseBean implements Serializable {

    /**
     * The outer class implements Serializable, so the list it holds must also be serializable at
     * runtime. If it is not, serializing an instance fails.
     */
    private List<Fsx01031MsgOutVoBean> fsx01031MsgOutVo;

    public List<Fsx01031MsgOutVoBean> getFsx01031MsgOutVo() {
        return fsx01031MsgOutVo;
    }

    public void setFsx01031MsgOutVo(List<Fsx01031MsgOutVoBean> fsx01031MsgOutVo) {
        this.fsx01031MsgOutVo = fsx01031MsgOutVo;
    }

    /**
     * This class implements Serializable so that list entries can be serialized with the outer
     * bean. Adding a field of a non-serializable type would break that.
     */
    public static class Fsx01031MsgOutVoBean implements Serializable {

        /**
         * All thirteen fields are Strings with no defaults. Names such as add_ress and com_pany
         * are used as they stand, and the accessors copy them exactly.
         */
        private String personal_name;
        private String sex;
        private String id_card;
        private String mobile;
        private String nationcode;
        private String birth_place;
        private String add_ress;
        private String curraddress;
        private String com_pany;
        private String job;
        private String relation;
        private String personal_id;
        private String member_id;

        public String getPersonal_name() {
            return personal_name;
        }

        public void setPersonal_name(String personal_name) {
            this.personal_name = personal_name;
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

        public String getNationcode() {
            return nationcode;
        }

        public void setNationcode(String nationcode) {
            this.nationcode = nationcode;
        }

        public String getBirth_place() {
            return birth_place;
        }

        public void setBirth_place(String birth_place) {
            this.birth_place = birth_place;
        }

        public String getAdd_ress() {
            return add_ress;
        }

        public void setAdd_ress(String add_ress) {
            this.add_ress = add_ress;
        }

        public String getCurraddress() {
            return curraddress;
        }

        public void setCurraddress(String curraddress) {
            this.curraddress = curraddress;
        }

        public String getCom_pany() {
            return com_pany;
        }

        public void setCom_pany(String com_pany) {
            this.com_pany = com_pany;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPersonal_id() {
            return personal_id;
        }

        public void setPersonal_id(String personal_id) {
            this.personal_id = personal_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

    }
}
