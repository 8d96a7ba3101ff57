/*
 * Request body for an evaluation action, with the same four string fields and accessors as the
 * result-query bean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 立即评价bean
 */
public class GspHeZwb00047RequestBean {

    private String member_id;
    private String matter_id;//事项Id
    private String data;//请求数据
    /**
     * The field name starts with a capital letter, but JavaBeans introspection of
     * getCertificateHolderCode yields the property certificateHolderCode. As a result,
     * getter-based and field-based serializers can produce different keys.
     */
    private String CertificateHolderCode;//操作人员ID

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getCertificateHolderCode() {
        return CertificateHolderCode;
    }

    public void setCertificateHolderCode(String certificateHolderCode) {
        CertificateHolderCode = certificateHolderCode;
    }
}
