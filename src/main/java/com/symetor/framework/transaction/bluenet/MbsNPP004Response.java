/*
 * Holds the NPP004 reply as a list of track entries, each pairing a certificate type with a
 * platform id, a platform name and a date. Entries can be passed through an Android Parcel and can
 * also be serialized.
 */
package com.symetor.framework.transaction.bluenet;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class MbsNPP004Response extends MbsTransactionResponse implements Serializable {
   /**
    * [
    *     {
    *       "Ctfn_TpCd":"1",//    证件类型 编号二级域证件类型
    "CoPlf_ID":"ZFB",//
    "Pltfrm_Nm":"支付宝",//
    *     }
    *
    *     {
    *       "Ctfn_TpCd":"2",//    证件类型 编号二级域证件类型
    "CoPlf_ID":"WXPAY",//
    "Pltfrm_Nm":"微信支付",//
    *     }
    * ]
    */

   public ArrayList<TRACK_GROUP> TRACK_GROUP;

   /**
    * The list starts empty, not null.
    */
   public MbsNPP004Response() {
      TRACK_GROUP = new ArrayList<>();
   }

   public static class TRACK_GROUP implements Parcelable,Serializable {
      /**
       * Ctfn_TpCd : 1
       * CoPlf_ID : ZFB
       * Pltfrm_Nm : 支付宝
       */

      public String Ctfn_TpCd="";//    证件类型 编号二级域证件类型01-身份证  02-军官证  03-护照  04-港澳居住证  05-台湾居住证  06-警官证(非军队警官证)  07-军官退休证  08-士兵证      99-其他证件
      public String CoPlf_ID="";//渠道平台标识:ZFB-支付宝、WXPAY-微信支付、UNPAY-银联
      public String Pltfrm_Nm="";//平台名称:支付宝、微信支付、银联
      public String Mnplt_Dt_Tm="";//   2  认证日期 编号二级域认证日期

      /**
       * Reads four strings in the exact order writeToParcel writes them; a string written as null
       * comes back as null and replaces the "" default.
       */
      protected TRACK_GROUP(Parcel in) {
         Ctfn_TpCd = in.readString();
         CoPlf_ID = in.readString();
         Pltfrm_Nm = in.readString();
         Mnplt_Dt_Tm = in.readString();
      }

      /**
       * Android uses this static CREATOR to rebuild single entries and arrays of entries from a
       * Parcel.
       */
      public static final Creator<TRACK_GROUP> CREATOR = new Creator<TRACK_GROUP>() {
         @Override
         public TRACK_GROUP createFromParcel(Parcel in) {
            return new TRACK_GROUP(in);
         }

         @Override
         public TRACK_GROUP[] newArray(int size) {
            return new TRACK_GROUP[size];
         }
      };

      @Override
      public int describeContents() {
         // Zero, because the entry holds no file descriptors.
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         // Keep this order in step with the Parcel constructor above.
         dest.writeString(Ctfn_TpCd);
         dest.writeString(CoPlf_ID);
         dest.writeString(Pltfrm_Nm);
         dest.writeString(Mnplt_Dt_Tm);
      }
   }
}
