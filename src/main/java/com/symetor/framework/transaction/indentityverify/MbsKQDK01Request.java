/*
 * Request for transaction KQDK01 carrying a position and a user ID, sent to a URL fixed at
 * construction. Extra key-value pairs can be passed through setParam, which hands them to the base
 * addTransParams.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import java.util.HashMap;
import java.util.Map;

public class MbsKQDK01Request extends MbsRequest<MbsKQDK01Response> {

    /**
     * 交易代码
     */
    @TransactionRequest.Parameter
    public String txCode = "KQDK01";

    @TransactionRequest.Parameter
    public String POSITION = "";

    @TransactionRequest.Parameter
    public String USER_ID = "";

    HashMap<String, String> param;
    public MbsKQDK01Request() {
        super(MbsKQDK01Response.class);
        init();
    }

    private void init() {
        // Joins the configured MBS host with the path stored under MBSBANKURL; since this runs
        // from the constructor, each instance gets the URL current when it was created.
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
    }

    @Override
    protected void overrideParams() {
        // Copies param's entries into sameLvlJsonValue, replacing keys with the same name, but
        // only when param is non-null.
        if (param != null){
            sameLvlJsonValue.putAll(param);
        }
    }

    public void setParam(HashMap<String, String> param){
        this.addTransParams(param);
    }

    @Override
    protected void addTransParams(Map<String, String> addParamsMap) {
        super.addTransParams(addParamsMap);
    }
}
