/*
 * Common result with the Gson names resultCode and resultDesc. code starts at 1, so only an
 * explicit 0 counts as success.
 */
package cn.galtatix.lib_open.teeregctid.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetData implements Serializable {

    @SerializedName(value = "resultCode")
    public int code = 1;

    @SerializedName(value = "resultDesc")
    public String msg;

    public byte[] dnData;


    public boolean isSuccessful() {
        return code == 0;
    }
}
