/*
 * Groups request paths for management services as compile-time string constants: approval and
 * signing status, exchange matching and ledger queries, IM and SDK messaging, and customer-manager
 * and recommendation queries. Values sit under /gsp/, /gsp/he/ or /gsp/sx/.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

@Deprecated
public interface IUrisGspMng {

    /**
     * Its name carries the number 19067, as GSP_MNG19067 and GSP_SX_MNG19067 do, yet it resolves
     * to /gsp/he/dzsb0001.
     */
    String GSP_HB_MNG19067 = "/gsp/he/dzsb0001";

    /**
     *
     * 闪信平台应用接入审批状态及生效时间查询
     */

    String GSP_MNG19021 = "/gsp/mng19021";
    /**
     * 比对审批状态及生效时间
     */
    String GSP_MNG19036 = "/gsp/mng19036";
    /**
     * 审批状态查询
     */
    String GSP_MNG19040 = "/gsp/mng19040";
    /**
     * 用户签约状态查询
     */
    String GSP_MNG19067 = "/gsp/mng19067";


    /**
     * 抽象金交所撮合成交
     */
    String GSP_MNG10002 = "/gsp/he/mng10002";
    /**
     * 抽象金交所用户流水查询
     */
    String GSP_MNG17004 = "/gsp/mng17004";


    /**
     * 用户详细信息定制项查询
     */
    String GSP_MNG30049 = "/gsp/mng30049";
    /**
     * IM消息上行接口
     */
    String GSP_MNG30050 = "/gsp/mng30050";

    /**
     * 发送SDK消息接口
     */
    String GSP_MNG30052 = "/gsp/mng30052";

    /**
     * Undocumented path next to the SDK message sender.
     */
    String GSP_MNG30053 = "/gsp/mng30053";

    /**
     *
     * 闪呗APP-广场首页查询	url	/gsp/mng30061
     */

    String GSP_MNG30061 = "/gsp/mng30061";

    /**
     * 闪呗APP-我的	url	/gsp/mng30063
     */
    String GSP_MNG30063 = "/gsp/mng30063";

    /**
     * 客户经理查询url
     */
    String GSP_MNG60001 = "/gsp/mng60001";
    /**
     * 查询客户
     */
    String GSP_MNG60019 = "/gsp/mng60019";

    /**
     * Undocumented. It sits between the customer query and the signing entries in the 600xx range.
     */
    String GSP_MNG60033 = "/gsp/mng60033";

    /**
     * 签约/生效
     */
    String GSP_MNG60036 = "/gsp/mng60036";

    String GSP_MNG60042 = "/gsp/mng60042";
    /**
     * 收藏网点
     */
    String GSP_MNG80050 = "/gsp/mng80050";
    String GSP_MNG80110 = "/gsp/mng80110";

    /**
     *
     * 悟空查查-首页查询用户推荐列表
     */

    String GSP_MNG90051 = "/gsp/mng90051";
    /**
     * 首页查询推荐用户留痕
     */
    String GSP_MNG90056 = "/gsp/mng90056";

    /**
     * 闪信获取租期
     */
    String GSP_SX_MNG19067 = "/gsp/sx/mng19067";
    /**
     * 闪信获取租期
     */
    String GSP_SX_MNG19068 = "/gsp/sx/mng19068";


}
