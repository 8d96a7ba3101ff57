/*
 * Input fields of the registration request. password and photo stay raw bytes, and user_info
 * starts as DEFAULT_IMEI.
 */
package cn.galtatix.lib_open.teeregctid.bean;

public class InPara {

    public static final String DEFAULT_IMEI = "0000000000000000";

    public String tel;

    public byte[] password;

    public String readcardctrl_ver;

    public String photoctrl_ver;

    public byte[] photo;

    public String user_info = DEFAULT_IMEI;

    public String photo_result;

    public String issue_place;
}
