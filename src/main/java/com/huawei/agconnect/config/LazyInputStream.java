package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * A configuration stream opened on first use.
 */
public abstract class LazyInputStream {

    private final Context context;
    private InputStream inputStream;

    public LazyInputStream(Context context) {
        this.context = context;
    }

    public abstract InputStream get(Context context);

    /**
     * get runs on first use. It runs again only after close, or if it returned null.
     */
    public final InputStream loadInputStream() {
        if (inputStream == null) {
            inputStream = get(context);
        }
        return inputStream;
    }

    public final void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                // nothing to do
            }
            // Cleared so that the next loadInputStream opens a fresh stream.
            inputStream = null;
        }
    }
}
