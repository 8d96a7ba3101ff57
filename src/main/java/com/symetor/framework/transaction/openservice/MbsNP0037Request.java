/*
 * Describes the NP0037 request with a mobile number and a fixed modelId, sent to the MBS host plus
 * the MBSBANKURL path. Extra pairs go through setParam to addTransParams, while overrideParams
 * copies the param field into sameLvlJsonValue when it is non-null.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import java.util.HashMap;
import java.util.Map;

public class MbsNP0037Request extends MbsRequest<MbsNP0037Response> {
    @TransactionRequest.Parameter
    public String txCode = "NP0037";

    @TransactionRequest.Parameter
    public String mobileNo = "";

    @TransactionRequest.Parameter
    public String modelId = "addAccountDeposit";

    /**
     * Package-private and not assigned in this class, so overrideParams only copies it when code
     * elsewhere in the package has set it.
     */
    HashMap<String,String> param;

    public MbsNP0037Request() {
        super(MbsNP0037Response.class);
        init();
    }

    private void init() {
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
    }

    @Override
    protected void overrideParams() {
        if(param!=null){
            sameLvlJsonValue.putAll(param);
        }
    }

    /**
     * Passes the map on to addTransParams instead of storing it in param.
     */
    public void setParam(HashMap<String,String> param){
        this.addTransParams(param);
    }

    @Override
    protected void addTransParams(Map<String, String> addParamsMap) {
        super.addTransParams(addParamsMap);
    }

}
