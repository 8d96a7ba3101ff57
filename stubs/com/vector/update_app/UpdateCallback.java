package com.vector.update_app;

/**
 * Steps of an update check: the app parses the server's answer into an {@link UpdateAppBean} and is told
 * whether there is a new version.
 */
public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
