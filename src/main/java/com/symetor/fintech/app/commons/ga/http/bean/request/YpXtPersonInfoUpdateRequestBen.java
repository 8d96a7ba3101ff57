/*
 * Holds a personal-info update as a token plus one flat ApplyData of sixteen string fields. Each
 * field has a plain getter and setter, and none is validated or defaulted. All sixteen, and
 * applyData itself, stay null until set, so the bean does not supply the empty strings shown in
 * the sample above.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class YpXtPersonInfoUpdateRequestBen {


    /**
     * applyData : {"custMobile":"","orgEmail":"","custImgUrl":"","userNo":"","sex":"","custEngName":"","userName":"","userEdu":"","birthday":"","imgcontentType":"","certNo":"","custEmail":"","qq":"","homeAddr":"","orgName":"","orgTel":""}
     * token : <token>
     */

    private ApplyData applyData;
    private String token;

    public ApplyData getApplyData() {
        return applyData;
    }

    public void setApplyData(ApplyData applyData) {
        this.applyData = applyData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Each field here is set independently with no cross-checks, so the bean never copies or
     * derives one value from another; callers fill every key they need themselves.
     */
    public static class ApplyData {

        /**
         * custMobile and orgTel are separate phone-like fields, and custEmail and orgEmail are
         * separate mail-like fields; nothing here copies one into the other or checks their
         * format.
         */
        private String custMobile;
        private String orgEmail;
        /**
         * custImgUrl and imgcontentType are separate fields, and nothing here keeps them
         * consistent with each other.
         */
        private String custImgUrl;
        private String userNo;
        /**
         * sex holds whatever string the caller sets; no set of allowed values is enforced.
         */
        private String sex;
        private String custEngName;
        private String userName;
        private String userEdu;
        /**
         * birthday is a plain string; no date format is parsed or checked.
         */
        private String birthday;
        private String imgcontentType;
        /**
         * certNo is stored exactly as given, with no length, character or checksum check.
         */
        private String certNo;
        private String custEmail;
        private String qq;
        /**
         * homeAddr is a single free-text string; no structure is imposed on it.
         */
        private String homeAddr;
        private String orgName;
        private String orgTel;

        public String getCustMobile() {
            return custMobile;
        }

        public void setCustMobile(String custMobile) {
            this.custMobile = custMobile;
        }

        public String getOrgEmail() {
            return orgEmail;
        }

        public void setOrgEmail(String orgEmail) {
            this.orgEmail = orgEmail;
        }

        public String getCustImgUrl() {
            return custImgUrl;
        }

        public void setCustImgUrl(String custImgUrl) {
            this.custImgUrl = custImgUrl;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCustEngName() {
            return custEngName;
        }

        public void setCustEngName(String custEngName) {
            this.custEngName = custEngName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserEdu() {
            return userEdu;
        }

        public void setUserEdu(String userEdu) {
            this.userEdu = userEdu;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getImgcontentType() {
            return imgcontentType;
        }

        public void setImgcontentType(String imgcontentType) {
            this.imgcontentType = imgcontentType;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getCustEmail() {
            return custEmail;
        }

        public void setCustEmail(String custEmail) {
            this.custEmail = custEmail;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getHomeAddr() {
            return homeAddr;
        }

        public void setHomeAddr(String homeAddr) {
            this.homeAddr = homeAddr;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgTel() {
            return orgTel;
        }

        public void setOrgTel(String orgTel) {
            this.orgTel = orgTel;
        }
    }
}
