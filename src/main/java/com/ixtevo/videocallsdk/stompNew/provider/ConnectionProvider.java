package com.ixtevo.videocallsdk.stompNew.provider;

import com.ixtevo.videocallsdk.stompNew.dto.LifecycleEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The contract that a connection provider must satisfy in order to be used by this library.
 */
public interface ConnectionProvider {

    /**
     * Disconnects from STOMP endpoint
     */
    Completable disconnect();

    /**
     * Send data to the web socket
     *
     * @param data Data to send
     * @return {@link Completable} for the send operation
     */
    Completable send(String data);

    /**
     * Provide the client with lifecycle events
     *
     * @return {@link Observable} with lifecycle events from web socket connection
     */
    Observable<LifecycleEvent> lifecycle();

    /**
     * Provide the client with messages coming through the web socket
     *
     * @return {@link Observable} with the messages returned from web socket connection
     */
    Observable<String> messages();
}
