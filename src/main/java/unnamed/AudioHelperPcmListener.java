package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.audio.AudioHelper;
import com.iflytek.aipsdk.util.SpeechError;

/**
 * Copies captured audio, skipping the helper's first filter_audio bytes, and hands it to the
 * helper's audio handler as messages with arg1 = 1.
 */
public class AudioHelperPcmListener implements AudioInputListener {
    final AudioHelper audioHelper;

    public AudioHelperPcmListener(AudioHelper audioHelper) {
        this.audioHelper = audioHelper;
    }

    @Override
    public void onStarted(boolean byUser) {
    }

    @Override
    public void onData(byte[] buffer, int offset, int length) {
        // Null buffers, empty lengths and ranges past the array end are dropped silently.
        if (buffer == null || length <= 0 || buffer.length < offset + length) {
            return;
        }
        // filter_audio counts down across calls. Example: with 100 left, a 64-byte chunk is
        // skipped whole, leaving 36; of the next 64 bytes, 36 are skipped and 28 sent.
        int skip = Math.min(audioHelper.filter_audio, length);
        audioHelper.filter_audio -= skip;
        if (skip == length) {
            return;
        }
        byte[] chunk = new byte[length - skip];
        // Copied so the message owns its bytes.
        System.arraycopy(buffer, offset + skip, chunk, 0, chunk.length);
        Message message = Message.obtain();
        message.arg1 = 1;
        message.obj = chunk;
        audioHelper.audioHandler.sendMessage(message);
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onError(SpeechError error) {
        // Errors are only forwarded when a listener is set.
        if (audioHelper.listener != null) {
            audioHelper.listener.onError(error.getErrorCode());
        }
    }
}
