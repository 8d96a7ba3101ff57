/*
 * Defines the NJH004 request, which hides the loading prompt and binds replies to
 * MbsNJH004Response. Every parameter besides txCode defaults to an empty string, which
 * getRequestParams leaves out unless the parameter is marked required.
 */
package com.symetor.framework.transaction.pageConfig;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNJH004Request  extends MbsRequest<MbsNJH004Response> {

    @TransactionRequest.Parameter
    public String txCode = "NJH004";//客户端必传值；规则 & 服务端可以接受的值:N+日期 AB+001...依次叠加；N 总行创建的接口标志 AB 分行创建的接口标志
    /**
     * Empty by default, unlike NJH001, which sends "0".
     */
    @TransactionRequest.Parameter
    public String APP_OS = "";      //操作系统 0: android 1:ios 2:pad
    @TransactionRequest.Parameter
    public String APP_VER ="";       //客户端版本号
    @TransactionRequest.Parameter
    public String DataDic = "";     //字典版本  1:v1版本字典；2：v2版本字典
    @TransactionRequest.Parameter
    public String TIMESTAMP = "";   //时间戳 非必传


    public MbsNJH004Request() {
        super(MbsNJH004Response.class);
        setShowUi(false);//不显示加载提示框
    }

    @Override
    public String toString() {
        // Prints each parameter inside quotes, so a value left empty shows as ''.
        return "MbsNJH004Request{" +
                "txCode='" + txCode + '\'' +
                ", APP_OS='" + APP_OS + '\'' +
                ", APP_VER='" + APP_VER + '\'' +
                ", DataDic='" + DataDic + '\'' +
                ", TIMESTAMP='" + TIMESTAMP + '\'' +
                '}';
    }
}
