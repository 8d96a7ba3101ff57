/*
 * Runs a face-liveness check for a given ID number through IdentityVerifyController and turns the
 * outcome into AuthenCallBack calls. Each entry point first validates the ID number with
 * RegularUtils; if it is empty or malformed, it shows a toast and returns without touching the
 * callback. Otherwise it builds a FaceActionParamBean, starts recognition, and hands an anonymous
 * ISignContractResultListener to the SDK. That listener maps openFinish, failed and cancel onto
 * identifySuccess, identifyFail and identifyCancle. On success the caller receives a two-element
 * array: the SDK model, and a MySignContractSJPX03Model holding the ID, the encrypted payload and
 * the random code that was sent.
 */
package com.symetor.fintech.app.commons.auth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.identityverify.controller.IdentityVerifyController;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the SignContractSJPX03Model form of Authen. The three overrides differ in where the
 * random code comes from, which startFaceRecognition overload is called and how success is judged.
 */
public class FaceAliveAuthen extends Authen<SignContractSJPX03Model> {


    //时间戳 + 8位随机字符 + 01
    public String getFaceRandomCode() {
       return TimeUtils.getCurrentTimeYMDHMSS()+getRandomCode()+"01";
    }

    /**
     * A single static SecureRandom serves every instance, so codes come from a cryptographically
     * strong source rather than a seeded java.util.Random.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Makes eight independent uniform draws from the 62-symbol alphabet. nextInt(62) returns 0 to
     * 61, so index 0 gives '0', 10 gives 'A' and 36 gives 'a'. That allows 62^8, about 2.18e14,
     * codes, and characters may repeat.
     */
    private String getRandomCode(){
        final String model = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        String randomCode = "";
        char[] m = model.toCharArray();
        int size = 8;
        for (int j=0;j<size;j++) {
            char c = m[RANDOM.nextInt(m.length)];
            randomCode = randomCode + c;
        }
        return randomCode;
    }



    /**
     * The isEmpty check must come before isIdCardNum, because String.matches would throw on a null
     * id. Invalid input ends with a toast only: no callback method is invoked, so a caller waiting
     * on the callback hears nothing.
     */
    @Override
    public void authen(Application application, Context context, String title, String realname, String id,
                       String corporatename, String corporateid, String mobile, String bankID,
                       AuthenCallBack<SignContractSJPX03Model> callBack) {
        if(TextUtils.isEmpty(id)){
            ToastUtils.showToast(context, "身份证号不能为空");
        }else if(!RegularUtils.isIdCardNum(id)){
            ToastUtils.showToast(context, "身份证号不正确");
        }else {
            // Declared final so the anonymous listener can capture it and put the same code into
            // the result model.
            final String faceRandomCode = getFaceRandomCode();
            IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = new IFaceRecognitionListener.FaceActionParamBean();
            // Requests 3 liveness actions at difficulty 3 with no preselected action; every entry
            // point in this class uses these settings.
            faceActionParamBean.actionCount = 3;
            faceActionParamBean.selectAction = null;
            faceActionParamBean.difficulty = 3;
            // The controller key, channel id and transaction code are all read from the AuthData
            // singleton at call time, so whatever it holds then is what the SDK receives.
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY())
                    .startFaceRecognition(context, AuthData.getInstance().getSTM_CHNL_ID(),
                            AuthData.getInstance().getSTM_CHNL_TXN_CD(), faceRandomCode, realname, id, mobile,
                            faceActionParamBean, new CcbUploadIDcardHelper.ISignContractResultListener() {
                                @Override
                                public void openFinish(boolean isSuccess, SignContractSJPX03Model signContractSJPX03Model) {
                                    // checkFaceAuthResult shows its own toast on each rejection,
                                    // so this branch only forwards codes. It passes only a
                                    // successful result with similarity at least 0.75 and
                                    // Cmp_Rslt_Ind equal to SUCCESS.
                                    if(FaceAuthResultUtils.checkFaceAuthResult(context,isSuccess,signContractSJPX03Model)){
                                        // Index 0 is the raw SDK model. Index 1 bundles the ID
                                        // passed in, the random code used and a copy of
                                        // Base64_Ecrp_Txn_Inf.
                                        MySignContractSJPX03Model mySignContractSJPX03Model = new MySignContractSJPX03Model();
                                        mySignContractSJPX03Model.setId(id);
                                        mySignContractSJPX03Model.setBase64_Ecrp_Txn_Inf(signContractSJPX03Model.getBase64_Ecrp_Txn_Inf());
                                        mySignContractSJPX03Model.setRandomCode(faceRandomCode);
                                        callBack.identifySuccess(new SignContractSJPX03Model[]{signContractSJPX03Model, mySignContractSJPX03Model});
                                    }else {
                                        String errMsg=signContractSJPX03Model.getContent();
                                        String errcode=signContractSJPX03Model.getConsult();
                                        // If either value is null, both become empty strings, so
                                        // identifyFail never gets null here; for example, Consult
                                        // "E01" with Content null yields ("", "").
                                        if(errcode!=null&&errMsg!=null){
                                            callBack.identifyFail(errcode, errMsg);
                                        }else {
                                            callBack.identifyFail("", "");
                                        }
                                    }

                                }

                                @Override
                                public void failed(Context context, String errCode, String errMsg) {
                                    // The base listener's failed runs first; the code and message
                                    // are then logged under a fixed tag and forwarded unchanged.
                                    super.failed(context, errCode, errMsg);
                                    Log.e("认证失败", "errCode:" + errCode + "errMsg" + errMsg);
                                    callBack.identifyFail(errCode, errMsg);
                                }

                                // Cancel logs a JSON status and reports the cancel to the
                                // caller.
                                @Override
                                public void cancel() {
                                    super.cancel();
                                    // fastjson serialises this map to {"status":"cancel"}, which
                                    // only feeds the log line.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("status", "cancel");
                                    String json = JSON.toJSONString(map);
                                    Log.e("用户取消", "errCode:errMsg" + json);
                                    callBack.identifyCancle();

                                }
                            });
        }

    }

    /**
     * Same as the overload above, except the random code sent to recognition is
     * comm_Auth_Fields[0]. The returned model carries that same code. Calling this with no
     * varargs throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void authen(Application application, Context context, String title, String realname, String id,
                       String corporatename, String corporateid, String mobile,
                       String bankID, AuthenCallBack<SignContractSJPX03Model> callBack, String... comm_Auth_Fields) {
        if(TextUtils.isEmpty(id)){
            ToastUtils.showToast(context, "身份证号不能为空");
        }else if(!RegularUtils.isIdCardNum(id)){
            ToastUtils.showToast(context, "身份证号不正确");
        }else {
            final String faceRandomCode = getFaceRandomCode();
            IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = new IFaceRecognitionListener.FaceActionParamBean();
            faceActionParamBean.actionCount = 3;
            faceActionParamBean.selectAction = null;
            faceActionParamBean.difficulty = 3;
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY())
                    .startFaceRecognition(context, AuthData.getInstance().getSTM_CHNL_ID(),
                            AuthData.getInstance().getSTM_CHNL_TXN_CD(),comm_Auth_Fields[0], realname, id, mobile,
                            faceActionParamBean, new CcbUploadIDcardHelper.ISignContractResultListener() {
                                @Override
                                public void openFinish(boolean isSuccess, SignContractSJPX03Model signContractSJPX03Model) {
                                    if(FaceAuthResultUtils.checkFaceAuthResult(context,isSuccess,signContractSJPX03Model)){
                                        MySignContractSJPX03Model mySignContractSJPX03Model = new MySignContractSJPX03Model();
                                        mySignContractSJPX03Model.setId(id);
                                        mySignContractSJPX03Model.setBase64_Ecrp_Txn_Inf(signContractSJPX03Model.getBase64_Ecrp_Txn_Inf());
                                        mySignContractSJPX03Model.setRandomCode(comm_Auth_Fields[0]);
                                        callBack.identifySuccess(new SignContractSJPX03Model[]{signContractSJPX03Model, mySignContractSJPX03Model});
                                    }else {
                                        // Unlike the first overload, Consult and Content go to
                                        // identifyFail as they are, so null values reach the
                                        // callback.
                                        String errMsg=signContractSJPX03Model.getContent();
                                        String errcode=signContractSJPX03Model.getConsult();
                                        callBack.identifyFail(errcode, errMsg);
                                    }

                                }

                                @Override
                                public void failed(Context context, String errCode, String errMsg) {
                                    super.failed(context, errCode, errMsg);
                                    Log.e("认证失败", "errCode:" + errCode + "errMsg" + errMsg);
                                    callBack.identifyFail(errCode, errMsg);
                                }

                                @Override
                                public void cancel() {
                                    super.cancel();
                                    // Here cancel writes no JSON log line; it only notifies the
                                    // caller.
                                    callBack.identifyCancle();
                                }

                            });
        }

    }

    /**
     * Uses the same ID validation and action settings, but calls a startFaceRecognition overload
     * that takes fixed channel and transaction literals instead of AuthData values. It also passes
     * a false flag, the caller's Comm_Auth_Fields[0] as the code, and Cst_ID ahead of realname. At
     * least one Comm_Auth_Fields element is required.
     */
    @Override
    public void authenPurse(Application application, Context context, String title, boolean Rsrv_5_Inf_Dsc, String realname, String Cst_ID, String id, String corporatename, String corporateid, String mobile, String bankID, AuthenCallBack<SignContractSJPX03Model> callBack, String... Comm_Auth_Fields) {
        if(TextUtils.isEmpty(id)){
            ToastUtils.showToast(context, "身份证号不能为空");
        }else if(!RegularUtils.isIdCardNum(id)){
            ToastUtils.showToast(context, "身份证号不正确");
        }else {
            final String faceRandomCode = getFaceRandomCode();
            IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = new IFaceRecognitionListener.FaceActionParamBean();
            faceActionParamBean.actionCount = 3;
            faceActionParamBean.selectAction = null;
            faceActionParamBean.difficulty = 3;
            // ESAFE_KEY still comes from AuthData; only the channel and transaction code are
            // fixed.
            IdentityVerifyController.getInstance(application, AuthData.getInstance().getESAFE_KEY())
                    .startFaceRecognition(context, "1367",
                            "FACE-YNZWSZ",false,Comm_Auth_Fields[0], Cst_ID, realname,
                            id, mobile, faceActionParamBean,  new CcbUploadIDcardHelper.ISignContractResultListener() {

                                @Override
                                public void failed(Context context, String errCode, String errMsg) {
                                    super.failed(context, errCode, errMsg);
                                    Log.e("认证失败", "errCode:" + errCode + "errMsg" + errMsg);
                                    callBack.identifyFail(errCode, errMsg);
                                }

                                @Override
                                public void openFinish(boolean b, SignContractSJPX03Model signContractSJPX03Model) {
                                    // Success here means a non-empty Comm_Auth_Fields on the
                                    // returned model; neither the boolean nor checkFaceAuthResult
                                    // is consulted. So no similarity threshold applies and no
                                    // toast is shown on rejection.
                                    if(!TextUtils.isEmpty(signContractSJPX03Model.getComm_Auth_Fields())){
                                        MySignContractSJPX03Model mySignContractSJPX03Model = new MySignContractSJPX03Model();
                                        mySignContractSJPX03Model.setId(id);
                                        mySignContractSJPX03Model.setBase64_Ecrp_Txn_Inf(signContractSJPX03Model.getBase64_Ecrp_Txn_Inf());
                                        mySignContractSJPX03Model.setRandomCode(Comm_Auth_Fields[0]);
                                        callBack.identifySuccess(new SignContractSJPX03Model[]{signContractSJPX03Model, mySignContractSJPX03Model});
                                    }else {
                                        String errMsg=signContractSJPX03Model.getContent();
                                        String errcode=signContractSJPX03Model.getConsult();
                                        callBack.identifyFail(errcode, errMsg);
                                    }

                                }

                                @Override
                                public void cancel() {
                                    super.cancel();
                                    // Report the cancel to the caller.
                                    callBack.identifyCancle();

                                }
                            });
        }
    }
}
