package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * openId [必填] String 微信授权用户标识
 * accessToken [必填] String 正式环境：调用微信登录接口时，返回的token信息，（微信公众号授权获取该信息） 测试环境：手输的票据信息（系统自动组装微信获取的时间戳）
 * srvId [必填] String 由交行提供的应用唯一标识
 * fromUserName 微信openId accessToken timestamp 由交行提供的应用秘钥协商后的结果
 * _FlagWxLoading [必填] String true
 */

public class ManualCertificationRequstBean {
}
