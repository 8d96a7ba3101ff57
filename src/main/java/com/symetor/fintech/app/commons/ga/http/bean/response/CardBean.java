/*
 * Holds one electronic certificate record as plain fields and passes it between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must walk the fields in the same
 * order, and createTime is the only long among them; CREATOR connects the constructor to the
 * platform. Most accessors only pass values through, but three derive their result: getOperateCode
 * prefers sourceData, getCardType prefers certificateType, and getShowType recomputes showType
 * from certificateSource and isBind and stores it. writeToParcel and toString read the raw fields,
 * so for these three they can emit values that differ from what the getters return.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户电子证照证件bean
 */
public class CardBean implements Parcelable{
    /**
     * 证照来源
     */
    private String certificateSource;
    /**
     * 证照类型
     */
    private String certificateType;
    /**
     * 是否绑卡
     */
    private String isBind;
    /**
     * 源数据
     */
    private String sourceData;
    /**
     * 电子证照编号
     */
    private String cardNo;
    /**
     * 电子证照名称
     */
    private String cardName;
    /**
     * 电子证照类型编码
     */
    private String cardType;
    /**
     * 展示类型
     */
    private String showType;
    /**
     * 操作码
     */
    private String operateCode;
    /**
     * Carried through the parcel and the accessors as an opaque string, as is ginsengType below;
     * nothing in this class reads its content.
     */
    private String ginsengArea;
    private String ginsengType;
    /**
     * 证件号
     */
    private String iD;
    /**
     * 证件图片地址
     */
    private String picUrl;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * These string fields are only stored, parceled and returned. This class parses none of them,
     * so the begin and end dates keep whatever text format the source supplied.
     */
    private String cardLocation;
    private String cardBeginDate;
    private String cardEndDate;
    private String cardMagicFrontPath;
    private String cardMagicBackPath;
    private String elecLicenseNo;
    private String loginAccountId;
    private String notMeloginAccountId;
    private String reginCode;
    private String ginsengAreaName;
    private String ginsengAreaType;
    private String matterName;
    private String certificateId;
    private String icon;
    /**
     * The no-argument constructor leaves every string field null and createTime at 0, so the
     * derived getters fall back to their raw fields until values are set.
     */
    public CardBean(){

    }
    /**
     * Reads in exactly the order writeToParcel writes: 13 strings, then createTime as a long, then
     * 14 strings. A field added, removed or moved on one side but not the other shifts every later
     * read, so a long would be read where a string was written.
     */
    public CardBean(Parcel in) {
        certificateSource = in.readString();
        certificateType = in.readString();
        isBind = in.readString();
        sourceData = in.readString();
        cardNo = in.readString();
        cardName = in.readString();
        cardType = in.readString();;
        showType = in.readString();
        operateCode = in.readString();;
        ginsengArea = in.readString();;
        ginsengType = in.readString();;
        iD = in.readString();;
        picUrl = in.readString();;
        createTime = in.readLong();;
        cardLocation = in.readString();
        cardBeginDate = in.readString();
        cardEndDate = in.readString();
        cardMagicFrontPath = in.readString();
        cardMagicBackPath = in.readString();
        elecLicenseNo = in.readString();
        loginAccountId = in.readString();
        notMeloginAccountId = in.readString();
        reginCode = in.readString();
        ginsengAreaName = in.readString();
        ginsengAreaType = in.readString();
        matterName  = in.readString();
        certificateId = in.readString();
        icon = in.readString();
    }

    /**
     * Returns 0 because the written contents are only strings and a long, with no file descriptors
     * to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getters, so showType goes out as last stored. Call
     * getShowType first if the derived value must survive the trip. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certificateSource);
        dest.writeString(certificateType);
        dest.writeString(isBind);
        dest.writeString(sourceData);
        dest.writeString(cardNo);
        dest.writeString(cardName);
        dest.writeString(cardType);
        dest.writeString(showType);
        dest.writeString(operateCode);
        dest.writeString(ginsengArea);
        dest.writeString(ginsengType);
        dest.writeString(iD);
        dest.writeString(picUrl);
        dest.writeLong(createTime);
        dest.writeString(cardLocation);
        dest.writeString(cardBeginDate);
        dest.writeString(cardEndDate);
        dest.writeString(cardMagicFrontPath);
        dest.writeString(cardMagicBackPath);
        dest.writeString(elecLicenseNo);
        dest.writeString(loginAccountId);
        dest.writeString(notMeloginAccountId);
        dest.writeString(reginCode);
        dest.writeString(ginsengAreaName);
        dest.writeString(ginsengAreaType);
        dest.writeString(matterName);
        dest.writeString(certificateId);
        dest.writeString(icon);
    }

    /**
     * The field is public so the platform can find it when unparceling; it builds each
     * instance through the Parcel constructor.
     */
    public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {

        @Override
        public CardBean createFromParcel(Parcel in) {
            return new CardBean(in);
        }

        @Override
        public CardBean[] newArray(int size) {
            return new CardBean[size];
        }
    };

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getCertificateSource() {
        return certificateSource;
    }

    public void setCertificateSource(String certificateSource) {
        this.certificateSource = certificateSource;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getCardLocation() {
        return cardLocation;
    }

    public void setCardLocation(String cardLocation) {
        this.cardLocation = cardLocation;
    }

    public String getCardBeginDate() {
        return cardBeginDate;
    }

    public void setCardBeginDate(String cardBeginDate) {
        this.cardBeginDate = cardBeginDate;
    }

    public String getCardEndDate() {
        return cardEndDate;
    }

    public void setCardEndDate(String cardEndDate) {
        this.cardEndDate = cardEndDate;
    }

    public String getCardMagicFrontPath() {
        return cardMagicFrontPath;
    }

    public void setCardMagicFrontPath(String cardMagicFrontPath) {
        this.cardMagicFrontPath = cardMagicFrontPath;
    }

    public String getCardMagicBackPath() {
        return cardMagicBackPath;
    }

    public void setCardMagicBackPath(String cardMagicBackPath) {
        this.cardMagicBackPath = cardMagicBackPath;
    }

    public String getElecLicenseNo() {
        return elecLicenseNo;
    }

    public void setElecLicenseNo(String elecLicenseNo) {
        this.elecLicenseNo = elecLicenseNo;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public String getNotMeloginAccountId() {
        return notMeloginAccountId;
    }

    public void setNotMeloginAccountId(String notMeloginAccountId) {
        this.notMeloginAccountId = notMeloginAccountId;
    }

    public String getReginCode() {
        return reginCode;
    }

    public void setReginCode(String reginCode) {
        this.reginCode = reginCode;
    }

    public String getGinsengAreaName() {
        return ginsengAreaName;
    }

    public void setGinsengAreaName(String ginsengAreaName) {
        this.ginsengAreaName = ginsengAreaName;
    }

    public String getGinsengAreaType() {
        return ginsengAreaType;
    }

    public void setGinsengAreaType(String ginsengAreaType) {
        this.ginsengAreaType = ginsengAreaType;
    }

    /**
     * Returns sourceData whenever it is non-null and only otherwise the operateCode field, so
     * setOperateCode has no visible effect while sourceData is set. For example, with sourceData
     * "x" and operateCode "y" the result is "x".
     */
    public String getOperateCode() {
        return getSourceData()!=null?getSourceData():operateCode;
    }

    public void setOperateCode(String operateCode) {
        this.operateCode = operateCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Derives the display type from certificateSource, and for "000001" also from isBind, then
     * writes it into the showType field and returns it. A null source, a source with no case, or
     * "000001" with isBind other than "1" or "0" leaves the field unchanged, so the value from the
     * setter or the parcel is returned.
     */
    public String getShowType() {
        // 根据证照来源与绑定状态确定展示类型
        if(getCertificateSource() != null){
            switch (getCertificateSource()){
                case "000001":
                    // For source "000001", isBind "1" gives "A" and "0" gives "B". equals is
                    // called on the literal, so a null isBind falls through without an exception.
                    if("1".equals(getIsBind())){
                        showType="A";
                    }else if("0".equals(getIsBind())){
                        showType="B";
                    }
                    break;
                case "000002":
                    showType="C";
                    break;
                case "000003":
                    showType="D";
                    break;
                case "000004":
                    showType="E";
                    break;
                default:
                    break;
            }
        }
        return showType;
    }

    /**
     * A stored value lasts only until getShowType runs with one of the four handled sources, which
     * then overwrites it.
     */
    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getCardNo(){
        return cardNo;
    }

    public void setCardNo(String cardNo){
        this.cardNo = cardNo;
    }

    public String getCardName(){
        return cardName;
    }

    public void setCardName(String cardName){
        this.cardName = cardName;
    }

    /**
     * Uses the same fallback as getOperateCode: certificateType wins when it is non-null, so
     * certificateType "T" with cardType "U" returns "T".
     */
    public String getCardType(){
        return getCertificateType()!=null?getCertificateType():cardType;
    }

    public void setCardType(String cardType){
        this.cardType = cardType;
    }

    public String getGinsengArea(){
        return ginsengArea;
    }

    public void setGinsengArea(String ginsengArea){
        this.ginsengArea = ginsengArea;
    }

    public String getGinsengType(){
        return ginsengType;
    }

    public void setGinsengType(String ginsengType){
        this.ginsengType = ginsengType;
    }

    public String getiD(){
        return iD;
    }

    public void setiD(String iD){
        this.iD = iD;
    }

    public long getCreateTime(){
        return createTime;
    }

    public void setCreateTime(long createTime){
        this.createTime = createTime;
    }

    /**
     * Prints nine raw fields and leaves the rest out. cardType, operateCode and showType appear as
     * stored, not as their getters would derive them.
     */
    @Override
    public String toString() {
        return "CardBean{" +
                "cardNo='" + cardNo + '\'' +
                ", cardName='" + cardName + '\'' +
                ", cardType='" + cardType + '\'' +
                ", showType='" + showType + '\'' +
                ", operateCode='" + operateCode + '\'' +
                ", ginsengArea='" + ginsengArea + '\'' +
                ", ginsengType='" + ginsengType + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", iD='" + iD + '\'' +
                '}';
    }
}
