package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.ivw.IvwAudioHelper;

/**
 * Feeds recorded audio (messages with arg1 = 1, obj the bytes) to the wake-up engine, in order, on
 * the main thread.
 */
public class AudioHandler extends Handler {
    final IvwAudioHelper ivwHelper;

    public AudioHandler(IvwAudioHelper ivwHelper) {
        // Bound to the main looper, so wakeUp runs on the main thread in send order.
        super(Looper.getMainLooper());
        this.ivwHelper = ivwHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other messages are ignored.
        if (msg.arg1 == 1 && msg.obj instanceof byte[]) {
            ivwHelper.wakeUp((byte[]) msg.obj);
        }
    }
}
