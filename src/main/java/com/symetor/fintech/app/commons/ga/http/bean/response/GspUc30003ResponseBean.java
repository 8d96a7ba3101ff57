package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc00003.
 */
public class GspUc30003ResponseBean {

    /**
     * The qualified name refers to the nested UserInfo class below, which is distinct from the
     * UserInfoResponseBean used by GspUc11002ResponseBean.
     */
    private GspUc30003ResponseBean.UserInfo userInfo;
    private String token;

    public GspUc30003ResponseBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(GspUc30003ResponseBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class UserInfo {

        /**
         * userRealLvl is a String, so any ordering or comparison of levels is left to callers.
         */
        private String userRealLvl;
        private String userName;
        private String certNo;
        private String phone;
        private String loginAccountId;

        public String getUserRealLvl() {
            return userRealLvl;
        }

        public void setUserRealLvl(String userRealLvl) {
            this.userRealLvl = userRealLvl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLoginAccountId() {
            return loginAccountId;
        }

        public void setLoginAccountId(String loginAccountId) {
            this.loginAccountId = loginAccountId;
        }

    }
}
