package com.iflytek.aipsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.iflytek.aipsdk.asr.RecognizerListener;
import com.iflytek.aipsdk.asr.RecognizerResult;
import com.iflytek.aipsdk.asr.SpeechRecognizer;
import com.iflytek.aipsdk.common.InitListener;
import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.aipsdk.tts.SpeechSynthesizer;
import com.iflytek.aipsdk.tts.SynthesizerListener;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.crashcollect.CrashCollector;
import com.iflytek.mt_scylla.mt_scylla;
import com.symetor.fintech.app.commons.chat.ChatUtils;
import com.symetor.fintech.app.commons.chat.MySpeechError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.TtsListener;
import unnamed.TtsSynthesizer;

/**
 * What the chat's voice input and read-aloud (ChatUtils) call: a recognizer session that takes
 * audio and ends, and a synthesizer session that is synthesized and played to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechSessionsTest {

    private final List<Integer> initCodes = new ArrayList<Integer>();
    private final List<String> events = new ArrayList<String>();

    private final InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            initCodes.add(code);
        }
    };

    private void idleUntil(String event, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!events.contains(event) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void synthesizerSpeaksTextToTheEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SpeechSynthesizer tts = new SpeechSynthesizer(context, initListener);
        tts.setNewParams("engine_type=cloud,svc=tts,aue=raw,vid=65040,auf=4");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, initCodes.size());
        assertEquals(0, initCodes.get(0).intValue());

        final SpeechError[] completion = new SpeechError[] {new SpeechError(0)};
        int code = tts.startSpeaking("您好，请问有什么可以帮您", new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                events.add("begin");
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                events.add("buffer");
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                events.add("progress");
            }

            @Override
            public void onCompleted(SpeechError error) {
                completion[0] = error;
                events.add("completed");
            }

            @Override
            public void onBufferCompleted(String path, int errorCode) {
            }

            @Override
            public void onEvent(int type, int arg1, int arg2, Bundle obj) {
            }
        });
        assertEquals(0, code);
        idleUntil("completed", 20000);
        assertTrue(events.toString(), events.contains("begin"));
        assertTrue(events.toString(), events.contains("buffer"));
        assertTrue(events.toString(), events.contains("completed"));
        assertNull(completion[0]);
    }

    @Test
    public void chatReadAloudIsToldItsEngineStarted() {
        final List<String> calls = new ArrayList<String>();
        ChatUtils chat = ChatUtils.getInstance();
        chat.setChatSynthesizerListener((ChatUtils.ChatSynthesizerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ChatUtils.ChatSynthesizerListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        try {
            chat.ChatSpeechSynthesizerInit(RuntimeEnvironment.getApplication());
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList("InitSynthesizer"), calls);
        } finally {
            chat.setChatSynthesizerListener(null);
            CrashCollector.stop();
        }
    }

    @Test
    public void chatReadAloudHandsTheSdksErrorToItsListener() throws Exception {
        final List<String> messages = new ArrayList<String>();
        ChatUtils chat = ChatUtils.getInstance();
        chat.setChatSynthesizerListener((ChatUtils.ChatSynthesizerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ChatUtils.ChatSynthesizerListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onCompleted")) {
                        messages.add(((MySpeechError) args[0]).getMessage());
                    }
                    return null;
                }));
        try {
            java.lang.reflect.Field field = ChatUtils.class.getDeclaredField("synthesizerListener");
            field.setAccessible(true);
            SynthesizerListener sdkSide = (SynthesizerListener) field.get(chat);
            SpeechError error = new SpeechError(10111);
            sdkSide.onCompleted(error);
            sdkSide.onCompleted(null);
            assertEquals(Arrays.asList(error.getMessage(), null), messages);
        } finally {
            chat.setChatSynthesizerListener(null);
        }
    }

    @Test
    public void createSynthesizerHandsBackTheOneItMadeBefore() {
        Context context = RuntimeEnvironment.getApplication();
        SpeechSynthesizer first = SpeechSynthesizer.createSynthesizer(context, initListener);
        assertSame(first, SpeechSynthesizer.createSynthesizer(context, initListener));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, initCodes.size());
        assertTrue(first.destroy());
    }

    @Test
    public void recognizerTakesAudioAndEndsTheSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SpeechRecognizer asr = SpeechRecognizer.createRecognizer(context, initListener);
        // The app hands in the audio itself instead of the microphone.
        asr.setParameter("params", "svc=iatnlp,auf=audio/L16;rate=16000,aue=raw,audio_source=-1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, initCodes.get(0).intValue());

        final SpeechError[] error = new SpeechError[1];
        int code = asr.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
                events.add("begin");
            }

            @Override
            public void onEndOfSpeech() {
                events.add("end");
            }

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                events.add("result");
            }

            @Override
            public void onError(SpeechError e) {
                error[0] = e;
                events.add("error");
            }

            @Override
            public void onEvent(int type, int arg1, int arg2, Bundle obj) {
            }

            @Override
            public void onWakeUp(String result, int score) {
            }
        });
        assertEquals(0, code);
        idleUntil("begin", 5000);
        assertTrue(events.toString(), events.contains("begin"));
        assertTrue(asr.isListening());

        assertEquals(0, asr.writeAudio(new byte[1280], 0, 1280));
        asr.stopListening();
        idleUntil("end", 5000);
        assertTrue(events.toString(), events.contains("end"));
        // No recognizing engine is present here, so the session ends without a match.
        assertNotNull(error[0]);
        assertEquals(20005, error[0].getErrorCode());
        assertTrue(asr.destroy());
    }

    @Test
    public void anEngineErrorWhileFetchingAudioEndsTheSynthesis() throws Exception {
        HandlerThread thread = new HandlerThread("tts-test");
        thread.start();
        TtsSynthesizer tts = new TtsSynthesizer(RuntimeEnvironment.getApplication(), new HashParam(), thread, "");
        java.lang.reflect.Field engine = TtsSynthesizer.class.getDeclaredField("engine");
        engine.setAccessible(true);
        // an engine that takes the text but fails to hand out its audio
        engine.set(tts, new mt_scylla() {
            @Override
            public synchronized int SCYMTAudioGetEx(String sid, byte[] audio, int[] audioLen, int[] status,
                                                    int[] error, Object extra) {
                audioLen[0] = 0;
                error[0] = 10111;
                return 10111;
            }
        });
        final LinkedBlockingQueue<SpeechError> errors = new LinkedBlockingQueue<SpeechError>();
        TtsListener listener = new TtsListener() {
            public void onAudioData(ArrayList<byte[]> chunks, int progress, int begin, int end, String seg, String path) { }
            public void onError(SpeechError e) { errors.add(e); }
            public void onErrorCode(int errorcode) { }
            public void onAudioPath(String filePath, int errorCode) { }
        };
        tts.startSynthesis("hello", listener);
        assertEquals(10111, errors.poll(5, TimeUnit.SECONDS).getErrorCode());
        assertFalse(tts.isRunning());
        tts.cancel(true);
        assertNull(errors.poll(200, TimeUnit.MILLISECONDS));
        // a later request runs the chain again
        tts.startSynthesis("hello", listener);
        assertEquals(10111, errors.poll(5, TimeUnit.SECONDS).getErrorCode());
        thread.quit();
    }
}
