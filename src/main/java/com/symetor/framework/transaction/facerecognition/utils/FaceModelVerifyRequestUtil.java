/*
 * Holds the shared types for face-model verification. These are the error kinds with their codes
 * and messages, the detailed parse-error codes, the success result handed to callers, and the
 * abstract listener that callers extend. The listener also carries a FaceVerifyResultInfo. It
 * offers callOnRequestOverrideParam as a hook that receives the verify request as
 * IFaceVerifyRequestInterface, which FaceUnionFaceModelVerifyRequest implements.
 */
package com.symetor.framework.transaction.facerecognition.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.framework.transaction.facerecognition.verifyinfo.FaceVerifyResultInfo;
import com.symetor.framework.transaction.facerecognition.verifyinfo.IFaceVerifyRequestInterface;
import com.symetor.framework.ui.widget.CcbDialogUtil;

/**
 * 人脸模型校验请求的工具类。
 */
public class FaceModelVerifyRequestUtil {
    private static final String TAG = FaceModelVerifyRequestUtil.class.getSimpleName();

    /**
     * Coarse error kinds. TransParseResultErr and ErrorFromTrans carry an empty code, and only
     * AuthScoreTooLow has its own code.
     */
    public enum ErrType{
        TransParseResultErr("", "解析失败，请联系12345。"),
        AuthScoreTooLow("MCLWa13012000", "您的脸部信息不匹配。"),
        ErrorFromTrans("", ""); // 错误信息直接由接口返回。

        private String errCode;
        private String errMsg;

        ErrType(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        public String getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        /**
         * Each enum constant is a single shared instance. A value set here stays on that constant,
         * and every later getErrCode or getErrMsg call from any caller returns it.
         */
        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }

    /**
     * Unlike ErrType, these codes and messages are final. Each constant's message names the part
     * of the parsed reply that was null.
     */
    public enum ErrMsgDetail{
        ParseErrFull("MCLWa13012001", "解析失败，请联系12345. (Response is null)"),
        ParseErrAuthDetailInfoNull("MCLWa13012002", "解析失败，请联系12345. (AuthDetailInfo is null)"),
        ParseErrAuthEncodeResultNull("MCLWa13012003", "解析失败，请联系12345. (AuthEncodeResult is null)");

        private final String mErrCode;
        private final String mErrMsg;

        ErrMsgDetail(String errCode, String errMsg) {
            mErrCode = errCode;
            mErrMsg = errMsg;
        }

        public String getErrCode() {
            return mErrCode;
        }

        public String getErrMsg() { return mErrMsg; }
    }

    /**
     * The first three fields have the same names as the verify response SubBean's flag, reply text
     * and score; the last two are extra.
     */
    public static class VerifySuccessResult{
        public String Cmp_Rslt_Ind = "";
        public String Rslt_Ret_Inf = "";
        public String Smlr_Dgr_Cmnt = "";
        public String Sys_Trans_Flow = "";  // 重要认证数据原文。
        public String Comm_Auth_Fields = "";  // 上传互联网认证必要字段。

        @Override
        public String toString() {
            // Prints only Sys_Trans_Flow and Comm_Auth_Fields, not the comparison fields.
            return "VerifySuccessResult{" +
                    "Sys_Trans_Flow=" + Sys_Trans_Flow +
                    "Comm_Auth_Fields=" + Comm_Auth_Fields +
                    "}";
        }
    }

    public static abstract class IFaceModelVerifyResultListener {
        /**
         * Stays null until setFaceVerifyResultInfo is called.
         */
        private FaceVerifyResultInfo mFaceVerifyResultInfo;

        public abstract void success(@NonNull VerifySuccessResult result);

        public void showErrMsgDialog(Context context, String errCode, String errMsg) {
            // The default shows the consult-code dialog with an empty first text, then the
            // message, then the code. Override it to handle verify errors yourself.
            CcbDialogUtil.showConsultCodeDialog(context, "", errMsg, errCode);
        }

        public FaceVerifyResultInfo getFaceVerifyResultInfo() {
            return mFaceVerifyResultInfo;
        }

        public void setFaceVerifyResultInfo(FaceVerifyResultInfo faceVerifyResultInfo) {
            mFaceVerifyResultInfo = faceVerifyResultInfo;
        }

        /**
         * 可在此设置一些request参数。
         * @param request 人脸校验请求。
         */
        public void callOnRequestOverrideParam(IFaceVerifyRequestInterface request) {}
    }
}
