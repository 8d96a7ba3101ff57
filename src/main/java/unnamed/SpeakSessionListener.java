/*
 * Relays player events to the owning SpeakSession's main-looper handler as messages: 3 for pause,
 * 4 for resume, 5 for progress, 6 for end. Pause and resume are posted only while a user listener
 * is set; progress and end are posted unconditionally, the end message carrying the SpeechError or
 * null on normal completion.
 */
package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

class SpeakSessionListener implements PlayerListener {
    final SpeakSession session;

    SpeakSessionListener(SpeakSession session) {
        this.session = session;
    }

    @Override
    public void onPaused() {
        if (this.session.userListener != null)
            Message.obtain(this.session.handler, 3).sendToTarget();
    }

    @Override
    public void onResumed() {
        if (this.session.userListener != null)
            Message.obtain(this.session.handler, 4).sendToTarget();
    }

    @Override
    public void onProgress(int curPos, int maxLen, int progress) {
        // curPos and maxLen travel in arg1 and arg2, the progress value as the message object.
        Message.obtain(this.session.handler, 5, curPos, maxLen, Integer.valueOf(progress)).sendToTarget();
        Logs.v("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][onPercent] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] play---progress:"+System.currentTimeMillis());
    }

    @Override
    public void onError(SpeechError error) {
        Logs.e("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][onError] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"]  onError:"+error);
        Message.obtain(this.session.handler, 6, error).sendToTarget();
        // On error the player is marked stopped and the session cancelled with notifyError false,
        // so cancel adds no 20017 completion of its own.
        if (this.session.audioPlayer != null) {
            this.session.audioPlayer.markStopped();
        }
        this.session.cancel(false);
    }

    @Override
    public void onCompleted() {
        Logs.v("AIPSDK", "["+Thread.currentThread().getName()+"][SpeakSession][onStoped] [Line "+Thread.currentThread().getStackTrace()[2].getLineNumber()+"] play---complete:"+System.currentTimeMillis());
        Message.obtain(this.session.handler, 6, null).sendToTarget();
    }
}
