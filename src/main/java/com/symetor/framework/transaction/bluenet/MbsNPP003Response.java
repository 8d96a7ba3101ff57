/*
 * Carries the NPP003 reply: one date string, empty by default, on top of MbsTransactionResponse.
 */
package com.symetor.framework.transaction.bluenet;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

public class MbsNPP003Response extends MbsTransactionResponse implements Serializable {
    //无数据返回空字符串
    public String Mnplt_Dt_Tm=""; // 认证日期 编号二级域认证日期
}
