/*
 * Holds two strings, ObjNm and ObjSz, stored and returned unchanged; the setters assign the
 * capitalized fields directly, since their parameter names differ only in case.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * 图片服务http上传图片后返回参数
 *
 */
public class ImageServiceUploadImageResponseBean1 {
    private String ObjNm;
    private String ObjSz;

    public String getObjNm() {
        return ObjNm;
    }

    public void setObjNm(String objNm) {
        ObjNm = objNm;
    }

    public String getObjSz() {
        return ObjSz;
    }

    public void setObjSz(String objSz) {
        ObjSz = objSz;
    }
}
