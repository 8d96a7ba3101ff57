/*
 * Activity that takes a QR code value from a scan gun, shows a camera preview with a moving scan
 * line, and runs a two-step CTID verification. Each scanned value either shows the identity form
 * (name, ID number, phone) or, once faceAuthFailCount exceeds 1, starts qrCodeVerifyApply. That
 * step builds apply data in the background and sends request code 1 through CtidPresenter. A
 * successful code 1 response goes to qrCodeVerify, which sends code 2, and the decrypted code 2
 * response is passed on to requestIdCardData. ctidRequestBean is shared across the steps:
 * initVariables fills its identity fields, and each later step replaces its ccbParam and TXCODE.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.galtatix.lib_identify.identification.CtidAuthService;
import cn.galtatix.lib_identify.identification.IctidAuthService;
import cn.galtatix.lib_identify.third.Result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.crypto.tp.tool.eSafeLib;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidCcbParamRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.CtidPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;
import com.symetor.fintech.app.commons.ga.utils.ScanKeyManager;
import com.symetor.fintech.app.commons.ga.utils.SoftKeyBoardListener;
import com.symetor.fintech.app.commons.picture.scan.camera.CameraManager;
import com.symetor.fintech.app.commons.picture.scan.decode.MainHandler;
import com.symetor.fintech.app.commons.picture.scan.utils.BeepManager;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;

import java.text.SimpleDateFormat;

/**
 * Implements ICtidView so that presenter results come back through onCtidSuccess and
 * onCtidFailure, with request codes 1 and 2 telling the apply step from the verify step.
 */
public class CtidScanActivity extends YnScanActivity implements ICtidView {
    private static final String TAG = "CaptureActivity";
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 26;
    private CameraManager mCameraManager; // 相机控制器
    private SurfaceHolder mHolder; // SurfaceView表面接口, 由SurfaceHolder.Callback回调实现
    private BeepManager beepManager; // 扫描提示音
    private CtidAuthService ctidAuthService;
    private CtidPresenter ctidPresenter;
    private CtidRequestBean ctidRequestBean;
    private String qrCode;
    /**
     * Read only in the scan listener, where a value of 2 or more switches from the form path to
     * the verification-code path.
     */
    private int faceAuthFailCount;
    private String faceBase64String;
    /**
     * Raw scan-gun value, stored before routing. It is reused later in QRCodeData and as
     * Rsrv_2_Inf_Dsc in the verify request.
     */
    private String scanResult;
    private Context mContext;
    private Bundle extra;

    private boolean isOpenCamera = false;
    /**
     * Tracks soft keyboard visibility and is set by the listener registered in onKeyBoardListener.
     */
    private boolean isInput = false;
    private boolean isGun;
    /**
     * Gates the scan listener: it starts true, and the first handled value sets it false, so later
     * values are dropped while it stays false.
     */
    private boolean isShowResult = true;

    private eSafeLib secureLib = null;

    public static final String EXTRA_STRING = "extra_string";
    public static final int VERIFY_SUCCESS = 0;
    public static final int VERIFY_FAILURE = 1;
    public Handler getHandler() {
        return mainHandler;
    }
    private MainHandler mainHandler;
    private Rect mCropRect = null; // 截取的二维码范围X,Y,L,H
    private boolean isHasSurface = false; // 记录SurfaceView是否已渲染完成
    private ScanKeyManager scanKeyManager;
    /**
     * Selects the verification mode. True sends mode "1" and requests an auth code; false sends
     * mode "2" with faceBase64String as the live picture.
     */
    private boolean isInputCode = true;

    private RelativeLayout rlAuth;
    private EditText ed_name;
    private EditText ed_id;
    private EditText et_phone;
    private Button btn;

    private SurfaceView scanPreview;
    private RelativeLayout scanContainer;
    private RelativeLayout scanCropView;
    private ImageView scanLine;

    @Override
    protected void initVariables() {
        // mContext is used for toasts and SharedPreferences inside anonymous listeners, where this
        // would refer to the listener.
        mContext = this;
        ctidPresenter = new CtidPresenter(this);
        ctidRequestBean = new CtidRequestBean();
        ctidAuthService = new CtidAuthService(this);
        String appSign = "mUsfCWEoxo9NxG1PDiMcllp12XYqVZP2EJFV3KFo2MdwC6ifezwAdojuWsIMyedK86DoLOITSC48fOy7VMFarX37spLWiS6E4DbM3yzbDki1XgSUpD2XkDqeDalrPulMN+t9npPAP1o9+ctqfI6pGEzQTZsnXxvRc7TT2gnmpO3daj1+HZRuS/nEyCZIL7kPrYrrmKqdZGyiAZ3SJjtdhpnwH7u74GI0grfM4bauhS0p54PqjVGasnWHDICUNN6/6MoKlFmiPNGWPPArGfC+x+5HGMaa2wg8KijW8Lg1wWCKZwfgDdA/gmvlbwX3yDJ/QnCNDxShIO5naSM6evRgnOBSJFyiTSf/ySh9O4vZTKXBuvK3OXZTr1/mPsq2uYH50W22qKdOk47az7IqYH/rtdkJwvFtBikbxcJYYw3zQxuEDz31EgrbffJ7a848gESw0049Zu4azkdhdCbX8/bpQaYr0L89EyNIei58lR6LRVCfBlznAjpN8sZwqdbH0rhjm8A62HX6p0OBncUkmbevNnmjbh2fG4vSkEMzVpRWh+0KS9PJcOYyhUoUoM/I2NoosfLEWgNMVRnN2FfDMlK1fidc3v1NINoE3ME5wtF91puDl+evWSajEeBwB/6D1GetZvRRO9mJAGrrixFmr5xJrPbP3bqLOU8+4VdvWxmX35DmKbSZWqv/+zJERb9QXdeXtvZ713NGE8qzB6ZIKHP7VELKiKntMPavBJirrSrxVVzorU8nQKKRT+LRXg+6eYOwhFe5PmOtjJ8jnyXP/dpWlTfalrqmhcxppquL4tXlqdk2nYbAPfIV9Hx9tVDopJ6pcMU5ZXeHMXvg+LzTVvBer+JH829ceERao6QWQiBqkoxt9Be31oLdNGFhAQ7DBbhO2hU/x8B+E7adobqqt1X1OHK4eZ9MPaNl2wLCKiPne+jZpYPLwcwyUlZ6xF81lUXh8fEdbVqZn9018vg8s8AKNf6BCUEAYoVjLl5uFBt0RvkBvTJCej8TpM/Y7A1ydkQBXd8dgV8wa4YHtm+kM3ghXZiCqQDMUwXYoLQ4Rt15lLI+hauh5cM/+JCCrJE/jWfc76KQMsrj2d1I94ZOm3DK1kjkHnWHnymWOjTK8vWtybRVfvoby2ysAxBpUzZnDNOxXsQ4m7ceazODocQj1g1HzFaLBoNBSjYkxz6YYX8akuLnlztpVjwGxAWru1qB/dSZTi6wi0BXPEVL3oJuujg8x2BuQJWDBQhY/VfbJ7e/esh4cvo1C+bzf/UjcI2oMQ5z0RLLQXeg3IIP414Lm3faNTga/P4Qt3EQh3i8pJ2kEGpVf2i/Ht38cD5b/4LNnzlGmgyB9+qZvh3JszyjcnqbOxJJfi0g1tDBk8dMxJHqoAVA+GbxSDbEYngFpr+9g4gBdL4bX2tn8KPgFcphcQ8v4zs4lHmO10e9Nlp40T69KWGLYg3xd0s6sTEUNsLfV1pqKuiD4GxqRd3h0wPRu9d0rxNSyEkll6ylcB8UZ+6oshzHc8I0sgIsllLj3MKpv8+ghZO4wfkurTcIEEkv0ftJnmgxJ215/dYAuOcfi7U19YyUqKf3SOgNMUpXb7I+Qvt87uOcEBT5GWCQiNIdnUo9hjvZYamKDVDTtCpEM2M4WIYl7J53pL6Xw3HIp6FLqNX0vLJg/jPyE8aXh2jOYxjg5iJR0XtLd4qrTyhZvWclfzNlmrd+HdScmvOv5ug2wJRAc73WtcpKeREZEUz/fYj3SvnuBpN41iXCBTcWQYQeb2XywneaKrXUMWJ8XT1szkVE8iSPQhsLFV8Fk0r/kGwcbfCKYT/QS7HHAHJDDdZqpXNZvgebvCvSZ/tQ81mvHLCgxRogk6eAunPpRyhmaBtfMVeO2lSox3jxgA0/enURY+jXNkhdp7feKNawGSLk5CE5TZ8ynSykZiQRPgWfOqjUNWYbZ5RGmAkq0GexlxFHhc9XSzHRJYv3YA8gyE1RNmHBTG9eRN2RFtQBRz1W0w3Ir3kR4gVnCo3XyZTsL4ruJm1qTtt2J7xaUWEBN3nQfya9S79O0OHfCStm/vx/ARibLAn3rvUa/SZUG4tlZwpNICnbrPPxLHsRGFFTQkPDm4jQYWfRH6lJU1Y93J9Pvoj5Q9cjOuK63dmlt2omdaa2RTeWYmnhxmyWX58or+gwiWTpdapqebQpAjO5RLNm1Bxnke5lckn3GpeV97ubQJpD1r8TtB/fc55Bwg9yLXv+rPFy+oT29hl+JPiRSAawTbGZrUIr8IpXoTYP+bpFhwHRx2sv3QY/yBU7E7t9Qwof7jnUjkGV+NuAj37RjgFnug8IZI74SSiKLXMa9S2TYEC4sDCWZo4OUKjQA6SE2y2YOqcbjRJd6xTzegjmCWKqI4EG59OS1w5g4BkEZuQewq9xzwGnE/NEI/+cfgIHzQUADTYrDd2mz+eejbcda4YVLvihhQnVxmlD+kmdQg224NWAy2HMADfssNqxVZt3fO3R2tRuGjURsqqIRhreRl5LURIBKsTzqM4of/INWqGNluBQqE+LEEk068xRYiByOKjmzWsHeSXFFztmQN+XrwOzWuTe+ocEg1Zzet6144kV0bzU1+bvtqe/rhLhdb9IsND+2HWwqk/9oR5eWygPUtvy84rbrD0pzPZN9R7+OqqXzl2aOa4RYyHx0k51JM8YYDfaSgRRjqyD5Vr9Rw44KJ5pD4CdNuft3esXlm3co1vt0ITxGqv7OEfXZzqGlI/g0g8z0fH+EwVaBJJQWBuDbNmYGuSymHUt2OJQnvygq2/FgR/6jBwOZ3CZNg1J1SSOjjwTboVwHsZbSO4c7HCn44OWQjnPvRiANQ7b3Mr9+p34FczQYf9m3dsdCFtoDV4HDw3N7ff8SGwMdLucBH8pnmjF8tbrWbkXhDVgCfz6KTpfwepH8/9SlefkNuWno7S+n9DyaibDQpIB7Yy5RX6jtj2G525FUDJ/RY/8S8Wn/uhnkalreejybjk2aPi0cdOzNMD1hg5efS3EbRT+yWNW9jMxp8D7IWGMJImffg99ZNMwi3ylHojU25inh6FG173bAGshw5Wv";
        // eSafeLib is built from this activity and the app signature string; the getters below
        // depend on this instance, so it must exist before the bean is filled.
        secureLib = new eSafeLib(
                CtidScanActivity.this,
                appSign);
        // These four values stay on ctidRequestBean for every later request, because each step
        // reuses the same bean and changes only ccbParam and TXCODE.
        ctidRequestBean.setAPP_NAME(secureLib.getAPP_NAME());//归属系统英文名
        ctidRequestBean.setSYS_CODE(secureLib.getSYS_CODE());//系统代码
        ctidRequestBean.setMP_CODE(secureLib.getMP_CODE());//移动应用代码
        ctidRequestBean.setSEC_VERSION(secureLib.getVersion());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_qrcode2;
    }

    @Override
    public void initView() {
        rlAuth = (RelativeLayout) findViewById(R.id.rl_auth);
        ed_name = (EditText) findViewById(R.id.auth_input_name);
        ed_id = (EditText) findViewById(R.id.auth_input_id);
        et_phone = (EditText) findViewById(R.id.auth_input_phone);
        btn = (Button) findViewById(R.id.auth_input_next);
        // Checks run in a fixed order: name empty, name legal, ID empty, ID format, phone empty,
        // phone format. The first failure shows its toast and stops, so faceAuth runs only when
        // all six checks pass.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameStr = ed_name.getText().toString();
                String idStr = ed_id.getText().toString();
                String phoneStr = et_phone.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtils.show(mContext, "请填写真实姓名", Toast.LENGTH_SHORT);
                } else if (!RegularStrings.isLegalName(nameStr)) {
                    ToastUtils.show(mContext, "请填写合法姓名", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(idStr)) {
                    ToastUtils.show(mContext, "请填写身份证号", Toast.LENGTH_SHORT);
                } else if (!RegularStrings.isIdCardNum(idStr)) {
                    ToastUtils.show(mContext, "请填写正确的身份证号", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.show(mContext, "请填写注册手机号", Toast.LENGTH_SHORT);
                } else if (!RegularStrings.checkPhoneNumber(phoneStr)) {
                    ToastUtils.show(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT);
                } else {
                    faceAuth();
                }
            }
        });

        scanPreview = (SurfaceView) findViewById(R.id.capture_preview);
        scanContainer = (RelativeLayout) findViewById(R.id.capture_container);
        scanCropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        // The back button returns status "2" with RESULT_FIRST_USER, the same result qrCodeVerify
        // sets when the auth code step fails.
        findViewById(R.id.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("status", "2");
                intent.putExtra("message", "取消");
                setResult(RESULT_FIRST_USER, intent);
                finish();
            }
        });

        // Marks the preview surface as not yet rendered.
        isHasSurface = false;
        beepManager = new BeepManager(this);

        // Moves the scan line vertically from 0 to 0.9 of the parent height over 3000 ms,
        // restarting from the top on every repeat, indefinitely.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    private void faceAuth() {
        // Uses permission request code 0, which authorizationSuccessful handles in its case 0.
        accessPermissions("获取刷脸登录相关权限", 0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO});
    }

    @Override
    protected void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The camera permission uses request code 1, which authorizationSuccessful does not handle
        // in its switch.
        accessPermissions("获得相机权限", 1, new String[]{Manifest.permission.CAMERA});
        extra = getIntent().getExtras();
        onKeyBoardListener();

        // ScanKeyManager delivers each complete scan-gun value through onScanValue, which either
        // routes it or ignores it.
        scanKeyManager = new ScanKeyManager(new ScanKeyManager.OnScanValueListener() {
            @Override
            public void onScanValue(String result) {
                // Values that arrive while the activity is finishing are ignored, so no request or
                // UI change starts after finish.
                if (!isFinishing()) {
                    if (isShowResult) {
                        isGun = true;
                        isShowResult = false;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                        // Stores "Gun-QRCode" followed by the current time in yyyy-MM-dd-HH-mm-ss
                        // format under the key QRCode1.
                        SharedPreferencesHelper.setParam(mContext, "QRCode1", "Gun-QRCode"
                                + sdf.format(System.currentTimeMillis()));
                        scanResult = result;
                        // For example, with faceAuthFailCount = 2 the code path runs and
                        // isInputCode is forced to true; with 0 or 1, face shows the identity
                        // form.
                        if (faceAuthFailCount > 1) {//刷脸验证失败大于1次,改用验证码验证
                            isInputCode = true;
                            qrCodeVerifyApply();
                        } else {
                            face(result);
                        }
                    }
                }
            }
        });
    }

    private void qrCodeVerifyApply() {
        CtidCcbParamRequestBean ccbParamRequestBean = new CtidCcbParamRequestBean();
        // The same "0014" value is set here, in ApplyData and in qrCodeVerify, so the apply and
        // verify steps carry one application ID.
        ccbParamRequestBean.setApl_Exmp_ID("0014");//申请业务应用ID
        IctidAuthService.ApplyData applyData = new IctidAuthService.ApplyData
                (0, "00001006", "0014");

        // getApplyData runs on a background thread. onPostExecute runs on the UI thread, so the
        // bean changes and the presenter call happen there.
        new AsyncTask<Void, Integer, Result<String>>() {
            @Override
            protected Result<String> doInBackground(Void... voids) {
                return ctidAuthService.getApplyData(applyData);
            }

            @Override
            protected void onPostExecute(Result<String> stringResult) {
                // The result value is used as Base64_Pic_Txn_Inf without reading
                // stringResult.code.
                ccbParamRequestBean.setBase64_Pic_Txn_Inf(stringResult.value);
                if (isInputCode) {//输入验证码
                    ccbParamRequestBean.setCtf_Mnplt_Mode_ID("1");//证件处理模式标识
                } else {//扫脸
                    ccbParamRequestBean.setCtf_Mnplt_Mode_ID("2");
                }
                ctidRequestBean.setCcbParam(ccbParamRequestBean);
                ctidRequestBean.setTXCODE("CtidQRCodeVerifyApl");
                // Request code 1 sends the response to onCtidSuccess, which passes it to
                // qrCodeVerify.
                ctidPresenter.DownCtid(1, ctidRequestBean);
            }
        }.execute();
    }

    private void qrCodeVerify(String qrData) {
        // qrData is the step 1 response as JSON. Its Apl_Aply_TrcNo links this verify request to
        // the apply, and Ctfn_Ahn_Stm_ID is passed to both auth service calls.
        JSONObject object = JSON.parseObject(qrData);
        String apl_aply_trcNo = object.getString("Apl_Aply_TrcNo");
        String ctfn_ahn_stm_id = object.getString("Ctfn_Ahn_Stm_ID");//实人认证渠道标识
        CtidCcbParamRequestBean ccbParamRequestBean = new CtidCcbParamRequestBean();
        ccbParamRequestBean.setApl_Exmp_ID("0014");//申请业务应用ID
        ccbParamRequestBean.setApl_Aply_TrcNo(apl_aply_trcNo);
        new AsyncTask<Void, Integer, Pair<Result<String>, Result<String>>>() {
            @Override
            protected Pair<Result<String>, Result<String>> doInBackground(Void... voids) {
                IctidAuthService.QRCodeData qrCodeData = new IctidAuthService.QRCodeData
                        (scanResult, "00001006", "0014");
                // In code mode, first holds the auth code result and second the QR result. In face
                // mode first is null, so onPostExecute reads first only when isInputCode is true.
                // isInputCode must not change between the two callbacks, or that read would hit
                // null.
                return isInputCode ?//是否输入验证码
                        new Pair<>(ctidAuthService.getAuthCodeData(ctfn_ahn_stm_id, 1),//验证码安全
                                ctidAuthService.getAuthQRCodeData(ctfn_ahn_stm_id, qrCodeData)) :
                        new Pair<>(null, ctidAuthService.getAuthQRCodeData(ctfn_ahn_stm_id, qrCodeData));//人脸+证件照片
            }

            @Override
            protected void onPostExecute(Pair<Result<String>, Result<String>> resultResultPair) {
                if (isInputCode) {
                    // A non-zero auth code result ends the flow with the cancel status, and no
                    // step 2 request is sent.
                    if (resultResultPair.first.code != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("status", "2");
                        intent.putExtra("message", "取消");
                        setResult(RESULT_FIRST_USER, intent);
                        finish();
                        return;
                    }
                    ccbParamRequestBean.setRmrk_1_Rcrd_Cntnt(resultResultPair.first.value);//验证码安全
                    // Code mode sends an empty live picture.
                    ccbParamRequestBean.setBase64_Pic_Txn_Inf("");//活体图片
                    ccbParamRequestBean.setCtf_Mnplt_Mode_ID("1");//证件处理模式标识
                } else {
                    ccbParamRequestBean.setBase64_Pic_Txn_Inf(faceBase64String);//活体图片
                    ccbParamRequestBean.setCtf_Mnplt_Mode_ID("2");//证件处理模式标识
                }
                // The QR result (second) is sent in both modes.
                ccbParamRequestBean.setRmrk_2_Rcrd_Cntnt(resultResultPair.second.value);//人脸+证件照片
                ccbParamRequestBean.setRsrv_2_Inf_Dsc(scanResult);//二维码信息
                ctidRequestBean.setCcbParam(ccbParamRequestBean);
                ctidRequestBean.setTXCODE("CtidQRCodeVerify");
                // Request code 2 sends the response to the decrypt branch of onCtidSuccess.
                ctidPresenter.DownCtid(2, ctidRequestBean);
            }
        }.execute();
    }

    /**
     * 软键盘listener
     */
    private void onKeyBoardListener() {
        // Only the isInput flag changes on keyboard show or hide. Each change is also logged with
        // the keyboard height.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                isInput = true;
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                isInput = false;
            }
        });
    }

    private void face(String qrCode) {
        // Keeps the scanned value and reveals the rlAuth form. The form's button then validates
        // input and calls faceAuth.
        this.qrCode = qrCode;
        rlAuth.setVisibility(View.VISIBLE);
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        // The superclass handler runs first. Case 0 reads the three form fields after the storage,
        // phone, location, audio and camera permissions are granted.
        super.authorizationSuccessful(permissionsrequestCode);
        switch (permissionsrequestCode) {
            case 0:
                String name = ed_name.getText().toString();
                String id = ed_id.getText().toString();
                String phone = et_phone.getText().toString();
                break;
        }
    }

    @Override
    public void onCtidSuccess(int requestCode, String result) {
        // Request code 1 (apply) leads to the verify step. Request code 2 (verify) carries an
        // encrypted body that must be decrypted before it can be parsed.
        switch (requestCode) {
            case 1:
                qrCodeVerify(result);
                break;
            case 2:
                // Decrypts the response body through EncryptUtils. The result must be JSON
                // containing Rsrv_2_Inf_Dsc.
                String dret_enc_inf = EncryptUtils.getInstance().syyDecryptResponseBody(result);
                JSONObject object = JSON.parseObject(dret_enc_inf);
                String Rsrv_2_Inf_Dsc = object.getString("Rsrv_2_Inf_Dsc");
                requestIdCardData(Rsrv_2_Inf_Dsc);
                break;
        }
    }

    @Override
    public void onCtidFailure(int requestCode, String type) {

    }


    private void requestIdCardData(String bid) {

    }

}
