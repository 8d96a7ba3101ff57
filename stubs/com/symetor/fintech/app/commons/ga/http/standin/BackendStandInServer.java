package com.symetor.fintech.app.commons.ga.http.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backends (the GA gateway and the servers beside it), which cannot be had
 * here: a small HTTP server on 127.0.0.1 that answers each path with the reply the run or the test
 * hands it, and records every request it receives. It knows no paths and no answers of its own;
 * a path nobody gave an answer for gets 404. Point Hosts (and the other hosts settings) at
 * {@link #baseUrl()}.
 * <p>
 * The envelope helpers only wrap what they are given in the shape each backend family uses:
 * GA ({@code C-API-Status}, "00" is success), YpJg ({@code code}, 200 is success), YpXt
 * ({@code resultStatus}, "SYS000001" is success) and CTID ({@code Res_Rtn_Code}, "000000" is
 * success).
 */
public class BackendStandInServer {

    /** One request as the server received it. */
    public static class Received {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The body parsed as a JSON object, e.g. {"txnBodyCom":{...},"txnCommCom":{...}}. */
        public JSONObject json() {
            return JSON.parseObject(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Starts the server on a free port of 127.0.0.1. */
    public BackendStandInServer start() throws IOException {
        return start(0);
    }

    /** Starts the server on the given port of 127.0.0.1 (0 picks a free one). */
    public synchronized BackendStandInServer start(int port) throws IOException {
        if (server != null) {
            return this;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** e.g. "http://127.0.0.1:41234/", the form the hosts settings take. */
    public String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers requests to path with status 200 and the given body. */
    public BackendStandInServer answer(String path, String body) {
        return answer(path, 200, body);
    }

    public BackendStandInServer answer(String path, int httpStatus, String body) {
        answers.put(normalize(path), new Answer(httpStatus, body == null ? "" : body));
        return this;
    }

    /**
     * Takes the answers from a JSON object of path to reply, e.g.
     * {"/gsp/uc10006": {"C-API-Status": "00", "C-Response-Body": {...}}}; a reply that is a JSON
     * string is sent as that string.
     */
    public BackendStandInServer answersFrom(Reader json) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = json.read(buffer)) > 0) {
            text.append(buffer, 0, n);
        }
        JSONObject table = JSON.parseObject(text.toString());
        for (Map.Entry<String, Object> entry : table.entrySet()) {
            Object reply = entry.getValue();
            answer(entry.getKey(), reply instanceof String ? (String) reply : JSON.toJSONString(reply));
        }
        return this;
    }

    public void clearAnswers() {
        answers.clear();
    }

    /** Every request received so far, oldest first. */
    public List<Received> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    /** The requests received for one path. */
    public List<Received> received(String path) {
        String wanted = normalize(path);
        List<Received> result = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(wanted)) {
                result.add(r);
            }
        }
        return result;
    }

    public void clearReceived() {
        received.clear();
    }

    /** GA gateway reply: {"C-API-Status":..,"C-Response-Code":..,"C-Response-Desc":..,"C-Response-Body":..}. */
    public static String gaEnvelope(String apiStatus, String responseCode, String responseDesc, Object responseBody) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("C-API-Status", apiStatus);
        envelope.put("C-Response-Code", responseCode);
        envelope.put("C-Response-Desc", responseDesc);
        envelope.put("C-Response-Body", asJsonValue(responseBody));
        return JSON.toJSONString(envelope);
    }

    /** YpJg reply: {"code":..,"msg":..,"data":..}. */
    public static String ypJgEnvelope(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", asJsonValue(data));
        return JSON.toJSONString(envelope);
    }

    /** YpXt reply: resultStatus and resultMessage beside the reply's own keys. */
    public static String ypXtEnvelope(String resultStatus, String resultMessage, Map<String, ?> otherKeys) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("resultStatus", resultStatus);
        envelope.put("resultMessage", resultMessage);
        if (otherKeys != null) {
            envelope.putAll(otherKeys);
        }
        return JSON.toJSONString(envelope);
    }

    /** CTID route reply: {"Res_Rtn_Code":..,"Res_Rtn_Msg":..,"Ret_Enc_Inf":..}. */
    public static String ctidEnvelope(String rtnCode, String rtnMsg, String encInf) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Res_Rtn_Code", rtnCode);
        envelope.put("Res_Rtn_Msg", rtnMsg);
        envelope.put("Ret_Enc_Inf", encInf);
        return JSON.toJSONString(envelope);
    }

    /** A body given as JSON text goes in as JSON, any other object as fastjson writes it. */
    private static Object asJsonValue(Object value) {
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                return JSON.parse(text);
            }
        }
        return value;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getRawPath());
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey(), header.getValue().isEmpty() ? "" : header.getValue().get(0));
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    Collections.unmodifiableMap(headers), body));

            Answer answer = answers.get(path);
            byte[] out = answer == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : answer.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                OutputStream stream = exchange.getResponseBody();
                stream.write(out);
                stream.close();
            }
        } finally {
            exchange.close();
        }
    }

    /** "gsp//uc10006" and "/gsp/uc10006" name the same path. */
    static String normalize(String path) {
        String p = path == null ? "/" : path.trim();
        p = p.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
