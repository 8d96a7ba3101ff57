package com.quadaria.deepshare.server.request;

import com.quadaria.deepshare.server.ServerContext;

/**
 * Request whose response message reports to a {@link FailListener}.
 */
public abstract class DeferredLinkHolder extends ServerContext {

    private final FailListener listener;

    public DeferredLinkHolder(String url, FailListener listener) {
        super(url);
        // Fixed at construction; null is stored as given.
        this.listener = listener;
    }

    public FailListener getListener() {
        return listener;
    }
}
