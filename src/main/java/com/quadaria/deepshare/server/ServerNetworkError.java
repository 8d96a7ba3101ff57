/*
 * Carries the HTTP status and error code of a failed request and, when dispatched, logs both under
 * the "DeepShareImpl" tag. As a ServerUnlimitedMessage, its getRetryCount always reports
 * Integer.MAX_VALUE.
 */
package com.quadaria.deepshare.server;

import com.quadaria.deepshare.logging.DeepShareLogger;

/**
 * Non-success HTTP request
 */
public class ServerNetworkError extends ServerUnlimitedMessage {
    private final int statusCode;
    private final int errorCode;

    public ServerNetworkError(ServerMessageState acquiredRenewMessage, int statusCode, int errorCode) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    @Override
    public void dispatch() {
        // Only logs; no listener is told about the error.
        DeepShareLogger.logError("DeepShareImpl", "Network error " + getStatusCode() + " " + getErrorCode());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ServerNetworkError " + statusCode + " " + errorCode;
    }
}
