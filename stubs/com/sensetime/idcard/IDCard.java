package com.sensetime.idcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.sensetime.card.Card;

/**
 * Plain stand-in for an ID card recognized by the SenseTime engine (a native engine, not here).
 */
public class IDCard extends Card {

    public enum Side {
        FRONT, BACK, UNKNOWN
    }

    private Side side = Side.UNKNOWN;
    private String strName;
    private String strSex;
    private String strNation;
    private String strDate;
    private String strAddress;
    private String strID;
    private String strAuthority;
    private String strValidity;

    public IDCard() {
    }

    protected IDCard(Parcel in) {
        side = Side.values()[in.readInt()];
        strName = in.readString();
        strSex = in.readString();
        strNation = in.readString();
        strDate = in.readString();
        strAddress = in.readString();
        strID = in.readString();
        strAuthority = in.readString();
        strValidity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(side.ordinal());
        dest.writeString(strName);
        dest.writeString(strSex);
        dest.writeString(strNation);
        dest.writeString(strDate);
        dest.writeString(strAddress);
        dest.writeString(strID);
        dest.writeString(strAuthority);
        dest.writeString(strValidity);
    }

    public static final Parcelable.Creator<IDCard> CREATOR = new Parcelable.Creator<IDCard>() {
        @Override
        public IDCard createFromParcel(Parcel in) {
            return new IDCard(in);
        }

        @Override
        public IDCard[] newArray(int size) {
            return new IDCard[size];
        }
    };

    public Side getSide() {
        return side;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public String getStrNation() {
        return strNation;
    }

    public String getStrDate() {
        return strDate;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrID() {
        return strID;
    }

    public String getStrAuthority() {
        return strAuthority;
    }

    public String getStrValidity() {
        return strValidity;
    }

    public String getFrontalInfo() {
        return side == Side.BACK ? "authority=" + strAuthority + ", validity=" + strValidity
                : "name=" + strName + ", sex=" + strSex + ", nation=" + strNation + ", date=" + strDate;
    }
}
