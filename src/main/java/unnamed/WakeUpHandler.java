/*
 * Passes each message's byte array to the helper's wakeUp, but only while the helper's sid is
 * non-empty. Messages that arrive with no session are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.aipsdk.ivw.IvwAudioHelper;

public class WakeUpHandler extends Handler {
    final IvwAudioHelper ivwHelper;

    public WakeUpHandler(IvwAudioHelper ivwHelper) {
        this.ivwHelper = ivwHelper;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (!TextUtils.isEmpty(this.ivwHelper.sid)) {
            this.ivwHelper.wakeUp((byte[]) message.obj);
        }
    }
}
