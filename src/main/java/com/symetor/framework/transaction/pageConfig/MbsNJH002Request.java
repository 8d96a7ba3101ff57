/*
 * Defines the NJH002 request for a user's page configuration, sent with its public @Parameter
 * fields; the constructor binds replies to MbsNJH002Response.
 */
package com.symetor.framework.transaction.pageConfig;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNJH002Request extends MbsRequest<MbsNJH002Response> {
    @TransactionRequest.Parameter
    public String txCode = "NJH002";        //客户端必传值；规则 & 服务端可以接受的值:N+日期 AB+001...依次叠加；N 总行创建的接口标志 AB 分行创建的接口标志
    @TransactionRequest.Parameter
    public String DataDic = "1"; //字典版本  1:v1版本字典；2：v2版本字典
    @TransactionRequest.Parameter
    public String USER_ID;     //移动端查询用户信息接口，查询用户功能配置使用
    @TransactionRequest.ParameterChecker(notNull = false)
    @TransactionRequest.Parameter
    public String TIMESTAMP;        //时间戳 非必传

    public MbsNJH002Request() {
        // Unlike NJH001, this leaves the loading prompt as the base class sets it.
        super(MbsNJH002Response.class);
    }
}
