/*
 * Collects every value for an authentication or appeal application as fourteen string fields.
 * These cover the member type, the application type, the appeal content and contact, and the legal
 * person and enterprise certificate details. The fourteen-argument constructor is the only
 * constructor and sets all fields at once, and each field can be replaced afterwards with its
 * setter. The nested Item class models one application material with a code, a display name and a
 * URL. The applyMaterials field, by contrast, keeps the whole material list as one string, as the
 * array sample in its comment shows.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 认证/申诉
 *
 * */
public class GspUc99004RequestBean {
    /**
     * applyMaterials : [{"code":"AUTH_PROTOCOL","name":"《认证申请书》","url":"/ggroot/Uc99002?fileId=0000000373"},{"code":"ENTERPRISE_ADMIN_CARD","name":"《发帖人身份证》","url":"/ggroot/Uc99002?fileId=0000000495"},{"code":"ENTERPRISE_CERT","name":"《营业执照或行业证照》","url":"/ggroot/Uc99002?fileId=0000000497"},{"code":"ENTERPRISE_ADMIN_PROXY","name":"《授权委托书》","url":"/ggroot/Uc99002?fileId=0000000498"},{"code":"ENT_NSREG_CERT","name":"《税务登记证》","url":"/ggroot/Uc99002?fileId=0000000496"},{"code":"AUTH_TEL","name":"《公司被呼证明》","url":"/ggroot/Uc99002?fileId=0000000499"},{"code":"AUTH_OTHERS","name":"《其它》","url":"/ggroot/Uc99002?fileId=0000000500"}]
     * memberType : PERSONAL
     * applyType : AUTH
     * appealContent : 申诉内容申诉内容申诉内容申诉内容申诉内容
     * legalPersonName : 测试
     * certificateType : IDCARD
     * enterpriseName : 测试
     * certType : NATCORP
     * corpType : CONTRACT
     * idcardExpiresStart : 2010-01-01
     * idcardExpiresEnd : 2020-01-01
     */


    private String applyMaterials;
    /**
     * 个人用户:PERSONAL , 企业用户:ENTERPRISE
     */
    private String memberType;
    /**
     * 申请类型，AUTH：认证，APPEAL：申诉
     */
    private String applyType;
    /**
     * 申诉内容
     */
    private String appealContent;
    /**
     * 申请类型:手机号：GEREN_AUTH_PHONE，邮箱：GEREN_AUTH_EMAIL
     */
    private String appealTel;

    /**
     * 企业法人姓名
     */
    private String legalPersonName;

    /**
     * 企业法人sfz
     */
    private String legalPersonIdCards;
    /**
     * 企业法人证件类型
     */
    private String certificateType;
    /**
     * 企业证件号
     */
    private String certificateCards;
    /**
     * 企业名称
     */
    private String enterpriseName;
    /**
     * NATCORP-营业执照+统一社会信用代码
     */
    private String certType;
    /**
     * OPER-法人,LEGAL-经办人
     */
    private String corpType;
    /**
     * 法人证件开始时间
     */
    private String idcardExpiresStart;
    /**
     * 法人证件结束时间
     */
    private String idcardExpiresEnd;

    /**
     * Returns the material list exactly as stored; no Item objects are built here, so a caller
     * that needs single entries must parse the string itself.
     */
    public String getApplyMaterials() {
        return applyMaterials;
    }

    /**
     * Takes the whole material list as one string, so a caller holding Item objects must first
     * turn them into text, such as the array form shown in the field comment.
     */
    public void setApplyMaterials(String applyMaterials) {
        this.applyMaterials = applyMaterials;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public String getAppealTel() {
        return appealTel;
    }

    /**
     * The field comment names GEREN_AUTH_PHONE and GEREN_AUTH_EMAIL, yet the setter accepts any
     * string and keeps it unchanged.
     */
    public void setAppealTel(String appealTel) {
        this.appealTel = appealTel;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLegalPersonIdCards() {
        return legalPersonIdCards;
    }

    public void setLegalPersonIdCards(String legalPersonIdCards) {
        this.legalPersonIdCards = legalPersonIdCards;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateCards() {
        return certificateCards;
    }

    public void setCertificateCards(String certificateCards) {
        this.certificateCards = certificateCards;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    /**
     * The start and end dates are plain strings; the class neither parses them nor checks that the
     * start comes before the end, so whatever format the caller gives is kept.
     */
    public String getIdcardExpiresStart() {
        return idcardExpiresStart;
    }

    public void setIdcardExpiresStart(String idcardExpiresStart) {
        this.idcardExpiresStart = idcardExpiresStart;
    }

    public String getIdcardExpiresEnd() {
        return idcardExpiresEnd;
    }

    public void setIdcardExpiresEnd(String idcardExpiresEnd) {
        this.idcardExpiresEnd = idcardExpiresEnd;
    }

    /**
     * Parameters follow the field declaration order, from applyMaterials to idcardExpiresEnd.
     * Since all fourteen are strings, two swapped arguments, such as certificateType and
     * certificateCards, still compile and silently land in each other's fields. There is no
     * shorter overload, so a caller without a value for some field, for instance an enterprise
     * field, must still pass something, such as null.
     */
    public GspUc99004RequestBean(String applyMaterials, String memberType, String applyType, String appealContent, String appealTel, String legalPersonName, String legalPersonIdCards, String certificateType, String certificateCards, String enterpriseName, String certType, String corpType, String idcardExpiresStart, String idcardExpiresEnd) {
        this.applyMaterials = applyMaterials;
        this.memberType = memberType;
        this.applyType = applyType;
        this.appealContent = appealContent;
        this.appealTel = appealTel;
        this.legalPersonName = legalPersonName;
        this.legalPersonIdCards = legalPersonIdCards;
        this.certificateType = certificateType;
        this.certificateCards = certificateCards;
        this.enterpriseName = enterpriseName;
        this.certType = certType;
        this.corpType = corpType;
        this.idcardExpiresStart = idcardExpiresStart;
        this.idcardExpiresEnd = idcardExpiresEnd;
    }

    /**
     * Describes one material entry with code, name and url, matching one element of the array in
     * the applyMaterials sample, such as the AUTH_PROTOCOL entry. Because it is static, it can be
     * created without an outer instance.
     */
    public static class Item {
        private String code;
        /**
         * name : 《认证申请书》
         * url : /ggroot/Uc99002?fileId=0000000373
         */

        private String name;
        /**
         * Like name and code, url starts null and is only filled through its setter, since Item
         * declares no constructor of its own.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
