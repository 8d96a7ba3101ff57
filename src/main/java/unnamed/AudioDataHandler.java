package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.audio.AudioHelper;

/**
 * Passes recorded audio (messages with arg1 = 1, obj the bytes) through the audio engine, in
 * order, on the main thread.
 */
public class AudioDataHandler extends Handler {
    final AudioHelper audioHelper;

    public AudioDataHandler(AudioHelper audioHelper) {
        // Bound to the main looper, so audioHandel runs on the main thread in send order.
        super(Looper.getMainLooper());
        this.audioHelper = audioHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other messages are ignored.
        if (msg.arg1 == 1 && msg.obj instanceof byte[]) {
            audioHelper.audioHandel((byte[]) msg.obj);
        }
    }
}
