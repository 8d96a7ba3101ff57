/*
 * Builds the SPCommFaceModelVerify request on SecurityServerTxRouteRequest, with the reply parsed
 * as SPCommFaceModelVerifyResponse. Each @Parameter field carries one value. txCode is fixed,
 * HARDWARESN comes from the inherited getHARDWARESN() when the object is created, and the rest
 * start empty for the caller to set. The constructor only passes the response class up and does no
 * other setup.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest.Parameter;
import com.symetor.framework.transaction.TransactionRequest.ParameterChecker;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

/**
 * @describe:人脸识别
 */
public class SPCommFaceModelVerifyRequest extends SecurityServerTxRouteRequest<SPCommFaceModelVerifyResponse> {


    @Parameter
    public String txCode = "SPCommFaceModelVerify";
    @Parameter
    public String SYSTEM_TIME = "";
    /**
     * Unlike the same field in SHFHIdentityVerifyRequest, this one has no ParameterChecker. Its
     * value is read once, after the superclass constructor has run.
     */
    @Parameter
    public String HARDWARESN = getHARDWARESN();
    @Parameter
    public String Comm_Auth_Fields = "";
    @Parameter
    public String Hmac_Val = "";
    @Parameter
    public String Stm_Chnl_ID = "";
    @Parameter
    public String Stm_Chnl_Txn_CD = "";
    @Parameter
    public String Cst_Nm = "";
    @Parameter
    public String CrdTp_Cd = "";
    @Parameter
    public String Crdt_No = "";
    @Parameter
    public String Br_ID = "";
    @Parameter
    public String Rmrk_1_Rcrd_Cntnt = "";
    /**
     * The first twelve fields and base64_Ecrp_Txn_Inf have no ParameterChecker. This field and
     * every field from Br_ID_Inf to the end carry notNull = false.
     */
    @Parameter
    @ParameterChecker(notNull = false)
    public String base64_ECD_Txn_Inf = "";
    @Parameter
    public String base64_Ecrp_Txn_Inf = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Br_ID_Inf = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Geo_Lo_ID = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Mftr_Idr_CD = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Mftr_Str_VNo = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Ftr_Col_TmnlInf = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_No = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_VNo = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Eqmt_Modl_VNo = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Eqmt_Ctfn_CD = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Usr_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Eqmt_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Aflt_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Rsrv_1_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Rsrv_2_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Rsrv_3_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Rsrv_4_Inf_Dsc = "";
    @Parameter
    @ParameterChecker(notNull = false)
    public String Rsrv_5_Inf_Dsc = "";

    public SPCommFaceModelVerifyRequest() {
        super(SPCommFaceModelVerifyResponse.class);
    }

    @Override
    protected void overrideParams() {
        // This keeps the base overrideParams behaviour, whereas SHFHIdentityVerifyRequest replaces
        // it without calling super.
        super.overrideParams();
    }
}
