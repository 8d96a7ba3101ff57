/*
 * Base class for the union face requests. It declares the parameter fields shared by the create,
 * query and verify requests and hands the response class to SecurityServerTxRouteRequest. Field
 * initializers run on each construction, after the parent constructor returns. The device id, app
 * version and device model are therefore read at that moment. Subclasses and their setters then
 * fill the per-request fields, such as the image or Cst_ID, before sending.
 */
package com.symetor.framework.transaction.facerecognition.unionservice.base;

import android.os.Build;

import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteRequest;
import com.symetor.framework.util.PublicRequestParamterUtil;

/**
 * 中转人脸接口的基类.
 */
public class FaceUnionServiceBaseRequest<T extends FaceUnionServiceBaseResponse> extends SecurityServerTxRouteRequest{

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String HARDWARESN = getHARDWARESN();

    @TransactionRequest.Parameter
    public String Biz_Type = "0";  // fixed value

    @TransactionRequest.Parameter
    public String Stm_Chnl_ID = "0003";  // fixed value: 系统渠道号

    @TransactionRequest.Parameter
    public String Stm_Chnl_Txn_CD = "MBS";  // fixed value: 系统渠道交易码

    /**
     * Left empty here; the verify request fills it through setP6CustId.
     */
    @TransactionRequest.Parameter
    public String Cst_ID = "";  // 客户号

    @TransactionRequest.Parameter
    public String Cst_Nm = "";

    @TransactionRequest.Parameter
    public String CrdTp_Cd = "";  // 证件类型

    @TransactionRequest.Parameter
    public String Crdt_No = "";  // 证件号

    @TransactionRequest.Parameter
    public String Rmrk_1_Rcrd_Cntnt = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Br_ID_Inf = "";  // 机构号

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Geo_Lo_ID = "";  // 地理位置标识

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mftr_Idr_CD = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Mftr_Str_VNo = "";

    @TransactionRequest.Parameter
    public String Ftr_Col_TmnlInf = "3";  // fixed value: 图片采集端设备信息

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String Tmnl_Eqmt_No = PublicRequestParamterUtil.getInstance().getDeviceId();  // 终端编号

    @TransactionRequest.Parameter
    public String Tmnl_Eqmt_VNo = CcbGlobal.CCB_MBC_VERSION;  // fixed value: 终端软件版本号

    /**
     * Joins maker and model with a comma. For example, MANUFACTURER "M" and MODEL "X1" give
     * "M,X1".
     */
    @TransactionRequest.Parameter
    public String Eqmt_Modl_VNo = Build.MANUFACTURER + "," + Build.MODEL;  // fixed value: 终端设备型号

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

    public FaceUnionServiceBaseRequest(Class responseClass) {
        // Subclasses pass their own response class here, for example
        // FaceUnionFaceModelVerifyResponse.class.
        super(responseClass);
    }

    @Override
    protected void overrideParams() {
        super.overrideParams();
    }

}
