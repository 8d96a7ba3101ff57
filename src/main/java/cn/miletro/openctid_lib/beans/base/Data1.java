/*
 * Same as Data but mapped from the camel-case keys resultDesc and resultCode; only a code of "0"
 * counts as success.
 */
package cn.miletro.openctid_lib.beans.base;

import com.google.gson.annotations.SerializedName;

/**
 * 通用底层数据模型
 */
public class Data1 {
    @SerializedName(value = "resultDesc")
    public String msg;
    @SerializedName(value = "resultCode")
    public String code = "-1";

    /**
     * 判断返回的code是否表示成功
     *
     * @return 是否成功
     */
    public boolean isSuccessful() {
        return "0".equals(this.code);
    }
}
