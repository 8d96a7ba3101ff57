/*
 * Setup for a RegisterSession. activity and the NFC handler are fixed at construction; cmd is "1"
 * unless given, can be changed afterwards, and is read once by the session.
 */
package cn.galtatix.lib_open.teeregctid.bean;

import android.app.Activity;

import com.lz.nfc.handler.ReadNfcHandler;

public class RegInitPara {

    public final Activity activity;

    public final ReadNfcHandler readNfcHandler;

    public String cmd;

    public RegInitPara(Activity activity, ReadNfcHandler readNfcHandler) {
        this(activity, readNfcHandler, "1");
    }

    public RegInitPara(Activity activity, ReadNfcHandler readNfcHandler, String cmd) {
        this.activity = activity;
        this.readNfcHandler = readNfcHandler;
        this.cmd = cmd;
    }
}
