package com.ixtevo.videocallsdk.stompNew.provider;

import com.ixtevo.videocallsdk.stompNew.dto.LifecycleEvent;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * STOMP transport over an OkHttp web socket: the socket opens when the messages are first
 * subscribed to, with the given HTTP headers on the handshake.
 */
public class OkHttpConnectionProvider implements ConnectionProvider {

    private final String uri;
    private final Map<String, String> connectHttpHeaders;
    private final OkHttpClient okHttpClient;
    /**
     * A PublishSubject keeps nothing, so events before the first lifecycle subscription are lost.
     */
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private final PublishSubject<String> messages = PublishSubject.create();
    /**
     * Written from OkHttp's callback thread and read by send() on the caller's thread.
     */
    private volatile WebSocket openSocket;

    public OkHttpConnectionProvider(String uri, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.connectHttpHeaders = connectHttpHeaders;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Observable<String> messages() {
        // Each subscription calls createWebSocketConnection. Only the first one opens a socket
        // while openSocket is set.
        return messages.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                createWebSocketConnection();
            }
        });
    }

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    @Override
    public Completable send(final String data) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Read once, so a concurrent onClosed setting the field to null cannot strike
                // between the check and the send.
                WebSocket socket = openSocket;
                if (socket == null) {
                    // Fails the Completable straight away. Nothing is queued for a later socket.
                    throw new IllegalStateException("Not connected");
                }
                // OkHttp returns false when it will not queue the frame, for example once closing
                // has begun.
                if (!socket.send(data)) {
                    throw new IllegalStateException("Send refused by the socket");
                }
            }
        });
    }

    @Override
    public Completable disconnect() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                WebSocket socket = openSocket;
                if (socket != null) {
                    // Code 1000 is a normal closure. With no socket, disconnecting completes
                    // quietly.
                    socket.close(1000, "");
                }
            }
        });
    }

    private synchronized void createWebSocketConnection() {
        // openSocket is set as soon as the handshake is requested, so a second subscription during
        // the handshake does not open another socket.
        if (openSocket != null) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(uri);
        if (connectHttpHeaders != null) {
            for (Map.Entry<String, String> header : connectHttpHeaders.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    requestBuilder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        openSocket = okHttpClient.newWebSocket(requestBuilder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                messages.onNext(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are read as UTF-8 text so the STOMP parser treats them the same
                // way.
                messages.onNext(bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Echoing the server's close code completes the closing handshake, after which
                // onClosed follows.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Cleared so that the next messages subscription opens a new socket.
                openSocket = null;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                openSocket = null;
                // The cause travels in ERROR. The CLOSED that follows lets the client reset the
                // same way as after a normal close.
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(t)));
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }
        });
    }
}
