package com.symetor.hce.PBOCHCE.exception;

/**
 * Checked exception; callers must catch or declare it.
 */
public class HCEException extends Exception {
    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public HCEException() {
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public HCEException(String detailMessage) {
        super(detailMessage);
    }
}
