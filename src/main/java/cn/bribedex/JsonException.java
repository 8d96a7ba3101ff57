/*
 * Error thrown by JsonSerializer.serialize; it extends Throwable directly rather than Exception.
 */
package cn.bribedex;

public class JsonException extends Throwable {
    public JsonException(String message) {
        super(message);
    }
}
