/*
 * Collects a face-verification outcome as three strings (a pass flag, a score and an encoded
 * model) plus the base64 photo that was submitted. The static generalResultInfo reads either of
 * two response types and copies their fields into a new instance; the photo is filled only through
 * its setter. getAuthResult and getAuthScore turn the stored strings into a boolean and a double,
 * so callers read typed values while the raw text stays available. toString prints the photo's
 * length instead of its content, which keeps log lines short.
 */
package com.symetor.framework.transaction.facerecognition.verifyinfo;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.facerecognition.SsrFaceModelVerifyResponse;
import com.symetor.framework.transaction.facerecognition.unionservice.FaceUnionFaceModelVerifyResponse;
import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 人脸识别结果信息
 */
public class FaceVerifyResultInfo {

    private static final String TAG = FaceVerifyResultInfo.class.getSimpleName();
    // 认证结果
    private String mAuthResultStr;
    // 认证得分
    private String mAuthScoreStr;
    // 认证时图片对应的模型
    private String mAuthEncodeResult;

    // 当前识别时上送的照片的base64图片
    private String mBase64VerifyImageStr;


    public String getAuthResultStr() {
        return mAuthResultStr;
    }

    public void setAuthResultStr(String mAuthResultStr) {
        this.mAuthResultStr = mAuthResultStr;
    }

    public String getAuthScoreStr() {
        return mAuthScoreStr;
    }

    public void setAuthScoreStr(String mAuthScoreStr) {
        this.mAuthScoreStr = mAuthScoreStr;
    }

    public String getAuthEncodeResult() {
        return mAuthEncodeResult;
    }

    public void setAuthEncodeResult(String mAuthEncodeResult) {
        this.mAuthEncodeResult = mAuthEncodeResult;
    }

    /**
     * True only when the stored text equals "true" ignoring case, so "TRUE" passes while null, "1"
     * or "yes" give false.
     */
    public boolean getAuthResult() {
        return "true".equalsIgnoreCase(mAuthResultStr);
    }

    /**
     * Parses the score text and falls back to 0 when it is null or not a number: "87.5" gives
     * 87.5, while "high" logs the parse error and returns 0. A result of 0 can therefore mean a
     * missing or unreadable score as well as a real zero.
     */
    public double getAuthScore() {
        double score = 0d;
        if (mAuthScoreStr == null) {
            return score;
        }
        try {
            score = Double.valueOf(mAuthScoreStr);
        } catch (NumberFormatException e) {
            MbsLogManager.logE(e.getMessage());
        }
        return score;
    }

    public String getBase64VerifyImageStr() {
        return mBase64VerifyImageStr;
    }

    public void setBase64VerifyImageStr(String mBase64VerifyImageStr) {
        this.mBase64VerifyImageStr = mBase64VerifyImageStr;
    }

    @Override
    public String toString() {
        return "FaceVerifyResultInfo{" +
                "mAuthResultStr='" + mAuthResultStr + '\'' +
                ", mAuthScoreStr='" + mAuthScoreStr + '\'' +
                ", mAuthEncodeResult='" + mAuthEncodeResult + '\'' +
                ", mBase64VerifyImageStr.length='" + (mBase64VerifyImageStr == null ? 0 : mBase64VerifyImageStr.length()) + '\'' +
                '}';
    }

    /**
     * 统一人脸js接口交易结果对象生成统一人脸认证结果信息
     *
     * @param result 源数据，由人脸识别的js接口交易生成的response对象
     * @return 认证信息
     */
    public static FaceVerifyResultInfo generalResultInfo(SecurityServerTxRouteResponse result) {
        MbsLogManager.logI("generalResultInfo() :  result = " + result + ",");
        // A bean is always returned, never null; for a null source every field stays null, so
        // getAuthResult gives false and getAuthScore gives 0.
        FaceVerifyResultInfo verifyResultInfo = new FaceVerifyResultInfo();
        if (result == null) {
            MbsLogManager.logW("generalResultInfo() : source is null. return empty bean.");
        } else {

            // -------------------------- 控制台人脸识别服务  ----------------------------
            if (result instanceof SsrFaceModelVerifyResponse) {
                // For SsrFaceModelVerifyResponse the pass flag sits on the response itself, while
                // the score and model sit one level down in getAuthDetailInfo.
                MbsLogManager.logI("generalResultInfo() : instance of SsrFaceModelVerifyResponse");
                // Response
                SsrFaceModelVerifyResponse castResult = (SsrFaceModelVerifyResponse) result;
                // 第三层
                verifyResultInfo.setAuthResultStr(castResult.getAuthResultStr());
                // 第四层
                SsrFaceModelVerifyResponse.FourthLevelResponse authDetailInfo = castResult.getAuthDetailInfo();
                // Without the detail object the score and model stay null, but the pass flag
                // already copied is kept.
                if (authDetailInfo != null) {
                    verifyResultInfo.setAuthScoreStr(authDetailInfo.getAuthScoreStr());
                    verifyResultInfo.setAuthEncodeResult(authDetailInfo.getAuthEncodeResult());
                }
            }

            // -------------------------- 统一人脸服务  ----------------------------
            else if (result instanceof FaceUnionFaceModelVerifyResponse) {
                // For FaceUnionFaceModelVerifyResponse all three values come from the nested sub
                // bean.
                MbsLogManager.logI("generalResultInfo() : instance of FaceUnionFaceModelVerifyResponse");
                // Response
                FaceUnionFaceModelVerifyResponse castResult = (FaceUnionFaceModelVerifyResponse) result;
                SecurityServerTxRouteResponse.BaseEnCodeJsonBean subJsonBean = castResult.getSubJsonBean();
                // Only a sub bean of this response's own SubBean type is read; any other bean, or
                // a null one, leaves every field null.
                if (subJsonBean != null && subJsonBean instanceof FaceUnionFaceModelVerifyResponse.SubBean) {
                    FaceUnionFaceModelVerifyResponse.SubBean castSubBean = (FaceUnionFaceModelVerifyResponse.SubBean) subJsonBean;
                    verifyResultInfo.setAuthResultStr(castSubBean.getAuthResultStr());
                    verifyResultInfo.setAuthScoreStr(castSubBean.getAuthScoreStr());
                    verifyResultInfo.setAuthEncodeResult(castSubBean.getAuthEncodeResult());
                }
            }
            // Reached for both branches and also for any other SecurityServerTxRouteResponse
            // subtype, which matches neither check and so is logged as an empty bean.
            MbsLogManager.logI("generalResultInfo() :  verifyResultInfo = " + verifyResultInfo + ",");
        }
        return verifyResultInfo;
    }

}
