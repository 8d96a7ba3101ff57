/*
 * Extends GspUc10017RequestBean with eight String fields; three of them start with defaults. The
 * certType and authType accessors override the parent's, so they read and write the fields
 * declared here. Construction requires the four values the parent constructor takes, and
 * GspUc03001RequestBean builds on this class in turn.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 *在线认证保存（法人提交认证信息
 *          * 网关服务号 GSP30046
 */
public class GspUc03000RequestBean extends GspUc10017RequestBean {

    /**
     * 法人证件类型
     * String
     * 111  身份证
     * 414  组织机构代码证
     * 990  统一社会信用代码
     */
    private String legalCertType="111";

    /**
     * 认证类型
     * String
     * 0	校验要素不合法
     * 1	个人对公方式认证
     * 2	个人直接注册方式
     */
    private String certType="0";

    /**
     * 网商认证区分
     * String
     * 01	只做金融认证
     * 02	只做网商认证
     * 03	金融认证与网商认证
     */
    private String authType="01";

    /**
     * 机构类型
     * String
     * 企业	1
     * 政府部门	2
     * 事业单位	3
     * 其它	99
     */
    private String corpType;

    /**
     * 证件编号
     * String
     * 法人证件的信息
     */
    private String certificateSno;

    /**
     * 公司名称
     * String
     */
    private String corpName;

    /**
     * 	法人姓名
     * String
     */
    private String legalName;

    /**
     * 法人证件号码
     * String
     */
    private String legalCertNo;

    /**
     * Only forwards its four arguments to the parent constructor; the fields declared here keep
     * their initializers, or null, until they are set.
     */
    public GspUc03000RequestBean(String loginPassword, String contactMobile, String validateCode, String loginNo) {
        super(loginPassword, contactMobile, validateCode, loginNo);
    }

    /**
     * Because this method overrides the parent's, calls made through a GspUc10017RequestBean
     * reference also return this class's certType, which starts at "0".
     */
    @Override
    public String getCertType() {
        return certType;
    }

    @Override
    public void setCertType(String certType) {
        this.certType = certType;
    }

    /**
     * Follows the same pattern as getCertType: it returns the field declared here, "01" by
     * default, even when the object is used as its parent type.
     */
    @Override
    public String getAuthType() {
        return authType;
    }

    @Override
    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalCertNo() {
        return legalCertNo;
    }

    public void setLegalCertNo(String legalCertNo) {
        this.legalCertNo = legalCertNo;
    }

    public String getLegalCertType() {
        return legalCertType;
    }

    /**
     * Replaces the "111" default; any String, including null, is accepted.
     */
    public void setLegalCertType(String legalCertType) {
        this.legalCertType = legalCertType;
    }
}
