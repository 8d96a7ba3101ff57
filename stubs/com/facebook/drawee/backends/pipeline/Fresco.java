package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Stand-in for Fresco's start-up: the code draws no Drawee views (its pictures go through Glide), so
 * initialize only records that it was called.
 */
public class Fresco {
    private static boolean initialized;

    private Fresco() {
    }

    public static void initialize(Context context) {
        // The real Fresco builds its image pipeline here.
        initialized = true;
    }
}
