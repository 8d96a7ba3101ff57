/*
 * Unpacks a face verification result that arrives in nested layers. After the parent parseResult
 * builds the object, its encrypted info is decrypted with EbsSafeManager. The decrypted JSON holds
 * the pass/fail flag and, in MEDM_AU_SET, a JSON string whose RESULT field is itself JSON for
 * FourthLevelResponse, which carries the score and customer and card details. The flag is read
 * through getAuthResult and the details through getAuthDetailInfo. Parsing stops quietly at the
 * first missing or empty layer, leaving the later values unset.
 */
package com.symetor.framework.transaction.facerecognition;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.transaction.TransactionException;
import com.google.gson.Gson;

/**
 * @Description: 在这里对整体报文做预处理
 * *******************************************************************************
 */

public class SsrFaceModelVerifyResponse extends FaceRecognitionBaseResponse {

    //***************************** P6的报文返回的第一层 ********************************************************************************************
    private String Rslt_Ret_Inf;
    //***************************** P6的报文返回的第二层 ********************************************************************************************
    public static class SecondLevelResponse {

        /**
         * Gson fills these private fields by reflection, so their names must match the decrypted
         * JSON keys exactly.
         */
        private String Rslt_Ret_Inf;
        private String MEDM_AU_SET;

        /**
         * Raw flag text; the outer getAuthResult later compares it with "true".
         */
        public String getAuthResult() {
            return Rslt_Ret_Inf;
        }

        /**
         * MEDM_AU_SET holds JSON text that parseResult decodes again as ThirdLevelResponse.
         */
        public String getThirdLevelResponse() {
            return MEDM_AU_SET;
        }
    }

    //***************************** P6的报文返回的第三层 ********************************************************************************************
    public static class ThirdLevelResponse {

        /**
         * RESULT holds the JSON text of the fourth layer.
         */
        private String RESULT;

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }
    }

    //***************************** P6的报文返回的第四层 ********************************************************************************************
    public static class FourthLevelResponse {

        private static final String TAG = FourthLevelResponse.class.getSimpleName();

        // 人脸对象加密数据
        private String Enc_Rslt_Info;
        // 业务编号
        private String base64_ECD_Txn_Inf;
        // 卡类型代码
        private String CrdTp_Cd;
        // 账号
        private String Crdt_No;
        // 人脸验证影像信息
        private String base64_Ecrp_Txn_Inf;
        // 客户姓名
        private String Cst_Nm;
        // 客户号
        private String Cst_ID;
        // 验证结果信息(认证分数)
        private String Rslt_Ret_Inf1;
        // 全局配置项
        private String Rmrk_1_Rcrd_Cntnt;

        /**
         * Same value as getEnc_Rslt_Info, under a result-oriented name.
         */
        public String getAuthEncodeResult() {
            return Enc_Rslt_Info;
        }

        /**
         * Returns 0 when the score is missing or not a number.
         */
        public double getAuthScore() {
            // E.g. "87.5" gives 87.5 and "1e2" gives 100.0, while "abc" is logged and gives 0. A
            // real score of 0 therefore cannot be told apart from a missing one.
            double authScore = 0D;
            if (Rslt_Ret_Inf1 == null) {
                return authScore;
            }
            try {
                authScore = Double.valueOf(Rslt_Ret_Inf1);
            } catch (NumberFormatException e) {
                MbsLogManager.logE(e.getMessage());
            }
            return authScore;
        }

        /**
         * Unparsed score text, null when the field was absent.
         */
        public String getAuthScoreStr() {
            return getRslt_Ret_Inf1();
        }

//-----------------------------------------------
        /**
         * Enc_Rslt_Info 人脸对象加密数据
         * base64_ECD_Txn_Inf 业务编号
         * CrdTp_Cd 卡类型代码
         * Crdt_No 卡号
         * base64_Ecrp_Txn_Inf 人脸验证影像信息
         * Cst_Nm 客户姓名
         * Cst_ID 客户号
         * Rslt_Ret_Inf1 验证结果信息, 验证结果解析的是这个字段
         * Rmrk_1_Rcrd_Cntnt 全局配置项 配置项 非必填
         */
        public String getRmrk_1_Rcrd_Cntnt() {
            return Rmrk_1_Rcrd_Cntnt;
        }

        public void setRmrk_1_Rcrd_Cntnt(String rmrk_1_Rcrd_Cntnt) {
            Rmrk_1_Rcrd_Cntnt = rmrk_1_Rcrd_Cntnt;
        }

        public String getEnc_Rslt_Info() {
            return Enc_Rslt_Info;
        }

        public void setEnc_Rslt_Info(String enc_Rslt_Info) {
            Enc_Rslt_Info = enc_Rslt_Info;
        }

        public String getBase64_ECD_Txn_Inf() {
            return base64_ECD_Txn_Inf;
        }

        public void setBase64_ECD_Txn_Inf(String base64_ECD_Txn_Inf) {
            this.base64_ECD_Txn_Inf = base64_ECD_Txn_Inf;
        }

        public String getCrdTp_Cd() {
            return CrdTp_Cd;
        }

        public void setCrdTp_Cd(String crdTp_Cd) {
            CrdTp_Cd = crdTp_Cd;
        }

        public String getCrdt_No() {
            return Crdt_No;
        }

        public void setCrdt_No(String crdt_No) {
            Crdt_No = crdt_No;
        }

        public String getBase64_Ecrp_Txn_Inf() {
            return base64_Ecrp_Txn_Inf;
        }

        public void setBase64_Ecrp_Txn_Inf(String base64_Ecrp_Txn_Inf) {
            this.base64_Ecrp_Txn_Inf = base64_Ecrp_Txn_Inf;
        }

        public String getCst_Nm() {
            return Cst_Nm;
        }

        public void setCst_Nm(String cst_Nm) {
            Cst_Nm = cst_Nm;
        }

        public String getCst_ID() {
            return Cst_ID;
        }

        public void setCst_ID(String cst_ID) {
            Cst_ID = cst_ID;
        }

        public String getRslt_Ret_Inf1() {
            return Rslt_Ret_Inf1;
        }

        public void setRslt_Ret_Inf1(String rslt_Ret_Inf1) {
            Rslt_Ret_Inf1 = rslt_Ret_Inf1;
        }
    }

    // 认证结果
    public boolean getAuthResult() {
        // Only the exact lowercase string "true" passes; "TRUE", "1" or null give false.
        return "true".equals(Rslt_Ret_Inf);
    }

    // 认证结果Str
    public String getAuthResultStr() {
        // Null until parseResult sets it from the decrypted layer.
        return Rslt_Ret_Inf;
    }
    public void setRslt_Ret_Inf(String rslt_Ret_Inf) {
        Rslt_Ret_Inf = rslt_Ret_Inf;
    }

    // 人脸返回数据
    private FourthLevelResponse fourthLevelResponse;

    /**
     * Called by parseResult once the fourth layer has been decoded.
     */
    public void setFourthLevelResponse(FourthLevelResponse fourthLevelResponse) {
        this.fourthLevelResponse = fourthLevelResponse;
    }

    /**
     * 人脸认证详情数据信息
     */
    public FourthLevelResponse getAuthDetailInfo() {
        // Null when decryption failed or any inner layer was missing or empty.
        return fourthLevelResponse;
    }

    /**
     * 解密内层报文并逐层解析出认证结果与详情
     */
    @Override
    public <T> T parseResult(String msg) throws TransactionException {
        // If the parent returns something other than this type, e.g. null, it is returned
        // untouched.
        T result = super.parseResult(msg);
        if (result instanceof SsrFaceModelVerifyResponse) {
            // Rslt_Ret_Inf | MEDM_AU_SET
            String responseInfo = ((SsrFaceModelVerifyResponse) result).getResultEncodeInfo();
            // A null decryption result ends processing, leaving the flag and details unset.
            String resultData = EbsSafeManager.getSsyDecryptString(responseInfo);
            if (resultData != null) {
                MbsLogManager.logI("返回内层报文已解密.");
                // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here
                // and leaves parseResult.
                SecondLevelResponse secondLevelResponse = new Gson().fromJson(resultData, SecondLevelResponse.class);
                // Both the flag and the third-layer text must be non-empty; if either is missing,
                // not even the flag is stored.
                if (secondLevelResponse != null && !TextUtils.isEmpty(secondLevelResponse.getAuthResult()) &&
                        !TextUtils.isEmpty(secondLevelResponse.getThirdLevelResponse())) {
                    // 认证结果
                    SsrFaceModelVerifyResponse faceVerifyResponse = ((SsrFaceModelVerifyResponse) result);
                    // The flag is stored before the lower layers are decoded, so it stays set even
                    // when they turn out empty.
                    faceVerifyResponse.setRslt_Ret_Inf(secondLevelResponse.getAuthResult());
                    String thirdLevelStr = secondLevelResponse.getThirdLevelResponse();
                    // 第三层
                    ThirdLevelResponse thirdLevelResponse = new Gson().fromJson(thirdLevelStr, ThirdLevelResponse.class);
                    // Details are attached only when RESULT is non-empty; otherwise
                    // getAuthDetailInfo keeps returning null.
                    if (thirdLevelResponse != null && !TextUtils.isEmpty(thirdLevelResponse.getRESULT())) {
                        String fourthLevelStr = thirdLevelResponse.getRESULT();
                        // 需要使用到解析出来的字段，设置解析类
                        FourthLevelResponse fourthLevelResponse = new Gson().fromJson(fourthLevelStr, FourthLevelResponse.class);
                        faceVerifyResponse.setFourthLevelResponse(fourthLevelResponse);
                    }

                }
            }
        }
        // Returns the object built by the parent, now carrying the decoded flag and details.
        return result;
    }

}
