/*
 * Collects the key strings, codes and fixed texts used to build and read messages: wire field
 * names such as Txn_Rsp_Cd_Dsc and Rqs_Jrnl_No, the success code 000000 and the fallback 999999,
 * SDK error codes, log prefixes and user-facing messages. As interface fields they are implicitly
 * public, static and final. The HTTP clients build their error maps with the same strings as HEAD,
 * TXN_RSP_CD_DSC and TXN_RSP_INF, and ParamsCheckResult maps its fields to the same names.
 */
package com.ralmetra.business.domain;

/**
 * 涉及到服务端响应的相关常量
 */
public interface DomainConstants {
    /**
     * 响应时间
     */
    String RSP_TM = "Rsp_Tm";
    /**
     * 系统响应码
     */
    String SYS_RESP_CODE = "SYS_RESP_CODE";
    /**
     * 请求日志号,流水号
     */
    String RQS_JRNL_NO = "Rqs_Jrnl_No";
    /**
     * 响应日期
     */
    String RSP_DT = "Rsp_Dt";
    /**
     * 系统响应描述
     */
    String SYS_RESP_DESC = "SYS_RESP_DESC";
    /**
     * 交易响应信息
     */
    String TXN_RSP_INF = "Txn_Rsp_Inf";
    /**
     * Each value is the exact text of a key or message, so a constant can be renamed freely, but
     * changing its string changes every use of it.
     */
    String SCRT_KEY = "ScrtKey";
    String TLS = "TLS";
    /**
     * 数据内容body
     */
    String DATA = "Data";
    /**
     * 应用名称
     */
    String APP_NAME = "Apl_Nm";
    /**
     * 地址组
     */
    String URL_INF_ARRAY = "URLInfArry";
    /**
     * Response响应头的name
     */
    String SET_COOKIE = "set-cookie";
    /**
     * 字符集名称
     */
    String CHARSET_NAME = "utf-8";
    /**
     * 成功信息
     */
    String SUCCESS = "success";

    /**
     * 未知错误码
     */
    String UNKNOWN_CODE = "999999";
    /**
     * 成功响应码
     */
    String SUCCESS_CODE = "000000";
    /**
     * 12个0的字符串
     */
    String ZERO_CODE_12 = "000000000000";
    String OPN_ERROR_CODE = "OPN0100003";
    String SCRT_DATA = "ScrtData";
    /**
     * 请求日期
     */
    String RQS_DT = "Rqs_Dt";
    /**
     * 请求时间
     */
    String RQS_TM = "Rqs_Tm";
    /**
     * SDK0000009 is the code both HTTP clients put in Head when a request fails.
     */
    String SDK_ERROR_CODE_0000008 = "SDK0000008";
    String SDK_ERROR_CODE_0000009 = "SDK0000009";
    /**
     * Holds the same string as TXN_RSP_INF, so both names denote one key; TXN_RSP_CD_DSC_ALT and
     * TXN_RSP_CD_DSC likewise hold one value.
     */
    String TXN_RSP_INF_ALT = "Txn_Rsp_Inf";
    /**
     * 跟踪ID
     */
    String SYS_EVT_TRACE_ID = "Sys_Evt_Trace_Id";
    /**
     * 交易响应码描述
     */
    String TXN_RSP_CD_DSC = "Txn_Rsp_Cd_Dsc";
    String TXN_MOD_DSC = "Txn_ModDsc";
    String TXN_RSP_CD_DSC_ALT = "Txn_Rsp_Cd_Dsc";
    String SYNC_KEY = "SyncKey";
    String COOKIE = "Cookie";
    String MERCHANT_ID = "Mrch_ID";
    String APP_SGN = "APP_Sgn";
    String APP_TOKEN = "APP_Token";
    String IP_ADDRESS = "IP_Adr";
    String MAC_ADDRESS = "MAC_Adr";
    /**
     * 随机数
     */
    String RANDOM_NUM = "Rndm_Num";
    /**
     * App版本号
     */
    String APP_VERSION_NO = "APP_VNo";
    /**
     * App唯一标识
     */
    String APP_ID = "APPID";
    /**
     * 设备标识
     */
    String EQUIPMENT_ID_NO = "Eqmt_ID_No";
    String APP_KEY = "APP_Key";
    /**
     * SDK版本号
     */
    String SDK_VERSION_NO = "SDK_VNo";
    /**
     * SDK签名
     */
    String SDK_SGN = "SDK_Sgn";
    String REDIRECTION = "Redirection";
    String CNTR_KEY = "CntrKey";
    /**
     * 扩展域
     */
    String EXTRA = "Extra";
    String HEAD = "Head";
    String SCRT_SGN = "ScrtSgn";
    String SGN = "Sgn";
    /**
     * Compare codes as whole strings: SDK100000 and SDK100001 have nine characters and the others
     * have ten, so no single number format produces them all.
     */
    String SDK_ERROR_CODE_200010 = "SDK0200010";
    String SDK_ERROR_CODE_200011 = "SDK0200011";
    String SDK_ERROR_CODE_100000 = "SDK100000";
    String SDK_ERROR_CODE_100001 = "SDK100001";
    String SDK_ERROR_CODE_100002 = "SDK0100002";
    String SDK_ERROR_CODE_100005 = "SDK0100005";
    String EMULATOR = "Emulator";
    String JAILBREAKED = "Jailbreaked";
    String REQUEST_JSON_BUILD_FAILED = "SDK请求JSON构建失败";
    /**
     * NETWORK_CONNECT_EXCEPTION is the text the HTTP clients fall back to when a failed response
     * has no message.
     */
    String NETWORK_CONNECT_EXCEPTION = "网络连接异常";
    String SERVICE_CONNECT_TIMEOUT = "服务连接超时";
    String RESPONSE_PARSE_FAILED = "SDK响应数据解析失败";
    /**
     * 开发者认证失败
     */
    String DEVELOPER_AUTH_FAILED = "开发者认证失败";
    String ROOTED = "Rooted";
    /**
     * Log prefixes begin with an underscore, and all but the time prefix end in a space so that a
     * value can follow directly; the time prefix ends in a colon after its label.
     */
    String REQUEST_URL_LOG_PREFIX = "_RequestUrl ";
    String REQUEST_PARAMS_LOG_PREFIX = "_RequestParams ";
    String REQUEST_TIME_LOG_PREFIX = "_RequestTime 耗时:";
    String RESPONSE_BODY_LOG_PREFIX = "_ResponseBody ";
    String RESPONSE_CODE_LOG_PREFIX = "_ResponseCode ";
    String DEVELOPER_AUTH_SUCCESS = "验证开发者成功";
    /**
     * 设备状态获取失败
     */
    String DEVICE_STATE_FETCH_FAILED = "设备状态值获取失败";
    String MILLISECOND_UNIT = "毫秒";
    String CLIENT_ERROR = "Client Error";
    String SERVER_ERROR = "Server Error";
    String SIGN_VERIFY_FAILED = "SDK验签失败";
    /**
     * 人脸SDK调用异常
     */
    String FACE_SDK_CALL_EXCEPTION = "人脸SDK调用异常";
}
