package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 老Apps ,Service Key, 换算成 service+txcode 通路是 200105<br>
 * 并提交json<br>
 * 看log<br>
 * <p>
 * form-data; name="COM_inputs"<br>
 * <p>
 * ufcPlus 多了个
 * <p>
 * --------------------------------------------------------------------------------
 * client tx code is:
 * REUT88001-FORM
 * 60003
 * <b><p>添加新文件需要同时添加 <br>和rest-client:data.IUris还有rest-server:Global:servicePathMap和Service</p></b>
 */
@Deprecated
public interface IUrisGml {

    /**
     * 老Apps ,Service Key, 换算成 service+txcode 通路是 WebCh
     * <p>
     * 并提交json
     */
    String GML_WEB10003 = "/gml/web10003";
    /**
     * 老Apps ,Service Key, 换算成 service+txcode 通路是 200105
     * <p>
     * 并提交json
     * 看log
     * form-data; name="APPS_inputs"
     * web10006
     * web10011
     */
    String GML_WEB10017 = "/gml/web10017"; //题目详情Token

    /**
     * No description is given for this path. It is referenced by name in the comment on
     * GML_WEB10017 above.
     */
    String GML_WEB10006 = "/gml/web10006";
    /**
     * 老Apps ,Service Key(APPSone) : 200201<br>
     * 那么提交数据包的目的是<br>
     * form -data; name="SINO_WEB_inputs"
     * <p>
     * GML003
     * GML004
     */
    String GML_WEB10011 = "/gml/web10011";//题目更新
    /**
     * Some paths in this file start with "/" and others do not. How each one joins a base URL
     * depends on that leading slash, so keep it as it is.
     */
    String GML_WEB10021 = "/gml/web10021"; //名人录详情页

}
