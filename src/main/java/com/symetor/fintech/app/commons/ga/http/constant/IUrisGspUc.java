/*
 * Holds request paths for user-centre services as compile-time string constants that callers read.
 * These cover asset and order queries, verification codes, identity and real-name checks, card
 * opening, membership, transfers, seals and phone shields, payment signing and instant payment.
 * Many values are /gsp/uc plus the number in the name, but several differ: GSP_UC03003 resolves to
 * /gsp/uc11033, FP_UC00017 lies under /fp/, the YYPTHL entries under /gsp/yypthl and GSP_GABJ0001
 * under gsp/he/. Leading slashes are mixed; for example, GSP_UC10002 and the uc99 entries have
 * none, and each string is used exactly as written. The @Deprecated mark makes javac warn wherever
 * the interface is referenced.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 用户模块接口
 */
@Deprecated
public interface IUrisGspUc {

    /**
     * （共用）金融资产列表查询  (UC00001)
     */
    String GSP_UC00001 = "/gsp/uc00001";
    /**
     * 缴费订单查询  (UC00002)
     */
    String GSP_UC00002 = "/gsp/uc00002";
    /**
     * （共用）获取验证码
     */
    String GSP_UC00003 = "/gsp/uc00003";

    /**
     * 301出金系统系统获取200关联用户信息
     */
    String GSP_UC00006 = "/gsp/uc00006";

    /**
     * 301出金系统获取当前系统是否是在有效期
     */
    String GSP_UC00010 = "/gsp/uc00010";

    /**
     * 根据身份证标识查询互生号信息发卡对象
     */
    String GSP_UC00014 = "/gsp/uc00014";

    /**
     * Undocumented, and the only entry here under gsp/he/. It has no leading slash, and its name
     * carries no UC number.
     */
    String GSP_GABJ0001 = "gsp/he/gabj0001";

    /**
     * 查询套餐列表
     */
    String GSP_YYPTHL00001 = "/gsp/yypthl00001";

    /**
     * 查询套餐变更信息
     */
    String GSP_YYPTHL30015 = "/gsp/yypthl30015";

    /**
     * 互生宝受益账户与推荐人账户树查询
     */
    String GSP_UC01006 = "/gsp/uc01006";

    /**
     * 互生宝受益账户与推荐人账户建立接口
     */
    String GSP_UC01019 = "/gsp/uc01019";

    /**
     * App互生兑换卷联系人校验同步
     */
    String GSP_UC01005 = "/gsp/uc01005";

    /**
     * App互生兑换卷个人签名字图片校验同步
     */
    String GSP_UC01009 = "/gsp/uc01009";

    /**
     * App互生兑换卷个人特征提取唯一码校验同步
     */
    String GSP_UC01010 = "/gsp/uc01010";

    /**
     * 海南优享-快速开卡查询
     */
    String GSP_UC01018 = "/gsp/uc01018";

    /**
     * 我行客户信息综合查询
     */
    String GSP_UC03000 = "/gsp/uc03000";

    /**
     * 目标客户查询
     */
    String GSP_UC03001 = "/gsp/uc03001";

    /**
     * 优易圈app客户基本信息查询
     */
    String GSP_UC03003 = "/gsp/uc11033";

    /**
     * 请求网银验证码
     */
    String GSP_UC10001 = "/gsp/uc10001";

    /**
     * 请求验证码校验
     */
    String GSP_UC10002 = "gsp/uc10002";

    /**
     * 查询会员已绑定卡信息
     */
    String GSP_UC10003 = "gsp/uc10003";

    /**
     * 用户信息校验及账户签约以及身份证校验
     */
    String GSP_UC10004 = "gsp/uc10004";

    /**
     * 我行客户转商城注册
     */
    String GSP_UC10006 = "/gsp/uc10006";

    /**
     * 权益卡查询
     *
     */
    String GSP_UC10015 = "gsp/uc10015";
    /**
     * 商户信息查询接口
     */
    String GSP_UC10016 = "/gsp/uc10016";

    /**
     * 商圈信息查询接口
     */
    String GSP_UC10017 = "/gsp/uc10017";
    /**
     * 保存会员信息接口
     */
    String GSP_UC10019 = "/gsp/uc10019";

    /**
     * 查询用户会员信息
     */
    String GSP_UC10020 = "/gsp/uc10020";

    /**
     * 查询商城会员信息
     */
    String GSP_UC10021 = "/gsp/uc10021";

    /**
     * 网银/商城账号开户
     */
    String GSP_UC10022 = "/gsp/uc10022";

    /**
     * 清空非唯一身份信息
     */
    String GSP_UC10023 = "/gsp/uc10023";

    /**
     * 支持端身份认证接口
     */
    String GSP_UC10027 = "/gsp/uc10027";

    /**
     * 身份证联系人 APP 存储同步接口（联系人信息比对）
     */
    String GSP_UC10032 = "/gsp/uc10032";

    /**
     * 根据身份证查询小微企业相关信息
     */
    String GSP_UC10041 = "/gsp/uc10041";

    /**
     * 单笔实名转账交易
     */
    String GSP_UC10101 = "/gsp/uc10101";

    /**
     * 短信精准营销单笔实名转账交易
     */
    String GSP_UC10102 = "/gsp/uc10102";

    /**
     *预评估单笔实名转账交易
     */
    String GSP_UC10103 = "/gsp/uc10103";
    /**
     * 掌银实名认证查询接口
     */
    String GSP_UC11001 = "/gsp/uc11001";

    /**
     * 掌银用户信息维护接口
     */
    String GSP_UC11002 = "/gsp/uc11002";

    /**
     * 用户标签查询
     */
    String GSP_UC11034 = "/gsp/uc11034";

    /**
     * 会员信息查询
     */
    String GSP_UC11035 = "/gsp/uc11035";

    /**
     * 网银登录结果查询接口
     */
    String GSP_UC20001 = "/gsp/uc20001";

    /**
     * 短信单笔实名转账
     */
    String GSP_UC20002 = "gsp/uc20002";

    /**
     * 网银账务明细查询 (UC20003)
     */
    String GSP_UC20003 = "/gsp/uc20003";

    /**
     * 微信支付退款接口
     */
    String GSP_UC20004 = "gsp/uc20004";

    /**
     * 绑定用户和企业关系信息
     */
    String GSP_UC20006 = "/gsp/uc20006";

    /**
     * 根据身份证查询企业权限信息
     */
    String GSP_UC20015 = "gsp/uc20015";

    /**
     * APP端注册的用户状态查询
     */
    String GSP_UC20041 = "/gsp/uc20041";


    /**
     * 享获我行卡类型查询
     */
    String GSP_UC21001 = "/gsp/uc21001";

    /**
     * 访问量获取接口
     */
    String GSP_UC21002 = "/gsp/uc21002";

    /**
     * 享获我行授权开卡接口
     */
    String GSP_UC21003 = "/gsp/uc21003";

    /**
     * 优享APP版本查询
     */
    String GSP_UC21004 = "/gsp/uc21004";

    /**
     * 优享APP闪屏信息查询
     */
    String GSP_UC21005 = "/gsp/uc21005";

    /**
     * 优享APP实名接口
     */
    String GSP_UC21006 = "/gsp/uc21006";

    /**
     * 优享APP查询关键信息
     */
    String GSP_UC21007 = "/gsp/uc21007";

    /**
     * 优享APP注册及登录接口
     */
    String GSP_UC21008 = "/gsp/uc21008";

    /**
     * 优享APP快速开卡接口
     */
    String GSP_UC21009 = "/gsp/uc21009";

    /**
     * 享获我行升级开卡接口
     */
    String GSP_UC21010 = "/gsp/uc21010";

    /**
     * 享获我行开卡融合接口（行内支付）
     */
    String GSP_UC21011 = "/gsp/uc21011";

    /**
     *优享APP认证
     */
    String GSP_UC21012 = "/gsp/uc21012";

    /**
     *优享APP添加卡
     */
    String GSP_UC21013 = "/gsp/uc21013";

    /**
     *优享卡图片获取
     */
    String GSP_UC21014 = "/gsp/uc21014";

    /**
     *当前位置用户数
     */
    String GSP_UC21015 = "/gsp/uc21015";

    /**
     *用户是否存在账户
     */
    String GSP_UC21016 = "/gsp/uc21016";

    /**
     *优惠券可用区域
     */
    String GSP_UC21017 = "/gsp/uc21017";

    /**
     * 优享APP APP注册量查询
     */
    String GSP_UC21018 = "/gsp/uc21018";

    /**
     *优享APP代表网点
     */
    String GSP_UC21026 = "/gsp/uc21026";
    /**
     * 通用短信发送接口
     */
    String GSP_UC30001 = "/gsp/uc30001";

    /**
     * 验证码校验
     */
    String GSP_UC30003 = "/gsp/uc30003";
    /**
     * 电子章身份验证
     */
    String GSP_UC60001 = "/gsp/uc60001";
    /**
     * 手机盾实名认证
     */
    String GSP_UC60005 = "/gsp/uc60005";
    /**
     * 手机盾注册实名认证
     */
    String GSP_UC60006 = "/gsp/uc60006";

    /**
     * 印章添长期/短期章印模
     */
    String GSP_UC60011 = "/gsp/uc60011";
    /**
     * 签章
     */
    String GSP_UC60012 = "/gsp/uc60012";
    /**
     * （UC60014）手机盾印章 SKF 接口
     */
    String GSP_UC60014 = "/gsp/uc60014";
    /**
     * 创建印章
     */
    String GSP_UC60021 = "/gsp/uc60021";
    /**
     * 设置印章默认印模
     */
    String GSP_UC60022 = "/gsp/uc60022";
    /**
     * 删除印模
     */
    String GSP_UC60023 = "/gsp/uc60023";
    /**
     * 印章查询
     */
    String GSP_UC60031 = "/gsp/uc60031";

    /**
     * 我行卡绑定接口
     */
    String GSP_UC60046 = "gsp/uc60046";

    /**
     * 航旅类二级域名的永久cookie
     */
    String FP_UC00017 = "/fp/uc00017";
    /**
     * 手机盾非居民证申请
     */
    String GSP_UC70002 = "/gsp/uc70002";
    /**
     * 手机盾实名认证
     */
    String GSP_UC70010 = "/gsp/uc70010";
    /**
     * 手机盾处理
     */
    String GSP_UC70011 = "/gsp/uc70011";

    /**
     * 生活号签约接口（一账通签约）
     */
    String GSP_UC90001 = "gsp/uc90001";
    /**
     * 支付方式列表查询
     */
    String GSP_UC90004 = "gsp/uc90004";
    /**
     * 支付签约及交易接口（一账通版）
     */
    String GSP_UC91001 = "gsp/uc91001";

    /**
     * 获取我行金融资产信息
     *
     */
    String GSP_UC99001 = "gsp/uc99001";
    /**
     * 获取他行金融资产信息
     */
    String GSP_UC99002 = "gsp/uc99002";
    /**
     * 绑定我行金融资产信息
     */
    String GSP_UC99003 = "gsp/uc99003";
    /**
     * 绑定他行金融资产信息
     */
    String GSP_UC99004 = "gsp/uc99004";
    /**
     * 即时支付交易
     */
    String GSP_UC99005 = "gsp/uc99005";
    /**
     * 即时支付交易查询
     */
    String GSP_UC99006 = "gsp/uc99006";
    /**
     * 获取协议支付绑定的快捷支付账号
     */
    String GSP_UC99007 = "gsp/uc99007";
    /**
     * 主扫码生成订单接口 (二维码、条码、扫一扫)获取二维码
     */
    String GSP_UC99008 = "gsp/uc99008";
}
