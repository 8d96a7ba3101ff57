package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 与 ctid api 没有直接的关系，是新老架构过渡的产物<br>
 * 它的关系在于 ctid api = (apps:service key + 服务后的通路[区分新、老])<br>
 * 但是 老apps， service + txcode 的大部分、小部分被 ctid 直接取代，重哥德尔定理，必然产生新问题。<br>
 * 这就就要求使用两条通路，使用新apps， service key 的走 ctid 的通路<br>
 * 新的出现，必然就会产生最合适的名称。<br>
 * APPS_BUSINESSITEM 匹配 APPS_ZMHD10002 弱类型 string参数 在apps 上产生了转换，所以是弱类型的<br>
 * APPS_ZMHD10011 / jxzsyc 强类型 long TxCd 在 Apps 上直接匹配 service id + serviceCode所以是弱类型的<br>
 * 通过强弱类型的对照，对于没有弱化的接口，尽量使用AppsServiceKey对应TxCd。比如当前的强类型对应至少需要 ServiceKey+TxCd<br>
 * 但是强类型的更有利更利于内容迁移 <br>
 * 就算修改service key 但是总的校验没动，代码修改尽量少。
 */
@Deprecated
public interface IUrisAPPSZmhd {

    /**
     * 获取累计获取票数,曾参与人数/group/joinGroupParticipate
     */
    String APPS_ZMHD10002 = "/APPS/zmhd10002";

    /**
     * 004.应用某个实例--app/operateAppInstance
     */
    String APPS_ZMHD10003 = "/APPS/zmhd10003";


    /**
     * 005.调查结果图表--vote/voteResultChart
     */
    String APPS_ZMHD10004 = "/APPS/zmhd10004";


    /**
     * 006.调查结果列表--vote/voteResultList
     */
    String APPS_ZMHD10005 = "/APPS/zmhd10005";

    /**
     * 查询志愿id
     *
     */
    String APPS_ZMHD10007 = "/APPS/zmhd10007";

    /**
     * 志愿信息查询
     *
     */
    String APPS_ZMHD10008 = "/APPS/zmhd10008";

    /**
     *招募信息查询
     */
    String APPS_ZMHD10009 = "/APPS/zmhd10009";

    /**
     * APPS_ZMHD10010
     */
    String APPS_ZMHD10010 = "/APPS/zmhd10010";


    /**
     * 志愿上传图片AIP
     */
    String APPS_ZMHD10011 = "/APPS/zmhd10011";


    /*
     * AI图像分类
     */
    String UPLOAD_IMG_OBJ_CLASSIFY_XA = "/aip/uploadimgobjclassify";
    /**
     * These two paths differ only in letter case. If the server matches paths case-sensitively,
     * they are two separate endpoints and cannot be merged.
     */
    String UPLOAD_IMG_OBJ_CLASSIFY_AY = "/aip/uploadImgObjClassify";

    /**
     * 提交事项申报请求 应用订阅实例
     */
    String APPS_BUSINESSITEM = "APPS/compose/businessItem";
}
