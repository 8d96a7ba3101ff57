/*
 * Carries the signed-in user's account profile and answers the questions about it that screens and
 * request builders need. Most members only store and return a value. The derived ones branch on
 * the account type: acctType "20" means enterprise, and anything else, null included, means
 * personal. Each branch picks either the user's own fields or the legal-person and enterprise
 * fields. isAuth and getUcBindCardList read the tenancy id from the MemoryData singleton on every
 * call, so their answers follow whatever tenancy is current, and goLicencesTypeAndCardNo searches
 * the card list that getUcBindCardList selects.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class is Serializable, the whole object graph is written out on serialization, so
 * the CardBean elements in both card lists must also be serializable or writing fails with
 * NotSerializableException.
 */
public class UserInfoResponseBean implements Serializable {

    private String accFlag;
    private String acctType;           //账户类别 10个人  20 企业
    private int centNum;
    private String certNo;  //证件号码
    private String certType; //证件类型:00-港澳通行证；01-身份证；02-军官证；03-外籍证件；04-军人身份证；06-台湾证件；98-统一社会信用代码证；99-营业执照号；9A-事业单位法人证书；9B-社会团体法人证书；A3-机关法人证书；11-印度尼西亚证件
    private String certificateSno; // 统一社会信用代码证  营业执照等证件编号
    private String contactMobile; //负责人手机号码
    private String deviceId;
    private String loginAccountId; //工号
    private String loginNo;  //手机号码
    private String nickname; //微信名
    private String qqId; //QQ
    private String qqInfo; //QQ名
    private String userMobile; //手机号码
    private String userName; //用户名称
    private String userRealLvl; //认证等级
    private String userWeixin; //微信昵称
    private int subSearchAllNum;
    private int sysMemberColmatterNum;
    private int sysMsgSendNum;
    private String staffCode;

    private String uniqueId;//设备id

    private String isSetPw;//是否设置过数字密码 0未设置 1已设置


    private String alipayId;


    private String authType; //认证类型

    private String isGuided;//商户经营认证 微信支付宝邀请 1:邀请 2:不邀请    显示此菜单
    private String secretStr ;//向第三方微信、支付宝调用时的秘钥  授权接口返回
    private String fingerPrintNo;//指纹流水号
    private String mrchTp;//商户类型
    private String wxId;//微信openid
    private String wxInfo;//微信名称
    private String zfbInfo;//支付宝
    private String userAlipay;
    private String picPath;
    private String picName;
    private String legalName;//法人名称
    private String legalCertType;//法人证件类型
    private String legalCertno;//法人证件号码
    private String legalMobile;
    private String corpName;//企业名
    private String corpType;
    private String videoUrl;
    private String videopicOne;
    private String videopicTwo;
    private String videopicThree;
    private String frontPic;
    private String backPic;
    private String isCertExpireValid;


    //陕西用户信息
    private List<CardBean> shaanxiUcBindCardDoList;
    //非陕西用户信息
    private List<CardBean> ucBindCardList;

    private String userSex;
    //实名认证时获取
    private String certExpDate;//证件到期日期（yyy-MM-dd）

    private String certEffDate; //证件生效日期（yyy-MM-dd）

    private String finLicence;//金融许可证//1有0无

    public String getIsSetPw() {
        return isSetPw;
    }

    public void setIsSetPw(String isSetPw) {
        this.isSetPw = isSetPw;
    }



    public String getIsCertExpireValid() {
        return isCertExpireValid;
    }

    public void setIsCertExpireValid(String certExpireValid) {
        isCertExpireValid = certExpireValid;
    }

    /**
     * Returns the field exactly as stored, possibly null; unlike getUcBindCardList, this getter
     * never creates an empty list.
     */
    public List<CardBean> getShaanxiUcBindCardDoList() {
        return shaanxiUcBindCardDoList;
    }

    public void setShaanxiUcBindCardDoList(List<CardBean> shaanxiUcBindCardDoList) {
        this.shaanxiUcBindCardDoList = shaanxiUcBindCardDoList;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getSecretStr() {
        return secretStr;
    }

    public void setSecretStr(String secretStr) {
        this.secretStr = secretStr;
    }

    public String getIsGuided() {
        return isGuided;
    }

    public void setIsGuided(String isGuided) {
        this.isGuided = isGuided;
    }

    public String getFingerPrintNo() {
        return fingerPrintNo;
    }

    public void setFingerPrintNo(String fingerPrintNo) {
        this.fingerPrintNo = fingerPrintNo;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }


    public String getCertEffDate() {
        return certEffDate;
    }

    public void setCertEffDate(String certEffDate) {
        this.certEffDate = certEffDate;
    }

    public String getCertExpDate() {
        return certExpDate;
    }

    public void setCertExpDate(String certExpDate) {
        this.certExpDate = certExpDate;
    }

    public int getSubSearchAllNum() {
        return subSearchAllNum;
    }

    public void setSubSearchAllNum(int subSearchAllNum) {
        this.subSearchAllNum = subSearchAllNum;
    }

    public int getSysMemberColmatterNum() {
        return sysMemberColmatterNum;
    }

    public void setSysMemberColmatterNum(int sysMemberColmatterNum) {
        this.sysMemberColmatterNum = sysMemberColmatterNum;
    }

    public int getSysMsgSendNum() {
        return sysMsgSendNum;
    }

    public void setSysMsgSendNum(int sysMsgSendNum) {
        this.sysMsgSendNum = sysMsgSendNum;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    /**
     * Reports whether the user counts as verified. Under tenancy id 610000000000 the answer comes
     * from authType, and under any other tenancy it comes from userRealLvl. A null or empty value
     * in the field being used gives false. Because the tenancy is read at call time, the same bean
     * can answer differently after the tenancy in MemoryData changes.
     */
    public boolean isAuth() {
        String tenacyid= MemoryData.getInstance().getTenancyId();
        boolean isAuth = false;
        // Testing for empty first keeps a null tenancy id away from equals and sends it to the
        // userRealLvl branch.
        if(!TextUtils.isEmpty(tenacyid)&&tenacyid.equals("610000000000")){
            //陕西
            if(!TextUtils.isEmpty(getAuthType())){
                // The net effect of this test and the next is that only 01, 02, 12 and 13 return
                // true. For example, 05 is stopped here, while an unlisted code such as 04 passes
                // this test but fails the next; both give false.
                if(!getAuthType().equals("03") && !getAuthType().equals("05") && !getAuthType().equals("06") && !getAuthType().equals("07")
                        && !getAuthType().equals("08")  && !getAuthType().equals("11")
                ){
                    if(getAuthType().equals("01")||getAuthType().equals("02") || getAuthType().equals("12") ||getAuthType().equals("13") ){   //认证通过
                        isAuth = true;
                    }
                }
            }
        }else{
            // The constants sit on the left, so a null userRealLvl simply fails the test. RC03,
            // RC04 and RC05 give true, while RC01, RC02 or null give false.
            if("RC03".equals(userRealLvl) || "RC04".equals(userRealLvl) || "RC05".equals(userRealLvl)){
                //RC03及以上认证等级视为已认证
                isAuth = true;
            }
        }
        return isAuth;
    }

    //    访问接口时的判断 0个人商户 1企业商户
    public int getUser_Type() {
        int user_Type = 0;
        if ("20".equals(getAcctType())) {
            user_Type = 1;
        }
        return user_Type;
    }


    //    访问交易接口时申请人身份的判断 1个人客户 2 企业客户
    public int getApplyerType() {
        int applyerType = 1;
        if ("20".equals(getAcctType())) {
            applyerType = 2;
        }
        return applyerType;
    }

    /**
     * 获取电话号码, 优先获取联系人电话,其次获取登录人手机号码
     */
    public String getPhone(){
        String phone = "";

        if(!TextUtils.isEmpty(contactMobile)){
            phone = contactMobile;
        }else{
            phone = userMobile;
        }
        return phone;
    }


    //商户名称
    public String getName() {
        String name = "";
        if (getUser_Type() == 0) {
            name = userName;
        } else {
            name = legalName;
        }
        return name;
    }

    //证件/营业执照号
    public String getIdcard() {
        String idCard = "";
        if (getUser_Type() == 0) {
            idCard = certNo;
        } else {
            idCard = getLegalCertno();
        }
        return idCard;
    }

    //证件类型
    public String getIdType() {
        String idType = "";
        if (getUser_Type() == 0) {
            idType = certType;
        } else {
            idType = legalCertType;
        }
        return idType;
    }

    /**
     * Differs from getIdcard only for enterprise accounts, where it returns certificateSno instead
     * of the legal person's certificate number; personal accounts get certNo from both methods.
     */
    public String getIdcardOrCertificateSno() {
        String idCard = "";
        if (getUser_Type() == 0) {
            idCard = certNo;
        } else {
            idCard = certificateSno;
        }
        return idCard;
    }

    /**
     * 判断商户类型
     */
    public boolean isMrchTp() {
        boolean isfreeze=false;
        if ("01".equals(mrchTp) || "02".equals(mrchTp) ) {
            isfreeze = true;
        }
        return isfreeze;
    }

    public String getMrchTp() {
        return mrchTp;
    }

    public void setMrchTp(String mrchTp) {
        this.mrchTp = mrchTp;
    }

    public String getAccFlag() {
        return accFlag;
    }

    public void setAccFlag(String accFlag) {
        this.accFlag = accFlag;
    }

    /**
     * 10:个人
     * 20:企业
     */
    public String getAcctType() {
        // Every derived value in this class that depends on account type compares this string with
        // "20".
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public int getCentNum() {
        return centNum;
    }

    public void setCentNum(int centNum) {
        this.centNum = centNum;
    }

    /**
     * 身份证号码
     */
    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    /**
     * 证件类型：01：身份证
     */
    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    /**
     * 联系人电话
     */
    public String getContactMobile() {
        // getPhone prefers this value over userMobile whenever it is non-empty.
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 当acctType为  20时, accountId 供登录使用
     */
    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    /**
     * 手机号码
     */
    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getQqInfo() {
        return qqInfo;
    }

    public void setQqInfo(String qqInfo) {
        this.qqInfo = qqInfo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * RC01    未认证用户
     * RC02    基础用户
     * RC03	    高级用户
     * RC04	    金融用户
     */
    public String getUserRealLvl() {
        // Besides RC03 and RC04, isAuth also accepts RC05 as verified outside tenancy
        // 610000000000.
        return userRealLvl;
    }

    public void setUserRealLvl(String userRealLvl) {
        this.userRealLvl = userRealLvl;
    }

    public String getUserWeixin() {
        return userWeixin;
    }

    public void setUserWeixin(String userWeixin) {
        this.userWeixin = userWeixin;
    }

    /**
     * 获取用户绑定银行卡列表需要根据租户ID转化
     */
    public List<CardBean> getUcBindCardList() {
        List<CardBean> beans;
        String tenacyid= MemoryData.getInstance().getTenancyId();
        if (tenacyid.equals("610000000000")) {
            if(shaanxiUcBindCardDoList==null){
                shaanxiUcBindCardDoList=new ArrayList<CardBean>();
            }
            beans=shaanxiUcBindCardDoList;
        } else {
            if(ucBindCardList==null){
                ucBindCardList=new ArrayList<CardBean>();
            }
            beans=ucBindCardList;
        }
        return beans;
    }

    /**
     * Sets only the non-tenancy list. Under tenancy 610000000000 the getter returns
     * shaanxiUcBindCardDoList, so that list must be filled through setShaanxiUcBindCardDoList.
     */
    public void setUcBindCardList(List<CardBean> ucBindCardList) {
        this.ucBindCardList = ucBindCardList;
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

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    /**
     * 证件类型 ：00-港澳通行证；01-身份证；02-军官证；03-外籍证件；04-军人身份证；06-台湾证件；98-统一社会信用代码证；99-营业执照号；9A-事业单位法人证书；9B-社会团体法人证书；A3-机关法人证书；11-印度尼西亚证件
     */

    public String getLegalCertType() {
        return legalCertType;
    }

    public void setLegalCertType(String legalCertType) {
        this.legalCertType = legalCertType;
    }

    public String getLegalCertno() {
        return legalCertno;
    }

    public void setLegalCertno(String legalCertno) {
        this.legalCertno = legalCertno;
    }

    public String getLegalMobile() {
        return legalMobile;
    }

    public void setLegalMobile(String legalMobile) {
        this.legalMobile = legalMobile;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    /**
     * 微信OPENID
     */

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxInfo() {
        return wxInfo;
    }

    public void setWxInfo(String wxInfo) {
        this.wxInfo = wxInfo;
    }

    /**
     * 根据证件类型和证件号 返回用户的银行卡对象
     */
    public CardBean goLicencesTypeAndCardNo(String meType) {

        List<CardBean> ucBindCardList = getUcBindCardList();
        if (ucBindCardList == null || ucBindCardList.equals("") || ucBindCardList.size() == 0) {
            return null;
        }
        for (int i = 0; i < ucBindCardList.size(); i++) {

            String type = ucBindCardList.get(i).getCardType();
            String cardNo = ucBindCardList.get(i).getCardNo();

            if (meType.equals(type)) {
                if (!TextUtils.isEmpty(cardNo)) {
                    return ucBindCardList.get(i);
                }
            }
        }
        return null;
    }


    public String getZfbInfo() {
        return zfbInfo;
    }

    public void setZfbInfo(String zfbInfo) {
        this.zfbInfo = zfbInfo;
    }


    public String getUserAlipay() {
        return userAlipay;
    }

    public void setUserAlipay(String userAlipay) {
        this.userAlipay = userAlipay;
    }


    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideopicOne() {
        return videopicOne;
    }

    public void setVideopicOne(String videopicOne) {
        this.videopicOne = videopicOne;
    }

    public String getVideopicTwo() {
        return videopicTwo;
    }

    public void setVideopicTwo(String videopicTwo) {
        this.videopicTwo = videopicTwo;
    }

    public String getVideopicThree() {
        return videopicThree;
    }

    public void setVideopicThree(String videopicThree) {
        this.videopicThree = videopicThree;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getFinLicence() {
        return finLicence;
    }

    public void setFinLicence(String finLicence) {
        this.finLicence = finLicence;
    }
}
