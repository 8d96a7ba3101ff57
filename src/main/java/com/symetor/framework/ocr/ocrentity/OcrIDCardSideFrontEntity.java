/*
 * Holds what is read from the front of an identity card: name, sex, nation, birthday, address and
 * ID number as strings, plus two Bitmaps, the card picture and the avatar. Values go in through
 * the setters and out through the getters, and toString prints every field, showing null for unset
 * ones.
 */
package com.symetor.framework.ocr.ocrentity;

import android.graphics.Bitmap;

public class OcrIDCardSideFrontEntity extends OcrBaseEntity  {
    private String IDCardName;
    private String IDCardSex;
    private String IDCardNation;
    private String IDCardBirthday;
    private String IDCardAddress;
    private String IDCardID;

    /**
     * The two images are kept apart from the text fields, and their getters return the stored
     * reference with no null conversion.
     */
    private Bitmap IDCardPicture;
    private Bitmap IDCardAvatar;

    public OcrIDCardSideFrontEntity() {
    }

    /**
     * Each string getter here prefixes the empty string, so a field never set yields the text
     * "null", which a caller checking for null or emptiness will not catch.
     */
    public String getIDCardName() {
        return "" + IDCardName;
    }

    public void setIDCardName(String IDCardName) {
        this.IDCardName = IDCardName;
    }

    public String getIDCardSex() {
        return "" + IDCardSex;
    }

    public void setIDCardSex(String IDCardSex) {
        this.IDCardSex = IDCardSex;
    }

    public String getIDCardNation() {
        return "" + IDCardNation;
    }

    public void setIDCardNation(String IDCardNation) {
        this.IDCardNation = IDCardNation;
    }

    public String getIDCardBirthday() {
        return "" + IDCardBirthday;
    }

    public void setIDCardBirthday(String IDCardBirthday) {
        this.IDCardBirthday = IDCardBirthday;
    }

    public String getIDCardAddress() {
        return "" + IDCardAddress;
    }

    public void setIDCardAddress(String IDCardAddress) {
        this.IDCardAddress = IDCardAddress;
    }

    public String getIDCardID() {
        return "" + IDCardID;
    }

    public void setIDCardID(String IDCardID) {
        this.IDCardID = IDCardID;
    }

    public Bitmap getIDCardPicture() {
        return IDCardPicture;
    }

    public void setIDCardPicture(Bitmap IDCardPicture) {
        this.IDCardPicture = IDCardPicture;
    }

    public Bitmap getIDCardAvatar() {
        return IDCardAvatar;
    }

    public void setIDCardAvatar(Bitmap IDCardAvatar) {
        this.IDCardAvatar = IDCardAvatar;
    }

    @Override
    public String toString() {
        return "OcrIDCardSideFrontEntity{" + "IDCardName='" + IDCardName + '\''
                + ", IDCardSex='" + IDCardSex + '\'' + ", IDCardNation='"
                + IDCardNation + '\'' + ", IDCardBirthday='" + IDCardBirthday
                + '\'' + ", IDCardAddress='" + IDCardAddress + '\''
                + ", IDCardID='" + IDCardID + '\'' + ", IDCardPicture="
                + IDCardPicture + ", IDCardAvatar=" + IDCardAvatar + '}';
    }
}
