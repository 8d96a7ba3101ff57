/*
 * Holds the relative endpoint paths as string constants. P5ApiHelper implements this interface so
 * it can use them unqualified, and interface fields are implicitly public static final.
 */
package com.symetor.fintech.app.productions.sdga.http.constants;

public interface SDNewsApi {

    String SD_NEWS = "qcsd/getShanDaP5Data/A0865G00320";
    String SD_CHALLENGE_PUBLIC = "qcsd/challengeCup/A0765T0007";
    String SD_CHALLENGE_NEWS = "qcsd/challengeCup/A0765T0005";
    String SD_CHALLENGE_CENTER = "qcsd/challengeCup/A0765T0009";
    String SD_SUMMIT = "qcsd/qingQiFengHui/A0265Q0001";
    String SD_SUMMIT_POLIICY = "qcsd/policyList/A0765F0022";
    String SD_ACTIVE_LIST = "qcsd/actvt/A0875G10001";
    String SD_LOGIN = "gsp/uc10006";
    String SD_JIFEN = "gsp/uc70032";
    String SD_AUTH_CHECK = "qcsd/lom/A0865G20015";
    String SD_BANNER = "qcsd/slideshow/A0765F0017";

}
