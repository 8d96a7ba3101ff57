/*
 * Carries the fields read from an ID card, its pictures as strings, and user, branch and type
 * identifiers. As a Parcelable it can pass between Android components, for example as an Intent
 * extra or in a Bundle. writeToParcel flattens all sixteen fields as strings in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always be edited together. Beyond that it is a plain bean with getters, setters and a
 * toString.
 */
package com.symetor.framework.signcontract.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadIDcardModel implements Parcelable {
    /**
     * Every field is a nullable string; Parcel.writeString and readString carry null across
     * unchanged.
     */
    private String IDCardName;
    private String IDCardSex;
    private String IDCardNation;
    private String IDCardBirthday;
    private String IDCardAddress;
    private String IDCardID;
    private String IDCardAuthority;
    private String IDCardValidBegin;
    private String IDCardValidEnd;
    /**
     * The pictures are held as strings like the text fields, so they travel in the same parcel
     * with no special handling.
     */
    private String IDCardPicture;
    private String IDCardAvatar;
    private String IDCardBackPicture;
    /**
     * These two user identifiers and the two fields below are parcelled but left out of toString.
     */
    private String UserId;
    private String UserP6Id;

    private String BranchId;
    private String IDcardType;


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserP6Id() {
        return UserP6Id;
    }

    public void setUserP6Id(String userP6Id) {
        UserP6Id = userP6Id;
    }

    public String getIDCardName() {
        return IDCardName;
    }

    public void setIDCardName(String IDCardName) {
        this.IDCardName = IDCardName;
    }

    public String getIDCardSex() {
        return IDCardSex;
    }

    public void setIDCardSex(String IDCardSex) {
        this.IDCardSex = IDCardSex;
    }

    public String getIDCardNation() {
        return IDCardNation;
    }

    public void setIDCardNation(String IDCardNation) {
        this.IDCardNation = IDCardNation;
    }

    public String getIDCardBirthday() {
        return IDCardBirthday;
    }

    public void setIDCardBirthday(String IDCardBirthday) {
        this.IDCardBirthday = IDCardBirthday;
    }

    public String getIDCardAddress() {
        return IDCardAddress;
    }

    public void setIDCardAddress(String IDCardAddress) {
        this.IDCardAddress = IDCardAddress;
    }

    public String getIDCardID() {
        return IDCardID;
    }

    public void setIDCardID(String IDCardID) {
        this.IDCardID = IDCardID;
    }

    public String getIDCardAuthority() {
        return IDCardAuthority;
    }

    public void setIDCardAuthority(String IDCardAuthority) {
        this.IDCardAuthority = IDCardAuthority;
    }

    public String getIDCardValidBegin() {
        return IDCardValidBegin;
    }

    public void setIDCardValidBegin(String IDCardValidBegin) {
        this.IDCardValidBegin = IDCardValidBegin;
    }

    public String getIDCardValidEnd() {
        return IDCardValidEnd;
    }

    public void setIDCardValidEnd(String IDCardValidEnd) {
        this.IDCardValidEnd = IDCardValidEnd;
    }

    public String getIDCardPicture() {
        return IDCardPicture;
    }

    public void setIDCardPicture(String IDCardPicture) {
        this.IDCardPicture = IDCardPicture;
    }

    public String getIDCardAvatar() {
        return IDCardAvatar;
    }

    public void setIDCardAvatar(String IDCardAvatar) {
        this.IDCardAvatar = IDCardAvatar;
    }

    public String getIDCardBackPicture() {
        return IDCardBackPicture;
    }

    public void setIDCardBackPicture(String IDCardBackPicture) {
        this.IDCardBackPicture = IDCardBackPicture;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getIDcardType() {
        return IDcardType;
    }

    public void setIDcardType(String IDcardType) {
        this.IDcardType = IDcardType;
    }

    /**
     * IDCardAvatar is printed without quotes, unlike the other values, and the user, branch and
     * type fields are not printed.
     */
    @Override
    public String toString() {
        return "UploadIDcardModel{" +
                "IDCardName='" + IDCardName + '\'' +
                ", IDCardSex='" + IDCardSex + '\'' +
                ", IDCardNation='" + IDCardNation + '\'' +
                ", IDCardBirthday='" + IDCardBirthday + '\'' +
                ", IDCardAddress='" + IDCardAddress + '\'' +
                ", IDCardID='" + IDCardID + '\'' +
                ", IDCardAuthority='" + IDCardAuthority + '\'' +
                ", IDCardValidBegin='" + IDCardValidBegin + '\'' +
                ", IDCardValidEnd='" + IDCardValidEnd + '\'' +
                ", IDCardPicture='" + IDCardPicture + '\'' +
                ", IDCardAvatar=" + IDCardAvatar +
                ", IDCardBackPicture='" + IDCardBackPicture + '\'' +
                '}';
    }

    /**
     * Zero tells the platform that the parcel holds no file descriptors, which is true because
     * every field is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: the Parcel constructor must read the same sixteen
        // fields in exactly this order, or every later value lands in the wrong field. For
        // example, swapping only the sex and nation writes here would make a read-back object hold
        // the nation in IDCardSex and the sex in IDCardNation.
        dest.writeString(this.IDCardName);
        dest.writeString(this.IDCardSex);
        dest.writeString(this.IDCardNation);
        dest.writeString(this.IDCardBirthday);
        dest.writeString(this.IDCardAddress);
        dest.writeString(this.IDCardID);
        dest.writeString(this.IDCardAuthority);
        dest.writeString(this.IDCardValidBegin);
        dest.writeString(this.IDCardValidEnd);
        dest.writeString(this.IDCardPicture);
        dest.writeString(this.IDCardAvatar);
        dest.writeString(this.IDCardBackPicture);
        dest.writeString(this.UserId);
        dest.writeString(this.UserP6Id);
        dest.writeString(this.BranchId);
        dest.writeString(this.IDcardType);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes the implicit no-argument
     * one; ordinary callers build the object this way and fill it with setters.
     */
    public UploadIDcardModel() {
    }

    /**
     * Meant for CREATOR and subclasses only; it expects the parcel positioned at data laid down by
     * writeToParcel, and reads exactly sixteen strings.
     */
    protected UploadIDcardModel(Parcel in) {
        this.IDCardName = in.readString();
        this.IDCardSex = in.readString();
        this.IDCardNation = in.readString();
        this.IDCardBirthday = in.readString();
        this.IDCardAddress = in.readString();
        this.IDCardID = in.readString();
        this.IDCardAuthority = in.readString();
        this.IDCardValidBegin = in.readString();
        this.IDCardValidEnd = in.readString();
        this.IDCardPicture = in.readString();
        this.IDCardAvatar = in.readString();
        this.IDCardBackPicture = in.readString();
        this.UserId = in.readString();
        this.UserP6Id = in.readString();
        this.BranchId = in.readString();
        this.IDcardType = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<UploadIDcardModel> CREATOR = new Creator<UploadIDcardModel>() {
        @Override
        public UploadIDcardModel createFromParcel(Parcel source) {
            return new UploadIDcardModel(source);
        }

        @Override
        public UploadIDcardModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when it
            // reads typed arrays of this class.
            return new UploadIDcardModel[size];
        }
    };
}
