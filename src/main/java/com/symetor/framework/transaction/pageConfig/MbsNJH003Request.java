package com.symetor.framework.transaction.pageConfig;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * Request for NJH003, which saves a page configuration for a user.
 */
public class MbsNJH003Request extends MbsRequest<MbsNJH003Response> {
    @TransactionRequest.Parameter
    public String txCode = "NJH003";        //客户端必传值；规则 & 服务端可以接受的值:N+日期 AB+001...依次叠加；N 总行创建的接口标志 AB 分行创建的接口标志
    @TransactionRequest.Parameter
    public String DataDic = "1"; //字典版本  1:v1版本字典；2：v2版本字典
    @TransactionRequest.Parameter
    public String USER_ID;     //客户登录号 不可空
    @TransactionRequest.Parameter
    public String PAGE_ID;     //功能ID  不可空
    /**
     * PAGE_TYPE values are 1, 2 or 9 as listed; the client does not check them.
     */
    @TransactionRequest.Parameter
    public String PAGE_TYPE;    //功能类型  1  公共界面 key-value;2 钱包的公行首页配置;9 非主流程   不可空
    @TransactionRequest.Parameter
    public String PAGE_CFG;     //配置数据  不可空


    /**
     * Runs without the loading dialog.
     */
    public MbsNJH003Request() {
        super(MbsNJH003Response.class);
        setShowUi(false);//不显示加载提示框
    }
}
