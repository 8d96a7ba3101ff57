/*
 * Runs one text-to-speech utterance. startSpeaking builds a TtsSynthesizer and an AudioSource
 * buffer, starts synthesis with SpeakTtsCallback, and creates a PcmPlayer only when autoPlay is
 * set. tryStartPlayback starts the player once pcmBuffer reports itself ready for tts_buffer_time.
 * Player events return through SpeakSessionListener and are posted to SpeakHandler on the main
 * looper. A session can also be readied with prepare, synthesized later by resume without a
 * player, and given one by resumePlayback. cancel and stop clear pending text, notify listeners
 * and then delegate to the base cancel.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.aipsdk.tts.SynthesizerListener;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SpeakSession extends BaseSynthesizer {

    /**
     * Created only by startSpeaking with autoPlay or by resumePlayback; while null, getState
     * reports 4.
     */
    PcmPlayer audioPlayer = null;

    AudioSource pcmBuffer = null;

    SynthesizerListener userListener = null;

    private SynthesizerListener internalListener = null;

    SessionCallback callback = null;

    /**
     * Read from tts_buffer_time (default 0) and handed to isBufferReady to decide when playback
     * may begin.
     */
    private int bufferTime = 0;

    /**
     * Ensures play is called at most once per startSpeaking, which resets it.
     */
    private boolean playStarted = false;

    public boolean speaking = false;

    public boolean paused = false;

    public String text = null;

    public SpeechError error = null;

    private TtsListener ttsCallback = new SpeakTtsCallback(this);

    private PlayerListener playerListener = new SpeakSessionListener(this);

    /**
     * Bound to the main looper, so messages posted by tryStartPlayback and SpeakSessionListener
     * are handled on the main thread.
     */
    Handler handler = new SpeakHandler(this, Looper.getMainLooper());

    private boolean enabled = true;

    /**
     * Extra text forwarded through setParamEx; prepare, resume and startSpeaking reapply it so a
     * newly built synthesizer receives it, and cancel and stop clear it.
     */
    String pendingText = "";

    public SpeakSession(Context context) {
        super(context);
    }

    /**
     * Stores params and text without starting synthesis; resume starts it later.
     */
    public void prepare(String text, HashParam params) {
        setParameter(params);
        if (!TextUtils.isEmpty(this.pendingText))
            setPendingText(this.pendingText);
        this.text = text;
    }

    public void resume() {
        if (this.paused)
            return;
        if (!TextUtils.isEmpty(this.pendingText))
            setPendingText(this.pendingText);
        // autoPlay is false here, so no player exists until resumePlayback creates one.
        startSpeaking(this.text, this.mSessionParams, this.newParams, null, false);
    }

    public void setCallback(SessionCallback callback) {
        this.callback = callback;
    }

    public synchronized void startSpeaking(String text, HashParam params, String initParams, SynthesizerListener listener, boolean autoPlay) {
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][startSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] tts start:"+System.currentTimeMillis());
        this.userListener = listener;
        this.text = text;
        setParameter(params);
        // stream_type defaults to STREAM_MUSIC and request_audio_focus to true; both are used only
        // when autoPlay builds the player.
        int  stream_type = params.getInt("stream_type", AudioManager.STREAM_MUSIC);
        boolean request_audio_focus = params.getBoolean("request_audio_focus", true);

        if(autoPlay){
            audioPlayer = new PcmPlayer(this.context, stream_type, request_audio_focus);
        }

        // A new synthesizer is built on every call, replacing any earlier one on this session.
        this.synthesizer = new TtsSynthesizer(this.context, params, getEngineParam("tts"), initParams);

        params.getString("tts_audio_path");

        // The sample rate must be set before AudioSource is constructed, because the buffer takes
        // it from getSampleRate.
        if(initParams.contains("auf=3"))
        {
            synthesizer.setSampleRate(8000);
        }

        this.pcmBuffer = new AudioSource(this.context, this.synthesizer.getSampleRate(), "");
        this.pcmBuffer.setText(text);
        this.bufferTime = params.getInt("tts_buffer_time", 0);
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][startSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] minPlaySec:"+this.bufferTime);
        this.playStarted = false;
        // Applied only after the synthesizer exists, since setPendingText forwards text only to a
        // non-null synthesizer.
        if (!TextUtils.isEmpty(pendingText)){
            setPendingText(pendingText);
        }
        ((TtsSynthesizer)this.synthesizer).startSynthesis(text, this.ttsCallback);

        this.speaking = true;
    }

    public void setListener(SynthesizerListener listener) {
        this.userListener = listener;
    }

    /**
     * Returns 4 while either the buffer or the player is missing, otherwise the player's own
     * state.
     */
    public int getState() {
        if ((this.pcmBuffer == null) || (this.audioPlayer == null))
            return 4;
        return this.audioPlayer.getPlayState();
    }

    public void pause() {
        if ((this.pcmBuffer == null) || (this.audioPlayer == null))
            return;
        this.audioPlayer.pause();
    }

    /**
     * True while the base reports active, or while the player state is neither 4 nor 0.
     */
    public boolean isSpeaking() {
        return isActive() || ((getState() != 4) && (getState() != 0));
    }

    /**
     * Plays only once, and only when both player and buffer exist and the buffer is ready; message
     * 1 is posted only when a user listener is set.
     */
    final void tryStartPlayback() {
        if (!this.playStarted && (this.audioPlayer != null) && (this.pcmBuffer != null)) {
            if (this.pcmBuffer.isBufferReady(this.bufferTime)) {
                this.playStarted = true;
                this.audioPlayer.play(this.pcmBuffer, this.playerListener);
                if (this.userListener != null)
                    Message.obtain(this.handler, 1).sendToTarget();
            }
        }
    }

    /**
     * If either the buffer or the player is missing, a new default PcmPlayer replaces any existing
     * one and playback still waits for buffer readiness; otherwise the existing player resumes.
     */
    public void resumePlayback() {
        if (this.pcmBuffer == null || this.audioPlayer == null) {
            this.audioPlayer = new PcmPlayer(this.context);
            tryStartPlayback();
            return;
        }
        this.audioPlayer.resume();
    }

    @Override
    public void cancel(boolean notifyError) {
        pendingText = "";
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][cancel] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] SpeakSession cancel notifyError:"+notifyError);
        // Only a session that is still speaking sends event 21002 to both listeners and, when
        // notifyError is true, completes them with SpeechError 20017.
        if (isSpeaking()){
            if (this.userListener != null)
                this.userListener.onEvent(21002, 0, 0, null);
            if (this.internalListener != null)
                this.internalListener.onEvent(21002, 0, 0, null);

            if(notifyError){
                if (this.userListener != null){
                    Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][cancel] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] tts-onCompleted-cancel");
                    Logs.e("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][cancel] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"]  onError:20017");
                    this.userListener.onCompleted(new SpeechError(20017));
                }
                if (this.internalListener != null){
                    Logs.e("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][cancel] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"]  onError:20017");
                    this.internalListener.onCompleted(new SpeechError(20017));
                }
            }
        }
        // Listeners are dropped before the base cancel, and the player is marked stopped
        // afterwards.
        this.userListener = null;
        this.internalListener = null;
        super.cancel(false);
        if (this.audioPlayer != null) {
            this.audioPlayer.markStopped();
        }
    }

    @Override
    public boolean stop() {
        pendingText = "";
        // Cancels under the base lock without the 20017 error; always returns true.
        synchronized (this.lock) {
            cancel(false);
        }
        return true;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    /**
     * 设置缓冲的文本
     */
    public void setPendingText(String text) {
        // Empty or null text is ignored; otherwise it is forwarded to the synthesizer if one
        // exists and kept for later reapplication.
        if (!TextUtils.isEmpty(text)){
            if (synthesizer != null)
                ((TtsSynthesizer)synthesizer).setParamEx(text);
            pendingText = text;
        }
    }
    public String getSessionId(){
        // Needs startSpeaking or resume to have created the synthesizer first.
        return ((TtsSynthesizer)synthesizer).getSessionID();
    }

    /**
     * Appends buffer to filePath, creating missing parent directories; a null path does nothing
     * and write errors are only logged. The path must contain a slash: "/data/out/a.pcm" splits
     * into directory "/data/out" and name "a.pcm".
     */
    void writeData(final byte[] buffer, final String filePath) {
        if(filePath == null) {
            return;
        }

        String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
        String path = filePath.substring(0, filePath.lastIndexOf("/"));
        File file = new File(path);
        if(!file.exists()) {
            file.mkdirs();
        }

        FileOutputStream fos = null;
        File objFile = null;

        try {
            objFile = new File(file, fileName);
            fos = new FileOutputStream(objFile, true);
            fos.write(buffer);
        } catch (Exception e) {
            Logs.v("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][writeData] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] e="+e);
        }
        finally {
            if(fos != null) {
                try {
                    fos.close();
                    fos = null;
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
