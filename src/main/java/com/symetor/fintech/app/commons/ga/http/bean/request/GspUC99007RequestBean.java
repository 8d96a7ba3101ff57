package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc99007.
 */
public class GspUC99007RequestBean {

    /**
     * All three fields start null and are filled only through setters, since the class has just
     * the implicit no-argument constructor.
     */
    private String path;
    private String usco;
    private String userId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUsco() {
        return usco;
    }

    public void setUsco(String usco) {
        this.usco = usco;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
