package com.quadaria.java_websocket;

import com.quadaria.java_websocket.drafts.Draft;
import com.quadaria.java_websocket.f.e;
import com.quadaria.java_websocket.f.h;
import com.quadaria.java_websocket.f.i;
import com.quadaria.java_websocket.framing.Framedata;
import com.quadaria.java_websocket.framing.d;

import java.net.InetSocketAddress;

/**
 * Default callbacks: answers pings with pongs and serves a cross-domain policy.
 */
public abstract class a_2 implements c {

    @Override
    public i a(WebSocket conn, Draft draft, com.quadaria.java_websocket.f.a_2 request)
            throws com.quadaria.java_websocket.e.b_2 {
        return new e();
    }

    @Override
    public void a(WebSocket socket, com.quadaria.java_websocket.f.a_2 handshakedata)
            throws com.quadaria.java_websocket.e.b_2 {
    }

    @Override
    public void a(WebSocket socket, com.quadaria.java_websocket.f.a_2 _handshakedata, h handshakedata)
            throws com.quadaria.java_websocket.e.b_2 {
    }

    @Override
    public void c(WebSocket conn, Framedata f) {
    }

    @Override
    public void b(WebSocket socket, Framedata frame) {
        // The reply is built from the incoming frame and sent back on the same socket with opcode
        // PONG.
        d pong = new d(frame);
        pong.a(Framedata.Opcode.PONG);
        socket.a(pong);
    }

    @Override
    public String a(WebSocket conn) throws com.quadaria.java_websocket.e.b_2 {
        InetSocketAddress adr = conn.a();
        // With no address there is no port to put in the policy, so this throws instead.
        if (adr == null) {
            throw new com.quadaria.java_websocket.e.d("socket not bound");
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
