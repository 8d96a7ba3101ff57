/*
 * Holds four strings for a face-verification query: a uuid, an application number, a certificate
 * number and a customer name.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsConvoyFaceVerifyQueryRequest {
    private String uuid;
    private String aplAplyTtcNo;
    private String crdtNo;
    private String cstNm;

    /**
     * This is the only constructor, so each instance starts with exactly the four values passed
     * in, including any nulls. The setters can replace them later.
     */
    public AppsConvoyFaceVerifyQueryRequest(String uuid, String aplAplyTtcNo, String crdtNo, String cstNm) {
        this.uuid = uuid;
        this.aplAplyTtcNo = aplAplyTtcNo;
        this.crdtNo = crdtNo;
        this.cstNm = cstNm;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAplAplyTtcNo() {
        return aplAplyTtcNo;
    }

    public void setAplAplyTtcNo(String aplAplyTtcNo) {
        this.aplAplyTtcNo = aplAplyTtcNo;
    }

    public String getCrdtNo() {
        return crdtNo;
    }

    public void setCrdtNo(String crdtNo) {
        this.crdtNo = crdtNo;
    }

    public String getCstNm() {
        return cstNm;
    }

    public void setCstNm(String cstNm) {
        this.cstNm = cstNm;
    }
}
