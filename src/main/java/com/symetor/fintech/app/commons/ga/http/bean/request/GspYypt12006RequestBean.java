/*
 * Two public string fields, name and type, are read and written directly, since the class has no
 * accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspYypt12006RequestBean {
    public String name;
    public String type;
}
