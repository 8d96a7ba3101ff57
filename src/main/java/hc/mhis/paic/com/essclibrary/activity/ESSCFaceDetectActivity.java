/*
 * Runs a face liveness check and sends the captured face to a photo check. It reads a JSON request
 * from the "info" extra, opens the camera preview and face detector, and asks for a shuffled set
 * of motions under a 20 second countdown. On a passing result it turns the stored face frame into
 * a bitmap. MsgThread then sends that bitmap and the request map to Biap.checkPhoto and passes the
 * parsed reply to MsgHandler on the main thread, which reports it to the static listener set by
 * toNextActivity and finishes. onResume starts detection, sometimes behind a guide dialog, and
 * onPause stops it, releasing the detector, camera and listener once the activity is finishing.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pingan.ai.face.control.LiveFaceConfig;
import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.ai.face.manager.PaFaceDetectorManager;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;

import essclib.pingan.ai.cameraview.impl.PreviewCallback;
import essclib.pingan.ai.cameraview.surfaceview.CameraSurfaceView;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.bean.CheckPhotoReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.common.Tips;
import hc.mhis.paic.com.essclibrary.dialog.FaceExitDialog;
import hc.mhis.paic.com.essclibrary.dialog.TimeOutDialog;
import hc.mhis.paic.com.essclibrary.dialog.TipDialog;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.BitmapUtil;
import hc.mhis.paic.com.essclibrary.utils.SpUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ESSCFaceDetectActivity extends ESSCBaseActivity implements View.OnClickListener, PreviewCallback {

    private PaFaceDetectorManager detector;
    private ImageView mIvBack;
    private TextView tvTime;
    private TextView tvBlinkTime;
    private TextView sdkVersion;
    private CameraSurfaceView cameraSurfaceView;
    private ImageView ivFaceBg;
    private ProgressBar progressBar;
    private RelativeLayout rlTitle;
    /**
     * Parsed request from the "info" extra. faceTitle, faceType and aliveActions are read from it,
     * and the whole map is passed to checkPhoto.
     */
    private HashMap mFaceReqMap;
    /**
     * Counts every preview frame, and the first 15 are never sent to the detector. It is not reset
     * on restart, so a later attempt gets frames from the first callback.
     */
    private int previewCount = 0;
    private static final int FACE_DETECT_TIME_OUT = 0;
    /**
     * Internal value that onDetectTips sends to onDetectMotion for tip 1019, so the no-face
     * background is shown.
     */
    private static final int FACE_DETECT_EYE_COVERED = -4;
    private TimeOutDialog mTimeOutDialog;
    private FaceExitDialog mFaceExitDialog;
    private TextView mTvTitle;
    private TipDialog tipDialog;
    /**
     * True only when faceType is the string "5". It forces the guide dialog on every resume that
     * creates one and picks preview mode 0 instead of 1.
     */
    private boolean modleFlag = false;
    /**
     * Created during activity construction on the main thread, so its messages are handled on the
     * main looper.
     */
    private MsgHandler mMsgHandler = new MsgHandler(this);

    static {
        // Loaded once when the class is initialised, before any detector call in this class.
        System.loadLibrary("face_detect");
    }

    /**
     * Static, so it is shared by all instances. toNextActivity sets it and doFaceonPause clears it
     * when the activity is finishing.
     */
    private static PingAnFaceLitener pingAnFaceLitenerS;

    /**
     * 人脸检测Bitmap
     *
     * @param faceReqMap
     */
    private void compressBitmap(HashMap faceReqMap) {
        // Reads back the frame that onDetectComplete stored. A missing frame or a failed
        // conversion throws here, and the caller catches it and finishes. Preview stops before the
        // upload so no further frames reach the detector.
        PaFaceDetectFrame paFaceDetectFrame = EsscSDK.getAceFaceInfo();
        Bitmap bitmap = BitmapUtil.getBitmap(paFaceDetectFrame.frmaeWidth, paFaceDetectFrame.frameHeight, paFaceDetectFrame.frame, paFaceDetectFrame.frmaeOri);
        LogUtils.e("图片的大小是", "" + bitmap.getByteCount());
        cameraSurfaceView.stopPreview();
        toResultActivity(faceReqMap, bitmap);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        LogUtils.e("--------------create--------");
        getFaceParam();
        // The value must be the string "5". A numeric 5 in the JSON parses as an Integer, is not
        // equal to "5", and leaves modleFlag false.
        if(mFaceReqMap.get("faceType")!=null&&mFaceReqMap.get("faceType").equals("5")){
            modleFlag = true;
        }else{
            modleFlag = false;
        }
        initView();
        // Registered under "face" so that errortoSend can close the activity through EsscSDK when
        // its weak reference has been cleared.
        EsscSDK.addDestoryActivity(this, "face");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_face_detect;
    }

    /**
     * 界面销毁或onpause
     */
    private void doFaceonPause() {

        // Runs on every pause. Detection, preview and countdown stop and the dialogs are
        // dismissed. tipDialog keeps its reference, so the next onResume skips the guide and
        // starts detection directly.
        if (detector != null) {
            detector.stopFaceDetect();
        }
        if (cameraSurfaceView != null) {
            cameraSurfaceView.stopPreview();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (mTimeOutDialog != null) {
            mTimeOutDialog.dismiss();
        }
        if (mFaceExitDialog != null) {
            mFaceExitDialog.dismiss();
        }
        // Only a finishing activity releases the detector and camera, drops pending handler
        // messages and clears the listener. After that, a MsgThread still running reports nothing
        // through the handler path.
        if (isFinishing()) {
            LogUtils.e("facedestory", "人脸退出");
            if (mMsgHandler != null) {
                mMsgHandler.removeCallbacksAndMessages(null);
            }
            if (detector != null) {
                detector.release();
            }
            if (cameraSurfaceView != null) {
                cameraSurfaceView.relase();
            }
            if (pingAnFaceLitenerS != null) {
                pingAnFaceLitenerS = null;
            }
            modleFlag = false;
        } else {
            LogUtils.e("facedestory", "人脸onpause");
        }
    }

    /**
     * 启动画面
     */
    private void doFaceonResume() {
        LogUtils.e("--------------resume--------");
        try {
            // A camera open failure is only logged, and startPreview still runs afterwards.
            cameraSurfaceView.openCamera();
        } catch (Exception e) {
            LogUtils.e("cameraerror", "-------------" + e.toString() + "--------------");
        }
        cameraSurfaceView.startPreview();
        // The guide shows when no TipDialog exists yet and either the "isGuide" preference is true
        // (the default) or modleFlag is set. Detection and the timer wait until it is closed, and
        // closing stores isGuide false.
        if (tipDialog == null && ((boolean) SpUtil.get(this, "isGuide", true) || modleFlag)) {
            tipDialog = new TipDialog();
            if (!tipDialog.isVisible()) {
                tipDialog.show(getFragmentManager(), null);
                timer.cancel();
            }
            tipDialog.setOnCloseClickListener(new TipDialog.OnCloseClickListener() {
                @Override
                public void onCloseClick() {
                    startFaceDetect();
                    timer.start();
                    SpUtil.put(ESSCFaceDetectActivity.this, "isGuide", false);
                }
            });

        } else {
            startFaceDetect();
            timer.start();
        }
    }

    /**
     * 设置文字颜色
     */
    private void initTitleTextColor() {
        // Colours come from the base class fields and are applied only when those fields are
        // non-empty.
        if (!TextUtils.isEmpty(mTitleColor)) {
            setTitleandStateColor(rlTitle);
        }
        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mTvTitle);
        }
        if (!TextUtils.isEmpty(mBackIconColor)) {
            setBackIconColor(mIvBack, R.mipmap.essc_iv_back);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        doFaceonPause();
    }

    /**
     * 初始化 数据
     */
    private void getFaceParam() {
        try {
            String info = getIntent().getStringExtra("info");
            LogUtils.e("facereq", info);
            // If parsing throws, or gives nothing for an empty or missing info, mFaceReqMap falls
            // back to an empty map. Title, actions and faceType then take their defaults.
            mFaceReqMap = JSONObject.parseObject(info, HashMap.class);
            if (mFaceReqMap == null) {
                mFaceReqMap = new HashMap();
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
            mFaceReqMap = new HashMap();
        }
    }

    /**
     * 初始化sdk
     */
    private void initDetector() {
        // The detector is a shared instance. The listener set here receives all detection
        // callbacks for this activity.
        detector = PaFaceDetectorManager.getInstance();
        detector.initFaceDetector(this);
        LiveFaceConfig.setPA_Live_Switch(true);
        detector.setLoggerEnable(false);
        detector.setOnFaceDetectorListener(onPaFaceDetectorListener);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_faceback);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvBlinkTime = (TextView) findViewById(R.id.tv_blink_time);
        progressBar = (ProgressBar) findViewById(R.id.pb_face_detect);
        ivFaceBg = (ImageView) findViewById(R.id.iv_bg_face);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_toolbar);
        FrameLayout flPreview = (FrameLayout) findViewById(R.id.fl_preview);
        sdkVersion = (TextView) findViewById(R.id.sdk_version);
        mTvTitle = (TextView) findViewById(R.id.tv_facetitle);
        // The title text is replaced only by a non-empty faceTitle. Otherwise the layout text
        // stays.
        Object faceTitle = mFaceReqMap.get("faceTitle");
        if (faceTitle != null && !TextUtils.isEmpty(faceTitle.toString())) {
            mTvTitle.setText(faceTitle.toString());
        }
        mIvBack.setOnClickListener(this);
        // The detector is assigned before initPreviewView registers the frame callback, so
        // onPreviewFrame has a detector to call.
        initDetector();
        initTitleTextColor();
        initPreviewView(flPreview);
    }

    private void initPreviewView(FrameLayout flPreview) {
        cameraSurfaceView = new CameraSurfaceView(this);
        // The camera mode passed to initPreview follows modleFlag: 0 when faceType is "5", 1
        // otherwise.
        if(modleFlag){
            cameraSurfaceView.initPreview(flPreview, 0);
        }else{
            cameraSurfaceView.initPreview(flPreview, 1);
        }
        cameraSurfaceView.setPreviewCallback(this);
    }

    /**
     * MsgThread reaches the handler through this method to post the parsed result. A new handler
     * is made only if the field is null.
     */
    private MsgHandler getMsgHandler() {
        if (mMsgHandler == null) {
            LogUtils.e("bbug", "新建msghandler");
            mMsgHandler = new MsgHandler(this);
            return mMsgHandler;
        } else {
            LogUtils.e("bbug", "返回默认");
            return mMsgHandler;
        }

    }

    /**
     * 摄像头预览帧回调
     *
     * @param data
     */
    @Override
    public void onPreviewFrame(byte[] data) {
        // Example: frames 1 to 15 are dropped, and frame 16 is the first passed on, with its count
        // as index plus the camera mode, orientation and size.
        previewCount++;
        if (previewCount > 15) {
            detector.detectPreviewFrame(previewCount, data, cameraSurfaceView.getCameraMode(), cameraSurfaceView.getCameraOri(), cameraSurfaceView.getCameraWidth(), cameraSurfaceView.getCameraHeight());
        }
    }

    OnPaFaceDetectorListener onPaFaceDetectorListener = new OnPaFaceDetectorListener() {
        @Override
        public void onDetectFaceInfo(int state, PaFaceDetectFrame paFaceDetectFrame) {
        }

        @Override
        public void onDetectComplete(int state, PaFaceDetectFrame paFaceDetectFrame) {
            // Any completion cancels the countdown, so its onFinish cannot open a second dialog
            // over this result.
            timer.cancel();
            // 1022 表示检测通过，其余结果按失败处理
            if (state == 1022) {
                EsscSDK.setAceFaceInfo(paFaceDetectFrame);
                try {
                    compressBitmap(mFaceReqMap);
                } catch (Exception e) {
                    LogUtils.e("error", e.toString());
                    finish();
                }

            } else {
                showErrorDialog(1);
            }
        }

        @Override
        public void onDetectMotionType(int motionResult) {
            onDetectMotion(motionResult);
        }

        @Override
        public void onDetectMotionDone(int motionType, PaFaceDetectFrame paFaceDetectFrame) {
            // Each finished motion calls timer.start again, which sets a new 20 second deadline
            // measured from now for the next motion.
            timer.start();
            if (paFaceDetectFrame != null) {
                // These type codes match the ones startFaceDetect builds from aliveActions, and
                // each code's frame goes to its own EsscSDK slot.
                if (motionType == 2000) {
                    EsscSDK.setAceEyeFaceInfo(paFaceDetectFrame);
                } else if (motionType == 2020) {
                    EsscSDK.setAceHeadFaceInfo(paFaceDetectFrame);
                } else if (motionType == 2010) {
                    EsscSDK.setAceMouthFaceInfo(paFaceDetectFrame);
                } else if (motionType == 2040) {
                    EsscSDK.setAceLeftHeadInfo(paFaceDetectFrame);

                } else if (motionType == 2030) {
                    EsscSDK.setAceRightHeadInfo(paFaceDetectFrame);
                }
            }
        }

        @Override
        public void onDetectTips(int code) {
            // Every tip updates the text. Listed codes also go to onDetectMotion for the
            // background, 1019 becomes the eye-covered case, 1020 restarts the countdown, and any
            // other code only changes the text.
            tvBlinkTime.setText(Tips.getDescription(code));
            if (code == 1001 || code == 1016 || code == 1018 || code == 1017 || code == 1011 ||
                    code == 1010 || code == 1014 || code == 1013 || code == 1012 || code == 1007 ||
                    code == 1005 || code == 1006 || code == 1004 || code == 1008 || code == 1009 ||
                    code == 1021) {
                onDetectMotion(code);
            } else if (code == 1019) {
                onDetectMotion(FACE_DETECT_EYE_COVERED);
            } else if (code == 1020) {
                timer.start();
            }
        }
    };

    private void onDetectMotion(int type) {
        tvBlinkTime.setText(Tips.getDescription(type));
        // Types 1016 to 1018 and the eye-covered value show the no-face background, the five
        // motion codes show the face background, and other types keep the current one.
        if (type == 1017 || type == 1018 || type == 1016) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_noface);
        } else if (type == 2000 || type == 2010 || type == 2020 || type == 2040 || type == 2030) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_face);
        } else if (type == FACE_DETECT_EYE_COVERED) {// 遮挡眼睛
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_noface);
            LogUtils.e("遮挡");
        }
    }

    /**
     * A 20000 ms countdown that ticks each second. onTick shows whole seconds left, so 19500 ms
     * shows "19". When it runs out, the timeout dialog opens with code 0.
     */
    private CountDownTimer timer = new CountDownTimer(20000, 1000) {

        @Override
        public void onTick(long l) {
            tvTime.setText(String.valueOf(l / 1000));
        }

        @Override
        public void onFinish() {
            showErrorDialog(FACE_DETECT_TIME_OUT);
        }
    };

    /**
     * 保存参数
     *
     * @param context
     * @param faceParam
     * @param listener
     */
    public static void toNextActivity(Activity context, String faceParam, PingAnFaceLitener listener) {
        // The listener is kept statically because the new activity cannot receive it through the
        // Intent. Only the request string travels as the "info" extra.
        pingAnFaceLitenerS = listener;
        Intent intent = new Intent(context, ESSCFaceDetectActivity.class);
        intent.putExtra("info", faceParam);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_faceback) {
            showExitDialog();

        }
    }

    /**
     * The progress bar shows while the upload and check run on a separate thread, keeping the
     * network call off the main thread.
     */
    private void toResultActivity(HashMap faceReqMap, Bitmap bitmap) {
        progressBar.setVisibility(View.VISIBLE);
        MsgThread mMsgThread = new MsgThread(this, bitmap, faceReqMap);
        mMsgThread.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("--------------newIntent--------");
    }

    private void startFaceDetect() {
        // Frames from an earlier attempt are cleared so a restart does not keep stale motion
        // frames.
        EsscSDK.setAceEyeFaceInfo(null);
        EsscSDK.setAceHeadFaceInfo(null);
        EsscSDK.setAceMouthFaceInfo(null);
        EsscSDK.setAceLeftHeadInfo(null);
        EsscSDK.setAceRightHeadInfo(null);
        ArrayList<Integer> ints = new ArrayList<>();
        try {
            // Actions "1" to "5" map to motion codes and unknown strings are skipped. For example,
            // ["1","3"] gives [2000, 2010] before shuffling. A missing or empty list gives [2000],
            // but a list of only unknown strings leaves the motion list empty.
            List<String> aliveActions = (List<String>) mFaceReqMap.get("aliveActions");
            if (aliveActions != null && aliveActions.size() > 0) {
                for (String action : aliveActions) {
                    int code;
                    switch (action) {
                        case "1"://眨眼
                            code = 2000;
                            break;
                        case "2"://抬头
                            code = 2020;
                            break;
                        case "3":
                            code = 2010;
                            break;
                        case "4"://向右转头
                            code = 2030;
                            break;
                        case "5"://向左转头
                            code = 2040;
                            break;
                        default:
                            continue;
                    }
                    ints.add(code);
                }
            } else {
                ints.add(2000);
            }
        } catch (Exception e) {
            ints.add(2000);
        }
        // Shuffling gives a different motion order on each attempt, including restarts from the
        // dialogs.
        Collections.shuffle(ints);
        detector.setMotions(ints);
        // Stopping first makes a restart from a dialog begin a new session instead of continuing
        // the previous one.
        detector.stopFaceDetect();
        detector.startFaceDetect();
    }

    /**
     * Static, with a weak reference, so a queued result does not keep a finished activity
     * reachable.
     */
    private static class MsgHandler extends Handler {
        WeakReference<ESSCFaceDetectActivity> actReference;

        public MsgHandler(ESSCFaceDetectActivity activity) {
            actReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            try {
                // Only what == 0 is handled. MsgThread sets it for a parsed checkPhoto reply.
                if (what == 0) {
                    CheckPhotoReultBean checkPhotoResult = (CheckPhotoReultBean) msg.obj;
                    if (pingAnFaceLitenerS != null) {
                        actReference.get().progressBar.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(checkPhotoResult.getMsgCode())) {
                            // A msgCode of "000000" (case-insensitive) becomes code "001". Any
                            // other or empty msgCode becomes "002".
                            if ("000000".equalsIgnoreCase(checkPhotoResult.getMsgCode())) {
                                checkPhotoResult.setCode("001");
                            } else {
                                checkPhotoResult.setCode("002");
                            }
                        } else {
                            checkPhotoResult.setCode("002");
                        }
                        pingAnFaceLitenerS.onResult(checkPhotoResult);
                    }
                    // The activity finishes even when no listener is set. If the activity was
                    // collected, get() returns null, and the exception goes to errortoSend.
                    actReference.get().progressBar.setVisibility(View.GONE);
                    actReference.get().finish();
                }
            } catch (Exception e) {
                errortoSend(actReference);
            }
        }
    }

    /**
     * Runs checkPhoto off the main thread. It holds the activity only weakly, so it does not keep
     * the activity alive while the call is in progress.
     */
    private static class MsgThread extends Thread {
        HashMap<String, String> mFaceReq;
        WeakReference<ESSCFaceDetectActivity> mThreadActivityRef;
        Bitmap bitmap;

        public MsgThread(ESSCFaceDetectActivity context, Bitmap bitmap, HashMap faceReq) {
            mThreadActivityRef = new WeakReference<>(context);
            this.bitmap = bitmap;
            mFaceReq = faceReq;
        }

        @Override
        public void run() {
            super.run();
            Message msg = Message.obtain();
            // A missing activity, bitmap, request or handler ends the thread with an empty result
            // through errortoSend, and no upload is made.
            if (mThreadActivityRef == null || mThreadActivityRef.get() == null || bitmap == null ||
                    mFaceReq == null || mThreadActivityRef.get().mMsgHandler == null) {
                LogUtils.e("-------------facenull-----------------");
                errortoSend(mThreadActivityRef);
                return;
            }
            // checkPhoto blocks this thread and returns the reply as a string, which is empty on
            // failure.
            byte[] bmByte = BitmapUtil.bitmap2Bytes(bitmap);
            String faceResult = Biap.getInstance().checkPhoto(mFaceReq, bmByte);
            LogUtils.e("face", faceResult);
            try {
                if (TextUtils.isEmpty(faceResult)) {
                    errortoSend(mThreadActivityRef);
                } else {
                    // A reply that fails to parse throws, and the catch below reports an empty
                    // result.
                    CheckPhotoReultBean checkPhotoReult = JSONObject.parseObject(faceResult, CheckPhotoReultBean.class);
                    msg.obj = checkPhotoReult;
                    msg.what = 0;
                    mThreadActivityRef.get().getMsgHandler().sendMessage(msg);
                }
            } catch (Exception e) {
                LogUtils.e("-------------facecatch-----------------");
                errortoSend(mThreadActivityRef);
            }

        }

    }

    /**
     * Reports an empty CheckPhotoReultBean to the listener. It finishes the activity if it is
     * still reachable, or otherwise closes it through the "face" flag registered in baseInit.
     * Called from the photo-check thread, it moves to the main thread first, where the handler
     * delivers the other results.
     */
    private static void errortoSend(final WeakReference<ESSCFaceDetectActivity> mThreadActivityRef) {
        // The re-posted call checks the weak reference again when it runs on the main thread, so
        // it acts on the activity state at that moment.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    errortoSend(mThreadActivityRef);
                }
            });
            return;
        }
        LogUtils.e("-------------sendError-----------------");
        if (pingAnFaceLitenerS != null) {
            CheckPhotoReultBean checkPhotoReult = new CheckPhotoReultBean();
            pingAnFaceLitenerS.onResult(checkPhotoReult);
        }
        if (mThreadActivityRef != null && mThreadActivityRef.get() != null) {
            mThreadActivityRef.get().finish();
        } else {
            EsscSDK.getInstance().destoryFlagActivity("face");
        }
    }

    /**
     * 显示错误提示dialog
     */
    private void showErrorDialog(int code) {
        // Code 0 comes from the timeout and code 1 from a failed detection. Detection and the
        // countdown stop before the dialog shows, so no callbacks change the screen behind it.
        detector.stopFaceDetect();
        tvBlinkTime.setText("");
        tvTime.setText("0");
        timer.cancel();
        mTimeOutDialog = new TimeOutDialog(code);
        mTimeOutDialog.show(getFragmentManager(), null);
        mTimeOutDialog.setOnExitClickListener(new TimeOutDialog.onExitClickListener() {
            @Override
            public void onExitClick() {
                finish();
            }
        });
        mTimeOutDialog.setOnReDetectClickListener(new TimeOutDialog.onReDetectClickListener() {
            @Override
            public void onReDetectClick() {
                // Retrying restarts the 20 second countdown and then a new shuffled detection
                // session through startFaceDetect.
                timer.start();
                startFaceDetect();
            }
        });
    }

    /**
     * Pauses detection and the countdown while the user chooses to leave or restart. Restart calls
     * timer.start and then startFaceDetect, like a retry from the error dialog.
     */
    private void showExitDialog() {
        detector.stopFaceDetect();
        tvBlinkTime.setText("");
        tvTime.setText("0");
        timer.cancel();
        mFaceExitDialog = new FaceExitDialog();
        mFaceExitDialog.show(getFragmentManager(), null);
        mFaceExitDialog.setOnExitClickListener(new FaceExitDialog.onFaceExitListener() {
            @Override
            public void exit() {
                finish();
            }

            @Override
            public void restart() {
                timer.start();
                startFaceDetect();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera and restarts detection after every pause, because doFaceonPause stops
        // both.
        doFaceonResume();
    }
}
