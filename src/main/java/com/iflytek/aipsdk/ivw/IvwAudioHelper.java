/*
 * Wraps a native wake-word engine behind Android-facing calls, and reports results through the
 * init listener with a message and a code. initIvw stores a parameter string and tears down any
 * existing instance. It then initializes the engine, loads three resource buffers from assets
 * (res=0) or file paths (res=1), creates an instance, sets one parameter and starts it with a
 * wakeup callback. Audio reaches the engine only through wakeUp, either directly from startAudio
 * or from the microphone recorder that startRecord creates with a callback bound to this helper.
 * The shared field sid marks an initialized instance, so initIvw must succeed before startAudio or
 * startRecord. destroy releases everything in reverse order and clears sid.
 */
package com.iflytek.aipsdk.ivw;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.local_ivw.local_ivw;
import com.iflytek.util.Logs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AudioHandler;
import unnamed.AudioInputListener;
import unnamed.AudioRecorder;
import unnamed.IvwAudioCallback;
import unnamed.IvwWakeupListener;

/**
 * 唤醒助手
 */
public class IvwAudioHelper {

    /**
     * Used as the class tag inside every log prefix written by this helper.
     */
    public final String TAG = IvwAudioHelper.class.getSimpleName();
    /**
     * Each buffer is filled by one of the loaders and passed to wIvwResourceadd together with its
     * full length. The field keeps referring to it after loading.
     */
    private byte[] mlp_resource = null;// 主MLP文件
    private byte[] filler_resource = null;// 垃圾词FILLER词网文件
    private byte[] keyword_resource = null;// 唤醒词资源

    /**
     * A null or empty value means there is no live engine instance: startAudio and startRecord
     * then report onError(-1), initIvw skips destroy, and destroy only stops the recorder.
     */
    public String sid;// 唤醒动态库sid
    /**
     * Accumulates parameters through putMultiParam on every init. The keys read here are res,
     * mlp_resource, filler_resource, keyword_resource, wivw_param and wivw_param_value.
     */
    HashParam mrHashParam = new HashParam();
    /**
     * Set only by initIvw and consumed by loadWakeRes, so it always holds the string from the
     * latest init call.
     */
    private String newParams;
    public AudioHandler audioHandler = new AudioHandler(this);
    public int filter_audio = 0;

    Context context;
    private IvwAudioInitListener ivwAudioInitListener;
    /**
     * Replaced on every startAudio or startRecord call, so only the most recent listener receives
     * results.
     */
    public IvwAudioListener mListener;

    public long ivwCurrentTime;

    /**
     * Only keeps the context; getAssetByteData needs it to open assets. No native call happens
     * until initIvw.
     */
    public IvwAudioHelper(Context context) {
        this.context = context;
    }

    /**
     * Merges the parameters, initializes the engine and picks the loader from res. For example, if
     * res is absent, getInt returns -1, neither branch matches, and the listener gets code -3.
     */
    private void loadWakeRes() {
        mrHashParam.putMultiParam(newParams);
        // 加载唤醒引擎
        int ret = local_ivw.wIvwInit(null);

        // The engine's own nonzero code is forwarded as-is. The listener is called here without a
        // null check, so initIvw must be given one.
        if (ret != 0) {// 唤醒引擎初始化失败
            ivwAudioInitListener.onIvwAudioInit("wIvwInit false", ret);
        } else {// 唤醒库加载成功
            if (mrHashParam.getInt("res", -1) == 0)
                getAssetIvwRes(mrHashParam.getString("mlp_resource"), mrHashParam.getString("filler_resource"), mrHashParam.getString("keyword_resource"));
            else if (mrHashParam.getInt("res", -1) == 1)
                loadIvwRes(mrHashParam.getString("mlp_resource"), mrHashParam.getString("filler_resource"), mrHashParam.getString("keyword_resource"));
            else
                ivwAudioInitListener.onIvwAudioInit("Please check the value of 'res'", -3);

        }
    }

    /**
     * 从assets目录中读取相应的MLP、filler和keyword词网文件，并启动唤醒
     */
    private void getAssetIvwRes(String mlp_assets_name, String filler_assets_name, String keyword_assets_name) {
        // Loads the resources in the fixed order MLP, FILLER, KEYWORD, stopping at the first
        // nonzero engine code and reporting it. Only when all three load does it create the
        // instance, set the parameter and start it. Null names or unreadable assets report -2.
        int ret;
        if (mlp_assets_name == null || filler_assets_name == null || keyword_assets_name == null) {// 唤醒资源为空
            if (ivwAudioInitListener != null)
                ivwAudioInitListener.onIvwAudioInit("Waking resource is empty", -2);
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("唤醒资源为空"));

        } else {
            // getAssetByteData returns null on any exception, such as a missing asset name, so the
            // null check below also covers read failures.
            mlp_resource = getAssetByteData(mlp_assets_name);
            filler_resource = getAssetByteData(filler_assets_name);
            keyword_resource = getAssetByteData(keyword_assets_name);
            if (mlp_resource == null || filler_resource == null || keyword_resource == null) {// 唤醒资源为空
                if (ivwAudioInitListener != null)
                    ivwAudioInitListener.onIvwAudioInit("Waking resource is empty", -2);
                Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("唤醒资源为空"));

            } else {

                // The id and tag pairs used here (1000/IVW_MLP, 2000/IVW_FILLER, 3000/IVW_KEYWORD)
                // must match the ones destroy passes to wIvwResourcedel, so change them together.
                ret = local_ivw.wIvwResourceadd(1000, "IVW_MLP", mlp_resource, 1, mlp_resource.length);
                if (ret != 0) {
                    Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] the IVW_MLP is " + ret);
                    if (ivwAudioInitListener != null)
                        ivwAudioInitListener.onIvwAudioInit("IVW_MLP唤醒资源加载异常", ret);
                    Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("IVW_MLP唤醒资源加载异常"));

                } else {

                    ret = local_ivw.wIvwResourceadd(2000, "IVW_FILLER", filler_resource, 1, filler_resource.length);
                    if (ret != 0) {
                        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] the IVW_FILLER is " + ret);
                        if (ivwAudioInitListener != null)
                            ivwAudioInitListener.onIvwAudioInit("IVW_FILLER唤醒资源加载异常", ret);
                        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("IVW_FILLER唤醒资源加载异常"));

                    } else {
                        ret = local_ivw.wIvwResourceadd(3000, "IVW_KEYWORD", keyword_resource, 1, keyword_resource.length);
                        if (ret != 0) {
                            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] the IVW_KEYWORD is " + ret);
                            if (ivwAudioInitListener != null)
                                ivwAudioInitListener.onIvwAudioInit("IVW_KEYWORD唤醒资源加载异常", ret);
                            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("IVW_KEYWORD唤醒资源加载异常"));
                        } else {
                            // sid is assigned before wIvwStart runs. If start fails, sid stays
                            // non-empty, so the next initIvw calls destroy first.
                            sid = local_ivw.wIVWCreantinst("xxxxvxnn");
                            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] wIVWCreantinst sid:" + sid);
                            // Both values fall back to defaults. With neither key present, the
                            // call becomes wIvwSetparams(sid, "wivw_param_sid", sid).
                            String param = mrHashParam.getString("wivw_param");
                            param = TextUtils.isEmpty(param) ? "wivw_param_sid" : param;
                            String value = mrHashParam.getString("wivw_param_value");
                            value = TextUtils.isEmpty(value) ? sid : value;
                            // The return code is only logged, and a nonzero value does not stop
                            // wIvwStart from being called.
                            int ret_set = local_ivw.wIvwSetparams(sid, param, value);
                            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + "ret_set : " + ret_set);
                            // The callback is built around this helper and registered under the
                            // name "func_wake_up" when the instance starts.
                            IvwWakeupListener mwakeUpCallback = new IvwWakeupListener(this);
                            ret = local_ivw.wIvwStart(sid, "func_wake_up", mwakeUpCallback);
                            if (ret != 0) {
                                if (ivwAudioInitListener != null)
                                    ivwAudioInitListener.onIvwAudioInit("wIvwStart唤醒资源加载异常", ret);
                                Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("wIvwStart唤醒资源加载异常"));

                            } else {
                                if (ret == 0 && ivwAudioInitListener != null) {
                                    ivwAudioInitListener.onIvwAudioInit("init success", 0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 从文件路径中读取相应的MLP、filler和keyword词网文件，并启动唤醒
     */
    private void loadIvwRes(String mlp_assets_name, String filler_assets_name, String keyword_assets_name) {

        // Follows the same sequence and error codes as getAssetIvwRes, but reads the resources
        // from filesystem paths. getFileByteData returns null only for a path that does not exist,
        // so a failed read still yields a buffer of the file's length.
        int ret;
        if (mlp_assets_name == null || filler_assets_name == null || keyword_assets_name == null) {// 唤醒资源为空
            if (ivwAudioInitListener != null)
                ivwAudioInitListener.onIvwAudioInit("Waking resource is empty", -2);
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("唤醒资源为空"));

        } else {
            mlp_resource = getFileByteData(mlp_assets_name);
            filler_resource = getFileByteData(filler_assets_name);
            keyword_resource = getFileByteData(keyword_assets_name);
            if (mlp_resource == null || filler_resource == null || keyword_resource == null) {// 唤醒资源为空
                if (ivwAudioInitListener != null)
                    ivwAudioInitListener.onIvwAudioInit("Waking resource is empty", -2);
                Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("唤醒资源为空"));

            } else {

                // Uses the same id and tag pairs as the asset path, so destroy releases resources
                // from either loader the same way.
                ret = local_ivw.wIvwResourceadd(1000, "IVW_MLP", mlp_resource, 1, mlp_resource.length);
                if (ret != 0) {
                    Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] the IVW_MLP is " + ret);
                    if (ivwAudioInitListener != null)
                        ivwAudioInitListener.onIvwAudioInit("IVW_MLP唤醒资源加载异常", ret);
                    Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("IVW_MLP唤醒资源加载异常"));

                } else {
                    ret = local_ivw.wIvwResourceadd(2000, "IVW_FILLER", filler_resource, 1, filler_resource.length);
                    if (ret != 0) {
                        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] the IVW_FILLER is " + ret);
                        if (ivwAudioInitListener != null)
                            ivwAudioInitListener.onIvwAudioInit("IVW_FILLER唤醒资源加载异常", ret);
                        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("IVW_FILLER唤醒资源加载异常"));
                    } else {
                        ret = local_ivw.wIvwResourceadd(3000, "IVW_KEYWORD", keyword_resource, 1, keyword_resource.length);
                        if (ret != 0) {
                            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] the IVW_KEYWORD is " + ret);
                            if (ivwAudioInitListener != null)
                                ivwAudioInitListener.onIvwAudioInit("IVW_KEYWORD唤醒资源加载异常", ret);
                            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("IVW_KEYWORD唤醒资源加载异常"));
                        } else {
                            sid = local_ivw.wIVWCreantinst("xxxxvxnn");

                            String param = mrHashParam.getString("wivw_param");
                            param = TextUtils.isEmpty(param) ? "wivw_param_sid" : param;
                            String value = mrHashParam.getString("wivw_param_value");
                            value = TextUtils.isEmpty(value) ? sid : value;

                            int ret_set = local_ivw.wIvwSetparams(sid, param, value);
                            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + "ret_set : " + ret_set);
                            // 设置回调函数至C-API
                            IvwWakeupListener mwakeUpCallback = new IvwWakeupListener(this);
                            // Unlike the asset path, this logs the start code before branching on
                            // it.
                            ret = local_ivw.wIvwStart(sid, "func_wake_up", mwakeUpCallback);
                            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + "wIvwStart ret : " + ret);
                            if (ret != 0) {
                                if (ivwAudioInitListener != null)
                                    ivwAudioInitListener.onIvwAudioInit("wIvwStart唤醒资源加载异常", ret);
                                Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][loadIvwRes] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + new Exception("wIvwStart唤醒资源加载异常"));
                            } else {
                                if (ivwAudioInitListener != null)
                                    ivwAudioInitListener.onIvwAudioInit("init success", 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 唤醒引擎初始化，加载唤醒资源
     */
    public void initIvw(String newParams, IvwAudioInitListener ivwAudioInitListener) {
        // Both fields must be set before loadWakeRes, which reads newParams and reports through
        // the listener.
        this.newParams = newParams;
        this.ivwAudioInitListener = ivwAudioInitListener;

        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][initIvw] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] sid:" + sid);
        // Re-initializing tears down the old instance first. The result of destroy is not checked,
        // so loading proceeds even if teardown stopped early.
        if (!TextUtils.isEmpty(sid)) {// sid不为空则表示已经初始化过了！
            destroy();
        }
        loadWakeRes();

    }

    /**
     * 开始唤醒，此时输入为外部音频流
     */
    public void startAudio(byte[] data, IvwAudioListener listener) {
        this.mListener = listener;

        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][startAudio] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] sid:" + sid);
        // The listener is stored before this check, so the -1 error reaches the listener passed in
        // this call.
        if (TextUtils.isEmpty(sid)) {
            mListener.onError(-1);
        } else {
            // The buffer is handed to the engine synchronously on the caller's thread.
            wakeUp(data);
        }
    }

    /**
     * 开始唤醒，此时输入为麦克风
     */
    public void startRecord(IvwAudioListener listener) {
        this.mListener = listener;

        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][startRecord] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] sid:" + sid);
        if (TextUtils.isEmpty(sid)) {
            mListener.onError(-1);
        } else {
            // Microphone audio flows from the recorder into pcmRecordListener, which was built
            // with this helper.
            start();
        }
    }

    /**
     * Stops any existing recorder first, so at most one recorder is held. Exceptions from
     * startRecording are only logged and are not reported to mListener.
     */
    private void start() {
        if (null != recorder) {
            recorder.stopRecord(true);
        }
        recorder = new AudioRecorder(16000, 16, MediaRecorder.AudioSource.MIC, 40);
        try {
            recorder.startRecording(this.pcmRecordListener);
        } catch (Exception e) {
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][start] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] " + e.getMessage());
        }
    }

    /**
     * 停止录音机
     */
    public void stopRecord() {
        // The null check makes repeated calls harmless. Clearing the field lets start and later
        // stopRecord calls see that no recorder exists.
        if (null != recorder) {
            Logs.v("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][stopRecord] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] ");
            recorder.stopRecord(true);
            recorder = null;
        }
    }

    /**
     * 释放唤醒资源
     */
    public void destroy() {
        // Releases in this order: instance, MLP, FILLER, KEYWORD, then engine uninit. At the first
        // nonzero code it reports and returns, leaving sid set and the recorder running. The
        // listener from initIvw is required, because it is called without a null check.
        int ret = 0;
        if (!TextUtils.isEmpty(sid)) {
            ret = local_ivw.wIvwDestoryinst(sid);
            if (ret != 0) {// 销毁当前唤醒实例
                ivwAudioInitListener.onIvwAudioInit("wIvwDestoryinst false", ret);
                return;
            }
            ret = local_ivw.wIvwResourcedel(1000, "IVW_MLP");
            if (ret != 0) {// 删除MLP文件
                ivwAudioInitListener.onIvwAudioInit("IVW_MLP wIvwResourcedel false", ret);
                return;
            }
            ret = local_ivw.wIvwResourcedel(2000, "IVW_FILLER");
            if (ret != 0) {// 删除filler字典资源
                ivwAudioInitListener.onIvwAudioInit("IVW_FILLER wIvwResourcedel false", ret);
                return;
            }
            ret = local_ivw.wIvwResourcedel(3000, "IVW_KEYWORD");
            if (ret != 0) {// 删除KEYWORD字典资源
                ivwAudioInitListener.onIvwAudioInit("IVW_KEYWORD wIvwResourcedel false", ret);
                return;
            }
            ret = local_ivw.wIvwUninit();
            if (ret != 0) {// 释放唤醒资源
                ivwAudioInitListener.onIvwAudioInit("wIvwUninit false", ret);
                return;
            }
            // Clearing sid makes startAudio and startRecord report -1, and makes initIvw skip
            // teardown.
            sid = "";
            ivwAudioInitListener.onIvwAudioInit("uninit success", 0);
        }
        // Reached either when no instance existed or after a full teardown, never after an early
        // return.
        stopRecord();
    }

    /**
     * Created during construction with this helper, and passed to every recorder that start
     * creates.
     */
    AudioInputListener pcmRecordListener = new IvwAudioCallback(this);// 录音监听

    private AudioRecorder recorder;// 录音机

    /**
     * 将数据写入文件
     */
    public void write(byte[] fData, String path) throws IOException {
        // Overwrites the file at path. The stream is closed in finally even when write throws, and
        // the IOException still propagates to the caller.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(path));
            out.write(fData);
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 将音频数据写入唤醒动态库
     */
    public final void wakeUp(byte[] fData) {
        // Uses whatever sid is current and passes the whole array. fData must not be null, because
        // its length is read.
        local_ivw.wIvwAudiowrite(sid, fData, fData.length);
    }

    /**
     * Description:从assets目录中读取相应的文件
     *
     * @return byte[]
     */
    private byte[] getAssetByteData(String fileName) {
        // Copies the asset one byte at a time into a growing buffer. Any exception, including a
        // missing asset, returns null instead of throwing.
        InputStream in = null;
        ByteArrayOutputStream bos = null; // 字节数组输出流
        try {
            in = context.getAssets().open(fileName);
            bos = new ByteArrayOutputStream();
            int ch = 0;
            while ((ch = in.read()) != -1) {
                bos.write(ch);
            }
            byte[] out = bos.toByteArray();
            bos.close();
            bos = null;
            return out;
        } catch (Exception e) {
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getAssetByteData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] e=" + e);

            return null;
        }
    }

    /**
     * 从文件路径中读取相应文件
     */
    private byte[] getFileByteData(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {

            return null;
        }

        // The buffer is sized from file.length() cast to int and filled by one read call. On
        // IOException the already allocated array is still returned.
        byte[] data = new byte[(int) file.length()];
        FileInputStream fis = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(file);
            dis = new DataInputStream(fis);
            dis.read(data, 0, data.length);

        } catch (IOException e) {
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getFileByteData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] e=" + e);

        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (dis != null) {
                    dis.close();
                }
            } catch (IOException e2) {
                Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + TAG + "][getFileByteData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] e=" + e2);

            }
        }
        // Non-null whenever the file existed at the start of the method.
        return data;
    }

}
