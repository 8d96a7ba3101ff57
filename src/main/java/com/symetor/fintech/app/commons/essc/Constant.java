/*
 * Process-wide mutable settings: environmentUrl picks the SDK environment and the request host,
 * and the empty fields are filled at runtime, baseIp by EsccUtil.esccInit.
 */
package com.symetor.fintech.app.commons.essc;

public class Constant {

    public static String channelNo="";
    public static String accessKey="";
    public static String environmentUrl="https://ssc.mohrss.gov.cn";

    public static String baseIp="";

    public static String signNO="";
    public static String signSeq="";
    public static String aab301="";
    public static String aac002="";
    public static String aac003="";
    public static String token="";
}
