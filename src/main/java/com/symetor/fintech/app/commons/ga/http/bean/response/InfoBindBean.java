package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * One account binding (type and nickname) in the personal information.
 */
public class InfoBindBean {

    /**
     * Only this field of the binding entry is mapped.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
