/*
 * Runs face recognition for web pages through one of two face libraries and turns each result into
 * a JSON string for the page. initFaceKey must run first: it probes the class path and, if the
 * identity verify controller class is present, builds mIdentityVerifyController; otherwise it sets
 * up the FaceInterface instance and its channel values. startFaceVerify uses the controller path
 * and reports through a ResultCallback. executeZXBankFaceIndetify uses the FaceInterface path,
 * fills a ParamsBean from JSON by reflection and answers through CloudObject.callBackFunction on
 * the UI thread. A path whose library was not set up still has a null static field.
 */
package com.ralmetra.contact;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import b.a.a.Json;
import b.a.a.JsonObject;
import a.a.a.Base64Encoder;

import com.symetor.facelib.bean.ParamsBean;
import com.symetor.facelib.impl.FaceInstance;
import com.symetor.facelib.impl.FaceInterface;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.security.facerecognition.FaceModelForSignContractUtils;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.identityverify.controller.IdentityVerifyController;
import com.ralmetra.entity.ExtensionConfig;
import com.ralmetra.entity.ReGroupMsg;
import com.ralmetra.g.ToastUtil;
import com.ralmetra.ui.h5.js.JsCloudUtils;
import com.ralmetra.web.callback.ResultCallback;
import com.ralmetra.ui.h5.js.CloudObject;
import com.brivono.liveness.impl.OnCompareResultListener;


import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VerifyAction {
    private static final String TAG = "VerifyAction";
    /**
     * Set only in the fallback branch of initFaceKey, together with chnlId and chnlTxnCd; stays
     * null when the first library is found.
     */
    private static FaceInterface face;
    private static String chnlId;//渠道ID
    private static String chnlTxnCd;//渠道交易码
    /**
     * Set only when initFaceKey finds FACE_CLASS; the success path of startFaceVerify calls it.
     */
    private static IdentityVerifyController mIdentityVerifyController;

    /**
     *
     * @param activity
     * @param param json字符串
     */
    public static void executeZXBankFaceIndetify(final Activity activity, String param){
        // The default bean is replaced by setObjectValue; any parse or field error shows a toast
        // and returns without starting detection or answering the page.
        ParamsBean fci = new ParamsBean();
        try {
            fci = setObjectValue(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "人脸识别要素字段定义错误");
            return;
        }
        // The channel values come from initFaceKey and overwrite any same-named keys the page sent
        // in param.
        fci.Stm_Chnl_ID = chnlId;
        fci.Stm_Chnl_Txn_CD = chnlTxnCd;
        face.setParams(fci);
        // The answer is posted with runOnUiThread, so respond runs on the UI thread whatever
        // thread calls onCompareResult.
        face.startDetect(activity, 1, true, face.getSequences(2), new OnCompareResultListener() {
            @Override
            public void onCompareResult(final String resultCode, final String message) {
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  JsonObject resp = new JsonObject();

                  resp.put("resultCode", resultCode);//活体检测返回码
                  resp.put("message", message);//活体检测返回码对应结果信息
                  String json;

                  // The error wrapper is used only when both code and message are empty. Any other
                  // result is wrapped with code "000000000000", and the page reads the actual
                  // outcome from resultCode in resp.
                  if (TextUtils.isEmpty(resultCode) && TextUtils.isEmpty(message)) {
                    json = JsCloudUtils.buildH5Result("SDK100000",
                            "人脸SDK调用异常", resp);
                  } else {
                    json = JsCloudUtils.buildH5Result("000000000000",
                            "人脸SDK调用成功", resp);
                  }
                  // Reads the static callBackFunction when the result arrives, so it answers
                  // whichever callback is current then, not the one current when detection
                  // started.
                  CloudObject.callBackFunction.respond(json);
                }
              });
            }
          });
    }

    /**
     * Class.forName only tests whether a library is present; the imported classes are then used
     * directly. With neither class present, a toast asks for the SDK. The console address is
     * applied only when it is non-empty and starts with "http", so both http and https addresses
     * pass and a bare host does not.
     */
    public static void initFaceKey (ExtensionConfig config) {
        String addr = config.getFaceSDK_safeConsoleAddr();

            //获取目标对象
            try {
                Class.forName(SDKConfig.FACE_CLASS);
                mIdentityVerifyController = IdentityVerifyController.getInstance(config.getApplication(), config.getFaceSDK_appSecretS());
                if (!TextUtils.isEmpty(addr) && addr.startsWith("http")) {
                  CcbAddress.setHostSecurity(addr);
                }
            } catch (ClassNotFoundException e1) {
                //获取目标对象
                try {
                    Class.forName(SDKConfig.ZXBANK_FACE);
                    face = FaceInstance.getInstance();
                    face.setEsafeKey(config.getFaceSDK_appSecretS());
                    face.setLivDeteExepInfoClet(config.getFaceSDK_isDeteExepInfo());
                    face.setLivingDetectFailReg(config.getFaceSDK_isDetectFailReg());
                    // The channel id and transaction code are kept for executeZXBankFaceIndetify,
                    // which copies them into every ParamsBean.
                    chnlId = config.getFaceSDK_chnlId();
                    chnlTxnCd = config.getFaceSDK_chnlTxnCd();
                    if (!TextUtils.isEmpty(addr) && addr.startsWith("http")) {
                        face.setmURL(addr);
                    }
                } catch (ClassNotFoundException e) {
                    ToastUtil.show(config.getApplication(),"请在工程添加人脸识别SDK包");
                }
            }

    }
    /**
     * Builds a failure body with the same four result keys as a success, all empty, so the page
     * sees one shape. code and msg go in as the fourth and fifth ReGroupMsg arguments, the same
     * slots the success path fills.
     */
    private static String reGroupRespData(String code, String msg) {
        Map<String, String> map = new HashMap<String,String>();

        map.put("Smlr_Dgr_Cmnt", "");
        map.put("Enc_Rslt_Info", "");
        map.put("Cmp_Rslt_Ind", "");
        map.put("image", "");

        JsonObject jobj = (JsonObject) Json.toJson(map);
        ReGroupMsg gmsg = new ReGroupMsg("", "", "", code, msg, "");

        Json bodyinfo = gmsg.getBodyInfo(jobj, (JsonObject) Json.toJson(gmsg));
        return bodyinfo.toJsonString();
    }
    /**
     * 人脸识别
     * @param context
     * @param json
     * @param callback
     */
    public static void startFaceVerify(Context context, final String faceType, String json,
                                       final ResultCallback callback) {
        // Fields are read once from the request JSON. jobj stays in scope for the customer-id
        // branch, which reads CstId only after capture succeeds.
        final JsonObject jobj = (JsonObject) Json.parseObject(json);
        final String commAuthFields = jobj.getString("commAuthFields");//通用字段
        final String name = jobj.getString("Cst_Nm");
        final String idNo = jobj.getString("Crdt_No");
        final String phone = jobj.getString("phone");//手机号
        // The listener is the only link to callback: cancel and failed answer at once, while
        // success answers only from the controller's openFinish.
        FaceModelForSignContractUtils.ISignContractResultListener iSignContractResultListener =
                new FaceModelForSignContractUtils.ISignContractResultListener() {
            @Override
            public void cancel() {
                // Cancel reports the fixed code "111111111113" with empty result fields.
                callback.onResult(reGroupRespData("111111111113", "人脸识别操作取消"));
            }

            @Override
            public void failed(Context context, String errCode, String errInfo) {
                // The library's error code and text are passed through unchanged, with empty
                // result fields.
                callback.onResult(reGroupRespData(errCode, errInfo));
            }

            @Override
            public IFaceRecognitionListener.FaceActionParamBean getInitFaceActionParamBean() {
                //默认动作配置类
                final IFaceRecognitionListener.FaceActionParamBean iFaceActionParamBean =
                        new IFaceRecognitionListener.FaceActionParamBean();
                iFaceActionParamBean.actionCount = 3;
                iFaceActionParamBean.selectAction = null;
                return iFaceActionParamBean;
            }

            @Override
            public void success(@NonNull final IFaceRecognitionListener.SuccessResult result) {
                byte[] faceInfoImgByte = result.getFaceInfoImgByte();
                // faceType picks the controller call. A value equal to neither constant, or a
                // failed name, id or customer-id check, ends here with no callback.
                if(faceType.equals(SDKConfig.FACE_IDENTIFY)){
                    if(JsCloudUtils.checkName(context, name) && JsCloudUtils.checkIdNo(context, idNo)){
                        // Empty commAuthFields and phone are replaced by fixed placeholder strings
                        // before the call; name and idNo have already passed their checks.
                        mIdentityVerifyController.startFaceRecognition(context,
                                TextUtils.isEmpty(commAuthFields) ? "通用透传字段" : commAuthFields,
                                name,
                                idNo,
                                TextUtils.isEmpty(phone) ? "手机号码" : phone,
                                faceInfoImgByte,
                                result.getHMac(),
                                new CcbUploadIDcardHelper.ISignContractResultListener() {
                                    @Override
                                    public void openFinish(boolean a, SignContractSJPX03Model signContractSJPX03Model) {
                                        // A null model only shows a toast; callback is not called
                                        // in that case.
                                        if (signContractSJPX03Model == null) {
                                            ToastUtil.show(context, "人脸校验结果信息返回为空");
                                        } else {
                                            String Cmp_Rslt_Ind = signContractSJPX03Model.getCmp_Rslt_Ind();
                                            String Smlr_Dgr_Cmnt = signContractSJPX03Model.getSmlr_Dgr_Cmnt();
                                            String Enc_Rslt_Info = signContractSJPX03Model.getEnc_Rslt_Info();
                                            String consult = signContractSJPX03Model.getConsult();
                                            String content = signContractSJPX03Model.getContent();
                                            // Null or blank values become "", so equalsIgnoreCase
                                            // below never runs on null and every map value is a
                                            // string.
                                            Cmp_Rslt_Ind = TextUtils.isEmpty(Cmp_Rslt_Ind) ? "" : Cmp_Rslt_Ind;
                                            Smlr_Dgr_Cmnt = TextUtils.isEmpty(Smlr_Dgr_Cmnt) ? "" : Smlr_Dgr_Cmnt;
                                            Enc_Rslt_Info = TextUtils.isEmpty(Enc_Rslt_Info) ? "" : Enc_Rslt_Info;
                                            consult = TextUtils.isEmpty(consult) ? "" : consult;
                                            content = TextUtils.isEmpty(content) ? "" : content;
                                            // The image is Base64-encoded and then URL-encoded, so
                                            // "+" becomes "%2B" and "/" becomes "%2F" in the
                                            // stored value.
                                            String bse64Str = Base64Encoder.encode(result.getFaceInfoImgByte());
                                            Map<String, String> map = new HashMap<String,String>();

                                            map.put("Smlr_Dgr_Cmnt", Smlr_Dgr_Cmnt);
                                            map.put("Enc_Rslt_Info", Enc_Rslt_Info);
                                            map.put("Cmp_Rslt_Ind", Cmp_Rslt_Ind);
                                            map.put("image", URLEncoder.encode(bse64Str));

                                            // This jobj shadows the request jobj of the outer
                                            // method and holds only the four result fields.
                                            JsonObject jobj = (JsonObject) Json.toJson(map);
                                            ReGroupMsg gmsg;
                                            Json bodyinfo;
                                            // The match ignores case, so "SUCCESS" and "success"
                                            // both give code "000000000000". Anything else,
                                            // including "", reports the library's consult and
                                            // content as code and message.
                                            if (Cmp_Rslt_Ind.equalsIgnoreCase("success")) {
                                                gmsg = new ReGroupMsg("", "", "", "000000000000", "人脸信息校验成功", "");
                                                bodyinfo = gmsg.getBodyInfo(jobj, (JsonObject) Json.toJson(gmsg));
                                            } else {
                                                gmsg = new ReGroupMsg("", "", "", consult, content, "");
                                                bodyinfo = gmsg.getBodyInfo(jobj, (JsonObject) Json.toJson(gmsg));
                                            }



                                            callback.onResult(bodyinfo.toJsonString());
                                        }
                                    }
                                });
                    }
                }else if(faceType.equals(SDKConfig.FACE_IDENTIFY_WITH_CST_ID)){
                    // Read only on this branch and validated together with name and idNo before
                    // the controller's customer-id variant is called.
                    String CstId = jobj.getString("CstId");
                    if(JsCloudUtils.checkCstId(context, CstId)
                            && JsCloudUtils.checkName(context, name)
                            && JsCloudUtils.checkIdNo(context, idNo)){
                        mIdentityVerifyController.startFaceRecognitionForCCB(context,
                                TextUtils.isEmpty(CstId) ? "CstId" : CstId,
                                TextUtils.isEmpty(commAuthFields) ? "通用透传字段" : commAuthFields,
                                name,
                                idNo,
                                TextUtils.isEmpty(phone) ? "手机号码" : phone,
                                faceInfoImgByte,
                                result.getHMac(),
                                new CcbUploadIDcardHelper.ISignContractResultListener() {
                                    @Override
                                    public void openFinish(boolean a, SignContractSJPX03Model signContractSJPX03Model) {
                                        // Same handling as openFinish in the first branch; the two
                                        // copies must stay in step for the page to see one
                                        // response shape.
                                        if (signContractSJPX03Model == null) {
                                            ToastUtil.show(context, "人脸校验结果信息返回为空");
                                        } else {
                                            String Cmp_Rslt_Ind = signContractSJPX03Model.getCmp_Rslt_Ind();
                                            String Smlr_Dgr_Cmnt = signContractSJPX03Model.getSmlr_Dgr_Cmnt();
                                            String Enc_Rslt_Info = signContractSJPX03Model.getEnc_Rslt_Info();
                                            String consult = signContractSJPX03Model.getConsult();
                                            String content = signContractSJPX03Model.getContent();
                                            Cmp_Rslt_Ind = TextUtils.isEmpty(Cmp_Rslt_Ind) ? "" : Cmp_Rslt_Ind;
                                            Smlr_Dgr_Cmnt = TextUtils.isEmpty(Smlr_Dgr_Cmnt) ? "" : Smlr_Dgr_Cmnt;
                                            Enc_Rslt_Info = TextUtils.isEmpty(Enc_Rslt_Info) ? "" : Enc_Rslt_Info;
                                            consult = TextUtils.isEmpty(consult) ? "" : consult;
                                            content = TextUtils.isEmpty(content) ? "" : content;

                                            String bse64Str = Base64Encoder.encode(result.getFaceInfoImgByte());
                                            Map<String, String> map = new HashMap<String,String>();

                                            map.put("Smlr_Dgr_Cmnt", Smlr_Dgr_Cmnt);
                                            map.put("Enc_Rslt_Info", Enc_Rslt_Info);
                                            map.put("Cmp_Rslt_Ind", Cmp_Rslt_Ind);
                                            map.put("image", URLEncoder.encode(bse64Str));

                                            JsonObject jobj = (JsonObject) Json.toJson(map);
                                            ReGroupMsg gmsg;
                                            Json bodyinfo;
                                            if (Cmp_Rslt_Ind.equalsIgnoreCase("success")) {
                                                gmsg = new ReGroupMsg("", "", "", "000000000000", "人脸信息校验成功", "");
                                                bodyinfo = gmsg.getBodyInfo(jobj, (JsonObject) Json.toJson(gmsg));
                                            } else {
                                                gmsg = new ReGroupMsg("", "", "", consult, content, "");
                                                bodyinfo = gmsg.getBodyInfo(jobj, (JsonObject) Json.toJson(gmsg));

                                            }
                                            callback.onResult(bodyinfo.toJsonString());
                                        }
                                    }
                                });
                    }
                }
            }
        };
        // Starts capture; every result arrives later through the listener above.
        FaceModelForSignContractUtils.verify(context,iSignContractResultListener);
    }
    /**
     * Creates a ParamsBean through its no-argument constructor, even a non-public one, then
     * assigns each JSON entry to the public field of the same name. getField finds only public
     * fields, so an unknown or non-public key throws NoSuchFieldException. A value whose type does
     * not fit its field, such as a JSON number for a String field, makes field.set throw
     * IllegalArgumentException. The first failure aborts, and the caller shows a toast.
     */
    public static ParamsBean setObjectValue(String param) throws Exception {
        Class<?> clazz = Class.forName("com.symetor.facelib.bean.ParamsBean");
        Constructor<?> cons = clazz.getDeclaredConstructor();
        cons.setAccessible(true);
        ParamsBean paramsBean = (ParamsBean) cons.newInstance();
        JsonObject jsonObject = (JsonObject) Json.parseObject(param);
        Set<Map.Entry<String, Object>> entrySet = jsonObject.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String field1 = entry.getKey();

            Field field = clazz.getField(field1);
            field.setAccessible(true);
            Object o = entry.getValue();
            field.set(paramsBean, o);
        }
        return paramsBean;
    }
}
