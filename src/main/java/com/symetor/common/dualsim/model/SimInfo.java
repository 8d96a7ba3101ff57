/*
 * Plain mutable holder for one SIM card's carrier, display name, MCC and MNC codes, number, slot,
 * subscription and subscriber ids, plus a ShowText label; strings start empty and ints start at
 * zero.
 */
package com.symetor.common.dualsim.model;

public class SimInfo {
    public String CarrierName = "";
    public String DisplayName = "";
    public int Mcc;
    public int Mnc;
    public String Number = "";
    public int SimSlotIndex;
    public int SubscriptionId;
    public String SubscriberId = "";

    public String ShowText = "";

    /**
     * Lists every field in declaration order and puts string values in single quotes, for logging.
     */
    @Override
    public String toString() {
        return "SimInfo{" +
                "CarrierName='" + CarrierName + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", Mcc=" + Mcc +
                ", Mnc=" + Mnc +
                ", Number='" + Number + '\'' +
                ", SimSlotIndex=" + SimSlotIndex +
                ", SubscriptionId=" + SubscriptionId +
                ", SubscriberId='" + SubscriberId + '\'' +
                ", ShowText='" + ShowText + '\'' +
                '}';
    }
}
