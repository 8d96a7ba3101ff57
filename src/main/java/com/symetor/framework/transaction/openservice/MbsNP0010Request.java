/*
 * Describes the NP0010 request with fixed txCode, id and modelId values, sent to the MBS host plus
 * the MBSBANKNEWURL path. Extra key/value pairs reach the superclass through setParam and
 * addTransParams. The param field feeds overrideParams, which copies its entries into
 * sameLvlJsonValue when the field is non-null.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import java.util.HashMap;
import java.util.Map;

public class MbsNP0010Request extends MbsRequest<MbsNP0010Response> {
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String txCode = "NP0010";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String id = "idNP0010";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String modelId = "addAccountDeposit";

    /**
     * Package-private, and nothing in this class assigns it, so it stays null unless code
     * elsewhere in the package sets it.
     */
    HashMap<String, String> param;

    public MbsNP0010Request() {
        super(MbsNP0010Response.class);
        init();
    }

    private void init() {
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
    }

    @Override
    protected void overrideParams() {
        // The null check means overrideParams does nothing until param has been assigned.
        if (param != null) {
            sameLvlJsonValue.putAll(param);
        }
    }

    /**
     * Hands the map to addTransParams; this method does not store it in the param field.
     */
    public void setParam(HashMap<String, String> param) {
        this.addTransParams(param);
    }

    @Override
    protected void addTransParams(Map<String, String> addParamsMap) {
        super.addTransParams(addParamsMap);
    }

}
