/*
 * Describes the NOPEN1 transaction request as public string fields marked with
 * TransactionRequest.Parameter. Each field starts empty except txCode, which holds the fixed code
 * "NOPEN1". Callers assign the fields before the request is sent on, and MbsNOPEN1Response is the
 * matching response type.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNOPEN1Request extends MbsRequest<MbsNOPEN1Response> {
    @TransactionRequest.Parameter
    public String txCode = "NOPEN1";
    @TransactionRequest.Parameter
    public String csId = "";
    @TransactionRequest.Parameter
    public String userName = "";
    @TransactionRequest.Parameter
    public String mobileNo = "";
    /**
     * sex, password, password2, accPsw and accOthername are the only fields here marked
     * ParameterChecker(notNull = false); every other parameter carries no checker annotation.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String sex = "";
    @TransactionRequest.Parameter
    public String idType = "";
    @TransactionRequest.Parameter
    public String idNo = "";
    @TransactionRequest.Parameter
    public String branchCode = "";
    @TransactionRequest.Parameter
    public String bBranchCode = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String password = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String password2 = "";
    @TransactionRequest.Parameter
    public String accNo = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String accPsw = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String accOthername = "";
    @TransactionRequest.Parameter
    public String standard = "";
    @TransactionRequest.Parameter
    public String zh_flag = "";

    /**
     * Passes MbsNOPEN1Response.class to the superclass, so the response type is known at runtime
     * as well as through the generic argument.
     */
    public MbsNOPEN1Request () {
        super(MbsNOPEN1Response.class);
    }
}
