package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 与 ctid api 没有直接的关系，是新老架构分散通路的产物<br>
 * 它的关系在于 ctid api = (apps:service key + 服务后的通路[区分新、老])<br>
 * 但是 老apps， service + txcode 的大部分、小部分被 ctid 直接取代，重哥德尔定理，必然产生新问题。<br>
 * 这就就要求使用两条通路，使用新apps， service key 的走 ctid 的通路<br>
 * 新的出现 必然就会产生最合适的名称。<br>
 * APPS_BUSINESSITEM 匹配 APPS_ZMHD10002 弱类型 string参数 在apps 上产生了转换，所以是弱类型的<br>
 * APPS_ZMHD10011 / jxzsyc 强类型 long TxCd 在 Apps 上直接匹配 service id + serviceCode所以是弱类型的<br>
 * 通过强弱类型的对照，对于没有弱化的接口，尽量使用AppsServiceKey对应TxCd。比如当前的强类型对应至少需要 ServiceKey+TxCd<br>
 * 但是强类型的更有利更利于内容迁移 <br>
 * 就算修改service key 但是总的校验也就没动，代码修改尽量少。
 */
@Deprecated
public interface IUrisElmsApi {
    /**
     * "APPS/smartElective/getDlic"
     * 获取 D字头执照 淘宝模式
     */
    String ELMS_API_GET_DLICENSE_TYPE = "/elms/api/getDLicenseType";

    /**
     * APPS/smartElective/getlicenseinfo
     * 获取 淘宝 轻企业
     */

    String ELMS_API_GET_LICENSE_INFO = "/elms/api/getlicenseinfo";

    /**
     * APPS/smartElective/licenseviewpath
     * 执照预览
     */
    String ELMS_API_LICENSE_VIEW_PATH = "/elms/api/licenseviewpath";


    /**
     * APPS/smartElective/setLicenseInvalid
     * 设置执照失效
     */
    String ELMS_API_SET_LICENSE_INVALID = "/elms/api/setLicenseInvalid";
    /**
     * APPS/smartElective/saveDtypeLicenseData
     * 保存D类执照数据
     */
    String ELMS_API_SAVE_DTYPE_LICENSE_DATA = "/elms/api/saveDtypeLicenseData";
    /**
     * 与 ctid api 没有直接的关系，是新老架构分散通路的产物<br>
     * 老Apps ,Service Key, 换算成 service+txcode 通路是 200105
     * <p>
     * 并提交json
     * 看log
     * form-data; name="APPS_inputs"
     * <p>
     * ufcPlus 多了个
     * <pre>
     * --------------------------------------------------------------------------------
     * client tx code is:
     * REUT88001-FORM
     * 60003
     * </pre>
     */
    String ELMS_API_APP0001 = "/elms/api/app0001";
}
