package com.misarel.everisk.exception;

/** Told of exceptions the loader caught from its own code. */
public interface ExceptionHandlerInterface {

    /**
     * Same argument order as Thread.UncaughtExceptionHandler.uncaughtException.
     */
    void handle(Thread thread, Throwable ex);
}
