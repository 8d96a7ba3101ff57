package com.sensetime.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.sensetime.card.Card;

/**
 * Plain stand-in for a bank card recognized by the SenseTime engine (a native engine, not here).
 */
public class BankCard extends Card {

    private String number = "";
    private String bankName;
    private String bankIdentificationNumber;
    private String cardName;
    private String cardType;

    public BankCard() {
    }

    protected BankCard(Parcel in) {
        number = in.readString();
        bankName = in.readString();
        bankIdentificationNumber = in.readString();
        cardName = in.readString();
        cardType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(bankName);
        dest.writeString(bankIdentificationNumber);
        dest.writeString(cardName);
        dest.writeString(cardType);
    }

    public static final Parcelable.Creator<BankCard> CREATOR = new Parcelable.Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIdentificationNumber() {
        return bankIdentificationNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }
}
