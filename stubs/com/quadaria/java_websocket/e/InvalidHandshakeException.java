/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket.e;

/** A handshake that cannot go on. */
public class InvalidHandshakeException extends InvalidDataException {

    public InvalidHandshakeException(String message) {
        super(message);
    }
}
