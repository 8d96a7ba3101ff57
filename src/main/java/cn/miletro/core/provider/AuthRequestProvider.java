package cn.miletro.core.provider;

/**
 * Turns request data into the signed form the authentication server takes; null when it cannot.
 */
public interface AuthRequestProvider {
    /**
     * Callers must handle null, meaning the data could not be signed.
     */
    String a(Object requestData);
}
