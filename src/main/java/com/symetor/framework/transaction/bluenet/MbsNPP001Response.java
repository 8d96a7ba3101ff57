/*
 * Holds the NPP001 reply as two lists, one of certificate entries and one of platform entries,
 * each entry carrying a use-state flag and a date string. Both entry types can be written to and
 * rebuilt from an Android Parcel, and they can also be serialized.
 */
package com.symetor.framework.transaction.bluenet;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class MbsNPP001Response extends MbsTransactionResponse implements Serializable {
    public ArrayList<CTFN_GROUP> CTFN_GROUP;// 无数据则为空
    public ArrayList<PLTFRM_GROUP> PLTFRM_GROUP;// 无数据则为空

    /**
     * A newly built response holds empty lists rather than null.
     */
    public MbsNPP001Response() {
        CTFN_GROUP = new ArrayList<>();
        PLTFRM_GROUP = new ArrayList<>();
    }

    public static class CTFN_GROUP implements Parcelable,Serializable {
        /**
         * Ctfn_TpCd : 01
         * strtUsInd : 1
         */

        public String Ctfn_TpCd="";// 证件类型:01-身份证  02-军官证  03-护照  04-港澳居住证  05-台湾居住证  06-警官证(非军队警官证)  07-军官退休证  08-士兵证  99-其他证件
        public String Ahn_Dt_Tm="";//        认证日期 编号二级域认证日期
        public String strtUsInd="";//使用状态:0-停用，1-启用

        /**
         * Reads the three strings in the same order that writeToParcel writes them; changing one
         * order without the other shifts every value into the wrong field.
         */
        protected CTFN_GROUP(Parcel in) {
            // Parcel.readString returns null when null was written, so the "" defaults do not
            // survive a null value after unparceling.
            Ctfn_TpCd = in.readString();
            Ahn_Dt_Tm = in.readString();
            strtUsInd = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild single entries and arrays of entries from a
         * Parcel.
         */
        public static final Creator<CTFN_GROUP> CREATOR = new Creator<CTFN_GROUP>() {
            @Override
            public CTFN_GROUP createFromParcel(Parcel in) {
                return new CTFN_GROUP(in);
            }

            @Override
            public CTFN_GROUP[] newArray(int size) {
                return new CTFN_GROUP[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero, because the entry holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (Ctfn_TpCd, Ahn_Dt_Tm, strtUsInd) is the read order the Parcel
            // constructor expects.
            dest.writeString(Ctfn_TpCd);
            dest.writeString(Ahn_Dt_Tm);
            dest.writeString(strtUsInd);
        }
    }

    public static class PLTFRM_GROUP implements Parcelable,Serializable {
        /**
         * CoPlf_ID : ZFB
         * Pltfrm_Nm : 支付宝
         * strtUsInd : 1
         */

        public String CoPlf_ID="";//渠道平台标识:ZFB-支付宝、WXPAY-微信支付、UNPAY-银联
        public String Pltfrm_Nm="";//平台名称:支付宝、微信支付、银联
        public String Ahn_Dt_Tm="";//        认证日期 编号二级域认证日期
        public String strtUsInd="";//使用状态:0-停用，1-启用

        /**
         * Follows the same scheme as CTFN_GROUP with four strings, and this read order must match
         * writeToParcel below.
         */
        protected PLTFRM_GROUP(Parcel in) {
            CoPlf_ID = in.readString();
            Pltfrm_Nm = in.readString();
            Ahn_Dt_Tm = in.readString();
            strtUsInd = in.readString();
        }

        public static final Creator<PLTFRM_GROUP> CREATOR = new Creator<PLTFRM_GROUP>() {
            @Override
            public PLTFRM_GROUP createFromParcel(Parcel in) {
                return new PLTFRM_GROUP(in);
            }

            @Override
            public PLTFRM_GROUP[] newArray(int size) {
                return new PLTFRM_GROUP[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CoPlf_ID);
            dest.writeString(Pltfrm_Nm);
            dest.writeString(Ahn_Dt_Tm);
            dest.writeString(strtUsInd);
        }
    }
}
