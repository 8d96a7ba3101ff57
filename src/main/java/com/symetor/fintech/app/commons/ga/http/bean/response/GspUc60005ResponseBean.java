package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc60005.
 */
public class GspUc60005ResponseBean {

    /**
     * alipayUserInfo is a nested object, while alipayUserInData is a plain String. The two are set
     * independently and either may be null.
     */
    private AlipayUserInfoBean alipayUserInfo;
    private String alipayUserInData;

    public AlipayUserInfoBean getAlipayUserInfo() {
        return alipayUserInfo;
    }

    public void setAlipayUserInfo(AlipayUserInfoBean alipayUserInfo) {
        this.alipayUserInfo = alipayUserInfo;
    }

    public String getAlipayUserInData() {
        return alipayUserInData;
    }

    public void setAlipayUserInData(String alipayUserInData) {
        this.alipayUserInData = alipayUserInData;
    }

    public static class AlipayUserInfoBean {

        /**
         * The underscore is kept in the accessor names getUser_id and setUser_id.
         */
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}
