/*
 * Defines the NJH001 request, whose public @Parameter fields are gathered by reflection in
 * ParameterExactUtils.getRequestParams and whose constructor binds replies to MbsNJH001Response;
 * TIMESTAMP alone is marked as allowed to be null.
 */
package com.symetor.framework.transaction.pageConfig;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNJH001Request extends MbsRequest<MbsNJH001Response> {
    @TransactionRequest.Parameter
    public String txCode = "NJH001";    //客户端必传值；规则&服务端可以接受的值：N+日期 AB+001...依次叠加；N 总行创建的接口标志，AB 分行创建的接口标志。
    @TransactionRequest.Parameter
    public String APP_OS = "0";       //操作系统   0: android  1:ios
    @TransactionRequest.Parameter
    public String APP_VER;           //客户端版本号
    @TransactionRequest.Parameter
    public String DataDic = "1"; //字典版本  1:v1版本字典；2：v2版本字典
    @TransactionRequest.ParameterChecker(notNull = false)
    @TransactionRequest.Parameter
    public String TIMESTAMP;        //时间戳 非必传



    public MbsNJH001Request() {
        super(MbsNJH001Response.class);
        setShowUi(false);//不显示加载提示框
    }
}
