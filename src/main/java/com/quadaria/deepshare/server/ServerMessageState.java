package com.quadaria.deepshare.server;

/**
 * Base class of all asynchronous http messages.
 * Keeps the state used for message queue management including request retries.
 */
public class ServerMessageState {
    // Global sequence of message transactions
    private static volatile int globalSequence = 0;
    // Value of the global sequence taken when the message was created
    private int creationSequence = 0;
    // Number of retries done so far
    private int retryCount = 0;
    // Non-zero while the message is being run
    private int inFlight = 0;

    /**
     * Ties the new message to the sequence value at construction time.
     */
    public ServerMessageState() {
        snapshot();
    }

    // Any global action that makes pending messages stale increases the sequence
    public static synchronized void incrementGlobalSequence(){
        ++globalSequence;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized int getInFlight() {
        return inFlight;
    }

    // Typical usage: if(queueItem.isStale()) queue.remove(queueItem)
    public boolean isStale() {
        // Reads both fields without the lock; any increment after creation marks the message
        // stale, even when the sequence wraps back.
        return globalSequence != creationSequence;
    }

    /** Counts another retry unless the retry count is already above 20
     * @return true if can retry another time */
    public synchronized boolean tryRetry() {
        boolean doRetry = false;
        // Counts from 0 through 20 are allowed, so a message gets at most 21 retries before this
        // returns false.
        if (retryCount <= 20) {
            doRetry = true;
            retryCount += 1;
        }
        return doRetry;
    }

    /** Marks the message as running. Dismisses a repeated run request.
     * @return true if the message was not already running */
    public synchronized boolean tryAcquire() {
        boolean acquired = false;
        // Only the first caller wins; later callers get false until release() resets the count to
        // zero.
        if (inFlight <= 0) {
            acquired = true;
            inFlight += 1;
        }
        return acquired;
    }

    /** Marks the message as no longer running. Allows a repeated run request */
    public synchronized void release() {
        // Clears the count outright, so one release undoes the acquire however many were
        // attempted.
        inFlight = 0;
    }

    /** Takes the current global sequence as the creation sequence */
    public void snapshot(){
        // Not synchronized; called from the constructor, and later calls make the message current
        // again.
        creationSequence = globalSequence;
    }

    /** Dispatches listener callbacks on transaction completion */
    public void dispatch() {
    }
}
