package cn.galtatix.lib_open.teeregctid.bean;

import com.google.gson.annotations.SerializedName;
import com.tfd.sdk.LHMtKR5jA;

import java.io.Serializable;

public class RetData implements Serializable {

    /**
     * Gson maps JSON keys resultCode and resultDesc onto code and msg. The default code is 1.
     */
    @SerializedName(value = "resultCode")
    public int code = 1;

    @SerializedName(value = "resultDesc")
    public String msg;

    public byte[] dnData;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(160);
    }

    public native boolean isSuccessful();
}
