package cn.galtatix.lib_open.teeregctid.bean;

import com.tfd.sdk.LHMtKR5jA;

public class ResultModel {

    private byte[] idData = null;

    /**
     * Status starts at 3. All accessors are native and use Integer, so null can be passed.
     */
    private int status = 3;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(156);
    }

    public native void setIDData(byte[] idData);

    public native byte[] getIDData();

    public native void setStatus(Integer status);

    public native Integer getStatus();
}
