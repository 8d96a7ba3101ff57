/*
 * Callbacks PcmPlayer delivers on the main thread for completion, pause, resume, progress and
 * errors.
 */
package unnamed;

import com.iflytek.aipsdk.util.SpeechError;

public interface PlayerListener {
    public void onCompleted();
    public void onPaused();
    public void onResumed();
    public void onProgress(int cur, int total, int pos);
    public void onError(SpeechError error);
}
