/*
 * Adds three String picture fields to GspUc03000RequestBean and inherits every other property,
 * default and override from it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 *在线认证保存（法人提交证件照相
 *          网关服务号 GSP30047
 */
public class GspUc03001RequestBean extends GspUc03000RequestBean {

    /**
     * Only forwards the four values the parent needs; no picture field is set here, so all three
     * start null.
     */
    public GspUc03001RequestBean(String loginPassword, String contactMobile, String validateCode, String loginNo) {
        super(loginPassword, contactMobile, validateCode, loginNo);
    }

    /**
     * 营业执照图片
     * String
     */
    private String bizLicencePic;

    /**
     * 证件图片正面
     * String
     */
    private String certFrontPic;

    /**
     * 证件图片反面
     * String
     */
    private String certBackPic;

    public String getBizLicencePic() {
        return bizLicencePic;
    }

    /**
     * The picture values are stored exactly as given; this bean does not check their format or
     * size.
     */
    public void setBizLicencePic(String bizLicencePic) {
        this.bizLicencePic = bizLicencePic;
    }

    public String getCertFrontPic() {
        return certFrontPic;
    }

    public void setCertFrontPic(String certFrontPic) {
        this.certFrontPic = certFrontPic;
    }

    public String getCertBackPic() {
        return certBackPic;
    }

    public void setCertBackPic(String certBackPic) {
        this.certBackPic = certBackPic;
    }
}
