/*
 * Gives a host app one entry point for identity checks: face-based ID verification, debit-card
 * ownership checks, electronic-banking account verification and company-information checks.
 * Callers get the shared instance through getInstance(Application, String), which registers the
 * application and key and then returns the instance only when the authorization check reports 1,
 * otherwise null. Each verification method forwards its arguments to CcbUploadIDcardHelper,
 * IdentityVerifyFaceController or IdentityVerifyRequestController and reports through the listener
 * it was given, so results arrive by callback, never as return values. stCheckResult and the
 * bank-card fallback are the only places that adapt a result before the caller sees it.
 */
package com.symetor.identityverify.controller;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.cloudauthentication.controller.CloudAuthenticationBaseController;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.IdentityVerifyFaceController;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.framework.transaction.indentityverify.controller.IdentityVerifyRequestController;

/**
 * Holds no per-call state; each verification method only passes its arguments on, so one instance
 * can serve any number of requests.
 */
public class IdentityVerifyController extends CloudAuthenticationBaseController {

    /**
     * Created lazily on the first lookup and kept for the life of the process; both getInstance
     * methods are static synchronized, so reads and the first write happen under the class lock.
     */
    private static IdentityVerifyController instance = null;

    /**
     * Private so that the only way to obtain an instance is through the getInstance methods and
     * their authorization check.
     */
    private IdentityVerifyController() {

    }

    /**
     * Private because it skips application and key setup; reaching it only through the public
     * overload keeps that setup ahead of the authorization check.
     */
    private synchronized static IdentityVerifyController getInstance() {
        if (null == instance) {
            instance = new IdentityVerifyController();
        }
        // The instance is created and stored even when the check fails, so a failed check returns
        // null but leaves the object cached, and a later call that passes the check gets that same
        // object.
        return 1 == CloudAuthenticationBaseController.chechAuthorization() ? instance : null;
    }

    /**
     * Reentrant: it holds the class lock and then enters the private synchronized overload on the
     * same lock without blocking.
     */
    public synchronized static IdentityVerifyController getInstance(Application application, String esafeKey) {
        // Application and key are applied before the authorization check on every call, not just
        // the first, so the check in the private overload runs after both have been set.
        CloudAuthenticationBaseController.initApplication(application);
        EbsSafeManager.setEsafeKey(esafeKey);
        return IdentityVerifyController.getInstance();
    }

    /**
     * 【身份信息合并校验】 身份信息合并校验
     *
     * @param mContext                 context对象
     * @param CustomSignContractTitle  拍照合同辨真页显示的合同名称
     * @param Stm_Chnl_ID              渠道编号
     * @param Stm_Chnl_Txn_CD          交易编号
     * @param Comm_Auth_Fields         预留字段1
     * @param mobileNo                 手机号码
     * @param ocrkey                   人脸识别配置
     * @param faceActionParamBean      活动视频配置
     * @param iSignContractResultListener 拍照签约-返回监听
     */
    public void startIdentityVerify(Context mContext,
                                    String CustomSignContractTitle,
                                    String Stm_Chnl_ID,
                                    String Stm_Chnl_Txn_CD,
                                    String Comm_Auth_Fields,
                                    String mobileNo,
                                    String ocrkey,
                                    IFaceRecognitionListener.FaceActionParamBean faceActionParamBean,
                                    final CcbUploadIDcardHelper.ISignContractResultListener iSignContractResultListener) {
        // Passes the fixed mode string "FULL_PROCESS" in the third position; every other argument
        // keeps the caller's order.
        CcbUploadIDcardHelper.INSTANCE.startIdentityVerify(mContext,
                CustomSignContractTitle, "FULL_PROCESS",
                Stm_Chnl_ID, Stm_Chnl_Txn_CD,
                Comm_Auth_Fields, mobileNo, ocrkey, faceActionParamBean,
                iSignContractResultListener);
    }

    /**
     * 人脸识别模块-建行和ST共有的人脸识别功能
     *
     * @param mContext                 上下文对象
     * @param Stm_Chnl_ID              渠道编号
     * @param Stm_Chnl_Txn_CD          交易编号
     * @param Comm_Auth_Fields         预留字段1
     * @param UserName                 证件姓名
     * @param UserIDCardNum            身份证号
     * @param mobileNo                 手机号码
     * @param faceActionParamBean      活动视频配置
     * @param iSignContractResultListener 返回监听
     */
    public void startFaceRecognition(Context mContext,
                                     String Stm_Chnl_ID,
                                     String Stm_Chnl_Txn_CD,
                                     String Comm_Auth_Fields,
                                     String UserName,
                                     String UserIDCardNum,
                                     String mobileNo,
                                     IFaceRecognitionListener.FaceActionParamBean faceActionParamBean,
                                     final CcbUploadIDcardHelper.ISignContractResultListener iSignContractResultListener) {
        // The plain overload: no customer number or reserve flag, and it goes to the non-ST entry
        // point of IdentityVerifyFaceController.
        IdentityVerifyFaceController.startFaceRecognition(mContext, Stm_Chnl_ID,
                Stm_Chnl_Txn_CD, Comm_Auth_Fields, UserName, UserIDCardNum,
                mobileNo, faceActionParamBean, iSignContractResultListener);
    }

    /**
     * 人脸识别模块-用于区分建行和ST的人脸识别功能
     *
     * @param mContext                 上下文对象
     * @param Stm_Chnl_ID              渠道编号
     * @param Stm_Chnl_Txn_CD          交易编号
     * @param Rsrv_5_Inf_Dsc           预留标志5
     * @param Comm_Auth_Fields         预留字段1
     * @param Cst_ID                   客户编号
     * @param UserName                 证件姓名
     * @param UserIDCardNum            身份证号
     * @param mobileNo                 手机号码
     * @param faceActionParamBean      活动视频配置
     * @param iSignContractResultListener 返回监听
     */
    public void startFaceRecognition(Context mContext,
                                     String Stm_Chnl_ID,
                                     String Stm_Chnl_Txn_CD,
                                     boolean Rsrv_5_Inf_Dsc,
                                     String Comm_Auth_Fields,
                                     String Cst_ID,
                                     String UserName,
                                     String UserIDCardNum,
                                     String mobileNo,
                                     IFaceRecognitionListener.FaceActionParamBean faceActionParamBean,
                                     final CcbUploadIDcardHelper.ISignContractResultListener iSignContractResultListener) {
        // Unlike the overload above, this one carries the reserve flag and customer number through
        // to the ST-specific entry point.
        IdentityVerifyFaceController.startFaceRecognitionForST(mContext, Stm_Chnl_ID,
                Stm_Chnl_Txn_CD, Rsrv_5_Inf_Dsc, Comm_Auth_Fields, Cst_ID,
                UserName, UserIDCardNum, mobileNo, faceActionParamBean, iSignContractResultListener);
    }

    /**
     * 建行借记卡本人证实接口
     *
     * @param context  上下文
     * @param CRD_NO   银行卡银行卡号
     * @param Crdt_No  身份证号码
     * @param CUST_NAME 姓名
     * @param resultListen 返回监听
     */
    /**
     * 人脸已采集（UserAvatar为人脸图片，Hmac_Val为人脸SDK给出的校验值）时的人证核验；渠道编号与渠道交易码取CcbUploadIDcardHelper中的设置。
     */
    public void startFaceRecognition(Context mContext,
                                     String Comm_Auth_Fields,
                                     String UserName,
                                     String UserIDCardNum,
                                     String mobileNo,
                                     byte[] UserAvatar,
                                     String Hmac_Val,
                                     final CcbUploadIDcardHelper.ISignContractResultListener iSignContractResultListener) {
        // The argument order differs from this method's own: Hmac_Val moves ahead of UserName, and
        // UserAvatar goes after mobileNo.
        CcbUploadIDcardHelper.INSTANCE.sendIdentityVerify(mContext,
                CcbUploadIDcardHelper.INSTANCE.getStm_Chnl_ID(), CcbUploadIDcardHelper.INSTANCE.getStm_Chnl_Txn_CD(),
                Comm_Auth_Fields, Hmac_Val, UserName, UserIDCardNum, mobileNo, UserAvatar,
                iSignContractResultListener);
    }

    /**
     * 人脸已采集时带客户编号的人证核验；渠道编号与渠道交易码取CcbUploadIDcardHelper中的设置。
     */
    public void startFaceRecognitionForCCB(Context mContext,
                                           String Cst_ID,
                                           String Comm_Auth_Fields,
                                           String UserName,
                                           String UserIDCardNum,
                                           String mobileNo,
                                           byte[] UserAvatar,
                                           String Hmac_Val,
                                           final CcbUploadIDcardHelper.ISignContractResultListener iSignContractResultListener) {
        // Always sends false for the reserve flag, and wraps the caller's listener with
        // stCheckResult so a passing result reaches the caller with its comparison indicator
        // filled in.
        CcbUploadIDcardHelper.INSTANCE.sendIdentityVerifyForST(mContext,
                CcbUploadIDcardHelper.INSTANCE.getStm_Chnl_ID(), CcbUploadIDcardHelper.INSTANCE.getStm_Chnl_Txn_CD(),
                false, Comm_Auth_Fields, Hmac_Val, Cst_ID, UserName, UserIDCardNum, mobileNo, UserAvatar,
                stCheckResult(iSignContractResultListener));
    }

    /**
     * ST核验的应答不带Cmp_Rslt_Ind：核验通过时记为"success"交给调用方，未通过时原样交给调用方。
     */
    static CcbUploadIDcardHelper.ISignContractResultListener stCheckResult(final CcbUploadIDcardHelper.ISignContractResultListener listener) {
        // Stateless apart from the captured listener; each call returns a new wrapper, so wrapping
        // the same listener twice gives two independent objects.
        return new CcbUploadIDcardHelper.ISignContractResultListener() {
            @Override
            public void openFinish(boolean isOpenSuccess, SignContractSJPX03Model model) {
                if (isOpenSuccess) {
                    // Sets the field on the same model object that is forwarded, so the caller
                    // sees the change. Example: openFinish(true, m) sets m's indicator to
                    // "success" and calls listener.openFinish(true, m); openFinish(false, m)
                    // leaves m as it came.
                    model.setCmp_Rslt_Ind("success");
                }
                // Called in both branches, so the caller gets exactly one callback per result,
                // with the original success flag.
                listener.openFinish(isOpenSuccess, model);
            }
        };
    }

    /**
     * Checks card number, ID number and name through the MbsKYZ001 request; the caller's listener
     * is handed over directly and gets that request's result unchanged.
     */
    public void startCCBCardVerify(Context context,
                                   @NonNull String CRD_NO,
                                   @NonNull String Crdt_No,
                                   @NonNull String CUST_NAME,
                                   final IdentityVerifyRequestController.IdentityVerifyResultListener resultListen){

        IdentityVerifyRequestController.getInstance().requestMbsKYZ001(context,CRD_NO,Crdt_No,CUST_NAME,resultListen);
    }

    /**
     * 他行借记卡本人证实接口
     *
     * @param context  上下文
     * @param CRD_NO   银行卡银行卡号
     * @param Crdt_No  身份证号码
     * @param CUST_NAME 姓名
     * @param MBTELNO 手机号码
     * @param resultListen 返回监听
     */
    public void startOtherBankCardVerify(Context context,
                                         @NonNull String CRD_NO,
                                         @NonNull String Crdt_No,
                                         @NonNull String CUST_NAME,
                                         @NonNull String MBTELNO,
                                         final IdentityVerifyRequestController.IdentityVerifyResultListener resultListen){

        // Same inputs as the card check above plus the mobile number, sent as the MbsKYZ002
        // request with the caller's listener passed straight through.
        IdentityVerifyRequestController.getInstance().requestMbsKYZ002(context,CRD_NO,Crdt_No,CUST_NAME,MBTELNO,resultListen);
    }

    /**
     * 建行和他行借记卡本人证实接口，建行校验失败时改用他行校验
     *
     * @param context  上下文
     * @param CRD_NO   银行卡银行卡号
     * @param Crdt_No  身份证号码
     * @param CUST_NAME 姓名
     * @param MBTELNO 手机号码
     * @param resultListen 返回监听
     */
    public void startBankCardVerify(final Context context,
                                    @NonNull final String CRD_NO,
                                    @NonNull final String Crdt_No,
                                    @NonNull final String CUST_NAME,
                                    @NonNull final String MBTELNO,
                                    final IdentityVerifyRequestController.IdentityVerifyResultListener resultListen){

        // Parameters are final so the anonymous listener below can capture them for the second
        // request; MBTELNO is used only there.
        IdentityVerifyRequestController.getInstance().requestMbsKYZ001(context,CRD_NO,Crdt_No,CUST_NAME, new IdentityVerifyRequestController.IdentityVerifyResultListener() {
            @Override
            public void result(boolean isOpenSuccess) {
                // Example: if KYZ001 reports false, KYZ002 is sent with the same card, ID and name
                // plus MBTELNO, and its result goes straight to resultListen; if KYZ001 reports
                // true, resultListen gets true and KYZ002 is never sent. Either way the caller
                // receives one callback.
                if (!isOpenSuccess){
                    IdentityVerifyRequestController.getInstance().requestMbsKYZ002(context,CRD_NO,Crdt_No,CUST_NAME,MBTELNO,resultListen);
                }else {
                    resultListen.result(isOpenSuccess);
                }
            }
        });
    }

    /**
     * 电子渠道接口 电子银行开户验证
     * @param mContext 上下文
     * @param CST_NAME 姓名
     * @param CERT_NO   身份证号码
     * @param MOBILE_NO  手机号码
     * @param resultListen 返回监听
     */
    public  void startEBankVerify(Context mContext,
                                   String CST_NAME,
                                   String CERT_NO,
                                   String MOBILE_NO,
                                   final IdentityVerifyRequestController.IdentityVerifyResultListener resultListen)
    {
        // Sends name, ID number and mobile number as one electronic-banking verification request;
        // the result comes back only through resultListen.
        IdentityVerifyRequestController.getInstance().sendYNZWElecBnkVerify
                (mContext,CST_NAME,CERT_NO,MOBILE_NO,resultListen);
    }

    /**
     * 公司信息校验接口
     * @param mContext  上下文
     * @param name 用户名称
     * @param cardid  身份证号码
     * @param companyName 公司名称
     * @param companyid 公司编号
     * @param resultListen 返回监听
     */
    public void startCompanyVerify(Context mContext,
                                   String name,
                                   String cardid,
                                   String companyName,
                                   String companyid,
                                   final IdentityVerifyRequestController.IdentityVerifyResultListener resultListen){

        // Arguments go on in the same order, person first and then company, with the caller's
        // listener receiving the outcome.
        IdentityVerifyRequestController.getInstance().requestCommonGSJ00011Request(mContext,name,cardid,companyName,companyid,resultListen);
    }
}
