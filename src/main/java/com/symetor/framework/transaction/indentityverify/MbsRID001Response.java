package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

/**
 * 中间件RID001交易查询
 */
public class MbsRID001Response extends MbsTransactionResponse implements Serializable {

    /**
     * 00 means consistent and 01 inconsistent; the note below also lists 02, no such number, and
     * 04, no photo.
     */
    public String CHECK_RESULT = "";//公有参数  认证一致性状态码  00是一致/01是不一致

    public String ID = "";//用户证件类型  （同请求报文里的ID ）

    public String NAME = "";//用户证件号码  （同请求报文里的NAME ）

    public String ISSUE_OFFICE = "";//颁证机关名称

    /**
     * Photo returned as a string and empty when absent; check CHECK_RESULT 04 before relying on
     * it.
     */
    public String PHOTO = "";//二代证照片

    public String ENTRUST_DATE = "";////前置机和用户信息业务系统之间的交易时间。  （同请求报文里的ENTRUST_DATE）  格式：yyyyMMddHHmmss

    public String DISABLED_FLAG = "";//公安部身份证有效标识
    /*
     CHECK_RESULT 认证结果 说明
    "00" "一致"
    "01" "不一致"
    "02" "公安部无此号码"
    "04" "公安部无照片"
     */

    public String COMMENT = "";//说明，返回结果说明


}
