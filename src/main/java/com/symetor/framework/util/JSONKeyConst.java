package com.symetor.framework.util;

/**
 * 关于请求和应答字段的Key的常量
 */
public class JSONKeyConst {
    /** 网银服务列表字段 */
    public static final String ALLBANKLIST = "allBankList";

    /** 网银返回的状态字段：错误码 */
    public static final String NETBANK_ERRCODE = "ERRORCODE";

    /** 网银返回的状态字段：错误信息 */
    public static final String NETBANK_ERRMESSAGE = "ERRORMSG";

    /** 网银返回的状态字段 */
    public static final String NETBANK_STATUS = "SUCCESS";

    /** 网银返回的状态字段（B） */
    public static final String NETBANK_STATUS_B = "SUCCESS_B";

    /** 交易返回的账户列表 */
    public static final String ACCLIST = "accList";

    /** 请求和交易返回的错误编码 */
    public static final String ERRCODE = "errCode";

    /** 请求和交易返回的错误信息 */
    public static final String ERRMESSAGE = "errMessage";

    /** 应答字段的最外层封装 */
    public static final String RESPONSE = "response";

    /** 请求和交易返回的结果字段 */
    public static final String RESULT = "result";

    /** 请求和交易返回的状态字段 */
    public static final String STATUS = "status";
}
