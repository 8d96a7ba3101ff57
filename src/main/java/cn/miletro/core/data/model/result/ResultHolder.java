package cn.miletro.core.data.model.result;

/**
 * Outcome of an authentication flow: whether it succeeded, its value, the token it got and the
 * message it ended with.
 */
public class ResultHolder<T> {
    /**
     * Starts false, so only an explicit set marks a flow successful.
     */
    public boolean success;
    public T value;
    public String token;
    public String msg;
}
