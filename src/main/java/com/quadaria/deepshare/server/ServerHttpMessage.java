package com.quadaria.deepshare.server;

/**
 * Base implementation of asynchronous response from http server
 *
 */
public abstract class ServerHttpMessage extends ServerMessageState {
    protected ServerHttpRequest request;
    // First error reported for this response
    private String error = null;
    private boolean cached = false;


    public void setError(String message) {
        // Keeps the first error; later calls cannot overwrite it, and passing null leaves the
        // response successful.
        if (error == null) {
            error = message;
        }
    }

    /**@return error null, if HTTP request is successful */
    public String getError() {
        return error;
    }

    public ServerHttpRequest getRequest() {
        return request;
    }

    public ServerHttpMessage(ServerHttpRequest request) {
        this.request = request;
    }

    /**
     * @return true if the response has no error
     */
    public boolean isSuccessful() {
        return error == null;
    }

    /**
     * @return true if the response is cached
     */
    public boolean isCached() {
        return cached;
    }

    /**
     * @param value true if the response is cached
     */
    public void setCached(boolean value) {
        cached = value;
    }

    public abstract void handleResponse(byte[] bytes);

    @Override
    public String toString() {
        // Assumes request is non-null.
        return "ServerHttpRespMessage from " + request.getClass().getSimpleName();
    }
}
