/*
 * TTS synthesis controller built on SessionConfig, which stores the parameters in mSessionParams.
 * createSynthesizer hands out one shared instance. The constructor builds a SpeechSynthesizerImpl
 * and posts message 0 to an InitHandler that runs on the main looper. Speaking calls forward to
 * the implementation, and startSpeaking first copies in the session parameters. destroy clears the
 * shared instance only when the implementation's stop succeeds.
 */
package com.iflytek.aipsdk.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.aipsdk.common.InitListener;

import unnamed.SessionConfig;
import unnamed.InitHandler;
import unnamed.SpeechSynthesizerImpl;

/**
 * TTS SDK 合成控制器
 */
public class SpeechSynthesizer extends SessionConfig {

    private static final String TAG = "SpeechSynthesizer";

    /**
     * The one synthesizer createSynthesizer hands out, until destroy clears it.
     */
    private static SpeechSynthesizer mInstance = null;

    private SpeechSynthesizerImpl mSynthesizer = null;


    /**
     * 初始化监听器。
     */
    public InitListener mInitListener = null;

    /**
     * Field initializers run before the constructor body, so this handler already exists when the
     * constructor sends its message.
     */
    private Handler mUiHandler = new InitHandler(this, Looper.getMainLooper());



    /**
     * 构造合成实例
     *
     * @param context
     * @param listener
     * @return
     */
    public synchronized static SpeechSynthesizer createSynthesizer(Context context,
                                               InitListener listener) {
        // A later call returns the existing instance and ignores its context and listener, so the
        // new listener is not stored.
        if (null == mInstance) {
            // The new object posts its own init message, so the listener is called once for it.
            mInstance = new SpeechSynthesizer(context, listener);
        }
        return mInstance;
    }

    /**
     * 获取合成实例
     *
     * @return
     */
    public static SpeechSynthesizer getSynthesizer() {
        return mInstance;
    }

    /**
     * Only createSynthesizer sets mInstance, so an object built directly here is not what
     * getSynthesizer returns.
     */
    public SpeechSynthesizer(Context context, InitListener listener) {
        this.mInitListener = listener;
        mSynthesizer = new SpeechSynthesizerImpl(context);
        // sendToTarget only queues the message (what, arg1 and arg2 are all 0). InitHandler
        // therefore handles it later on the main thread, never inside this constructor.
        Message.obtain(mUiHandler, 0, 0, 0, null).sendToTarget();
    }

    /**
     * 开始合成
     *
     * @param text     合成文本
     * @param listener 合成回调
     * @return 错误码
     */
    public int startSpeaking(String text, SynthesizerListener listener) {

        int errorCode;
        if (null == mSynthesizer) {
            // 未初始化服务
            errorCode = 21001;

        } else {
            // Parameters are copied into the implementation before next_text is removed. A
            // next_text value therefore applies to this start only.
            mSynthesizer.setParameter(mSessionParams);
            mSessionParams.removeParam("next_text");
            // Null text throws NullPointerException. Surrounding spaces are dropped, so "  hi "
            // becomes "hi".
            errorCode = mSynthesizer.startSpeaking(text.trim(), listener);
        }

        return errorCode;
    }

    /**
     * 暂停合成
     */
    public void pauseSpeaking() {
        if (null == mSynthesizer) {
            return;
        }

        // Pause, resume and stop act only while isSpeaking is true; otherwise they do nothing.
        if (mSynthesizer.isSpeaking()) {
            mSynthesizer.pauseSpeaking();
        }
    }

    /**
     * 继续合成播放
     */
    public void resumeSpeaking() {
        if (null == mSynthesizer) {
            return;
        }

        if (mSynthesizer.isSpeaking()) {
            mSynthesizer.resumeSpeaking();
        }
    }

    /**
     * 停止合成
     */
    public void stopSpeaking() {
        if (null == mSynthesizer) {
            return;
        }

        if (mSynthesizer.isSpeaking()) {
            mSynthesizer.stopSpeaking(false);
        }
        return;
    }

    /**
     * 是否正在合成
     *
     * @return
     */
    public boolean isSpeaking() {
        if (null == mSynthesizer) {
            return false;
        }

        return mSynthesizer.isSpeaking();
    }

    /**
     * 设置合成参数
     *
     * @param key   参数KEY
     * @param value 参数值
     * @return true：成功 false：失败
     */
    @Override
    public boolean setParameter(String key, String value) {
        return super.setParameter(key, value);
    }

    @Override
    public void setNewParams(String params) {
        super.setNewParams(params);
        if (mSynthesizer != null) {
            mSynthesizer.setNewParams(params);
        }
    }

    /**
     * 获取合成参数信息
     *
     * @param key 参数key
     * @return
     */
    @Override
    public String getParameter(String key) {
        // tts_play_state is read live from the implementation as a decimal string, so state 2
        // gives "2".
        if ("tts_play_state".equals(key) && null != mSynthesizer) {
            return mSynthesizer.getState() + "";
        } else {
            return super.getParameter(key);
        }
    }

    /**
     * 销毁合成
     *
     * @return
     */
    public boolean destroy() {
        // ret starts as true, so with no implementation the instance is still cleared. If stop
        // returns false, mInstance is kept.
        boolean ret = true;
        if (mSynthesizer != null) {
            ret = mSynthesizer.stop();
        }
        if (ret) {
            mInstance = null;
        }
        return ret;
    }

    /**
     * 追加文本
     *
     * @param text
     */
    public void setParamEx(String text) {
        // Null or empty text is ignored.
        if (!TextUtils.isEmpty(text) && mSynthesizer != null) {
            mSynthesizer.setPendingText(text);
        }
    }

    /* 获取Session ID
     * @return session ID
     */
    public String getSessionID() {
        return mSynthesizer.getSessionId();
    }


}
