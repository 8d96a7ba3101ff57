/*
 * Holds the request paths for life-payment services as string constants, one per remote operation,
 * with no methods or state. Every field is implicitly public static final and a compile-time
 * constant, so javac copies its text into each class that reads it, and an edit here reaches those
 * classes only after they are recompiled. Each value ends in the lower-cased suffix of its name,
 * but the prefix varies. Most start with "/gsp/", while GSP_FSX01032 to 01034, 01014, 02001 to
 * 02005 and 03006 start with "gsp/", and every value is handed out exactly as written. The
 * @Deprecated mark makes javac warn wherever the interface is referenced.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 生活缴费接口
 */
@Deprecated
public interface IUrisGspFsx {
    /**
     * 生活缴费-银行卡状态查询
     */
    String GSP_FSX06024 = "/gsp/fsx06024";

    /**
     * Carries no description. Its value, /gsp/fsx06025, is one number past the bank-card status
     * query above and keeps the leading slash.
     */
    String GSP_FSX06025 = "/gsp/fsx06025";

    /**
     * 生活缴费-金融资产列表查询（APP扫码支付）
     */
    String GSP_FSX01031 = "/gsp/fsx01031";

    /**
     * 生活缴费-金融资产列表查询
     */
    String GSP_FSX06001 = "/gsp/fsx06001";

    /**
     * 推荐商圈接口
     */
    String GSP_FSX06002 = "/gsp/fsx06002";

    /**
     * 缴费分类详情查询
     */
    String GSP_FSX06004 = "/gsp/fsx06004";

    /**
     * 商圈市场查询
     */
    String GSP_FSX14001 = "/gsp/fsx14001";

    /**
     * 商圈市场热榜商户信息查询
     */
    String GSP_FSX14002 = "/gsp/fsx14002";

    /**
     * 热门缴费
     */
    String GSP_FSX06006 = "/gsp/fsx06006";
    /**
     * 运营位列表查询
     */
    String GSP_FSX06007 = "/gsp/fsx06007";

    /**
     * 缴费一级分类业务信息查询
     */
    String GSP_FSX06010 = "/gsp/fsx06010";

    /**
     * 查询市场信息
     */
    String GSP_FSX06032 = "/gsp/fsx06032";

    /**
     * 缴费记录列表查询
     */
    String GSP_FSX06022 = "/gsp/fsx06022";

    /**
     * 缴费记录列表详情
     */
    String GSP_FSX06023 = "/gsp/fsx06023";

    /**
     * 缴费订单查询
     */
    String GSP_FSX06013 = "/gsp/fsx06013";

    /**
     * 支付中心试算
     */
    String GSP_FSX06012 = "/gsp/fsx06012";

    /**
     * 生活支付串接交易（APP扫码支付）
     * */
    String GSP_FSX01032 = "gsp/fsx01032";

    /**
     * 缴费执行(支付成功后调用)
     */
    String GSP_FSX06021 = "/gsp/fsx06021";

    /**
     * 生活券集市配置列表
     */
    String GSP_FSX01113 = "/gsp/fsx01113";

    /**
     * 根据条码查询商家缴费码信息（上扫支付）
     * */
    String GSP_FSX01033 = "gsp/fsx01033";

    /**
     * 上扫支付交易确认（上扫支付）
     * */
    String GSP_FSX01034 = "gsp/fsx01034";

    /**
     * 根据金融资产查询对应的缴费分类（APP缴费）
     * */
    String GSP_FSX01014 = "gsp/fsx01014";

    /**
     * 爱民商户签约（APP缴费）
     * */
    String GSP_FSX03001 = "/gsp/fsx03001";

    /**
     * 商户信息查询（APP缴费）
     * */
    String GSP_FSX03009 = "/gsp/fsx03009";

    /**
     * 金融资产执行（生活号）
     * */
    String GSP_FSX11002 = "/gsp/fsx11002";

    /**
     * Undocumented path among the life-account entries (fsx11002 to fsx11011). Like them, it keeps
     * the leading slash.
     */
    String GSP_FSX11004 = "/gsp/fsx11004";

    /**
     * 增加代扣（生活号）
     * */
    String GSP_FSX01006 = "/gsp/fsx01006";
    /**
     * 生活支付试算（生活号）
     * */
    String GSP_FSX11005 = "/gsp/fsx11005";

    /**
     * 发起支付交易(生活号)
     * */
    String GSP_FSX11007 = "/gsp/fsx11007";

    /**
     * 缴费执行(支付成功后调用)(生活号)
     * */
    String GSP_FSX11011 = "/gsp/fsx11011";

    /**
     * 根据条码查询商户信息(扫码支付)
     * */
    String GSP_FSX02001 = "gsp/fsx02001";

    /**
     * 发起支付交易确认(扫码支付)
     * */
    String GSP_FSX02002 = "gsp/fsx02002";

    /**
     * 根据支付详情完成缴费(扫码支付)
     * */
    String GSP_FSX02003 = "gsp/fsx02003";

    /**
     * 获取用户金融资产(扫码支付)
     * */
    String GSP_FSX02004 = "gsp/fsx02004";

    /**
     * Undocumented. Like GSP_FSX02001 to 02004 above it, it has no leading slash, so whatever
     * joins it to a host gets no separator from this string.
     */
    String GSP_FSX02005 = "gsp/fsx02005";

    /**
     * 根据缴费分类编号获取用户缴费协议列表(支付发票)
     * */
    String GSP_FSX03006 = "gsp/fsx03006";

    /**
     * 根据协议查询供电单位南网账号是否存在(支付发票)
     * */
    String GSP_FSX03007 = "/gsp/fsx03007";

    /**
     * 根据缴费分类获取商户信息(支付发票)
     * */
    String GSP_FSX03011 = "/gsp/fsx03011";

    /**
     * 生活系列卡汇总查询
     * */
    String GSP_FSX03005 = "/gsp/fsx03005";
    /**
     * 生信开关查询
     * */
    String GSP_FSX03010 = "/gsp/fsx03010";

    /**
     * 查询缴费分类信息
     * */
    String GSP_FSX04001 = "/gsp/fsx04001";

    /**
     * 通过缴费分类查询增值业务信息
     * */
    String GSP_FSX04002 = "/gsp/fsx04002";

    /**
     * 反馈建议
     * */
    String GSP_FSX04003 = "/gsp/fsx04003";

    /**
     * 信息登记
     * */
    String GSP_FSX04004 = "/gsp/fsx04004";

    /**
     * 缴费分类中的账单信息查询
     * */
    String GSP_FSX04005 = "/gsp/fsx04005";

    /**
     * 用电分析
     * */
    String GSP_FSX04006 = "/gsp/fsx04006";

    /**
     * 缴费分类中的活动信息
     * */
    String GSP_FSX04007 = "/gsp/fsx04007";

    /**
     * Undocumented entry in the 04001 to 04010 payment-category range, written with the leading
     * slash like the rest of that range.
     */
    String GSP_FSX04008 = "/gsp/fsx04008";

    /**
     * 根据缴费分类查询缴费点署名信息
     */
    String GSP_FSX04009 = "/gsp/fsx04009";

    /**
     * 根据缴费分类查询缴费范围信息
     */
    String GSP_FSX04010 = "/gsp/fsx04010";

    /**
     * 用户缴费相关业务(金融资产查询）
     */
    String GSP_FSX05001 = "/gsp/fsx05001";
    /**
     * 用户缴费相关业务(账单查询
     */
    String GSP_FSX05002 = "/gsp/fsx05002";
    /**
     * 查询筹码资源额度
     */
    String GSP_FSX05003 = "/gsp/fsx05003";
}
