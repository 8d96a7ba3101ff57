/*
 * Holds a name and a region code that the only constructor sets together, so every instance starts
 * with both values. The setters can change them later.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GmlWeb10021RequestBean {
    private String name;
    /**
     * Spelled regncode in lower case, giving the accessors getRegncode and setRegncode rather than
     * the regnCode form used by the other beans.
     */
    private String regncode;

    public GmlWeb10021RequestBean(String name, String regncode) {
        this.name = name;
        this.regncode = regncode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegncode() {
        return regncode;
    }

    public void setRegncode(String regncode) {
        this.regncode = regncode;
    }
}
