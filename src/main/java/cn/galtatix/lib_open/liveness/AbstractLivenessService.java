/*
 * Base for liveness services. The constructor registers the instance as AppState's liveness
 * service, replacing any earlier one, and prepares the liveness screen. start launches that
 * screen, and subclasses receive its result in handleResult.
 */
package cn.galtatix.lib_open.liveness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.galtatix.lib.liveness.IlivenessService;
import cn.galtatix.lib_open.ui.lib_liveness.com.sensetime.liveness.silent.SilentLivenessActivity;
import cn.galtatix.lib_open.ui.controller.AppState;


public abstract class AbstractLivenessService implements IlivenessService {

    protected Context context;


    public AbstractLivenessService(Context context) {
        this.context = context;
        AppState.getInstance().livenessService = this;
        SilentLivenessActivity.prepare();
    }

    public void start() {
        Intent intent = new Intent(context, SilentLivenessActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public abstract void handleResult(Intent intent);

    public void unregister() {
        // Clears the slot only if no newer service has replaced this one.
        if (AppState.getInstance().livenessService == this) {
            AppState.getInstance().livenessService = null;
        }
    }

    @Override
    public void finish(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            activity.finish();
        }
    }

}
