package essclib.esscpermission;

/**
 * Replacement for the permission library's answer callback.
 */
public interface Action<T> {
    void onAction(T data);
}
