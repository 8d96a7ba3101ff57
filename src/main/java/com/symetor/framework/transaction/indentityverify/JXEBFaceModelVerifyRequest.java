/*
 * Request bean for the security-server-routed JXEBFaceModelVerify transaction, answered by
 * JXEBFaceModelVerifyResponse. It has the same fields and checker flags as
 * CommFaceModelVerifyRequest, except that HARDWARESN has no checker. That field is also the only
 * one not left empty: it is taken from the inherited getHARDWARESN() when the object is built.
 * overrideParams adds nothing, so the public fields are all this class contributes.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;

public class JXEBFaceModelVerifyRequest extends SecurityServerTxRouteRequest<JXEBFaceModelVerifyResponse> {

    /**
     * Transaction code sent with the parameters; as a plain public field it can be reassigned
     * before sending.
     */
    @TransactionRequest.Parameter
    public String txCode = "JXEBFaceModelVerify";
    @TransactionRequest.Parameter
    public String SYSTEM_TIME = "";
    /**
     * Field initialisers run after the superclass constructor returns, so getHARDWARESN() is
     * called on an already initialised base. The value is read once, when the request is built.
     */
    @TransactionRequest.Parameter
    public String HARDWARESN = getHARDWARESN();

    /**
     * Comm_Auth_Fields through Rmrk_1_Rcrd_Cntnt and base64_Ecrp_Txn_Inf carry only the Parameter
     * annotation, as do txCode, SYSTEM_TIME and HARDWARESN; each remaining field also has
     * ParameterChecker(notNull = false).
     */
    @TransactionRequest.Parameter
    public String Comm_Auth_Fields = "";    // 类别

    @TransactionRequest.Parameter
    public String Stm_Chnl_ID = "";     // 系统录入渠道标识

    @TransactionRequest.Parameter
    public String Stm_Chnl_Txn_CD = "";     //  系统录入渠道交易码

    @TransactionRequest.Parameter
    public String Cst_Nm = "";                // 客户名称

    @TransactionRequest.Parameter
    public String CrdTp_Cd = "";    //  证件类型

    @TransactionRequest.Parameter
    public String Crdt_No = "";                // 证件号码

    @TransactionRequest.Parameter
    public String Br_ID = "";        //  登录机构

    @TransactionRequest.Parameter
    public String Rmrk_1_Rcrd_Cntnt = "";    //业务标识


    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String base64_ECD_Txn_Inf = "";   //一体机用户扫码给用户登录后面上送客服信息

    @TransactionRequest.Parameter
    public String base64_Ecrp_Txn_Inf = "";     //  终端加密信息字段

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Br_ID_Inf = "";    //  机构信息(IP)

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
     * Reserve fields, optional like the terminal fields above; each starts as an empty string
     * rather than null.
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
     * Ties the request to JXEBFaceModelVerifyResponse, the type given in the generic parameter.
     */
    public JXEBFaceModelVerifyRequest() {
        super(JXEBFaceModelVerifyResponse.class);
    }

    /**
     * Defers wholly to the base class.
     */
    @Override
    protected void overrideParams() {
        super.overrideParams();
    }
}
