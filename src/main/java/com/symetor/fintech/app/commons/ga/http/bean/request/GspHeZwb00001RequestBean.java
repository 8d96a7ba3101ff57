/*
 * Request body for a result query holding a member id, a matter id, a data string and an operator
 * id, each null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 众治-->申报结果查询
 */
public class GspHeZwb00001RequestBean {

    private String member_id;//账号id
    private String matter_id;//事项Id
    private String data;//请求数据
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
        // The parameter starts lower-case and the field upper-case, so the plain assignment
        // reaches the field without needing this.
        CertificateHolderCode = certificateHolderCode;
    }
}
