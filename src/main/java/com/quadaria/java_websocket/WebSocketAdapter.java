package com.quadaria.java_websocket;

import com.quadaria.java_websocket.drafts.Draft;
import com.quadaria.java_websocket.e.InvalidDataException;
import com.quadaria.java_websocket.e.InvalidHandshakeException;
import com.quadaria.java_websocket.f.ClientHandshake;
import com.quadaria.java_websocket.f.HandshakeImpl1Server;
import com.quadaria.java_websocket.f.ServerHandshake;
import com.quadaria.java_websocket.f.ServerHandshakeBuilder;
import com.quadaria.java_websocket.framing.Framedata;
import com.quadaria.java_websocket.framing.FramedataImpl1;

import java.net.InetSocketAddress;

/**
 * Default callbacks: answers pings with pongs and serves a cross-domain policy.
 */
public abstract class WebSocketAdapter implements WebSocketListener {

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        return new HandshakeImpl1Server();
    }

    @Override
    public void onWebsocketHandshakeSentAsClient(WebSocket socket, ClientHandshake handshakedata)
            throws InvalidDataException {
    }

    @Override
    public void onWebsocketHandshakeReceivedAsClient(WebSocket socket, ClientHandshake request, ServerHandshake response)
            throws InvalidDataException {
    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
    }

    @Override
    public void onWebsocketPing(WebSocket socket, Framedata frame) {
        // The reply is built from the incoming frame and sent back on the same socket with opcode
        // PONG.
        FramedataImpl1 pong = new FramedataImpl1(frame);
        pong.setOptcode(Framedata.Opcode.PONG);
        socket.sendFrame(pong);
    }

    @Override
    public String getFlashPolicy(WebSocket conn) throws InvalidDataException {
        InetSocketAddress adr = conn.getLocalSocketAddress();
        // With no address there is no port to put in the policy, so this throws instead.
        if (adr == null) {
            throw new InvalidHandshakeException("socket not bound");
        }
        StringBuffer sb = new StringBuffer(90);
        // Access is allowed from any domain, but only to this connection's port.
        sb.append("<cross-domain-policy><allow-access-from domain=\"*\" to-ports=\"");
        sb.append(adr.getPort());
        // The policy reply ends with a NUL character; keep it when changing the text.
        sb.append("\" /></cross-domain-policy>\0");
        return sb.toString();
    }
}
