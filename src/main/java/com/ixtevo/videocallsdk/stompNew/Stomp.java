/*
 * Creates a StompClient backed by an OkHttpConnectionProvider. The shorter overloads pass null for
 * the headers and the client. The three-argument overload supplies a new OkHttpClient when none is
 * given.
 */
package com.ixtevo.videocallsdk.stompNew;

import com.ixtevo.videocallsdk.stompNew.provider.ConnectionProvider;
import com.ixtevo.videocallsdk.stompNew.provider.OkHttpConnectionProvider;

import java.util.Map;

import okhttp3.OkHttpClient;

public class Stomp {

    public static StompClient over(String url) {
        return over(url, null, null);
    }

    public static StompClient over(String url, Map<String, String> connectHttpHeaders) {
        return over(url, connectHttpHeaders, null);
    }

    public static StompClient over(String url, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        // Passing one OkHttpClient to several calls lets their clients share it. Without one, each
        // call builds its own client. The headers may still be null when they reach the provider.
        return createStompClient(new OkHttpConnectionProvider(url, connectHttpHeaders, okHttpClient != null ? okHttpClient : new OkHttpClient()));
    }

    private static StompClient createStompClient(final ConnectionProvider connectionProvider) {
        return new StompClient(connectionProvider);
    }
}
