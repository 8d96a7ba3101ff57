/*
 * Carries one public field, ObjNm, which is read and written directly with no accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class OSResponseBean {
    public String ObjNm;//资源名称
}
