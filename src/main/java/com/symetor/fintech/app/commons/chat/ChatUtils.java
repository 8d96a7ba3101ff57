/*
 * Wraps a speech SDK's recognizer and synthesizer in a lazily created singleton, so callers
 * implement the two listener interfaces defined here instead of the SDK's own. Call init once with
 * a Context before any start, speak, listening or session-id call, because those use the static
 * engine fields without a null check. init builds both engines from the app id, org and token held
 * in MemoryData. Private adapter listeners then forward each SDK callback to whichever
 * ChatRecognizerListener or ChatSynthesizerListener is set at that moment, and drop the event when
 * none is set.
 */
package com.symetor.fintech.app.commons.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.iflytek.aipsdk.asr.RecognizerListener;
import com.iflytek.aipsdk.asr.RecognizerResult;
import com.iflytek.aipsdk.asr.SpeechRecognizer;
import com.iflytek.aipsdk.common.InitListener;
import com.iflytek.aipsdk.common.SpeechUtility;
import com.iflytek.aipsdk.tts.SpeechSynthesizer;
import com.iflytek.aipsdk.tts.SynthesizerListener;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.crashcollect.CrashCollector;
import com.iflytek.util.Logs;

public class ChatUtils {


    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ChatUtils mInstance = null;

    /**
     * The engines are static, so every reference to the class shares them, and each init call
     * replaces them; the listeners below are instance fields of the singleton.
     */
    private static SpeechRecognizer mIat;
    private static SpeechSynthesizer mIss;

    /**
     * The adapters read this field at each callback, so swapping it redirects later events without
     * rebuilding the engines.
     */
    public ChatRecognizerListener chatRecognizerListener;
    public ChatSynthesizerListener chatSynthesizerListener;
    /**
     * Only assigned in init; the crash server URL is read statically from ChatModuleInitializer
     * rather than from this instance.
     */
    private ChatModuleInitializer chatModuleInitializer;

    /**
     * Log and crash working directory used during recognizer setup, resolved once when the
     * singleton is constructed.
     */
    private final String BASE_PATH = Environment.getExternalStorageDirectory()
            + "/sdcard/ynga_chat/recognizer";

    /**
     * Counterpart directory used during synthesizer setup.
     */
    private final String BASE_PATH_1=Environment.getExternalStorageDirectory()
            + "/sdcard/ynga_chat/synthesizer";

    /**
     * Private so instances only come from getInstance.
     */
    private ChatUtils() {

    }

    /**
     * Checks once without the lock for the common case, then again inside the lock so two threads
     * racing on first use create only one instance.
     */
    public static ChatUtils getInstance() {
        if (mInstance == null) {
            synchronized (ChatUtils.class) {
                if (mInstance == null) {
                    mInstance = new ChatUtils();
                }
            }
        }

        return mInstance;
    }

    /**
     * Recognizer setup runs before synthesizer setup; calling init again replaces both static
     * engines.
     */
    public void init(Context mContext) {
        chatModuleInitializer = new ChatModuleInitializer();

        ChatSpeechRecognizerInit(mContext);
        ChatSpeechSynthesizerInit(mContext);
    }

    public void ChatSpeechRecognizerInit(Context mContext) {
        String param;
        // Comma-separated key=value string in which extend_params embeds a JSON string whose
        // params value carries org, username, token and ability; the token is read from MemoryData
        // now, so a later token change only takes effect after init runs again.
        param = "appid=" + MemoryData.getInstance().getCHAT_APPID() + ",url=https://speech-gateway.example/znyya,svc=iatnlp,auf=audio/L16;rate=16000,mi=160,aue=raw,output=pcm,type=1,uid=YOUR_UID,extend_params={\"params\":\"org=" + MemoryData.getInstance().getCHAT_ORG()
                + ",username=1001,token=" + MemoryData.getInstance().getCHAT_TOKEN() + ",ability=ab_atsnlp\"}";
        // Replaces the exact token substring with *** before logging, so the log line never shows
        // the token value itself.
        LogUtils.e("语音识别参数:" + param.replace("token=" + MemoryData.getInstance().getCHAT_TOKEN(), "token=***"));
        // mInitListener receives this engine's init result code.
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        mIat.setParameter("param", param);
        // The param variable is reused for a second, unrelated string: the utility's CA
        // certificate path inside the app's private files directory.
        param = "ca_path=" + mContext.getFilesDir() + "/ca.crt,res=1";
        SpeechUtility.createUtility(mContext, param);
        // Logging and crash collection are configured through class-level calls with the
        // recognizer directory; ChatSpeechSynthesizerInit repeats the same calls with its own
        // directory and runs after this within init.
        Logs.setSaveFlag(true, BASE_PATH);
        Logs.setPerfFlag(true);
        Logs.setPrintFlag(true);
        CrashCollector.setDebugable(false);
        CrashCollector.setServerUrl(mContext, ChatModuleInitializer.crashServerUrl);
        CrashCollector.init(mContext, "YOUR_CRASH_COLLECTOR_APP_ID");
        CrashCollector.setWorkDir(BASE_PATH);
    }
    /**
     * Returns the SDK's start code directly, while results arrive asynchronously through
     * recognizerListener; this throws NullPointerException if init has not run.
     */
    public int ChatSpeechRecognizerStart(){
       return  mIat.startListening(recognizerListener);
    }
    /**
     * 语音合成
     */
    public void startSpeaking(String Message) {
        // Events from this utterance come back through synthesizerListener; like the recognizer
        // start, this needs init first.
        mIss.startSpeaking(Message, synthesizerListener);
    }

    public void ChatSpeechSynthesizerInit(Context mContext) {
        String params;
        // Same key=value format as the recognizer parameters, with the token placed inside
        // extend_params next to speed and area.
        params = "engine_type=cloud,svc=tts,uid=YOUR_UID,aue=raw,vid=65040,url=https://speech-gateway.example/znyyb,"
                + "appid=" + MemoryData.getInstance().getCHAT_APPID() + ",auf=4,output=pcm,extend_params={\"params\":\"spd=100,area=anhui,ability=ab_tts,token=" + MemoryData.getInstance().getCHAT_TOKEN() + "\"}";
        LogUtils.e("语音合成参数:" + params.replace("token=" + MemoryData.getInstance().getCHAT_TOKEN(), "token=***"));
        // Shares mInitListener with the recognizer, so either engine's init result reaches both
        // registered listener types.
        mIss = new SpeechSynthesizer(mContext, mInitListener);
        mIss.setNewParams(params);

        params = "ca_path=" + mContext.getFilesDir() + "/ca.crt,res=1";
        SpeechUtility.createUtility(mContext, params);
        Logs.setSaveFlag(true,BASE_PATH_1);
        Logs.setPerfFlag(true);
        Logs.setPrintFlag(true);
        CrashCollector.setDebugable(true);
        CrashCollector.setServerUrl(mContext, ChatModuleInitializer.crashServerUrl);
        CrashCollector.init(mContext,"YOUR_CRASH_COLLECTOR_APP_ID");
        CrashCollector.setWorkDir(BASE_PATH_1);
    }

    /**
     * Any nonzero code counts as failure: a code of 0 calls Init and InitSynthesizer, while any
     * other code calls InitError and InitSynthesizerError; each call is skipped when its listener
     * is null.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                if (chatRecognizerListener != null) {
                    chatRecognizerListener.InitError(code);
                }
                if (chatSynthesizerListener != null) {
                    chatSynthesizerListener.InitSynthesizerError(code);
                }
            } else {
                if (chatRecognizerListener != null) {
                    chatRecognizerListener.Init(code);
                }
                if (chatSynthesizerListener != null) {
                    chatSynthesizerListener.InitSynthesizer(code);
                }
            }

        }
    };
    /**
     * Turns SDK recognizer events into ChatRecognizerListener calls, checking the target listener
     * for null before each one.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            if (chatRecognizerListener != null) {
                chatRecognizerListener.onBeginOfSpeech();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            if (chatRecognizerListener != null) {
                // Only the message is copied into MySpeechError; no other field of the SDK error
                // is carried over.
                MySpeechError mySpeechError = new MySpeechError();
                mySpeechError.setMessage(speechError.getMessage());
                chatRecognizerListener.onError(mySpeechError);
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            if (chatRecognizerListener != null) {
                chatRecognizerListener.onEndOfSpeech();
            }
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            if (chatRecognizerListener != null) {
                // The result object is reduced to its result string, and isLast passes through
                // unchanged so the receiver can tell when the final result of a session has
                // arrived.
                chatRecognizerListener.onResult(recognizerResult.getResultString(), isLast);
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            if (chatRecognizerListener != null) {
                chatRecognizerListener.onVolumeChanged(i, bytes);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            if (chatRecognizerListener != null) {
                chatRecognizerListener.onEvent(i, i1, i2, bundle);
            }
        }

        @Override
        public void onWakeUp(String s, int i) {
            if (chatRecognizerListener != null) {
                chatRecognizerListener.onWakeUp(s, i);
            }
        }
    };

    /**
     * Mirrors the recognizer adapter for synthesizer events, with the same null check on the
     * target listener.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onSpeakBegin();
            }
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String Message) {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onBufferProgress(percent, beginPos, endPos, Message);
            }
        }

        @Override
        public void onSpeakPaused() {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onSpeakPaused();
            }
        }

        @Override
        public void onSpeakResumed() {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onSpeakResumed();
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onSpeakProgress(percent, beginPos, endPos);
            }
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (chatSynthesizerListener != null) {
                // A MySpeechError is passed even after a normal end, so receivers tell success
                // from failure by its message rather than by whether the object is null.
                MySpeechError mySpeechError = new MySpeechError();
                // The SDK hands null after a normal end; the message then stays null.
                if (speechError != null) {
                    mySpeechError.setMessage(speechError.getMessage());
                }
                chatSynthesizerListener.onCompleted(mySpeechError);
            }
        }

        @Override
        public void onBufferCompleted(String s, int i) {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onBufferCompleted(s, i);

            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onEvent(i, i1, i2, bundle);
            }
        }

        @Override
        public void onPreError(int i) {
            if (chatSynthesizerListener != null) {
                chatSynthesizerListener.onPreError(i);
            }
        }
    };

    public ChatRecognizerListener getChatRecognizerListener() {
        return chatRecognizerListener;
    }

    public void setChatRecognizerListener(ChatRecognizerListener chatRecognizerListener) {
        this.chatRecognizerListener = chatRecognizerListener;
    }

    public ChatSynthesizerListener getChatSynthesizerListener() {
        return chatSynthesizerListener;
    }

    public void setChatSynthesizerListener(ChatSynthesizerListener chatSynthesizerListener) {
        this.chatSynthesizerListener = chatSynthesizerListener;
    }


    /**
     * Besides recognition events, this also receives init results from either engine, since both
     * engines share one init listener.
     */
    public interface ChatRecognizerListener {
        public void InitError(int code);

        public void Init(int code);

        public void onVolumeChanged(int volume, byte[] data);

        public void onBeginOfSpeech();

        public void onEndOfSpeech();

        public void onResult(String result, boolean islast);

        public void onError(MySpeechError speechError);

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj);

        public void onWakeUp(String result, int resultcode);
    }

    /**
     * Receives init results from either engine as well as playback and buffering events from the
     * synthesizer adapter.
     */
    public interface ChatSynthesizerListener {

        public void InitSynthesizerError(int code);

        public void InitSynthesizer(int code);


        public void onSpeakBegin();


        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String Message);


        public void onSpeakPaused();


        public void onSpeakResumed();


        public void onSpeakProgress(int percent, int beginPos, int endPos);


        public void onCompleted(MySpeechError myspeechError);


        public void onBufferCompleted(String Message, int cursor);


        public void onEvent(int eventType, int arg1, int arg2, Bundle obj);


        public void onPreError(int errorcode);


    }

    /**
     * Unlike the stop methods this has no null check, so it needs init first.
     */
    public boolean RecognizerIsListening() {
        return mIat.isListening();
    }

    /**
     * Does nothing before init because the engine is checked for null.
     */
    public void RecognizerStopListening() {
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    public void SynthesizerStop() {
        if (mIss != null) {
            mIss.stopSpeaking();
        }
    }

    /**
     * Destroys both engines but leaves the static references in place, so init must run again
     * before the engines are used.
     */
    public void destroy() {
        if (mIat != null) {
            mIat.destroy();
        }
        if (mIss != null) {
            mIss.destroy();
        }
    }

    /**
     * Recognizer session id; getRySessionID below returns the synthesizer's, and both need init
     * first.
     */
    public String getReSessionID() {
        return mIat.getSessionID();
    }


    public String getRySessionID() {
        return mIss.getSessionID();
    }
}
