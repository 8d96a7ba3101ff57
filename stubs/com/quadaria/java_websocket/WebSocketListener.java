/*
 * Stand-in for part of the WebSocket library that the analytics SDK carries relocated under
 * com.quadaria.java_websocket (obfuscated names): only the members the SDK files use.
 */
package com.quadaria.java_websocket;

import com.quadaria.java_websocket.drafts.Draft;
import com.quadaria.java_websocket.e.InvalidDataException;
import com.quadaria.java_websocket.f.ClientHandshake;
import com.quadaria.java_websocket.f.ServerHandshake;
import com.quadaria.java_websocket.f.ServerHandshakeBuilder;
import com.quadaria.java_websocket.framing.Framedata;

/** Listener of a web socket's handshake and control frames. */
public interface WebSocketListener {

    ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException;

    void onWebsocketHandshakeSentAsClient(WebSocket conn, ClientHandshake request) throws InvalidDataException;

    void onWebsocketHandshakeReceivedAsClient(WebSocket conn, ClientHandshake request, ServerHandshake response) throws InvalidDataException;

    /** A ping arrived. */
    void onWebsocketPing(WebSocket conn, Framedata frame);

    /** A pong arrived. */
    void onWebsocketPong(WebSocket conn, Framedata frame);

    /** The flash policy text for this connection. */
    String getFlashPolicy(WebSocket conn) throws InvalidDataException;
}
