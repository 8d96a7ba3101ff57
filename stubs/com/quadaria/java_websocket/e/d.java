/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket.e;

/** A handshake that cannot go on. */
public class d extends b_2 {

    public d(String message) {
        super(message);
    }
}
