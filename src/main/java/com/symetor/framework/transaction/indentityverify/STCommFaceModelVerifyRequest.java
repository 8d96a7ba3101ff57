/*
 * Describes the STCommFaceModelVerify face-verification transaction sent over the security-server
 * route. Its public String fields are the message content, and every field is marked with
 * TransactionRequest.Parameter. Every field starts as an empty string, not null, except
 * HARDWARESN, which the base class method getHARDWARESN fills when the object is built. Fields
 * also marked ParameterChecker(notNull = false) are the relaxed ones; the others carry no such
 * marking. A caller sets the fields and hands the object to the base request machinery, which
 * parses the reply into STCommFaceModelVerifyResponse.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

/**
 * 描述：人脸识别报文
 */
public class STCommFaceModelVerifyRequest extends SecurityServerTxRouteRequest<STCommFaceModelVerifyResponse> {

    /**
     * Transaction code for this request. It is a public, non-final field, so a caller can
     * overwrite it before sending.
     */
    @TransactionRequest.Parameter
    public String txCode = "STCommFaceModelVerify";
    // 系统时间
    @TransactionRequest.Parameter
    public String SYSTEM_TIME = "";
    // 设备标识
    @TransactionRequest.Parameter
    public String HARDWARESN = getHARDWARESN();
    // Comm_Auth_Fields 公共辅助域
    @TransactionRequest.Parameter
    public String Comm_Auth_Fields = "";
    /**
     * The fields from here through Rmrk_1_Rcrd_Cntnt have no notNull = false checker. They are
     * treated like the header fields above.
     */
    @TransactionRequest.Parameter
    public String Hmac_Val = "";
    @TransactionRequest.Parameter
    public String Stm_Chnl_ID = "";
    @TransactionRequest.Parameter
    public String Stm_Chnl_Txn_CD = "";
    @TransactionRequest.Parameter
    public String Cst_ID = "";
    @TransactionRequest.Parameter
    public String Cst_Nm = "";
    @TransactionRequest.Parameter
    public String CrdTp_Cd = "";
    @TransactionRequest.Parameter
    public String Crdt_No = "";
    @TransactionRequest.Parameter
    public String Br_ID = "";
    @TransactionRequest.Parameter
    public String Rmrk_1_Rcrd_Cntnt = "";
    /**
     * This is the first field relaxed with notNull = false. Leaving it at "" is the case this
     * marking allows.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String base64_ECD_Txn_Inf = "";
    /**
     * Unlike its neighbours, this field has no notNull = false checker, even though it sits among
     * relaxed fields.
     */
    @TransactionRequest.Parameter
    public String base64_Ecrp_Txn_Inf = "";
    /**
     * Every field from here to the end of the list is marked notNull = false.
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
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_1_Inf_Dsc = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_2_Inf_Dsc = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_3_Inf_Dsc = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_4_Inf_Dsc = "";
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_5_Inf_Dsc = "";

    /**
     * The Class passed here must match the generic type argument. That keeps the declared response
     * type and the class handed to the base request the same.
     */
    public STCommFaceModelVerifyRequest() {
        super(STCommFaceModelVerifyResponse.class);
    }

    /**
     * This is the hook in which a subclass can rewrite fields before the parameters are taken;
     * YNZWCompanyVerifyRequest uses it that way. Here it only delegates.
     */
    @Override
    protected void overrideParams() {
        super.overrideParams();
    }
}
