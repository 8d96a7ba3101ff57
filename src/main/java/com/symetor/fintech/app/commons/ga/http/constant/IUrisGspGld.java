/*
 * Holds request paths for gold-exchange quotes, trading, orders, buy-back and trend charts as
 * compile-time string constants. No value starts with a slash, and the two tobacco entries use
 * manager/ and tma/ prefixes instead of gsp/.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 抽象金交所
 */
@Deprecated
public interface IUrisGspGld {


    /**
     * 金交所行情获取
     */
    String GSP_GLD01011 = "gsp/gld01011";
    /**
     * 金交所交易
     */
    String GSP_GLD01012 = "gsp/gld01012";
    /**
     * 金交所资产明细
     */
    String GSP_GLD01013 = "gsp/gld01013";

    /**
     * 当地地区金价
     */
    String GSP_GLD01029 = "gsp/gld01029";

    /**
     * 金交所当日最高价最低价
     */
    String GSP_GLD01032 = "gsp/gld01032";

    /**
     * 根据二维码获取专柜信息
     */
    String GSP_GLD03004 = "gsp/gld03004";
    /**
     * Undocumented path in the gld06 range, while every other gsp/ entry here is in the gld01,
     * gld03, gld11 or gld13 range.
     */
    String GSP_GLD06123 = "gsp/gld06123";

    /**
     * 金交所订单查询接口url
     */
    String GSP_GLD01100 = "gsp/gld01100";

    /**
     * 抽象金交所金勺金掌购买接口
     */
    String GSP_GLD01106 = "gsp/gld01106";

    /**
     * 金交所回购
     */
    String GSP_GLD11022 = "gsp/gld11022";

    /**
     * 抽象金交所走势图交易信息查询接口url
     */
    String GSP_GLD13001 = "gsp/gld13001";

    /**
     * 抽象金交所走势图当日最大最小值查询接口url
     */
    String GSP_GLD13002 = "gsp/gld13002";


    /**
     * 烟草接口
     */
    String Tobacco_GSP_GLD01011 = "manager/gsp/gld01011";
    /**
     * Tobacco entry that lies outside gsp/ entirely.
     */
    String Tobacco_Tma_mgnt7103 = "tma/mgnt7103";
}
