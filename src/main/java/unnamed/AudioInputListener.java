/*
 * Callbacks through which AudioRecorder reports start, each captured PCM frame, closing and
 * errors.
 */
package unnamed;

import com.iflytek.aipsdk.util.SpeechError;

public interface AudioInputListener {
    public void onStarted(boolean byUser);
    public void onData(byte[] data, int offset, int length);
    public void onClosed();
    public void onError(SpeechError error);
}
