package com.ixtevo.videocallsdk.stompNew;

import android.util.Log;

import com.ixtevo.videocallsdk.stompNew.dto.LifecycleEvent;
import com.ixtevo.videocallsdk.stompNew.dto.StompCommand;
import com.ixtevo.videocallsdk.stompNew.dto.StompHeader;
import com.ixtevo.videocallsdk.stompNew.dto.StompMessage;
import com.ixtevo.videocallsdk.stompNew.pathmatcher.PathMatcher;
import com.ixtevo.videocallsdk.stompNew.pathmatcher.SimplePathMatcher;
import com.ixtevo.videocallsdk.stompNew.provider.ConnectionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * STOMP 1.1/1.2 client over a {@link ConnectionProvider}: CONNECT once the transport is open, then
 * subscriptions ({@link #topic}) and sends ({@link #send}) wait for CONNECTED. Heart-beats are
 * negotiated with the server's CONNECTED frame; a server that stays silent for three of its periods
 * is reported as {@link LifecycleEvent.Type#FAILED_SERVER_HEARTBEAT}. The lifecycle replays its last
 * event, so a listener that subscribes after {@link #connect} still sees OPENED.
 */
public class StompClient {

    private static final String TAG = "StompClient";
    public static final String SUPPORTED_VERSIONS = "1.1,1.2";
    public static final String DEFAULT_ACK = "auto";

    private final ConnectionProvider connectionProvider;
    /**
     * A BehaviorSubject replays the latest event, so a listener that subscribes late still sees
     * the current state.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
    private final PublishSubject<StompMessage> messages = PublishSubject.create();
    /**
     * Starts as false. send() holds every frame until this turns true on CONNECTED.
     */
    private final BehaviorSubject<Boolean> connected = BehaviorSubject.createDefault(false);
    private CompositeDisposable connectionDisposables;
    private CompositeDisposable heartbeatDisposables;
    private PathMatcher pathMatcher = new SimplePathMatcher();
    private boolean legacyWhitespace;
    private int clientHeartbeat;
    private int serverHeartbeat;
    /**
     * Written on the message thread and read on the heart-beat timer thread.
     */
    private volatile long lastServerFrame;

    public StompClient(ConnectionProvider connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    /** Milliseconds between the heart-beats this client offers to send (0: none). */
    public StompClient withClientHeartbeat(int ms) {
        this.clientHeartbeat = ms;
        return this;
    }

    /** Milliseconds between the heart-beats this client asks of the server (0: none). */
    public StompClient withServerHeartbeat(int ms) {
        this.serverHeartbeat = ms;
        return this;
    }

    public void setPathMatcher(PathMatcher pathMatcher) {
        this.pathMatcher = pathMatcher;
    }

    public void setLegacyWhitespace(boolean legacyWhitespace) {
        this.legacyWhitespace = legacyWhitespace;
    }

    public void connect() {
        connect(null);
    }

    public synchronized void connect(final List<StompHeader> connectHeaders) {
        // Calling connect again while the previous subscriptions are alive does nothing. Only
        // disconnect() clears them.
        if (connectionDisposables != null && !connectionDisposables.isDisposed()) {
            return;
        }
        connectionDisposables = new CompositeDisposable();
        // The lifecycle is subscribed before the messages. The provider may open the socket on the
        // messages subscription, and an OPENED sent before this subscription exists would be lost.
        connectionDisposables.add(connectionProvider.lifecycle().subscribe(event -> {
            switch (event.getType()) {
                case OPENED:
                    List<StompHeader> headers = new ArrayList<>();
                    headers.add(new StompHeader(StompHeader.VERSION, SUPPORTED_VERSIONS));
                    // Our own offer as "cx,cy", for example "10000,10000" when both are set to
                    // 10000 ms.
                    headers.add(new StompHeader(StompHeader.HEART_BEAT, clientHeartbeat + "," + serverHeartbeat));
                    if (connectHeaders != null) {
                        // Caller headers come after accept-version and heart-beat.
                        headers.addAll(connectHeaders);
                    }
                    // Goes straight to the provider rather than through send(), because send()
                    // waits for CONNECTED, which only arrives in answer to this frame.
                    connectionProvider.send(new StompMessage(StompCommand.CONNECT, headers, null).compile(legacyWhitespace))
                            .subscribe(() -> { }, e -> Log.e(TAG, "CONNECT not sent", e));
                    lifecycle.onNext(event);
                    break;
                case CLOSED:
                    // A closed transport makes later sends wait for the next CONNECTED.
                    connected.onNext(false);
                    stopHeartbeats();
                    lifecycle.onNext(event);
                    break;
                default:
                    lifecycle.onNext(event);
                    break;
            }
        }));
        connectionDisposables.add(connectionProvider.messages().map(StompMessage::from).subscribe(message -> {
            // Every frame counts as a sign of life from the server, including a bare heart-beat
            // newline.
            lastServerFrame = System.currentTimeMillis();
            if (StompCommand.CONNECTED.equals(message.getStompCommand())) {
                // The heart-beat header may be absent (null). startHeartbeats then uses 0,0.
                startHeartbeats(message.findHeader(StompHeader.HEART_BEAT));
                // Set after the heart-beat timers start, so sends released by this already run
                // with heart-beats in place.
                connected.onNext(true);
            } else if (StompCommand.MESSAGE.equals(message.getStompCommand())) {
                // Only MESSAGE frames reach topic subscribers. Any other command is dropped here.
                messages.onNext(message);
            }
        }, e -> Log.e(TAG, "message stream failed", e)));
    }

    public boolean isConnected() {
        return Boolean.TRUE.equals(connected.getValue());
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.toFlowable(BackpressureStrategy.BUFFER);
    }

    /** Messages of one destination; subscribing sends SUBSCRIBE (once connected), cancelling UNSUBSCRIBE. */
    public Flowable<StompMessage> topic(final String destinationPath) {
        // There is one id per topic() call, so every subscriber to the returned Flowable sends
        // SUBSCRIBE and UNSUBSCRIBE with this same id.
        final String id = UUID.randomUUID().toString();
        return messages.filter(message -> pathMatcher.matches(destinationPath, message))
                .toFlowable(BackpressureStrategy.BUFFER)
                .doOnSubscribe(s -> {
                    List<StompHeader> headers = new ArrayList<>();
                    headers.add(new StompHeader(StompHeader.ID, id));
                    headers.add(new StompHeader(StompHeader.DESTINATION, destinationPath));
                    headers.add(new StompHeader(StompHeader.ACK, DEFAULT_ACK));
                    send(new StompMessage(StompCommand.SUBSCRIBE, headers, null))
                            .subscribe(() -> { }, e -> Log.e(TAG, "SUBSCRIBE not sent", e));
                })
                .doOnCancel(() -> send(new StompMessage(StompCommand.UNSUBSCRIBE,
                        Collections.singletonList(new StompHeader(StompHeader.ID, id)), null))
                        .subscribe(() -> { }, e -> Log.e(TAG, "UNSUBSCRIBE not sent", e)));
    }

    public Completable send(String destination, String data) {
        return send(new StompMessage(StompCommand.SEND,
                Collections.singletonList(new StompHeader(StompHeader.DESTINATION, destination)), data));
    }

    /** Sends the frame once the client is connected. */
    public Completable send(final StompMessage message) {
        // connected never completes, so a send made while disconnected stays pending until the
        // next CONNECTED instead of failing.
        return connected.filter(isConnected -> isConnected).firstOrError()
                .flatMapCompletable(isConnected -> connectionProvider.send(message.compile(legacyWhitespace)));
    }

    public synchronized void disconnect() {
        // Heart-beats stop and connected turns false before the close, so queued sends stay held.
        stopHeartbeats();
        connected.onNext(false);
        connectionProvider.disconnect().subscribe(() -> { }, e -> Log.e(TAG, "disconnect failed", e));
        if (connectionDisposables != null) {
            // After this, a CLOSED that the provider reports later no longer reaches lifecycle. A
            // later connect() subscribes anew.
            connectionDisposables.dispose();
            connectionDisposables = null;
        }
    }

    /** Heart-beats as agreed: client every max(cx, sy), server expected every max(sx, cy). */
    private synchronized void startHeartbeats(String serverHeader) {
        // Runs on every CONNECTED, so timers from an earlier session never pile up.
        stopHeartbeats();
        int sx = 0;
        int sy = 0;
        if (serverHeader != null) {
            // The server's header is "sx,sy". A non-numeric part makes both values 0, which turns
            // both heart-beat directions off.
            String[] parts = serverHeader.split(",");
            try {
                sx = Integer.parseInt(parts[0].trim());
                // A header without a second value leaves sy at 0.
                sy = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            } catch (NumberFormatException e) {
                sx = 0;
                sy = 0;
            }
        }
        heartbeatDisposables = new CompositeDisposable();
        // The client beats every max(cx, sy). For example, cx 10000 and sy 15000 give one newline
        // every 15000 ms.
        if (clientHeartbeat > 0 && sy > 0) {
            long period = Math.max(clientHeartbeat, sy);
            heartbeatDisposables.add(Observable.interval(period, period, TimeUnit.MILLISECONDS)
                    .subscribe(tick -> connectionProvider.send("\n").subscribe(() -> { }, e -> { })));
        }
        if (serverHeartbeat > 0 && sx > 0) {
            final long period = Math.max(serverHeartbeat, sx);
            Disposable check = Observable.interval(period, period, TimeUnit.MILLISECONDS).subscribe(tick -> {
                // With a 10000 ms period, silence longer than 30000 ms is reported. It is reported
                // again on each tick until a frame arrives, and the connection is not closed here.
                if (System.currentTimeMillis() - lastServerFrame > 3 * period) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT));
                }
            });
            heartbeatDisposables.add(check);
        }
    }

    private synchronized void stopHeartbeats() {
        if (heartbeatDisposables != null) {
            heartbeatDisposables.dispose();
            heartbeatDisposables = null;
        }
    }
}
