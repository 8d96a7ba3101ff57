package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld01013ResponseBean {

    private String govStaffSubOutVo;

    public String getGovStaffSubOutVo() {
        return govStaffSubOutVo;
    }

    public void setGovStaffSubOutVo(String govStaffSubOutVo) {
        this.govStaffSubOutVo = govStaffSubOutVo;
    }

}
