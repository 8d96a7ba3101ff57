package com.symetor.common.net.httpconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;

/**
 * The bank transport: an MbsRequest posts its form parameters and headers to a server on 127.0.0.1
 * and the MbsResult carries the status, the body and the response headers.
 */
@RunWith(RobolectricTestRunner.class)
public class MbsRequestRoundTripTest {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private HttpServer server;
    /**
     * volatile because the handler writes these on the server's thread and the test reads them on
     * its own thread.
     */
    private volatile String receivedBody;
    private volatile String receivedHeader;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the second 0 keeps the default backlog.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mbs", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    InputStream in = exchange.getRequestBody();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    // URL-decoded so the assertion can compare the plain "JSON=..." pair.
                    receivedBody = URLDecoder.decode(new String(out.toByteArray(), UTF8), "UTF-8");
                    receivedHeader = exchange.getRequestHeaders().getFirst("TXCODE");
                    byte[] answer = "{\"SUCCESS\":\"true\",\"ERRCODE\":\"\"}".getBytes(UTF8);
                    // The cookie header lets the test check that response headers reach MbsResult.
                    exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc; Path=/");
                    exchange.sendResponseHeaders(200, answer.length);
                    OutputStream os = exchange.getResponseBody();
                    os.write(answer);
                    os.close();
                } catch (Exception e) {
                    // On any error the handler answers 500 with no body (-1), so the client isn't
                    // left waiting for a reply.
                    try {
                        exchange.sendResponseHeaders(500, -1);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postsFormAndReadsAnswer() {
        MbsRequest request = new MbsRequest(true, RuntimeEnvironment.getApplication());
        request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/mbs");
        request.setMethod("POST");
        java.util.HashMap<String, String> header = new java.util.HashMap<String, String>();
        header.put("TXCODE", "NJH001");
        request.setHeader(header);
        java.util.HashMap<String, String> params = new java.util.HashMap<String, String>();
        params.put("JSON", "{\"request\":[{\"TXCODE\":\"NJH001\"}]}");
        request.setParams(params);

        MbsResult result = request.http4Result(MbsConnectionTypeEnum.CONNECTION_CCBBANK);

        // A null connection exception means the request completed.
        assertNull(result.getConnExp());
        assertEquals(200, result.getResponseCode());
        assertEquals("{\"SUCCESS\":\"true\",\"ERRCODE\":\"\"}", result.getStrContent());
        assertEquals("NJH001", receivedHeader);
        assertEquals("JSON={\"request\":[{\"TXCODE\":\"NJH001\"}]}", receivedBody);
        boolean cookieHeader = false;
        // Header names are compared without regard to case, since the client's map may store them
        // in any case.
        for (String name : result.getHeader().keySet()) {
            cookieHeader |= "Set-Cookie".equalsIgnoreCase(name);
        }
        assertTrue(cookieHeader);
    }
}
