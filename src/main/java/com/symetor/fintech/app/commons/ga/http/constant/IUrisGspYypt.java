/*
 * Holds request paths for pension-insurance, housing-fund and related login services as
 * compile-time string constants. Names do not always match values: GSP_YYPT10008 maps to
 * gsp/yypthl10008 and GSP_YYPTHL130014 to gsp/yypthl30014, so search usages by value rather than
 * by name. Prefixes range over gml/, gsp/yypthl and gsp/he/, with and without a leading slash.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 养老保险接口
 */
@Deprecated
public interface IUrisGspYypt {

    /**
     *  接    口：江西XT渠道新增PT参数
     */
    String GML_WEB10002 = "gml/web10002";

    /**
     * 请求命令：独立版APP获取短信发送记录数
     */
    String GSP_YYPT10008 = "gsp/yypthl10008";

    /**
     * 独立版APP获取养老保险社保卡绑定信息
     */
    String GSP_YYPT10010 = "gsp/yypthl10010";
    /**
     * 请求命令：独立版APP获取养老保险账户余额(核心)
     */
    String GSP_YYPT12006 = "gsp/yypthl12006";

    /**
     * 请求命令：独立版APP账户信息状态下载
     */
    String GSP_YYPTHL12015 = "gsp/yypthl12015";

    /**
     * 请求命令：独立版APP企业上传P001、P002
     */
    String GSP_YYPTHL12016 = "gsp/yypthl12016";
    /**
     * 筹码资源引入
     */
    String  GSP_YYPTHL51017 = "gsp/yypthl51017";
    /**
     * 筹码资源领取客户
     */
    String  GSP_YYPTHL51018 = "gsp/yypthl51018";

    /**
     * Undocumented. Unlike its 51017 and 51018 neighbours, it is written with a leading slash.
     */
    String GSP_YYPTHL51102 = "/gsp/yypthl51102";

    /**
     * 请求命令：独立版APP养老保险开卡启卡激活
     */
    String GSP_YYPTHL130014 = "gsp/yypthl30014";

    /**
     * 请求命令：独立版APP获取养老保险卡图片
     */
    String GSP_YYPTHL10012 = "/gsp/yypthl10012";
    /**
     * 请求命令：独立版APP获取养老保险账户信息(核心)
     */
    String GSP_YYPTHL10001 = "/gsp/yypthl10001";
    /**
     * 请求命令：独立版APP新增调整养老保险缴纳比例
     */
    String GSP_YYPTHL10007 = "/gsp/yypthl10007";

    /**
     * 请求命令：独立版APP获取养老保险账户信息
     */
    String GSP_YYPTHL10002 = "/gsp/yypthl10002";

    /**
     * 查询公积金账户是否存在
     */
    String GSP_YYPTHL16018 = "/gsp/yypthl16018";
    /**
     * 线上预约开户
     */
    String GSP_YYPTHL16019 = "/gsp/yypthl16019";

    /**
     *  接口：陌陌帮APP登陆
     */
    String GSP_HCP00009 = "gsp/he/hcp00009";

    /**
     *  接口：陌陌帮APP登陆获取openId
     */
    String GSP_HCP00010 = "gsp/he/hcp00010";

    /**
     *  接口：登画安全查询省份key
     */
    String GSP_YYPJ00001 = "gsp/he/yypj00001";

    /**
     * 登画安全输入账号密码
     */
    String GSP_YYPJ00002 = "gsp/he/yypj00002";

    /**
     * 登画安全多因子查询
     */
    String GSP_YYPJ00003 = "gsp/he/yypj00003";


}
