/*
 * Describes the ZHCHIdentityVerify face-authentication transaction sent over the security-server
 * route, and its reply is parsed into ZHCHIdentityVerifyResponse. It follows the same field
 * pattern as STCommFaceModelVerifyRequest but has fewer fields. It has no Hmac_Val, Cst_ID, Br_ID,
 * remark, encrypted-info or Rsrv fields. Its fields start as empty strings, except HARDWARESN,
 * which getHARDWARESN fills.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

/**
 * 描述：人脸认证
 */
public class ZHCHIdentityVerifyRequest extends SecurityServerTxRouteRequest<ZHCHIdentityVerifyResponse> {

    /**
     * Transaction code for this request. It is public and non-final, so a caller can change it.
     */
    @TransactionRequest.Parameter
    public String txCode = "ZHCHIdentityVerify";
    // 系统时间
    @TransactionRequest.Parameter
    public String SYSTEM_TIME = "";
    // 设备标识
    @TransactionRequest.Parameter
    public String HARDWARESN = getHARDWARESN();
    // Comm_Auth_Fields 公共辅助域
    @TransactionRequest.Parameter
    public String Comm_Auth_Fields = "";
    @TransactionRequest.Parameter
    public String Stm_Chnl_ID = "";
    @TransactionRequest.Parameter
    public String Stm_Chnl_Txn_CD = "";
    @TransactionRequest.Parameter
    public String Cst_Nm = "";
    @TransactionRequest.Parameter
    public String CrdTp_Cd = "";
    @TransactionRequest.Parameter
    public String Crdt_No = "";
    /**
     * Here base64_ECD_Txn_Inf has no notNull = false checker, unlike the field of the same name in
     * STCommFaceModelVerifyRequest.
     */
    @TransactionRequest.Parameter
    public String base64_ECD_Txn_Inf = "";
    /**
     * Every field from Br_ID_Inf through Aflt_Inf_Dsc is marked notNull = false.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Br_ID_Inf = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Geo_Lo_ID = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mftr_Idr_CD = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mftr_Str_VNo = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Ftr_Col_TmnlInf = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_No = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_VNo = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Eqmt_Modl_VNo = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Eqmt_Ctfn_CD = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Usr_Inf_Dsc = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Eqmt_Inf_Dsc = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Aflt_Inf_Dsc = "";

    /**
     * The Class argument must match the generic response type.
     */
    public ZHCHIdentityVerifyRequest() {
        super(ZHCHIdentityVerifyResponse.class);
    }

    /**
     * This only delegates, so the fields are sent as the caller set them.
     */
    @Override
    protected void overrideParams() {
        super.overrideParams();
    }
}
