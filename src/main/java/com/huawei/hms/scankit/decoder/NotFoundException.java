package com.huawei.hms.scankit.decoder;

/**
 * No code was found in the image, or what was found could not be read.
 */
public final class NotFoundException extends Exception {
    private NotFoundException(String message) {
        super(message);
    }

    /**
     * Both factories give a new exception without a message, so each throw carries its own stack
     * trace.
     */
    public static NotFoundException getNotFoundInstance() {
        return new NotFoundException(null);
    }

    public static NotFoundException getInstance() {
        return new NotFoundException(null);
    }

    public static NotFoundException withMessage(String message) {
        return new NotFoundException(message);
    }
}
