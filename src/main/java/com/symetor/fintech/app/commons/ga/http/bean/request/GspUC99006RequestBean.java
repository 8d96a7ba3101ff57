package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.util.List;

/**
 * Request body of gsp/uc99006.
 */
public class GspUC99006RequestBean {

    private String pPath;
    private String sex;
    private List<SendAuthBean> list;
    private String lv;
    private String usco;
    private String enterpriseName;

    public String getpPath() {
        return pPath;
    }

    public void setpPath(String pPath) {
        this.pPath = pPath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<SendAuthBean> getList() {
        return list;
    }

    public void setList(List<SendAuthBean> list) {
        this.list = list;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getUsco() {
        return usco;
    }

    public void setUsco(String usco) {
        this.usco = usco;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

}
