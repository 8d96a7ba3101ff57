package cn.galtatix.lib_open.teeregctid.bean;

import com.tfd.sdk.LHMtKR5jA;

public class RData {

    /**
     * Starts as "-1" until a response fills it in. isSuccessful is native.
     */
    public String resultCd = "-1";

    public String msg;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(155);
    }

    public native boolean isSuccessful();
}
