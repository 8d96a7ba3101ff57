package com.quadaria.deepshare.server.request;

import com.quadaria.deepshare.server.ServerContext;

/**
 * Request whose response message reports to a {@link InAppDataListener}.
 */
public abstract class InAppDataHolder extends ServerContext {

    private final InAppDataListener listener;

    public InAppDataHolder(String url, InAppDataListener listener) {
        super(url);
        // Fixed at construction; as an InAppDataListener it also receives failures.
        this.listener = listener;
    }

    public InAppDataListener getListener() {
        return listener;
    }
}
