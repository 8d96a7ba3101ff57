/*
 * Holds a parameter code and its value, plus a category list field and a source description. Each
 * is a plain string field that stays null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class APPSZmhd10007RequestBean {
    private String strParm_Cd;//描述参数编号
    private String strParm_Cntnt;//描述参数值
    /**
     * strPrim_Cgy_ECDList is a single String despite its List suffix. Several categories would
     * therefore have to travel packed into one string.
     */
    private String strPrim_Cgy_ECDList,strStm_Src_Dsc;

    public String getStrParm_Cntnt() {
        return strParm_Cntnt;
    }
    public void setStrParm_Cntnt(String strParm_Cntnt) {
        this.strParm_Cntnt = strParm_Cntnt;
    }

    public String getStrParm_Cd() {
        return strParm_Cd;
    }
    public void setStrParm_Cd(String strParm_Cd) {
        this.strParm_Cd = strParm_Cd;
    }

    public String getStrPrim_Cgy_ECDList() {
        return strPrim_Cgy_ECDList;
    }
    public void setStrPrim_Cgy_ECDList(String strPrim_Cgy_ECDList) {
        this.strPrim_Cgy_ECDList = strPrim_Cgy_ECDList;
    }

    public String getStrStm_Src_Dsc() {
        return strStm_Src_Dsc;
    }

    public void setStrStm_Src_Dsc(String strStm_Src_Dsc) {
        this.strStm_Src_Dsc = strStm_Src_Dsc;
    }
}
