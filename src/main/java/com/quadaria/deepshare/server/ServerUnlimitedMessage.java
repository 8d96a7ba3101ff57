package com.quadaria.deepshare.server;

/**
 * Message that reports the maximum possible retry count.
 */
public class ServerUnlimitedMessage extends ServerMessageState {

    /**
     * Only the reported count changes; tryRetry() still stops after 21 retries because it reads
     * the field directly.
     */
    @Override
    public int getRetryCount() {
        return Integer.MAX_VALUE;
    }
}
