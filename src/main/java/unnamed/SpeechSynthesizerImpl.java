/*
 * Coordinates a current SpeakSession that plays now with an optional next session prepared for the
 * next_text parameter. startSpeaking cancels a session still speaking, then reuses the prepared
 * session when its text matches and it is running without error, or discards it and starts afresh;
 * startSession creates the current session with autoPlay and prepares a next one when next_text is
 * given. startNext resumes the prepared session. Every access to the two session fields in
 * startSpeaking, startNext and the pause, resume, state and stop methods is synchronized on this,
 * and pending text goes to existing sessions or into pendingText when one is missing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.aipsdk.tts.SynthesizerListener;
import com.iflytek.util.Logs;

public class SpeechSynthesizerImpl extends BaseSynthesizer implements SessionCallback {


    private Context appContext = null;

    /**
     * Session that plays now; replaced by startSession or by a promoted next session, and nulled
     * by stopSpeaking.
     */
    private SpeakSession currentSession = null;

    /**
     * Session prepared for next_text; promoted to current when startSpeaking receives the same
     * text.
     */
    private SpeakSession nextSession = null;

    /**
     * Kept while a session is missing and applied to sessions created later; cleared by
     * stopSpeaking and stop.
     */
    private String pendingText = "";

    public SpeechSynthesizerImpl(Context context){
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][startSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] startSpeaking enter");
        synchronized (this) {
            // Removed so next_text applies only to this call and is not carried in the params
            // handed to the sessions.
            String nextText = this.mSessionParams.remove("next_text");
            if ((this.currentSession != null) && (this.currentSession.isSpeaking())) {
                // tts_interrupt_error, default false, decides whether the interrupted session's
                // listener gets the 20017 completion.
                this.currentSession.cancel(this.mSessionParams.getBoolean("tts_interrupt_error", false));
            }
            if (this.nextSession == null) {
                startSession(text, listener, nextText);
            } else if (text.equals(this.nextSession.text)) {
                // A prepared session reaches speaking only after resume has run on it, for
                // instance through startNext; one that failed or never started is cancelled and
                // replaced.
                if ((this.nextSession.error != null) || (!this.nextSession.speaking)) {
                    this.nextSession.cancel(false);
                    this.nextSession = null;
                    startSession(text, listener, nextText);
                }
                else {
                    // Example: a call with "A" and next_text "B" leaves A current and B prepared;
                    // once B is speaking, a later call with "B" promotes it here and prepares any
                    // new next_text.
                    SpeakSession preparedSession = this.nextSession;
                    this.nextSession = null;
                    if (!TextUtils.isEmpty(nextText))
                    {
                        this.nextSession = new SpeakSession(this.appContext);
                        this.nextSession.setCallback(this);
                        if (!TextUtils.isEmpty(pendingText)) {
                            this.nextSession.setPendingText(pendingText);
                        }
                        this.nextSession.prepare(nextText, this.mSessionParams);
                    }
                    this.currentSession = preparedSession;
                    this.currentSession.setListener(listener);
                    // resumePlayback creates the player the prepared session lacked, then starts
                    // it once its buffer is ready.
                    this.currentSession.resumePlayback();
                    // When the promoted session's paused flag is set, startNext calls resume on
                    // the newly prepared next session, if any.
                    if (this.currentSession.paused) {
                        startNext();
                        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][startSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] startSpeaking NextSession pause");
                    }
                }
            } else {
                // Text differs from the prepared session, so it is discarded.
                this.nextSession.cancel(false);
                this.nextSession = null;
                startSession(text, listener, nextText);
            }
        }
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][startSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] startSpeaking leave");
        // Always returns 0.
        return 0;
    }
    /**
     * The current session starts at once with autoPlay true and so owns a player; the next session
     * only gets prepare, so it neither synthesizes nor plays until resume.
     */
    private void startSession(String text, SynthesizerListener listener, String nextText)
    {
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][startSession] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] new Session Start");
        this.currentSession = new SpeakSession(this.appContext);
        this.currentSession.setCallback(this);
        // Stored on the session before startSpeaking, which reapplies it once the synthesizer
        // exists.
        if (!TextUtils.isEmpty(pendingText)) {
            this.currentSession.setPendingText(pendingText);
        }
        this.currentSession.startSpeaking(text, this.mSessionParams, this.newParams, listener, true);
        if (!TextUtils.isEmpty(nextText))
        {
            this.nextSession = new SpeakSession(this.appContext);
            this.nextSession.setCallback(this);
            if (!TextUtils.isEmpty(pendingText)) {
                this.nextSession.setPendingText(pendingText);
            }
            this.nextSession.prepare(nextText, this.mSessionParams);
        }
    }

    /**
     * Resumes the prepared next session, which synthesizes without a player until promoted; called
     * from startSpeaking and through SessionCallback.
     */
    @Override
    public void startNext()
    {
        synchronized (this)
        {
            if (this.nextSession != null)
                this.nextSession.resume();
        }
    }

    public void pauseSpeaking()
    {
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][pauseSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] pauseSpeaking enter");
        synchronized (this)
        {
            if (this.currentSession != null)
                this.currentSession.pause();
        }
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][pauseSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] pauseSpeaking leave");
    }

    public void resumeSpeaking()
    {
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][resumeSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] resumeSpeaking enter");
        synchronized (this)
        {
            if (this.currentSession != null)
                this.currentSession.resumePlayback();
        }
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][resumeSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] resumeSpeaking leave");
    }

    public boolean isSpeaking()
    {
        boolean speaking = false;
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][isSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] isSpeaking enter");
        synchronized (this)
        {
            if (this.currentSession != null)
                speaking = this.currentSession.isSpeaking();
        }
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][isSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] isSpeaking leave");
        return speaking;
    }

    public int getState()
    {
        // 4 with no current session, matching SpeakSession.getState when it has no player.
        int state = 4;
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][getState] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] getState enter");
        synchronized (this)
        {
            if (this.currentSession != null)
                state = this.currentSession.getState();
        }
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][getState] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] getState leave");
        return state;
    }

    /**
     * isUser is passed as notifyError only to the current session, so only its listener may
     * receive the 20017 completion; the next session is cancelled silently. Both fields are
     * nulled, so the following startSpeaking starts a fresh session.
     */
    public void stopSpeaking(boolean isUser) {
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][stopSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] stopSpeaking enter:"+isUser);
        synchronized (this) {
            if (this.currentSession != null) {
                Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][stopSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] -->stopSpeaking cur");
                this.currentSession.cancel(isUser);
                this.currentSession = null;
            }
            if (this.nextSession != null) {
                Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][stopSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] -->stopSpeaking cur next");
                this.nextSession.cancel(false);
                this.nextSession = null;
            }
        }
        pendingText = "";
        Logs.d("AIPSDK", "["+Thread.currentThread().getName()+"][SpeechSynthesizerImpl][stopSpeaking] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] stopSpeaking leave");
    }

    @Override
    public boolean stop()
    {
        this.pendingText = "";
        // Sessions are cancelled before the base stop runs; always returns true.
        stopSpeaking(false);
        super.stop();
        return true;
    }

    public void setPendingText(String text) {
        // Empty text is ignored; each existing session receives the text, and if either session is
        // missing it is also stored in pendingText.
        if (!TextUtils.isEmpty(text)){
            if (this.nextSession !=null){
                this.nextSession.setPendingText(text);
            } else {
                pendingText = text;
            }
            if (this. currentSession !=null){
                this.currentSession.setPendingText(text);
            } else {
                pendingText = text;
            }
        }
    }
    public String getSessionId(){
        // Requires a current session; it is null before the first startSpeaking and after
        // stopSpeaking.
        return this.currentSession.getSessionId();
    }
}
