/*
 * Mutable settings the SDK reads at run time. Every field defaults to an empty string.
 */
package com.ixtevo.videocallsdk

/**
 * 初始化VideoCallSdk配置信息
 */
data class CallConfig(
    var alertHostUrl: String = "",   //网关二维码，实时告警二维码链接解析出来的url
    var token: String = "",          //用户登陆token
    var userId: String = "",         //用户id
    var technicalSupport: String = ""     //技术支持电话
) {
    /**
     * Lists all four fields under the name L rather than the class name.
     */
    override fun toString(): String =
        "L(alertHostUrl=$alertHostUrl, token=$token, userId=$userId, technicalSupport=$technicalSupport)"
}
