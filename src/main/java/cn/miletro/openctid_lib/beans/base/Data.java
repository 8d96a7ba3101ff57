/*
 * Base response fields that Gson maps from result_desc and result_code; code starts as "-1", so
 * isSuccessful is false until a "0" is read.
 */
package cn.miletro.openctid_lib.beans.base;

import com.google.gson.annotations.SerializedName;

/**
 * 通用底层数据模型
 */
public class Data {
    @SerializedName(value = "result_desc")
    public String msg;
    @SerializedName(value = "result_code")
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
