/*
 * Callback contract that receives progress notices, the result image bytes and requests to close
 * an activity.
 */
package cn.galtatix.lib.liveness;

import android.app.Activity;

public interface IlivenessService {

    void notify(boolean inProgress, boolean hasResult, String message);

    void deliver(byte[] imageBytes);

    void finish(Activity activity);
}
