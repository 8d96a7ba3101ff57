/*
 * Abstract callback handed to face recognition code. Subclasses must handle success, failure and
 * cancel, and may override the two getters to supply page colour and action settings, which
 * default to null. On success they receive a SuccessResult holding the face image bytes and a
 * backend string. The two nested beans only hold the optional settings in public fields.
 */
package com.symetor.framework.security.facerecognition.listener;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * <p>类描述： 人脸识别回调接口</p> <br>
 *
 *
 */
public abstract class IFaceRecognitionListener {

    private static final String TAG = IFaceRecognitionListener.class.getSimpleName();

    /**
     * 识别成功
     *
     * @param SuccessResult
     */
    public abstract void success(@NonNull SuccessResult SuccessResult);

    /**
     * 识别失败
     */
    public abstract void failed(Context context, String nextTranCode, String errMsg);

    /**
     * 取消识别
     */
    public abstract void cancel();

    /**
     * 获取face页面颜色参数
     *
     * @return
     */

    public FaceParamBean getInitFaceParamBean() {
        // By default no colour settings are supplied; a subclass overrides this to return a filled
        // FaceParamBean.
        return null;
    }

    /**
     * 获取人脸页面 界面差异化 activeParam参数配置
     *
     * @return
     */
    public FaceActionParamBean getInitFaceActionParamBean() {
        // By default no action settings are supplied; a subclass returns a FaceActionParamBean
        // with actionCount, selectAction and difficulty set.
        return null;
    }

    /**
     * 请求成功返回信息
     */
    public static class SuccessResult {

        /**
         * 人脸图片数据
         */
        private byte[] faceInfos;
        /**
         * 后端加密数据
         */
        private String HMac;

        /**
         * The array reference is stored as given, not copied, so later changes to it by the caller
         * show through getFaceInfoImgByte.
         */
        public SuccessResult(byte[] faceInfos, String HMac) {
            this.faceInfos = faceInfos;
            this.HMac = HMac;
        }

        /**
         * 获取人脸信息byte[]
         *
         * @return
         */
        public byte[] getFaceInfoImgByte() {
            MbsLogManager.logI("getFaceInfoImgByte()");
            // The null check only adds a warning log; in both cases the stored value, null or not,
            // is what is returned.
            if (faceInfos == null) {
                MbsLogManager.logW("getFaceInfoImgByte() empty.");
                return null;
            }
            return faceInfos;
        }

        /**
         * 获取后端返回密文
         *
         * @return
         */
        public String getHMac() {
            MbsLogManager.logI("getHMac()");
            // As with the image bytes, a null HMac is logged as a warning and still returned as
            // null.
            if (HMac == null) {
                MbsLogManager.logW("getHMac() empty.");
                return null;
            }
            return HMac;
        }
    }

    /**
     * 开通界面 颜色配置参数
     *
     *
     */
    public static class FaceParamBean {
        /**
         * 颜色字符类型
         */
        public String mThemeColorType;
        /**
         * 颜色字符
         */
        public String mThemeColor;

    }

    /**
     * activeParam参数配置差异化
     *
     *
     */
    public static class FaceActionParamBean {

        /**
         * 随机动作个数
         */
        public int actionCount;
        /**
         * 是否在动作单中随机动作
         */
        public String selectAction;
        /**
         * 随机难度
         */
        public int difficulty;

    }

}
