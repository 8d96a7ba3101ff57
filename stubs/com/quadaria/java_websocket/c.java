/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket;

import com.quadaria.java_websocket.drafts.Draft;
import com.quadaria.java_websocket.f.h;
import com.quadaria.java_websocket.f.i;
import com.quadaria.java_websocket.framing.Framedata;

/** Listener of a web socket's handshake and control frames. */
public interface c {

    i a(WebSocket conn, Draft draft, com.quadaria.java_websocket.f.a_2 request) throws com.quadaria.java_websocket.e.b_2;

    void a(WebSocket conn, com.quadaria.java_websocket.f.a_2 request) throws com.quadaria.java_websocket.e.b_2;

    void a(WebSocket conn, com.quadaria.java_websocket.f.a_2 request, h response) throws com.quadaria.java_websocket.e.b_2;

    /** A ping arrived. */
    void b(WebSocket conn, Framedata frame);

    /** A pong arrived. */
    void c(WebSocket conn, Framedata frame);

    /** The flash policy text for this connection. */
    String a(WebSocket conn) throws com.quadaria.java_websocket.e.b_2;
}
