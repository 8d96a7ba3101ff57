/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket.framing;

import java.nio.ByteBuffer;

/** A frame built from another one, whose opcode can be changed (e.g. a ping answered as a pong). */
public class FramedataImpl1 implements Framedata {

    private Opcode opcode;
    private ByteBuffer payload;
    private boolean fin;

    public FramedataImpl1(Framedata frame) {
        this.opcode = frame.getOpcode();
        this.payload = frame.getPayloadData();
        this.fin = frame.isFin();
    }

    public void setOptcode(Opcode opcode) {
        this.opcode = opcode;
    }

    @Override
    public Opcode getOpcode() {
        return opcode;
    }

    @Override
    public ByteBuffer getPayloadData() {
        return payload;
    }

    @Override
    public boolean isFin() {
        return fin;
    }
}
