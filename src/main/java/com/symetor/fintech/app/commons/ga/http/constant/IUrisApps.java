package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * APPS代码库 iris url 管理
 * 与 ctid api 没有直接的关系，是新老架构分散通路的产物<br>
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
public interface IUrisApps {

    /**
     * 发现-事项统计
     */
    String APPS_MEMBER_REDACT_MATTER = "APPS/matter/redactMatter";

    /**
     * 发现-事项推荐
     */
    String APPS_MEMBER_RECOMMEND = "APPS/matter/recommend";

    /**
     * 发现-热门事项推荐
     */
    String APPS_MEMBER_RECOMMENDATION = "APPS/matter/recommendation";
    /**
     * 发现-地区资讯首页推荐
     */
    String APPS_MEMBER_SIGHTSEER = "APPS/matter/sightseer";
    /**
     * 发现-人气签证千里挑
     */
    String APPS_MEMBER_THOUSAND = "APPS/matter/thousand";
    /**
     * 发现-地区资讯推荐
     */
    String APPS_MEMBER_VISTOR = "APPS/matter/vistor";
    /**
     * 发现-点击事件统计
     */
    String APPS_MATTER_CLICK_EVENT = "APPS/matter/clickEvent";
    /**
     * 人脸识别
     */
    String APPS_FACE_VERIFICATION = "APPS/convoy/faceVerification";
    /**
     * app登录
     */
    String APPS_MEMBER_LOGIN_NP = "APPS/member/loginNP";
    /**
     * 保存上下行日志
     */
    String APPS_SAVEHABIT = "APPS/matter/saveHabit";
    /**
     * 关于我们-数据统计表
     */
    String APPS_MEMBER_RANKNP = "APPS/member/rankNP";
    /**
     * 刷脸登录
     */
    String APPS_MEMBER_BRUSH_FACE_LOGIN_NP = "APPS/member/brushFaceLoginNP";
    /**
     * 上传大音频文件
     */
    String APPS_OPNACTCB = "APPS/pay/opnActCb";
    /**
     * 上传grandfs
     */
    String APPS_STORAGE_IMAGE_UPLOAD = "APPS/storage/imageUpload";
    /**
     * 论坛的发帖数，贴数量，评论量统计
     */
    String APPS_ZMHD10001 = "APPS/zmhd10001";
    /**
     * 论坛的发帖数，贴数量，评论量统计
     */
    String APPS_ZMHD10002 = "APPS/zmhd10002";
    /**
     * 作者    论坛版块选择数据更新
     */
    String APPS_ZMHD10009 = "APPS/zmhd10009";
    /**
     * 作者    论坛版块选择数据更新
     */
    String APPS_ZMHD10013 = "APPS/zmhd10013";
    /**
     * 作者    个人版块和总版块文章被强推数集合
     */
    String APPS_ZMHD10012 = "APPS/zmhd10012";
    /**
     * 医疗档案信息查询服务--LRGL88001
     */
    String YL_MEDICAL_RECORD = "/pmwm/medical/A0865G00062";
    /**
     * 用户状态信息查询-- A0865G10009
     */
    String YL_USER_STATUS = "/pmwm/lbrunn/A0865G10009";
    /**
     * 电子签名salt+pay+datails
     */
    String APPS_PAY_PAY_DETAILS_SIGNA = "APPS/pay/payDetailsSigna";
    /**
     * 电子签名salt
     */
    String APPS_PAY_SIGNA = "APPS/pay/signaEncrypt";
    /**
     * 钱包获取广告
     */
    String APPS_WALLET = "APPS/pay/wallet";

    /**
     * apps投票得接口10003
     */
    String APPS_TABINFO_10003 = "/APPS/tabInfo/10003";

}
