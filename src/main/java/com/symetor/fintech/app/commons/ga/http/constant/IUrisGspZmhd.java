package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 生活号相关接口
 */
@Deprecated
public interface IUrisGspZmhd {

    /**
     * 添加生活号协议
     */
    String GSP_ZMHD10001 = "/gsp/zmhd10001";

    /**
     * 添加生活号协议
     */
    String GSP_ZMHD10002 = "/gsp/zmhd10002";

    /**
     * 添加生活号用户
     */
    String GSP_ZMHD10003 = "/gsp/zmhd10003";

    /**
     * 已签约生活号查询
     */
    String GSP_ZMHD10004 = "/gsp/zmhd10004";

    /**
     * 获取身份证验证图片
     */
    String GSP_ZMHD10005 = "/gsp/zmhd10005";

    /**
     * 多家支付方式查询
     */
    String GSP_ZMHD10006 = "/gsp/zmhd10006";

    /**
     * 首页查询未签约生活号查询
     */
    String GSP_ZMHD10007 = "/gsp/zmhd10007";

    /**
     * 查询用户消息查询
     */
    String GSP_ZMHD10008 = "/gsp/zmhd10008";

    /**
     * 获取欠单详情
     */
    String GSP_ZMHD10009 = "/gsp/zmhd10009";

    /**
     * 首页查询缴费去向-通过协议查询信息
     */
    String GSP_ZMHD10010 = "/gsp/zmhd10010";

    /**
     * 首页金融资产金额查询
     */
    String GSP_ZMHD10011 = "/gsp/zmhd10011";

    /**
     * 首页查询缴费去向-通过商户缴费点名称模糊查询
     */
    String GSP_ZMHD10012 = "/gsp/zmhd10012";

    /**
     * 首页查询缴费信息-缴费历史
     */
    String GSP_ZMHD10013 = "/gsp/zmhd10013";

    /**
     * 单笔查询交易结果
     */
    String GSP_ZMHD10014 = "/gsp/zmhd10014";

    /**
     * 添加生活缴费排序
     */
    String GSP_ZMHD10015 = "/gsp/zmhd10015";

    /**
     * 查询商户缴费信息
     */
    String GSP_ZMHD10016 = "/gsp/zmhd10016";

    /**
     * 生活号欠费缴费
     */
    String GSP_ZMHD10017 = "/gsp/zmhd10017";

    /**
     * 信息一致性校验
     */
    String GSP_ZMHD10018 = "/gsp/zmhd10018";

    /**
     * 周边一键查询-缴费去向查询
     */
    String GSP_ZMHD10019 = "/gsp/zmhd10019";

    /**
     * 份额空间转让额度执行
     */
    String GSP_ZMHD10031 = "/gsp/zmhd10031";

    /**
     * 份额空间转让可用额度试算
     */
    String GSP_ZMHD10032 = "/gsp/zmhd10032";

    /**
     * 份额空间转让可用额度查询
     */
    String GSP_ZMHD10034 = "/gsp/zmhd10034";

    /**
     * 份额空间赠予执行
     */
    String GSP_ZMHD10035 = "/gsp/zmhd10035";

    /**
     * 份额空间赠予查询
     */
    String GSP_ZMHD10036 = "/gsp/zmhd10036";

    /**
     * 获取公积金箱子定时弹框内容
     */
    String GSP_ZMHD10037 = "/gsp/zmhd10037";

    /**
     * 共建销户后添加生活号用户
     */
    String GSP_ZMHD10047 = "/gsp/zmhd10047";

}
