package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * Reply body of gsp/uc21009 (corporate space).
 */
public class GspUc21009ResponseBean implements Serializable {

    /**
     * This class and its nested UserInfoBean implement Serializable, so an instance serializes
     * with the nested value. authId is held at the outer level, not inside userInfo.
     */
    private UserInfoBean userInfo;
    private String authId;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public static class UserInfoBean implements Serializable {

        /**
         * All five fields are Strings with no defaults. acctType and corpType are not restricted
         * to any set of values here.
         */
        private String acctType;
        private String certificateSno;
        private String corpName;
        private String corpType;
        private String legalName;

        public String getAcctType() {
            return acctType;
        }

        public void setAcctType(String acctType) {
            this.acctType = acctType;
        }

        public String getCertificateSno() {
            return certificateSno;
        }

        public void setCertificateSno(String certificateSno) {
            this.certificateSno = certificateSno;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getCorpType() {
            return corpType;
        }

        public void setCorpType(String corpType) {
            this.corpType = corpType;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

    }
}
