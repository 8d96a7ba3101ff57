/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket.f;

/** The plain server handshake answer. */
public class HandshakeImpl1Server implements ServerHandshakeBuilder {
}
