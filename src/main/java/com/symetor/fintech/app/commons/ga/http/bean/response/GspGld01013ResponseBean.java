package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/gld01013.
 */
public class GspGld01013ResponseBean {

    /**
     * Wraps one nested object. Callers reading loginNo or staffid must first handle a null
     * govStaffSubOutVo.
     */
    private GovStaffSubOutVoBean govStaffSubOutVo;

    public GovStaffSubOutVoBean getGovStaffSubOutVo() {
        return govStaffSubOutVo;
    }

    public void setGovStaffSubOutVo(GovStaffSubOutVoBean govStaffSubOutVo) {
        this.govStaffSubOutVo = govStaffSubOutVo;
    }

    public static class GovStaffSubOutVoBean {

        private String loginNo;
        /**
         * The name is all lower case, and the accessors follow it as getStaffid and setStaffid.
         */
        private String staffid;

        public String getLoginNo() {
            return loginNo;
        }

        public void setLoginNo(String loginNo) {
            this.loginNo = loginNo;
        }

        public String getStaffid() {
            return staffid;
        }

        public void setStaffid(String staffid) {
            this.staffid = staffid;
        }

    }
}
