/*
 * Builds the NJH005 request for the page deployment table. It sends the platform flag "0", the
 * value from CcbUtils.getTecVersion, a data flag of "1" and the stored PAGE_DEPLOY update time.
 */
package com.symetor.framework.tip.request;

import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.util.CcbUtils;

/**
 * 动态部署表
 */
public class MbsNJH005Request extends MbsRequest<MbsNJH005Response> {

    @TransactionRequest.Parameter
    public String txCode = "NJH005";
    @TransactionRequest.Parameter
    public String APP_OS = "0"; //--- 运行平台（0:Android1:ios）
    @TransactionRequest.Parameter
    public String APP_VER = CcbUtils.getTecVersion();//--运行版本号
    //0不包含二级 1包含二级全部页面 2 包含主屏页面（包含二级页面）单独点击首页的情况下
    @TransactionRequest.Parameter
    public String DataDic = "1";

    @TransactionRequest.Parameter
    public String UPD_TIMESTAMP;

    public MbsNJH005Request() {
        super(MbsNJH005Response.class);
        // The stored time is read in the constructor, after the field initializers have run.
        String updateTime = CcbTipManager.getInstance().getUpdateTime("PAGE_DEPLOY");
        // A stored "0" is sent as an empty string. Every other value, including null, is passed on
        // unchanged.
        if ("0".equals(updateTime)) {
            updateTime = "";
        }
        UPD_TIMESTAMP = updateTime;
    }
}
