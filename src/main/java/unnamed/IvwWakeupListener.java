/*
 * Passes the local engine's wake-up events to the helper's listener, after stamping ivwCurrentTime
 * with the current time.
 */
package unnamed;

import com.iflytek.aipsdk.ivw.IvwAudioHelper;
import com.iflytek.local_ivw.ivwListener;

public class IvwWakeupListener implements ivwListener {
    final IvwAudioHelper ivwHelper;

    public IvwWakeupListener(IvwAudioHelper ivwHelper) {
        this.ivwHelper = ivwHelper;
    }

    @Override
    public void onMVWWakeup(String result, int code) {
        this.ivwHelper.ivwCurrentTime = System.currentTimeMillis();
        if (this.ivwHelper.mListener != null) {
            // The engine's code argument is not passed on; the listener always gets 0.
            this.ivwHelper.mListener.onWakeUp(result, 0);
        }
    }
}
