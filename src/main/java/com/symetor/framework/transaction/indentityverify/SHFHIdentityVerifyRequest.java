/*
 * Builds the SHFHIdentityVerify request on SecurityServerTxRouteRequest, with the reply parsed as
 * SHFHIdentityVerifyResponse. Its @Parameter fields hold the values. TXCODE and BIZTYPE are fixed,
 * HARDWARESN comes from the inherited getHARDWARESN() when the object is created, and the rest
 * start empty. init() has no body, so neither the constructor nor overrideParams changes any
 * field.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest.Parameter;
import com.symetor.framework.transaction.TransactionRequest.ParameterChecker;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

/**
 * @describe:上海
 */
public class SHFHIdentityVerifyRequest extends SecurityServerTxRouteRequest<SHFHIdentityVerifyResponse> {

    @Parameter
    public String SYSTEM_TIME = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String HARDWARESN = getHARDWARESN();
    @Parameter
    public String TXCODE = "SHFHIdentityVerify";
    @Parameter
    public String BRANCHNO = "";
    @Parameter
    public String BIZTYPE = "001";
    @Parameter
    public String MERCHANTNO = "";
    @Parameter
    public String MERCHANTNAME = "";
    @Parameter
    public String Cst_Nm = "";
    @Parameter
    public String Crdt_TpCd = "";
    @Parameter
    public String Crdt_No = "";
    @Parameter
    public String Gnd_Cd = "";
    @Parameter
    public String Ethnct_Cd = "";
    @Parameter
    public String Brth_Dt = "";
    @Parameter
    public String AvlDt_Dt = "";
    @Parameter
    public String AvlDt_EdDt = "";
    @Parameter
    public String Inst_Chn_FullNm = "";
    @Parameter
    public String Dtl_Adr = "";
    @Parameter
    public String base64_Ecrp_Txn_Inf = "";
    @Parameter
    public String IDCard_Photo1 = "";
    @Parameter
    public String IDCard_Photo2 = "";

    public SHFHIdentityVerifyRequest() {
        super(SHFHIdentityVerifyResponse.class);

        init();
    }

    private void init() {
    }

    @Override
    protected void overrideParams() {
        // This replaces the base overrideParams without calling super.
        init();
    }

}
