package com.quadaria.deepshare.server;

/**
 * A request to the deep-share server that its response messages are built from; the request
 * holders in {@code server.request} carry the listener their message answers.
 */
public abstract class ServerContext extends ServerHttpRequest {

    private final String url;

    public ServerContext(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getContentType() {
        // Request bodies are sent as JSON.
        return "application/json";
    }

    @Override
    public boolean isAuthRequired() {
        // No request built on this class needs authentication unless a subclass overrides this.
        return false;
    }
}
