/*
 * Holds four string fields and one nested YMC object behind plain accessors, with no checks or
 * conversion; ymc stays null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;


public class GspUc99008ResponseBean {

    private String applytype;
    /**
     * Field names with underscores are kept as written, so the accessors carry them too, as in
     * getCertification_flag and getIs_auth.
     */
    private String certification_flag;
    private String is_auth;
    private YMC ymc;
    private String auth_type;

    public String getCertification_flag() {
        return certification_flag;
    }

    public void setCertification_flag(String certification_flag) {
        this.certification_flag = certification_flag;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getApplytype() {
        return applytype;
    }

    public void setApplytype(String applytype) {
        this.applytype = applytype;
    }

    public YMC getYmc() {
        return ymc;
    }

    public void setYmc(YMC ymc) {
        this.ymc = ymc;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }


    /**
     * A non-static inner class whose one field is public, so it can be read or written directly as
     * well as through its accessors. Creating one needs an enclosing GspUc99008ResponseBean.
     */
    public class YMC {

        public String applySuggeuest;

        public String getApplySuggeuest() {
            return applySuggeuest;
        }

        public void setApplySuggeuest(String applySuggeuest) {
            this.applySuggeuest = applySuggeuest;
        }
    }
}
