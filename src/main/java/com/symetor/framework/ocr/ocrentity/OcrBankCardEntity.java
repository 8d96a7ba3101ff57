/*
 * Holds the fields read from a bank card image as strings, plus the card image itself as a Bitmap,
 * with getters, setters and a toString. It extends the empty OcrBaseEntity, so it can be passed
 * wherever that base type is expected.
 */
package com.symetor.framework.ocr.ocrentity;

import android.graphics.Bitmap;

public class OcrBankCardEntity extends OcrBaseEntity {
    private String BankCardNumber;
    private String IssuingBankName;
    private String BINCode;
    private String BankCardName;
    private String BankCardType;
    private Bitmap BankCardPicture;

    public OcrBankCardEntity() {
    }

    /**
     * Concatenating with the empty string means a number that was never set comes back as the text
     * "null", not as a null reference; the other string getters here follow the same rule.
     */
    public String getBankCardNumber() {
        return "" + BankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        BankCardNumber = bankCardNumber;
    }

    public String getIssuingBankName() {
        return "" + IssuingBankName;
    }

    public void setIssuingBankName(String issuingBankName) {
        IssuingBankName = issuingBankName;
    }

    public String getBINCode() {
        return "" + BINCode;
    }

    public void setBINCode(String BINCode) {
        this.BINCode = BINCode;
    }

    public String getBankCardName() {
        return "" + BankCardName;
    }

    public void setBankCardName(String bankCardName) {
        BankCardName = bankCardName;
    }

    public String getBankCardType() {
        return "" + BankCardType;
    }

    public void setBankCardType(String bankCardType) {
        BankCardType = bankCardType;
    }

    /**
     * Unlike the string getters, this returns the stored reference as is, so it may be null.
     */
    public Bitmap getBankCardPicture() {
        return BankCardPicture;
    }

    public void setBankCardPicture(Bitmap bankCardPicture) {
        BankCardPicture = bankCardPicture;
    }

    @Override
    public String toString() {
        return "OcrBankCardEntity{" + "BankCardNumber='" + BankCardNumber
                + '\'' + ", IssuingBankName='" + IssuingBankName + '\''
                + ", BINCode='" + BINCode + '\'' + ", BankCardName='"
                + BankCardName + '\'' + ", BankCardType='" + BankCardType
                + '\'' + ", BankCardPicture=" + BankCardPicture + '}';
    }
}
