/*
 * Singleton enum that holds the state of an ID-card upload and identity-verification flow and
 * starts its screen. The entry methods store the title, flow type, channel fields, OCR key and
 * face-action settings on the single INSTANCE, register a result listener, then call
 * CcbUploadIDcardAct.startUploadIDcardAct; these values can later be read back through the
 * getters. When a flow ends, finishOpenActivitys deletes cached .jpg files, stores a successful
 * model in CcbAccountSettingHelper and notifies the registered listener. sendIdentityVerify and
 * sendIdentityVerifyForST are separate calls: each builds a face-model verification request from
 * its arguments, a timestamp and the Base64 face image, and reports to the listener passed to it
 * rather than the stored one.
 */
package com.symetor.framework.signcontract;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.ocr.CcbOcrIntentActivity;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.security.openservice.bean.OpenSuccessCustomInfoBean;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.framework.signcontract.securtity.CcbAccountSettingHelper;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.indentityverify.SPCommFaceModelVerifyRequest;
import com.symetor.framework.transaction.indentityverify.SPCommFaceModelVerifyResponse;
import com.symetor.framework.transaction.indentityverify.STCommFaceModelVerifyRequest;
import com.symetor.framework.transaction.indentityverify.STCommFaceModelVerifyResponse;
import com.symetor.framework.util.Base64;
import com.symetor.framework.util.CcbLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 开户工具类,供外部调用
 */
public enum CcbUploadIDcardHelper {
    /**
     * The only constant, so every field below is shared by all callers in the process, and a new
     * flow overwrites the settings left by the previous one.
     */
    INSTANCE;
    private static final String TAG = CcbUploadIDcardHelper.class.getSimpleName();
    public final static String OCR_ONLY = "OCR_ONLY";
    public final static String FULL_PROCESS = "FULL_PROCESS";
    /**
     * Computed once, when the enum is first used, from the application's cache directory;
     * clearImageCache scans exactly this directory.
     */
    private final String IMAGE_STOR_PATH = CcbApplication.getInstance().getCacheDir().getPath();
    /*人脸识别链路的具体配置字段*/
    public IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = null;
    private String mCustomSignContractTitle;//账户管理弹窗标题
    /**
     * Starts at 1 and changes only through setOrderCount.
     */
    private int orderCount = 1;//弹窗数量
    private String Comm_Auth_Fields;//报文比对字段
    private String Stm_Chnl_ID;//渠道号
    private String Stm_Chnl_Txn_CD;
    private String Rmrk_1_Rcrd_Cntnt;//预留手机号
    private String type_sign_contract;//开户类型
    private ISignContractResultListener mResultListener;
    /**
     * 是否执行过签署流程（在结束流程时按结果置位）
     */
    private boolean hasSignContract = false;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getComm_Auth_Fields() {
        return Comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(String comm_Auth_Fields) {
        Comm_Auth_Fields = comm_Auth_Fields;
    }

    public String getStm_Chnl_ID() {
        return Stm_Chnl_ID;
    }

    public void setStm_Chnl_ID(String stm_Chnl_ID) {
        Stm_Chnl_ID = stm_Chnl_ID;
    }

    public String getStm_Chnl_Txn_CD() {
        return Stm_Chnl_Txn_CD;
    }

    public void setStm_Chnl_Txn_CD(String stm_Chnl_Txn_CD) {
        Stm_Chnl_Txn_CD = stm_Chnl_Txn_CD;
    }

    public String getRmrk_1_Rcrd_Cntnt() {
        return Rmrk_1_Rcrd_Cntnt;
    }

    public void setRmrk_1_Rcrd_Cntnt(String rmrk_1_Rcrd_Cntnt) {
        Rmrk_1_Rcrd_Cntnt = rmrk_1_Rcrd_Cntnt;
    }

    public ISignContractResultListener getListener() {
        return mResultListener;
    }

    public void setListener(ISignContractResultListener listener) {
        this.mResultListener = listener;
    }

    public String getType_sign_contract() {
        // Every read is logged, so the log shows each point where the flow type is consulted.
        Log.i(TAG, "getType_sign_contract: " + type_sign_contract);
        return type_sign_contract;
    }

    public void setType_sign_contract(String type_sign_contract) {
        this.type_sign_contract = type_sign_contract;
    }

    /**
     * 外部调用，启动证件识别验证页面
     *
     * @param context
     * @param infoBean
     * @param listener
     */
    public void startUploadIDcardActitivy(Context context, OpenSuccessCustomInfoBean infoBean, ISignContractResultListener listener) {
        // A null listener keeps whatever listener was registered before, so results can reach the
        // listener of an earlier caller.
        if (listener != null) {
            mResultListener = listener;
        }
        // With a null bean nothing is launched, yet a non-null listener has already replaced the
        // stored one.
        if(infoBean!=null) {
            if (!TextUtils.isEmpty(infoBean.getmBranchId())) {
                String branchid;
                try {
                    // Keeps the first three characters and pads with six zeros, e.g. "110123456"
                    // becomes "110000000"; a value shorter than three characters throws in
                    // substring and the catch sets "000000000".
                    branchid = infoBean.getmBranchId().substring(0, 3) + "000000";
                    // Four prefixes are replaced by fixed nine-digit values instead of the padded
                    // one, e.g. "4401234" becomes "440000000" and then "441000000"; any other
                    // prefix keeps the padded form.
                    if ("440".equals(branchid.substring(0, 3))) {
                        branchid = "441000000";
                    } else if ("210".equals(branchid.substring(0, 3))) {
                        branchid = "211000000";
                    } else if ("422".equals(branchid.substring(0, 3))) {
                        branchid = "420000000";
                    } else if ("431".equals(branchid.substring(0, 3))) {
                        branchid = "430000000";
                    }
                } catch (Exception e) {
                    branchid = "000000000";
                }
                // The normalised value is written back into the caller's bean, which is then
                // handed to the activity; an empty branch id skips normalisation and is passed on
                // unchanged.
                infoBean.setmBranchId(branchid);
            }
            CcbUploadIDcardAct.startUploadIDcardAct(context, infoBean);
        }
    }

    /**
     * 启动验证页面
     *
     * @param context
     * @param listener
     */
    public void startIdentityVerifyActitivy(Context context, ISignContractResultListener listener) {
        if (listener != null) {
            mResultListener = listener;
        }
        // No bean is passed here, so the title and type must already be stored on INSTANCE, as
        // both startIdentityVerify overloads do before calling this.
        CcbUploadIDcardAct.startUploadIDcardAct(context);
    }

    /**
     * 入口开户
     *
     * @param context
     * @param Cst_Nm    姓名
     * @param MobileNo  手机号
     * @param Crdt_TpCd 证件类型
     * @param BranchId  机构
     * @param CHNL_CUST_NO  客户号
     * @param Cst_ID    客户身份id
     * @param Crdt_No   证件号
     * @param listener  结果接口
     */
    public void startCustomUploadIDcardActivity(Context context, String Cst_Nm, String MobileNo, String Crdt_TpCd, String BranchId, String CHNL_CUST_NO, String Cst_ID, String Crdt_No, ISignContractResultListener listener) {
        // Uses an empty title and flow type "0" for this entry.
        startCustomSignContract(context, "", "0", Cst_Nm, MobileNo, Crdt_TpCd, BranchId, CHNL_CUST_NO, Cst_ID, Crdt_No, listener);
    }

    public void startCustomSignContract(Context context, String CustomSignContractTitle, String signContractType, String Cst_Nm, String MobileNo, String Crdt_TpCd, String BranchId, String CHNL_CUST_NO, String Cst_ID, String Crdt_No, ISignContractResultListener listener) {
        // Type and title are stored before the launch so that they are already in place when the
        // new screen starts.
        setType_sign_contract(signContractType);
        setCustomSignContractTitle(CustomSignContractTitle);
        OpenSuccessCustomInfoBean successBean = new OpenSuccessCustomInfoBean();
        successBean.setUserName(Cst_Nm);
        successBean.setMobileNo(MobileNo);
        successBean.setCardType(Crdt_TpCd);
        successBean.setmBranchId(BranchId);
        successBean.setUserId(CHNL_CUST_NO);
        successBean.setEcifNo(Cst_ID);
        successBean.setCardId(Crdt_No);
        startUploadIDcardActitivy(context, successBean, listener);
    }

    /***
     * 入口验证
     * @param context
     * @param CustomSignContractTitle
     * @param signContractType
     * @param listener
     */
    public void startIdentityVerify(Context context, String CustomSignContractTitle, String signContractType, ISignContractResultListener listener) {
        setCustomSignContractTitle(CustomSignContractTitle);
        setType_sign_contract(signContractType);
        startIdentityVerifyActitivy(context, listener);
    }

    /**
     * 入口验证
     *
     * @param context
     * @param CustomSignContractTitle
     * @param signContractType
     * @param listener
     */
    public void startIdentityVerify(Context context, String CustomSignContractTitle, String signContractType,
                                    String Stm_Chnl_ID, String Stm_Chnl_Txn_CD, String Comm_Auth_Fields, String Rmrk_1_Rcrd_Cntnt,
                                    String ocrkey, IFaceRecognitionListener.FaceActionParamBean bean,
                                    ISignContractResultListener listener) {
        setCustomSignContractTitle(CustomSignContractTitle);
        setType_sign_contract(signContractType);
        setComm_Auth_Fields(Comm_Auth_Fields);
        setRmrk_1_Rcrd_Cntnt(Rmrk_1_Rcrd_Cntnt);
        setStm_Chnl_ID(Stm_Chnl_ID);
        setStm_Chnl_Txn_CD(Stm_Chnl_Txn_CD);
        // The OCR key goes into a static field of another class and stays there for any later OCR
        // use until it is overwritten.
        CcbOcrIntentActivity.OCR_KEY = ocrkey;
        // Replaces the previous face-action configuration even when bean is null.
        faceActionParamBean = bean;
        startIdentityVerifyActitivy(context, listener);
    }

    private void setCustomSignContractTitle(String customSignContractTitle) {
        mCustomSignContractTitle = customSignContractTitle;
    }

    public String getmCustomSignContractTitle() {
        return mCustomSignContractTitle;
    }

    /**
     * 结束流程并回调结果，有回调时返回true
     */
    public boolean finishOpenActivitys(boolean isOpenSuccess, SignContractSJPX03Model model) {
        // Cached images are removed before the result is reported, on success and on failure
        // alike.
        clearImageCache();
        hasSignContract = isOpenSuccess;
        if (isOpenSuccess) {
            // Only a successful model is handed to the account-setting helper; a failure leaves
            // its previously stored model untouched.
            CcbAccountSettingHelper.getInstance().setModel(model);
        }
        // The return value tells the caller whether anyone was notified; without a registered
        // listener the result is dropped.
        if (mResultListener != null) {
            mResultListener.openFinish(isOpenSuccess, model);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证完毕后删除缓存图片
     */
    private void clearImageCache() {
        File path = new File(IMAGE_STOR_PATH);
        // Checks only that the directory exists; then deletes just the files directly inside it,
        // so subdirectories are left alone.
        if (path != null && path.exists() && path.isDirectory()) {
            File[] files = path.listFiles();
            for (File file : files) {
                // The match is a case-sensitive substring test, so "a.jpg.tmp" is deleted while
                // "A.JPG" is kept.
                if (file.isFile() && file.getName().contains(".jpg")) {
                    file.delete();
                }
            }
        }

    }

    /**
     * 发起人脸核验请求
     *
     * @param mContext
     * @param Stm_Chnl_ID
     * @param Stm_Chnl_Txn_CD
     * @param Comm_Auth_Fields
     * @param Hmac_Val
     * @param UserName
     * @param UserIDCardNum
     * @param mobileNo
     * @param UserAvatar
     * @param listener
     */

    public void sendIdentityVerify(final Context mContext, String Stm_Chnl_ID, String Stm_Chnl_Txn_CD, String Comm_Auth_Fields, String Hmac_Val, final String UserName,
                                      final String UserIDCardNum, final String mobileNo, byte[] UserAvatar, final ISignContractResultListener listener) {
        MbsLogManager.logI("sendIdentityVerify");
        // The anonymous subclass only calls super.overrideParams, so the request keeps its base
        // parameters.
        final SPCommFaceModelVerifyRequest subRequest = new SPCommFaceModelVerifyRequest() {
            @Override
            protected void overrideParams() {
                super.overrideParams();
            }
        };
        // A 14-digit local timestamp in yyyyMMddHHmmss form.
        subRequest.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
        // These parameters shadow the instance fields with the same names, so the values stored by
        // startIdentityVerify are not used unless the caller passes them in.
        subRequest.Comm_Auth_Fields = Comm_Auth_Fields;
        subRequest.Hmac_Val = Hmac_Val;
        subRequest.Stm_Chnl_ID = Stm_Chnl_ID;
        subRequest.Stm_Chnl_Txn_CD = Stm_Chnl_Txn_CD;
        subRequest.Cst_Nm = UserName;
        // The document type and branch id are fixed here and do not come from the caller or from
        // the stored bean.
        subRequest.CrdTp_Cd = "1010";
        subRequest.Crdt_No = UserIDCardNum;
        subRequest.Br_ID = "510000000";
        subRequest.Rmrk_1_Rcrd_Cntnt = mobileNo;
        //对截取的人脸进行base64编码
        subRequest.base64_Ecrp_Txn_Inf = Base64.Encode(UserAvatar);
        subRequest.send(new RunUiThreadResultListener<SPCommFaceModelVerifyResponse>(mContext) {
            @Override
            public void onResult(SPCommFaceModelVerifyResponse result, Exception e) {
                // The sub-bean is cast to this response's SubBean type before its fields are read.
                SPCommFaceModelVerifyResponse.SubBean bean = (SPCommFaceModelVerifyResponse.SubBean) result.getSubJsonBean();
                CcbLogger.info(TAG, "IdentityVerify: SPCommFaceModelVerifyResponse,success");
                SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
                signContractSJPX03Model.setEnc_Rslt_Info(bean.Enc_Rslt_Info);
                signContractSJPX03Model.setCmp_Rslt_Ind(bean.Cmp_Rslt_Ind);
                signContractSJPX03Model.setSmlr_Dgr_Cmnt(bean.Smlr_Dgr_Cmnt);
                signContractSJPX03Model.setComm_Auth_Fields(bean.Comm_Auth_Fields);
                signContractSJPX03Model.setSYS_EVT_TRACE_ID(bean.SYS_EVT_TRACE_ID);
                signContractSJPX03Model.setBase64_Ecrp_Txn_Inf(subRequest.base64_Ecrp_Txn_Inf);
                signContractSJPX03Model.setCrdt_No(UserIDCardNum);
                signContractSJPX03Model.setCst_Nm(UserName);
                // Success requires a non-empty Comm_Auth_Fields in the response equal to the value
                // sent; a response that returns a different value or no value is reported as a
                // failure.
                if (!TextUtils.isEmpty(bean.Comm_Auth_Fields) && bean.Comm_Auth_Fields.equals(subRequest.Comm_Auth_Fields)) {
                    //如果报文比对成功，直接回调给外部结果
                    listener.openFinish(true, signContractSJPX03Model);
                } else {
                    MbsLogManager.logD("报文比对失败");
                    // On a mismatch the filled model is replaced by a new one with an empty
                    // consult and a fixed message, so the trace id and comparison fields are not
                    // passed on.
                    SignContractSJPX03Model signContractSJPX03Model1 = new SignContractSJPX03Model();
                    signContractSJPX03Model1.setConsult("");
                    signContractSJPX03Model1.setContent("报文比对失败");
                    listener.openFinish(false, signContractSJPX03Model1);
                }
            }

            @Override
            protected void showErrDialog(Context context, String consult, String content) {
                SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
                signContractSJPX03Model.setConsult(consult);
                signContractSJPX03Model.setContent(content);
                listener.openFinish(false, signContractSJPX03Model);
            }
        });
    }

    /**
     * 发起人脸核验请求
     *
     * @param mContext
     * @param Stm_Chnl_ID
     * @param Stm_Chnl_Txn_CD
     * @param Rsrv_5_Inf_Dsc   是否对请求信息做sm2签名
     * @param Comm_Auth_Fields
     * @param Hmac_Val
     * @param Cst_ID
     * @param UserName
     * @param UserIDCardNum
     * @param mobileNo
     * @param UserAvatar
     * @param listener
     */
    public void sendIdentityVerifyForST(final Context mContext, String Stm_Chnl_ID, String Stm_Chnl_Txn_CD, boolean Rsrv_5_Inf_Dsc, String Comm_Auth_Fields, String Hmac_Val, String Cst_ID, final String UserName,
                                        final String UserIDCardNum, final String mobileNo, byte[] UserAvatar, final ISignContractResultListener listener) {
        MbsLogManager.logI("sendIdentityVerifyForST");
        final STCommFaceModelVerifyRequest subRequest = new STCommFaceModelVerifyRequest() {
            @Override
            protected void overrideParams() {
                super.overrideParams();
            }
        };
        subRequest.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
        subRequest.Comm_Auth_Fields = Comm_Auth_Fields;
        subRequest.Hmac_Val = Hmac_Val;
        subRequest.Stm_Chnl_ID = Stm_Chnl_ID;
        subRequest.Stm_Chnl_Txn_CD = Stm_Chnl_Txn_CD;
        // Unlike sendIdentityVerify, this request also carries the customer id and uses a
        // different fixed branch id.
        subRequest.Cst_ID = Cst_ID;
        subRequest.Cst_Nm = UserName;
        subRequest.CrdTp_Cd = "1010";
        subRequest.Crdt_No = UserIDCardNum;
        subRequest.Br_ID = "110000000";
        subRequest.Rmrk_1_Rcrd_Cntnt = mobileNo;
        //对截取的人脸进行base64编码
        subRequest.base64_Ecrp_Txn_Inf = Base64.Encode(UserAvatar);
        if (Rsrv_5_Inf_Dsc) {
            // The signature covers the timestamp, name, id number and image joined by "||", so it
            // must be computed after those fields are set, and it signs exactly the values that
            // are sent.
            subRequest.Rsrv_5_Inf_Dsc = EbsSafeManager.getSafeLib().sm2SignData(subRequest.SYSTEM_TIME + "||" + subRequest.Cst_Nm + "||" + subRequest.Crdt_No + "||" + subRequest.base64_Ecrp_Txn_Inf);
        }
        // Sets the request's show-UI flag to false, which sendIdentityVerify does not do.
        subRequest.setShowUi(false);
        subRequest.send(new RunUiThreadResultListener<STCommFaceModelVerifyResponse>(mContext) {
            @Override
            public void onResult(STCommFaceModelVerifyResponse result, Exception e) {
                STCommFaceModelVerifyResponse.SubBean bean = (STCommFaceModelVerifyResponse.SubBean) result.getSubJsonBean();
                CcbLogger.info(TAG, "IdentityVerify: STCommFaceModelVerifyResponse,success");
                // This model carries fewer fields than the one in sendIdentityVerify: no encrypted
                // result, comparison indicator, similarity or image.
                SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
                signContractSJPX03Model.setCrdt_No(UserIDCardNum);
                signContractSJPX03Model.setCst_Nm(UserName);
                signContractSJPX03Model.setComm_Auth_Fields(bean.Comm_Auth_Fields);
                signContractSJPX03Model.setSYS_EVT_TRACE_ID(bean.SYS_EVT_TRACE_ID);
                if (!TextUtils.isEmpty(bean.Comm_Auth_Fields) && bean.Comm_Auth_Fields.equals(subRequest.Comm_Auth_Fields)) {
                    //如果报文比对成功，直接回调给外部结果
                    listener.openFinish(true, signContractSJPX03Model);
                } else {
                    MbsLogManager.logD("报文比对失败");
                    SignContractSJPX03Model signContractSJPX03Model1 = new SignContractSJPX03Model();
                    signContractSJPX03Model1.setConsult("");
                    signContractSJPX03Model1.setContent("报文比对失败");
                    listener.openFinish(false, signContractSJPX03Model1);
                }
            }

            @Override
            protected void showErrDialog(Context context, String consult, String content) {
                SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
                signContractSJPX03Model.setConsult(consult);
                signContractSJPX03Model.setContent(content);
                listener.openFinish(false, signContractSJPX03Model);
            }
        });
    }

    /**
     * 当前日期时间字符串
     *
     * @param formatiton 时间格式
     * @return
     */
    private String getSystemTime(String formatiton) {
        // A new formatter per call uses the default locale and time zone of the device.
        SimpleDateFormat sdf = new SimpleDateFormat(formatiton);
        Date date = new Date(System.currentTimeMillis());
        String time = sdf.format(date);
        return time;
    }

    /**
     * Only openFinish must be implemented; failed and cancel are empty by default.
     */
    public static abstract class ISignContractResultListener {
        /**
         * 业务完成回调（已执行验证流程，无论成功失败）
         *
         * @param isOpenSuccess
         * @param model
         */
        public abstract void openFinish(boolean isOpenSuccess, SignContractSJPX03Model model);
        /**
         * @param context
         * @param errCode
         * @param errMsg
         * @desc 失败
         */
        public void failed(Context context, String errCode, String errMsg) {}

        /**
         * @desc 业务取消（未执行验证流程）
         */
        public void cancel(){}
    }
}
