/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket.e;

/** Invalid data on a web socket. */
public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }
}
