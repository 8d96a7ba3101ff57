/*
 * Opens bank H5 product pages through the RALMETRA SDK and relays the page's face-verification and
 * wallet events back to it. The caller picks a product with a type code; toOpenBank fills
 * thirdParams, productId, sceneId and closeBtnColor, shows a loading dialog and calls initSDK. The
 * SDK's init-success callback reads those shared fields to open the H5 page, so they must be set
 * before initSDK runs. Later requests from the page arrive in invokeOtherSDKWithHandle and, by
 * type, lead to a face check (face or facePurse) or a wallet callback to the server
 * (requestResultWalletInfoTo). Results reach the page through the ResponseThirdSDKListener, some
 * of them only after a presenter reports back to this object's view methods.
 */
package com.symetor.fintech.app.commons.ga.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.auth.MySignContractSJPX03Model;
import com.symetor.fintech.app.commons.bank.BankData;
import com.symetor.fintech.app.commons.bank.CreditAKBean;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPayOpnActCbRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsFaceVerificationPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.PayOpnActCbPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayOpnActCbView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.framework.bluenet.util.AppUtils;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.ralmetra.api.RALMETRA;
import com.ralmetra.api.ResponseThirdSDKListener;
import com.ralmetra.api.SDKInitListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements both view interfaces so the face-verification and wallet presenters, built with this
 * instance, report their results back here.
 */
public class BankUtils implements IFaceVerificationView, IPayOpnActCbView {
    /**
     * Type code of the current flow; the SDK listener and onFaceVerificationSuccess read it long
     * after toOpenBank returns to decide how to respond.
     */
    private String type;
    private String user_Id;
    private String truename;
    private String idcard;
    private String phone;
    private String token;
    /**
     * Bean from the H5 request, kept so onFaceVerificationSuccess can compare its Comm_Auth_Fields
     * with the server's reply.
     */
    private CreditAKBean creditAKBean1;
    /**
     * Set only by the Map overload and never cleared by the others, so on this shared instance a
     * map stored by an earlier call is still read by a later type "2" call.
     */
    private Map<String, String> hdnMap;
    private PayOpnActCbPresenter payOpnActCbPresenter;
    /**
     * Context stored by face's success callback; context (next field) is the one from toOpenBank
     * and is used for the verification-result toasts.
     */
    private Context ctx;
    private Context context;
    private MySignContractSJPX03Model mySignContractSJPX03Model1;
    private SignContractSJPX03Model signContractSJPX03Model1;
    /**
     * Loading dialog shown before the type switch; every path that does not reach initSDK
     * dismisses it, and the SDK callbacks dismiss it otherwise.
     */
    private BaseDialog mLoadingDialog;
    private Context dialogContext;
    /**
     * productId, sceneId and closeBtnColor are set per type in toOpenBank and read in onSuccess to
     * choose the H5 page.
     */
    private String Comm_Auth_Fields,productId, sceneId, closeBtnColor;

    /**
     * Listener of the H5 request that is waiting for a face result; it must be set before the
     * presenter callbacks use it.
     */
    private ResponseThirdSDKListener responseThirdSDKListener1;
    /**
     * Parameters handed to the H5 page; a new map is created on each toOpenBank call.
     */
    private HashMap<String, String> thirdParams;



    /**
     * Single shared instance. All per-flow state lives in fields, so starting a second flow before
     * the first finishes overwrites the first one's type, listener and parameters.
     */
    private static BankUtils bankUtils = null;

    /**
     * Creates the instance on first use without synchronization, so a check-then-create from two
     * threads could make two instances.
     */
    public static BankUtils getInstance() {
        if (bankUtils == null) {
            bankUtils = new BankUtils();
        }
        return bankUtils;
    }



    /**
     * Short form with no extra account data: delegates with an empty digtAcc_Ar_ID, which makes
     * types "01", "02" and "03" end in the "参数获取失败" toast.
     */
    public void toOpenBank(Context context, String types, String userId, String name, String IdCard, String transferCode, String mobile){
        toOpenBank(context, types, userId, name, IdCard, transferCode, mobile, "");
    }

    /**
     * Stores hdnMap before delegating, because only type "2" reads it, and it does so from the
     * field rather than a parameter.
     */
    public void toOpenBank(Context context, String types, String userId, String name, String IdCard, String transferCode, String mobile, Map<String,String> hdnMap) {
        this.hdnMap = hdnMap;
        toOpenBank(context, types, userId, name, IdCard, transferCode, mobile, "");
    }

    /**
     * Main entry. It records the caller data, shows the loading dialog and fills thirdParams,
     * productId, sceneId and closeBtnColor for the given type. Valid parameters then start SDK
     * init, and the H5 page opens from the init success callback. For "01", "02" and
     * "03", digtAcc_Ar_ID carries JSON text, not an account id.
     */
    public void toOpenBank(Context context, String types, String userId, String name, String IdCard, String transferCode, String mobile, String digtAcc_Ar_ID){

        // In effect only a null or empty types reaches the toast: once types is non-empty, the
        // parenthesized conjunction cannot be true, so the other arguments are not checked here.
        // Because of this guard, the switch below never sees a null types.
        if (TextUtils.isEmpty(types) || (types == null && "".equals(types) && userId == null && "".equals(userId) && name == null && "".equals(name) && IdCard == null && "".equals(IdCard) && transferCode == null && "".equals(transferCode) && mobile == null && "".equals(mobile))) {
            //参数不能为空
            Toast.makeText(context, "参数不能为空", Toast.LENGTH_LONG).show();

        } else {
            // Caller data goes into fields because the SDK callbacks and the face-verification
            // steps read it later.
            this.context = context;
            this.type = types;
            this.user_Id = userId;
            this.truename = name;
            this.idcard = IdCard;
            this.token = transferCode;
            this.phone = mobile;
            // A fresh map per call, so parameters from a previous flow never reach the new page.
            thirdParams = new HashMap<>();


            // The dialog is created against the context passed in, and reused while the same
            // context is passed again.
            if (mLoadingDialog == null || dialogContext != context) {
                mLoadingDialog = DialogFactory.getLoadingDialog(context);
                dialogContext = context;
            }
            mLoadingDialog.show();
            // Each case sets thirdParams and the page fields first and calls initSDK last, because
            // initSDK's success callback reads those fields.
            switch (types) {
                case "0":
                    //信用额度
                    thirdParams.clear();
                    thirdParams.put("uid", userId); //用户标识
                    thirdParams.put("token", transferCode); //令牌
                    thirdParams.put("chnlid", "944");
                    thirdParams.put("pdid", "0063");
                    thirdParams.put("pid", "PrsnlQikLoan");
                    thirdParams.put("ext", "00087600");
                    thirdParams.put("type", "index");
                    thirdParams.put("mobile", mobile);
                    productId = "PrsnlQikLoan";
                    sceneId = "Main";
                    closeBtnColor = "";
                    // For "0", "04" and "01" to "03", transferCode becomes the token that initSDK
                    // puts into the C-Dynamic-Password-Foruser header.
                    initSDK(context, transferCode);
                    break;

                case "1":
                    thirdParams.clear();
                    productId = "ETCOlDstrbtnSvc";
                    sceneId = "Main";
                    closeBtnColor = "";
                    // Here the type string itself is passed as the token, so for "1" the header
                    // carries "1" (and "2" for case "2").
                    initSDK(context, types);
                    break;

                case "2":
                    thirdParams.clear();
                    productId = "CCBInclsvFnSvc";
                    sceneId = "Main";
                    closeBtnColor = "#80326772";
                    // The two keys are copied only when the stored map is non-null and non-empty;
                    // a missing key copies null.
                    if(hdnMap != null){
                        if (hdnMap.size() > 0) {
                            thirdParams.put("type", hdnMap.get("type"));
                            thirdParams.put("sdkdetail", hdnMap.get("sdkdetail"));
                        }
                    }
                    initSDK(context, types);
                    break;
                case "04":
                    //数字钱包
                    long versionCode = 0;
                    // The app's own version code is sent as APP_VNo.
                    try {
                        PackageInfo packageInfo=context.getApplicationContext()
                                .getPackageManager()
                                .getPackageInfo(context.getPackageName(),0);
                        // getLongVersionCode exists from API 28; older devices read the int field
                        // instead.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                            versionCode=packageInfo.getLongVersionCode();//Api>=28
                        }else {
                            versionCode=packageInfo.versionCode;//Api<28
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // On a lookup failure versionCode stays 0, and "0" is sent.
                        Log.e("",e.getMessage());
                    }

                    String deviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();
                    thirdParams.clear();
                    // int plus String concatenates, so the fixed prefix goes in front of the id
                    // number: idcard "X123" gives "1010X123".
                    thirdParams.put("Prtn_Mbsh_ID", 1010+idcard);
                    thirdParams.put("Prtn_Chnl_ID", "0131KFPT201908070002001");
                    // For this type digtAcc_Ar_ID is passed through as plain text, unlike "01" to
                    // "03", where it is parsed as JSON.
                    thirdParams.put("Digt_Acc_Ar_ID", digtAcc_Ar_ID);
                    thirdParams.put("mblphNo", mobile);
                    thirdParams.put("UQPSGPS_Lo", "");
                    thirdParams.put("UQPS_Eqmt_No", "");
                    thirdParams.put("APP_VNo", String.valueOf(versionCode));
                    thirdParams.put("Land_TpCd", "DL001");
                    thirdParams.put("CrdHldr_Nm", name);
                    thirdParams.put("CrdHldr_Crdt_No", IdCard);
                    productId = "DigtAccWlt";
                    sceneId = "yngovMain";
                    closeBtnColor = "";
                    initSDK(context, transferCode);
                    break;
                case "01":
                    //余额
                    if (StringUtil.isNotEmpty(digtAcc_Ar_ID, true)) {
                        LogUtils.e("余额:" + digtAcc_Ar_ID);
                        // fastjson returns null from getString for a key that is absent, which the
                        // guard below checks.
                        JSONObject parse = JSON.parseObject(digtAcc_Ar_ID);
                        // The id-type code read from the JSON only takes part in the guard; the
                        // value sent is the constant put below.
                        String s = parse.getString("CrdHldr_Crdt_TpCd");
                        String s1 = parse.getString("CrdHldr_Crdt_No");
                        String s2 = parse.getString("CrdHldr_Nm");
                        String s3 = parse.getString("Txn_Insid");
                        // The page opens if any one of the four values is non-empty, so some of
                        // the four may still be null or empty in thirdParams.
                        if (StringUtil.isNotEmpty(s, true) || StringUtil.isNotEmpty(s1, true) || StringUtil.isNotEmpty(s2, true) || StringUtil.isNotEmpty(s3, true)) {
                            thirdParams.clear();
                            thirdParams.put("CrdHldr_Crdt_TpCd", "1010");
                            thirdParams.put("CrdHldr_Crdt_No", s1);
                            thirdParams.put("CrdHldr_Nm", s2);
                            thirdParams.put("TXN_INSID", s3);
                            productId = "PrsnlQikLoan";
                            sceneId = "TCCQCtctBalInq";
                            closeBtnColor = "#80326772";
                            initSDK(context, transferCode);
                        } else {
                            // The dialog was shown before the switch and no SDK callback will come
                            // on this path, so it must be dismissed here.
                            mLoadingDialog.dismiss();
                            Toast.makeText(context, "参数不能为空", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        mLoadingDialog.dismiss();
                        Toast.makeText(context, "参数获取失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "02":
                    //充值
                    if (StringUtil.isNotEmpty(digtAcc_Ar_ID, true)) {
                        thirdParams.clear();
                        LogUtils.e("充值:" + digtAcc_Ar_ID);
                        JSONObject parse = JSON.parseObject(digtAcc_Ar_ID);
                        // For "02" and "03" the id-type code is this constant instead of a value
                        // from the JSON, so it always satisfies the first test of the guard.
                        String s = "1010";
                        String s1 = parse.getString("CrdHldr_Crdt_No");
                        String s2 = parse.getString("CrdHldr_Nm");
                        String s3 = parse.getString("Txn_Insid");
                        if (StringUtil.isNotEmpty(s, true) || StringUtil.isNotEmpty(s1, true) || StringUtil.isNotEmpty(s2, true) || StringUtil.isNotEmpty(s3, true)) {
                            thirdParams.put("CrdHldr_Crdt_TpCd", s);
                            thirdParams.put("CrdHldr_Crdt_No", s1);
                            thirdParams.put("CrdHldr_Nm", s2);
                            thirdParams.put("TXN_INSID", s3);
                            productId = "PrsnlQikLoan";
                            sceneId = "ACCTDrw";
                            closeBtnColor = "#80326772";
                            initSDK(context, transferCode);
                        } else {
                            mLoadingDialog.dismiss();
                            Toast.makeText(context, "参数不能为空", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        mLoadingDialog.dismiss();
                        Toast.makeText(context, "参数获取失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "03":
                    //提现
                    if (StringUtil.isNotEmpty(digtAcc_Ar_ID, true)) {
                        LogUtils.e("提现:" + digtAcc_Ar_ID);
                        JSONObject parse = JSON.parseObject(digtAcc_Ar_ID);
                        String s = "1010";
                        String s1 = parse.getString("CrdHldr_Crdt_No");
                        String s2 = parse.getString("CrdHldr_Nm");
                        String s3 = parse.getString("Txn_Insid");
                        if (StringUtil.isNotEmpty(s, true) || StringUtil.isNotEmpty(s1, true) || StringUtil.isNotEmpty(s2, true) || StringUtil.isNotEmpty(s3, true)) {
                            thirdParams.clear();
                            thirdParams.put("CrdHldr_Crdt_TpCd", s);
                            thirdParams.put("CrdHldr_Crdt_No", s1);
                            thirdParams.put("CrdHldr_Nm", s2);
                            thirdParams.put("TXN_INSID", s3);
                            productId = "PrsnlQikLoan";
                            sceneId = "ACCTDep";
                            closeBtnColor = "#80326772";
                            initSDK(context, transferCode);
                        } else {
                            mLoadingDialog.dismiss();
                            Toast.makeText(context, "参数不能为空", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        mLoadingDialog.dismiss();
                        Toast.makeText(context, "参数获取失败", Toast.LENGTH_LONG).show();
                    }
                    break;

                // An unknown type dismisses the dialog right away, since initSDK is not called.
                default:
                    mLoadingDialog.dismiss();
                    Toast.makeText(context, "type传递不正确", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * The header map is handed to the SDK before initSDK, so the SDK's signed requests carry it;
     * the app id, tenancy, business id, Referer and the keys and URLs come from the BankData
     * singleton.
     */
    private void initSDK(Context ctx, String token) {
        Map<String, String> httpHeadrs = new HashMap<>();
        httpHeadrs.put("c-key-type", "01");
        httpHeadrs.put("c-security-switch", "on");
        httpHeadrs.put("c-security-pri-switch", "on");
        httpHeadrs.put("Content_Type", "application/json;charset=UTF-8");
        httpHeadrs.put("C-Dynamic-Password-Foruser",
                token);
        httpHeadrs.put("C-App-Id",
                BankData.getInstance().getcAppId());
        httpHeadrs.put("Connection", "keep-alive");
        httpHeadrs.put("C-Tenancy-Id",
                BankData.getInstance().getcTenancyId());
        httpHeadrs.put("C-Business-Id",
                BankData.getInstance().getcBusinessId());
        httpHeadrs.put("Referer",  BankData.getInstance().getReferer());
        httpHeadrs.put("bucketId", "");
        // Set statically first, so it is in place before the init request that the next call
        // starts.
        RALMETRA.setSignRequestHTTPHeader(httpHeadrs);
        RALMETRA.instance().initSDK(ctx,
                BankData.getInstance().getOpenbank_key(),
                BankData.getInstance().getBpublic_url(),
                BankData.getInstance().getBpublickey(),
                BankData.getInstance().getSpublic_url(),
                BankData.getInstance().getSpublickey(),
                new SDKInitListener() {
                    // Holds the bean parsed from the latest H5 request; it is then passed on to
                    // face or facePurse.
                    private CreditAKBean creditAKBean;

                    @Override
                    public void onSuccess(String msg) {
                        // Init succeeded: "04" opens a customized H5 activity, and every other
                        // type opens the standard one with closeBtnColor.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }

                        if ("04".equals(type)) {
                            String name = AppUtils.getPackageName(ctx);
                            // One of two activity class names is chosen by whether the app's
                            // package name contains the given substring; closeBtnColor is not
                            // passed in either branch.
                            if (!TextUtils.isEmpty(name) && name.contains("hebei")) {
                                RALMETRA.instance().intoCustomizedH5Activity(ctx,productId, sceneId, thirdParams, "com.eldero.android.hebeijishiban.activity.CCBH5CustomActivity");

                            } else {
                                RALMETRA.instance().intoCustomizedH5Activity(ctx,productId, sceneId, thirdParams, "llbt.ccb.ynga.CCBH5CustomActivity");
                            }
                        } else {
                            Log.i("initSdkOnSuccess", "验证开发者成功回调结果: " + msg);
                            //进入H5页面
                            LogUtils.e("h5参数", "productId:" + productId + ",sceneId:" + sceneId + ",thirdParams:" + thirdParams.keySet().toString());
                            RALMETRA.instance().intoH5Activity(ctx,productId, sceneId, thirdParams, closeBtnColor);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failure: the dialog is dismissed first, so it is gone even if the
                        // message cannot be parsed.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }

                        Log.i("initSdkOnFailed", "验证开发者失败回调结果: " + msg);

                        try {
                            // The failure text is expected to be JSON with a Head object holding a
                            // trace id, response code and response message; if it is not, only a
                            // stack trace is printed and no toast is shown.
                            org.json.JSONObject obj = new org.json.JSONObject(msg);
                            org.json.JSONObject headObj = obj.getJSONObject("Head");
                            String traceId = (String) headObj.get("Sys_Evt_Trace_Id");
                            String errorInfo = (String) headObj.get("Txn_Rsp_Inf");
                            String errorCode = (String) headObj.get("Txn_Rsp_Cd_Dsc");
                            Log.i("initSdkOnFailed", "全局跟踪号:" + traceId);
                            Log.i("initSdkOnFailed", "错误状态信息:" + errorInfo);
                            Log.i("initSdkOnFailed", "错误状态码:" + errorCode);

                            // An empty trace id is replaced with placeholder text so the toast
                            // still shows the code and message.
                            if (TextUtils.isEmpty(traceId)) {
                                traceId = "无跟踪号";
                            }
                            String toastMsg = "全局跟踪号:" + traceId + ",响应码:" + errorCode + ",响应信息:" + errorInfo;
                            Toast.makeText(ctx, toastMsg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Requests from the H5 page. Type "0" always runs a face check; "04" branches
                    // on tag; all other types ignore the request and the listener gets no reply.
                    @Override
                    public void invokeOtherSDKWithHandle(String tag, String h5params, ResponseThirdSDKListener listener) {
                        Log.i("收到h5传递过来数据：", tag + ":" + h5params);
                        // For type "0" the whole H5 payload maps onto CreditAKBean, and face then
                        // sends the result after server verification.
                        if ("0".equals(type)) {
                            creditAKBean = JSON.parseObject(h5params, CreditAKBean.class);
                            face(listener, creditAKBean, ctx);
                        } else if ("04".equals(type)) {
                            // The first two tags match in any letter case; "cancelAccount" must
                            // match exactly.
                            if ("faceIdentityCheck".equalsIgnoreCase(tag)) {
                                //人脸识别
                                creditAKBean = new CreditAKBean();
                                CreditAKBean.DataBean dataBean = JSON.parseObject(h5params, CreditAKBean.DataBean.class);
                                creditAKBean.setData(dataBean);
                                ResponseThirdSDKListener listener2 = listener;
                                // The payload must contain Cst_Nm, phone, Crdt_No and
                                // commAuthFields, since toString is called on each lookup; they
                                // overwrite the caller's name, phone and id number, which
                                // facePurse then uses.
                                Map parse = (Map) JSON.parse(h5params);
                                truename = parse.get("Cst_Nm").toString();
                                phone = parse.get("phone").toString();
                                idcard = parse.get("Crdt_No").toString();
                                Comm_Auth_Fields = parse.get("commAuthFields").toString();
                                facePurse(listener2, creditAKBean, ctx);
                            } else if ("openAccountRlt".equalsIgnoreCase(tag)) {
                                String sfcgResponse = "开户成功回传---" + tag;
                                Map params = (Map) JSON.parse(h5params);
                                // Reports the opened wallet with flag "1", then answers the page
                                // with a fixed text.
                                String Digt_Acc_Ar_ID = params.get("Digt_Acc_Ar_ID").toString();
                                requestResultWalletInfoTo(Digt_Acc_Ar_ID, "1");
                                listener.onRespSDKWithHandle(sfcgResponse);
                            } else if ("cancelAccount".equals(tag)) {
                                Map params = (Map) JSON.parse(h5params);
                                String Digt_Acc_Ar_ID = params.get("Digt_Acc_Ar_ID").toString();
                                // Reports cancellation with flag "0"; unlike the other tags, this
                                // one sends no reply to the page.
                                requestResultWalletInfoTo(Digt_Acc_Ar_ID, "0");
                            } else {
                                // Any other tag gets only an acknowledgement echoing the tag.
                                String sfcgResponse = "其它情况回传---" + tag;
                                listener.onRespSDKWithHandle(sfcgResponse);
                                Log.i("响应给h5数据：", sfcgResponse);
                            }
                        }

                    }

                    // The token-and-header form of the request is only logged, not answered.
                    @Override
                    public void invokeOtherSDKWithHandle(String tag, String h5params, String sDKToken, Map respHeader) {
                        Log.e("invokeOtherSDKWi", tag + h5params + sDKToken + respHeader.toString());
                    }

                    // H5 results are only logged.
                    @Override
                    public void onReceiveH5Result(String h5params) {
                        Log.e("onReceiveH5Result", h5params);

                    }
                });
    }

    /**
     * Face check for type "0": on success, the local result is sent to the server, and
     * onFaceVerificationSuccess later answers the page. creditAKBean.getData() must be non-null,
     * since its Comm_Auth_Fields is read both here and in the request.
     */
    private void face(ResponseThirdSDKListener listener, CreditAKBean creditAKBean, Context ctx) {
        AuthenController.getController().authenFromTypes(4, BankData.getInstance().getApplication(), ctx,
                "", truename, idcard, "", "", phone, "", new AuthenCallBack<SignContractSJPX03Model>() {
                    @Override
                    public void identifySuccess(SignContractSJPX03Model... auth) {
                        // The callback passes at least two models: index 1 is the app's subclass
                        // with the id and image bytes, and index 0 holds the encrypted result.
                        MySignContractSJPX03Model mySignContractSJPX03Model = (MySignContractSJPX03Model) auth[1];
                        // Kept in fields because the server's answer comes back through this
                        // object's view methods, not through this callback.
                        responseThirdSDKListener1 = listener;
                        mySignContractSJPX03Model1 = mySignContractSJPX03Model;
                        creditAKBean1 = creditAKBean;
                        BankUtils.this.ctx = ctx;
                        signContractSJPX03Model1 = auth[0];
                        AppsFaceVertificationRequestBean vertificationRequestBean = new AppsFaceVertificationRequestBean(
                                mySignContractSJPX03Model.getId(),
                                creditAKBean.getData().getComm_Auth_Fields(),// commAuthFields
                                auth[0].getEnc_Rslt_Info(), "0");
                        // Request id 1 matches the id that onFaceVerificationSuccess accepts.
                        AppsFaceVerificationPresenter presenter = new AppsFaceVerificationPresenter(BankUtils.this);
                        presenter.faceVerification(1, vertificationRequestBean);

                    }

                    @Override
                    public void identifyFail(String... code) {
                        // A local failure only shows a toast; the waiting H5 request is not
                        // answered on this path.
                        Toast.makeText(ctx, "人脸验证失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void identifyCancle() {

                    }
                },creditAKBean.getData().getComm_Auth_Fields());
    }

    /**
     * Face check for type "04": unlike face, it answers the page directly from the local result,
     * without a server round trip, and it also passes the customer id from the bean.
     */
    private void facePurse(ResponseThirdSDKListener listener, CreditAKBean creditAKBean, Context ctx) {
        AuthenController.getController().authenFromTypesPurse(4, BankData.getInstance().getApplication(), ctx,
                "", truename, idcard, "", "", phone, "", creditAKBean.getData().getCstId(), new AuthenCallBack<SignContractSJPX03Model>() {
                    @Override
                    public void identifySuccess(SignContractSJPX03Model... auth) {
                        MySignContractSJPX03Model mySignContractSJPX03Model = (MySignContractSJPX03Model) auth[1];
                        responseThirdSDKListener1 = listener;
                        mySignContractSJPX03Model1 = mySignContractSJPX03Model;
                        creditAKBean1 = creditAKBean;
                        BankUtils.this.ctx = ctx;
                        signContractSJPX03Model1 = auth[0];
                        Map<String, String> result = new HashMap<>();
                        result.put("status", "succ");
                        // Consult and Content are sent as "" when empty; the trace id and
                        // Comm_Auth_Fields are passed through unchanged.
                        result.put("Consult", TextUtils.isEmpty(signContractSJPX03Model1.getConsult()) ? "" : signContractSJPX03Model1.getConsult());
                        result.put("Content", TextUtils.isEmpty(signContractSJPX03Model1.getContent()) ? "" : signContractSJPX03Model1.getContent());
                        result.put("SYS_EVT_TRACE_ID", signContractSJPX03Model1.getSYS_EVT_TRACE_ID());
                        result.put("Comm_Auth_Fields", signContractSJPX03Model1.getComm_Auth_Fields());
                        String jsonString = JSON.toJSONString(result);
                        Log.i("SwipyRefreshLayout", "刷脸后检测结果---6--- " + jsonString);
                        // The page receives a JSON object whose status is "succ", e.g.
                        // {"status":"succ","Consult":"",...}.
                        listener.onRespSDKWithHandle(jsonString);
                    }

                    @Override
                    public void identifyFail(String... code) {
                        // On failure the page gets status "fail" with an empty ErrCode, and the
                        // user also sees a toast.
                        Map<String, String> result = new HashMap<>();
                        result.put("status", "fail");
                        result.put("ErrCode", "");//错误码
                        result.put("ErrMsg", "人脸认证失败");//错误信息
                        String resultString = JSON.toJSONString(result);
                        Log.i("SwipyRefreshLayout", "失败------ " + resultString);
                        responseThirdSDKListener1 = listener;
                        responseThirdSDKListener1.onRespSDKWithHandle(resultString);
                        Toast.makeText(ctx, "人脸验证失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void identifyCancle() {
                        // On cancel the page receives the plain string "cancle", not JSON.
                        listener.onRespSDKWithHandle("cancle");
                    }
                }, creditAKBean.getData().getComm_Auth_Fields());
    }


    /**
     * Encodes image bytes as one Base64 line (NO_WRAP adds no line breaks) for a JSON field; it
     * returns "" if encoding throws.
     */
    private String stringsByImage(byte[] raw) {
        String realString = "";
        try {
            realString = Base64.encodeToString(raw, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realString;
    }

    /**
     * The presenters' loading-dialog and toast callbacks do nothing here; the loading dialog is
     * handled in toOpenBank and initSDK instead.
     */
    @Override
    public void setNetworkStackTag(int id) {

    }

    @Override
    public void onHttpLoadingDialogShow() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onHttpLoadingDialogDismiss() {

    }



    /**
     * Server reply to the request sent from face; it relies on the fields stored in that success
     * callback.
     */
    @Override
    public void onFaceVerificationSuccess(int id, AppsFaceVerificationResponseBean appsFaceVerificationResponseBean) {
        // Only request id 1, the one face sends, is handled; other ids are ignored.
        if (id == 1) {
            // Success needs reply code "0", then a matching Comm_Auth_Fields, then a card_no equal
            // to the stored model id; each failed check sends the same failure JSON and shows a
            // toast.
            if (appsFaceVerificationResponseBean != null && !TextUtils.isEmpty(appsFaceVerificationResponseBean.getCode()) && appsFaceVerificationResponseBean.getCode().equals("0")) {
                if (creditAKBean1.getData().getComm_Auth_Fields().equals(appsFaceVerificationResponseBean.getComm_Auth_Fields())) {
                    if (mySignContractSJPX03Model1.getId().equals(appsFaceVerificationResponseBean.getCard_no())) {
                        Map<String, String> result = new HashMap<>();
                        // For "04" the map gets status and model fields; for "0" it gets result,
                        // secret, auth fields, encrypted result and image; any other type sends an
                        // empty JSON object.
                        if ("04".equals(type)) {
                            result.put("status", "succ");
                            result.put("Consult", signContractSJPX03Model1.getConsult());
                            result.put("Content", signContractSJPX03Model1.getContent());
                            result.put("SYS_EVT_TRACE_ID", signContractSJPX03Model1.getSYS_EVT_TRACE_ID());
                            result.put("Comm_Auth_Fields", signContractSJPX03Model1.getComm_Auth_Fields());
                            result.put("Crdt_No", signContractSJPX03Model1.getCrdt_No());
                            result.put("result", signContractSJPX03Model1.toString());
                            String resultString = JSON.toJSONString(result);

                        } else if ("0".equals(type)) {
                            result.put("result", "1");
                            // The secret is the MD5 of the bean's token, "_SUCCESS_" and a fixed
                            // suffix joined in that order; e.g. token "t1" hashes "t1_SUCCESS_"
                            // followed by the suffix.
                            result.put("secret", MD5Encoder.getMD5Str(creditAKBean1.getData().getToken() + "_" + "SUCCESS" + "_" + "CCB"));
                            result.put("Comm_Auth_Fields", creditAKBean1.getData().getComm_Auth_Fields());
                            result.put("Enc_Rslt_Info", signContractSJPX03Model1.getEnc_Rslt_Info());
                            byte[] imgBytes = mySignContractSJPX03Model1.getImgBytes();
                            String str = stringsByImage(imgBytes);
                            result.put("image", str);
                        }
                        // One reply goes to the listener stored when face succeeded.
                        responseThirdSDKListener1.onRespSDKWithHandle(JSON.toJSONString(result));
                    } else {
                        // card_no differs from the local model id.
                        Map<String, String> result = new HashMap<>();
                        result.put("status", "fail");
                        result.put("ErrCode", "");//错误码
                        result.put("ErrMsg", "人脸认证失败");//错误信息
                        String resultString = JSON.toJSONString(result);
                        Log.i("SwipyRefreshLayout", "失败------ " + resultString);
                        responseThirdSDKListener1.onRespSDKWithHandle(resultString);
                        Toast.makeText(context, "人脸验证失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Map<String, String> result = new HashMap<>();
                    result.put("status", "fail");
                    result.put("ErrCode", "");//错误码
                    result.put("ErrMsg", "人脸认证失败");//错误信息
                    String resultString = JSON.toJSONString(result);
                    Log.i("SwipyRefreshLayout", "失败------ " + resultString);
                    responseThirdSDKListener1.onRespSDKWithHandle(resultString);
                    Toast.makeText(context, "人脸验证失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Map<String, String> result = new HashMap<>();
                result.put("status", "fail");
                result.put("ErrCode", "");//错误码
                result.put("ErrMsg", "人脸认证失败");//错误信息
                String resultString = JSON.toJSONString(result);
                Log.i("SwipyRefreshLayout", "失败------ " + resultString);
                responseThirdSDKListener1.onRespSDKWithHandle(resultString);
                Toast.makeText(context, "人脸验证失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Server call failed: the page gets the standard failure JSON through the listener stored by
     * face, so this needs a prior face success to have set it.
     */
    @Override
    public void onFaceVerificationFail(int code) {
        Map<String, String> result = new HashMap<>();
        result.put("status", "fail");
        result.put("ErrCode", "");//错误码
        result.put("ErrMsg", "人脸认证失败");//错误信息
        String resultString = JSON.toJSONString(result);
        Log.i("SwipyRefreshLayout", "失败------ " + resultString);
        responseThirdSDKListener1.onRespSDKWithHandle(resultString);
        Toast.makeText(context, "人脸验证失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 开户信息回传接口
     */

    public void requestResultWalletInfoTo(String digtAcc_Ar_ID, String opt) {
        //开户成功回传
        //用户编号、持卡人姓名、持卡人手机号、持卡人证件号码、钱包标识、操作标志
        AppsPayOpnActCbRequestBean appsPayOpnActCbRequestBean = new AppsPayOpnActCbRequestBean();
        // User data comes from the in-memory session, not from toOpenBank's arguments; it must be
        // loaded, since its getters are called directly.
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        appsPayOpnActCbRequestBean.setUsr_ID(userInfo.getLoginAccountId());
        appsPayOpnActCbRequestBean.setCst_Nm(userInfo.getName());
        appsPayOpnActCbRequestBean.setCrdt_No(userInfo.getCertNo());
        // An empty mobile number is sent as "".
        String userMobile = userInfo.getUserMobile();
        if (TextUtils.isEmpty(userMobile)) {
            userMobile = "";
        }
        appsPayOpnActCbRequestBean.setMblPh_No(userMobile);
        appsPayOpnActCbRequestBean.setWlt_Idr_TDCD(digtAcc_Ar_ID);
        appsPayOpnActCbRequestBean.setOpr_Ind(opt);
        // A new presenter is made per call, with this object as the view that receives
        // queryPayOpnActCblSuccess.
        payOpnActCbPresenter = new PayOpnActCbPresenter(this);
        payOpnActCbPresenter.queryPayUrl(appsPayOpnActCbRequestBean);
    }

    /**
     * The server reply to the wallet callback is not used.
     */
    @Override
    public void queryPayOpnActCblSuccess(String respStr) {

    }
}
