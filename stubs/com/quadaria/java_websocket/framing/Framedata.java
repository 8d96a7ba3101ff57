/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket.framing;

import java.nio.ByteBuffer;

/** One web socket frame. */
public interface Framedata {

    enum Opcode {
        CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
    }

    Opcode getOpcode();

    ByteBuffer getPayloadData();

    boolean isFin();
}
