package com.quadaria.deepshare.server.request;

import com.quadaria.deepshare.server.ServerContext;

/**
 * Request whose response message reports to a {@link InstallStatsListener}.
 */
public abstract class InstallStatsHolder extends ServerContext {

    private final InstallStatsListener listener;

    public InstallStatsHolder(String url, InstallStatsListener listener) {
        super(url);
        // Fixed at construction; null is stored as given.
        this.listener = listener;
    }

    public InstallStatsListener getListener() {
        return listener;
    }
}
