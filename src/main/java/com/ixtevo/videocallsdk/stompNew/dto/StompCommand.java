/*
 * String constants for STOMP frame commands: CONNECTED and MESSAGE are server frames, CONNECT,
 * SUBSCRIBE, UNSUBSCRIBE and SEND are client frames, and UNKNOWN is not a protocol command.
 */
package com.ixtevo.videocallsdk.stompNew.dto;

public class StompCommand {

    public static final String CONNECTED = "CONNECTED";
    public static final String MESSAGE = "MESSAGE";

    public static final String CONNECT = "CONNECT";
    public static final String SUBSCRIBE = "SUBSCRIBE";
    public static final String UNSUBSCRIBE = "UNSUBSCRIBE";
    public static final String SEND = "SEND";
    public static final String UNKNOWN = "UNKNOWN";
}
