package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc11001.
 */
public class GspUc11001RequestBean {

    private String userId;
    private String userPassword;
    private String userCellPhone;
    private String smsPIN;
    private String deviceId;
    private String usrName;
    private String usrPartnerType;
    private String usrPartnerId;
    private String usrHeadPic;

    /**
     * Nine String parameters in a fixed order: id, password, cell phone, SMS PIN, device, name,
     * partner type, partner id, head picture. The compiler cannot catch a swapped pair, so callers
     * must keep this exact order.
     */
    public GspUc11001RequestBean(String userId, String userPassword, String userCellPhone, String smsPIN, String deviceId, String usrName, String usrPartnerType, String usrPartnerId, String usrHeadPic) {
        this.userId = userId;
        this.userPassword = userPassword;
        this.userCellPhone = userCellPhone;
        this.smsPIN = smsPIN;
        this.deviceId = deviceId;
        this.usrName = usrName;
        this.usrPartnerType = usrPartnerType;
        this.usrPartnerId = usrPartnerId;
        this.usrHeadPic = usrHeadPic;
    }

    /**
     * Leaves all nine fields null, so each value must be filled through its setter.
     */
    public GspUc11001RequestBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserCellPhone() {
        return userCellPhone;
    }

    public void setUserCellPhone(String userCellPhone) {
        this.userCellPhone = userCellPhone;
    }

    public String getSmsPIN() {
        return smsPIN;
    }

    public void setSmsPIN(String smsPIN) {
        this.smsPIN = smsPIN;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getUsrPartnerType() {
        return usrPartnerType;
    }

    public void setUsrPartnerType(String usrPartnerType) {
        this.usrPartnerType = usrPartnerType;
    }

    public String getUsrPartnerId() {
        return usrPartnerId;
    }

    public void setUsrPartnerId(String usrPartnerId) {
        this.usrPartnerId = usrPartnerId;
    }

    public String getUsrHeadPic() {
        return usrHeadPic;
    }

    public void setUsrHeadPic(String usrHeadPic) {
        this.usrHeadPic = usrHeadPic;
    }

}
