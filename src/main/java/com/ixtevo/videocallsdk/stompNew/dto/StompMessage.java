package com.ixtevo.videocallsdk.stompNew.dto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A STOMP frame: command, headers and body; {@link #compile} writes it, {@link #from} reads one.
 */
public class StompMessage {

    public static final String TERMINATE_MESSAGE_SYMBOL = "\u0000";

    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders != null ? stompHeaders : Collections.<StompHeader>emptyList();
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public List<StompHeader> getStompHeaders() {
        return stompHeaders;
    }

    public String getPayload() {
        return payload;
    }

    public String findHeader(String key) {
        for (StompHeader header : stompHeaders) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    public String compile() {
        return compile(false);
    }

    /** The frame text; legacyWhitespace puts a blank line after the terminator for old servers. */
    public String compile(boolean legacyWhitespace) {
        StringBuilder builder = new StringBuilder();
        builder.append(stompCommand).append('\n');
        for (StompHeader header : stompHeaders) {
            builder.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        builder.append('\n');
        if (payload != null) {
            builder.append(payload);
            if (legacyWhitespace) {
                builder.append("\n\n");
            }
        }
        builder.append(TERMINATE_MESSAGE_SYMBOL);
        return builder.toString();
    }

    /** Reads one frame; a heart-beat (only line breaks) or null gives an UNKNOWN frame. */
    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new StompMessage(StompCommand.UNKNOWN, null, data);
        }
        String text = data;
        int end = text.indexOf(TERMINATE_MESSAGE_SYMBOL);
        if (end >= 0) {
            text = text.substring(0, end);
        }
        BufferedReader reader = new BufferedReader(new StringReader(text));
        try {
            String command = reader.readLine();
            while (command != null && command.isEmpty()) {
                command = reader.readLine();
            }
            if (command == null) {
                return new StompMessage(StompCommand.UNKNOWN, null, data);
            }
            List<StompHeader> headers = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.add(new StompHeader(line.substring(0, colon), line.substring(colon + 1)));
                }
            }
            StringBuilder body = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(line);
            }
            return new StompMessage(command.trim(), headers, body.length() > 0 ? body.toString() : null);
        } catch (IOException e) {
            return new StompMessage(StompCommand.UNKNOWN, null, data);
        }
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + stompCommand + "', headers=" + stompHeaders + ", payload='" + payload + "'}";
    }
}
