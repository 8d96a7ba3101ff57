package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/mng90056.
 */
public class GspMng90056RequestBean {

    /**
     * Field names such as aac002 and chann_id are the wire keys, so renaming one changes the key
     * that is sent. No constructor is declared, so all fields start null.
     */
    private String chann_id;
    private String aac002;
    private String aac003;
    private String aac058;
    private String matter_id;

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAac058() {
        return aac058;
    }

    public void setAac058(String aac058) {
        this.aac058 = aac058;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

}
