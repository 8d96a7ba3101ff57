/*
 * Starts a full identity verification through IdentityVerifyController.startIdentityVerify, which,
 * unlike the face-only call, takes a title and an OCR key. Both authen overloads generate a fresh
 * random code and set the static CcbOcrIntentActivity.OCR_KEY from AuthData. They pass the same
 * key to the SDK and judge the outcome with FaceAuthResultUtils. On a pass the callback gets the
 * SDK model plus a MySignContractSJPX03Model holding the idNo argument and the code used; on a
 * rejection it gets Consult and Content. No ID validation happens before the call.
 */
package com.symetor.fintech.app.commons.auth;

import android.app.Application;
import android.content.Context;

import com.symetor.framework.ocr.CcbOcrIntentActivity;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.identityverify.controller.IdentityVerifyController;

import java.security.SecureRandom;

public class IDAuthen extends Authen<SignContractSJPX03Model> {


    //时间戳 + 8位随机字符 + 01
    public String getFaceRandomCode() {
       return TimeUtils.getCurrentTimeYMDHMSS()+getRandomCode()+"01";
    }

    /**
     * A separate static SecureRandom from the one in FaceAliveAuthen; the two classes share no
     * state.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Makes eight uniform draws from 62 symbols; for example, indices 0, 35 and 61 give '0', 'Z'
     * and 'z'.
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

    @Override
    public void authen(Application application, Context context, String title, String realname, String idNo,
                       String corporatename, String corporateid, String mobile,
                       String bankID, final AuthenCallBack<SignContractSJPX03Model> callBack) {
        final String faceRandomCode = getFaceRandomCode();
        IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = new IFaceRecognitionListener.FaceActionParamBean();
        faceActionParamBean.actionCount = 3;
        faceActionParamBean.selectAction = null;
        faceActionParamBean.difficulty = 3;
        // OCR_KEY is a static field, so this assignment is visible process-wide. It is set before
        // startIdentityVerify so that the static key and the argument hold the same value when
        // verification starts.
        CcbOcrIntentActivity.OCR_KEY = AuthData.getInstance().getOCR_KEY();
        IdentityVerifyController.getInstance(application,
                AuthData.getInstance().getESAFE_KEY())
                .startIdentityVerify(context, title,
                        AuthData.getInstance().getSTM_CHNL_ID(),
                        AuthData.getInstance().getSTM_CHNL_TXN_CD(),
                        faceRandomCode, mobile, CcbOcrIntentActivity.OCR_KEY, faceActionParamBean,
                        new CcbUploadIDcardHelper.ISignContractResultListener() {
                            @Override
                            public void openFinish(boolean isSuccess, SignContractSJPX03Model
                                    signContractSJPX03Model) {


                                if(FaceAuthResultUtils.checkFaceAuthResult(context,isSuccess,signContractSJPX03Model)){
                                    MySignContractSJPX03Model mySignContractSJPX03Model = new MySignContractSJPX03Model();
                                    // idNo is the caller's argument, not a value read from the
                                    // verification result. Base64_Ecrp_Txn_Inf is not copied here,
                                    // so readers must take it from the model at index 0.
                                    mySignContractSJPX03Model.setId(idNo);
                                    mySignContractSJPX03Model.setRandomCode(faceRandomCode);
                                    callBack.identifySuccess(new SignContractSJPX03Model[]{signContractSJPX03Model, mySignContractSJPX03Model});
                                }else {
                                    String errMsg=signContractSJPX03Model.getContent();
                                    String errcode=signContractSJPX03Model.getConsult();
                                    // A null Consult or Content turns both into empty strings,
                                    // matching the first FaceAliveAuthen overload.
                                    if(errcode!=null&&errMsg!=null){
                                        callBack.identifyFail(errcode, errMsg);
                                    }else {
                                        callBack.identifyFail("", "");
                                    }
                                }


                            }

                        });
    }

    @Override
    public void authen(Application application, Context context, String title, String realname, String idNo,
                       String corporatename, String corporateid, String mobile, String bankID,
                       final AuthenCallBack<SignContractSJPX03Model> callBack, String... comm_Auth_Fields) {
        // Behaves exactly like the overload above: a fresh code, the same OCR key handling and the
        // same result mapping.
        final String faceRandomCode = getFaceRandomCode();
        IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = new IFaceRecognitionListener.FaceActionParamBean();
        faceActionParamBean.actionCount = 3;
        faceActionParamBean.selectAction = null;
        faceActionParamBean.difficulty = 3;
        CcbOcrIntentActivity.OCR_KEY = AuthData.getInstance().getOCR_KEY();
        IdentityVerifyController.getInstance(application,
                AuthData.getInstance().getESAFE_KEY())
                .startIdentityVerify(context, title,
                        AuthData.getInstance().getSTM_CHNL_ID(),
                        AuthData.getInstance().getSTM_CHNL_TXN_CD(),
                        faceRandomCode, mobile, CcbOcrIntentActivity.OCR_KEY, faceActionParamBean,
                        new CcbUploadIDcardHelper.ISignContractResultListener() {
                            @Override
                            public void openFinish(boolean isSuccess, SignContractSJPX03Model
                                    signContractSJPX03Model) {


                                if(FaceAuthResultUtils.checkFaceAuthResult(context,isSuccess,signContractSJPX03Model)){
                                    MySignContractSJPX03Model mySignContractSJPX03Model = new MySignContractSJPX03Model();
                                    mySignContractSJPX03Model.setId(idNo);
                                    mySignContractSJPX03Model.setRandomCode(faceRandomCode);
                                    callBack.identifySuccess(new SignContractSJPX03Model[]{signContractSJPX03Model, mySignContractSJPX03Model});
                                }else {
                                    String errMsg=signContractSJPX03Model.getContent();
                                    String errcode=signContractSJPX03Model.getConsult();
                                    if(errcode!=null&&errMsg!=null){
                                        callBack.identifyFail(errcode, errMsg);
                                    }else {
                                        callBack.identifyFail("", "");
                                    }
                                }


                            }

                        });
    }

    @Override
    public void authenPurse(Application application, Context context, String title, boolean Rsrv_5_Inf_Dsc,
                            String realname, String Cst_ID, String idNo, String corporatename,
                            String corporateid, String mobile, String bankID,
                            AuthenCallBack<SignContractSJPX03Model> callBack, String... Comm_Auth_Fields) {

    }
}
