package com.quadaria.java_websocket;

import com.quadaria.java_websocket.framing.Framedata;

import java.net.InetSocketAddress;

public interface WebSocket {

    InetSocketAddress getLocalSocketAddress();

    void sendFrame(Framedata frame);

    /**
     * The possible roles of a WebSocket endpoint (server and client).
     */
    enum Role {
        /**
         * The endpoint represents a client.
         */
        CLIENT,
        /**
         * The endpoint represents a server.
         */
        SERVER
    }

    /**
     * The order matters because ordinal() follows it, and any code that compares states by ordinal
     * depends on it.
     */
    enum READYSTATE {
        NOT_YET_CONNECTED, CONNECTING, OPEN, CLOSING, CLOSED
    }
}
