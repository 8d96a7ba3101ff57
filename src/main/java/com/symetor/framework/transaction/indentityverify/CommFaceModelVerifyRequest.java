/*
 * Request bean for the security-server-routed CommFaceModelVerify transaction, answered by
 * CommFaceModelVerifyResponse. Every annotated public field defaults to an empty string and holds
 * whatever the caller assigns before the request is sent. The annotations mark which fields travel
 * as parameters and which ones the checker may leave empty. overrideParams adds nothing beyond the
 * base class, so the fields are all that this class contributes.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

public class CommFaceModelVerifyRequest extends SecurityServerTxRouteRequest<CommFaceModelVerifyResponse> {

    /**
     * Fixed transaction code sent with the parameters; because it is a plain public field,
     * reassigning it changes the code the request carries.
     */
    @TransactionRequest.Parameter
    public String txCode = "CommFaceModelVerify";
    /**
     * Starts empty and nothing in this class fills it, so only a value the caller assigns is sent.
     */
    @TransactionRequest.Parameter
    public String SYSTEM_TIME = "";
    /**
     * Empty by default and flagged notNull = false, unlike JXEBFaceModelVerifyRequest, which fills
     * the same field from getHARDWARESN() at construction.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String HARDWARESN = "";

    /**
     * Comm_Auth_Fields through Rmrk_1_Rcrd_Cntnt, together with base64_Ecrp_Txn_Inf, carry only
     * the Parameter annotation; every other field except txCode and SYSTEM_TIME also has
     * ParameterChecker(notNull = false).
     */
    @TransactionRequest.Parameter
    public String Comm_Auth_Fields =  "";  // 类别

    @TransactionRequest.Parameter
    public String  Stm_Chnl_ID = "";     // 系统录入渠道标识

    @TransactionRequest.Parameter
    public String   Stm_Chnl_Txn_CD = "";     //  系统录入渠道交易码

    @TransactionRequest.Parameter
    public String   Cst_Nm = "";                // 客户名称

    @TransactionRequest.Parameter
    public String  CrdTp_Cd = "";   //  证件类型

    @TransactionRequest.Parameter
    public String   Crdt_No = "" ;              // 证件号码

    @TransactionRequest.Parameter
    public String   Br_ID = ""     ;      //  登录机构

    @TransactionRequest.Parameter
    public String   Rmrk_1_Rcrd_Cntnt = "";    //业务标识


    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String  base64_ECD_Txn_Inf =  "";   //一体机用户扫码给用户登录后面上送客服信息

    @TransactionRequest.Parameter
    public String   base64_Ecrp_Txn_Inf = "";     //  终端加密信息字段

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String  Br_ID_Inf  = "";    //  机构信息(IP)

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Geo_Lo_ID = "";       //  地域编号


    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mftr_Idr_CD = "";           //制造商

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mftr_Str_VNo = "";     //终端序列号

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Ftr_Col_TmnlInf = "";     //用户远程登陆终端信息

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_No = "";     //  终端设备编号


    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_VNo = ""; //终端设备型号

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Eqmt_Modl_VNo = "";     //  设备型号

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Eqmt_Ctfn_CD = "";     //  认证编号

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Usr_Inf_Dsc = "";     //  一体机用户信息(ID或用户名)

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Eqmt_Inf_Dsc = "";     //  一体机信息(MAC)

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Aflt_Inf_Dsc = "";     //  关联信息

    /**
     * The five reserve fields are flagged optional like the terminal fields above and, like every
     * field here, start as empty strings rather than null.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_1_Inf_Dsc = "";     //  预留信息1

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_2_Inf_Dsc = "";     //  预留信息2

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_3_Inf_Dsc = "";     //  预留信息3

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_4_Inf_Dsc = "";     //  预留信息4

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Rsrv_5_Inf_Dsc = "";     //  预留信息5

    /**
     * Hands the base the response class, matching the CommFaceModelVerifyResponse type named in
     * the generic parameter.
     */
    public CommFaceModelVerifyRequest() {
        super(CommFaceModelVerifyResponse.class);
    }

    /**
     * Only defers to the base implementation; all parameter handling is left to
     * SecurityServerTxRouteRequest.
     */
    @Override
    protected void overrideParams() {
        super.overrideParams();
    }
}
