/*
 * Builds the NPP001 request: annotated fields carry the transaction code, package name, app
 * version and ccbParam, and the constructor sets the MBS bank URL. Extra pairs go through setParam
 * to the base class, and overrideParams merges the param map into sameLvlJsonValue when the map is
 * non-null.
 */
package com.symetor.framework.transaction.bluenet;

import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.bluenet.util.AppUtils;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import java.util.HashMap;
import java.util.Map;

public class MbsNPP001Request extends MbsRequest<MbsNPP001Response> {
    @TransactionRequest.Parameter
    public String txCode = "NPP001";//交易代码
    @TransactionRequest.Parameter
    public String appName = AppUtils.getPackageName(CcbApplication.getInstance());//packagename
    @TransactionRequest.Parameter
    public String appVersion = EbsSafeManager.getVersion();//    版本号 版本号  定义版本号
    @TransactionRequest.Parameter
    public String ccbParam = "";// CCBPARAM输入信息 CCBPARAM输入信息必输项，具体格式例如：01|张三;02|李四;03|王五;04|赵六
    HashMap<String, String> param;

    public MbsNPP001Request() {
        // Field initializers run after this super call returns and before init, so the URL is
        // assigned last, once every annotated field holds its value.
        super( MbsNPP001Response.class);
        init();
    }

    private void init() {
        // The address is the MBS host joined to the configured MBSBANKURL path; NPP002, NPP003 and
        // NPP004 use the same address.
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
    }

    @Override
    protected void overrideParams() {
        if (param != null) {
            sameLvlJsonValue.putAll(param);
        }
    }

    public void setParam(HashMap<String, String> param) {
        addTransParams(param);
    }

    @Override
    protected void addTransParams(Map<String, String> addParamsMap) {
        super.addTransParams(addParamsMap);
    }
}
