package com.sensetime.service;

import android.content.Context;

/**
 * Plain stand-in for the SenseTime licence service of the card recognition engine (a native engine
 * and its licence server, not here). Activation is refused: no key is accepted, so the recognizer
 * never becomes usable.
 */
public class STService {

    private static STService instance;
    private boolean activated;

    private STService() {
    }

    public static synchronized STService getInstance(Context context) {
        if (instance == null) {
            instance = new STService();
        }
        return instance;
    }

    /** Asks for activation with the app's id and secret; the stand-in licence server refuses. */
    public void activateInBackground(String appId, String appSecret) {
        activated = false;
    }

    public boolean isActivated() {
        return activated;
    }
}
