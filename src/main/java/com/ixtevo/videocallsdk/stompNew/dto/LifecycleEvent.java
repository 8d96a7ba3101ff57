package com.ixtevo.videocallsdk.stompNew.dto;

/**
 * A change of the connection under the STOMP client.
 */
public class LifecycleEvent {

    /**
     * ERROR comes from the transport, always followed by CLOSED. FAILED_SERVER_HEARTBEAT comes
     * from the client's heart-beat check.
     */
    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;
    private final Exception exception;
    private final String message;

    /**
     * The public constructors set at most one of exception and message. The other stays null.
     */
    public LifecycleEvent(Type type) {
        this(type, null, null);
    }

    public LifecycleEvent(Type type, Exception exception) {
        this(type, exception, null);
    }

    public LifecycleEvent(Type type, String message) {
        this(type, null, message);
    }

    private LifecycleEvent(Type type, Exception exception, String message) {
        this.type = type;
        this.exception = exception;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Fields that are null are left out, for example "LifecycleEvent{CLOSED}".
        return "LifecycleEvent{" + type + (message != null ? ", " + message : "") + (exception != null ? ", " + exception : "") + '}';
    }
}
