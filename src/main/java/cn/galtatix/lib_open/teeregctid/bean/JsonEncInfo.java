/*
 * Request body of strings only. cmd defaults to "1" and user_info to InPara.DEFAULT_IMEI, and
 * there are added dn and challenge fields.
 */
package cn.galtatix.lib_open.teeregctid.bean;

public class JsonEncInfo {

    public String cmd = "1";

    public String tel;

    public String password;

    public String readcardctrl_ver;

    public String photoctrl_ver;

    public String photo;

    public String user_info = InPara.DEFAULT_IMEI;

    public String photo_result;

    public String issue_place;

    public String dn;

    public String challenge_dic;
}
