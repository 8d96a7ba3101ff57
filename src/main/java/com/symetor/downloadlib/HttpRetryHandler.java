/*
 * Decides whether Apache HttpClient retries a request after an IOException. It checks, in order,
 * the attempt limit, a deny set, an allow set and the request method, and pauses one second on the
 * calling thread before each retry. Both exception sets are filled once when the class loads and
 * are shared by all instances.
 */
package com.symetor.downloadlib;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class HttpRetryHandler implements HttpRequestRetryHandler {
    private static HashSet<Class<?>> retryableExceptions    = new HashSet();
    private static HashSet<Class<?>> nonRetryableExceptions = new HashSet();

    private final int maxRetries;

    public HttpRetryHandler(int maxRetry) {
        this.maxRetries = maxRetry;
    }

    public final boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        boolean sent = false;
        Boolean b = (Boolean) context.getAttribute("http.request_sent");
        if (b != null && b.booleanValue()) {
            sent = true;
        }

        boolean retry = true;

        // With maxRetries 5, an executionCount of 5 still allows a retry and 6 stops, so a request
        // runs at most six times.
        if (executionCount > this.maxRetries) {
            retry = false;
        } else if (this.nonRetryableExceptions.contains(exception.getClass())) {
            retry = false;
        } else if (this.retryableExceptions.contains(exception.getClass())) {
            retry = true;
        } else if (!sent) {
            retry = true;
        }
        if (retry) {
            HttpUriRequest httpUriRequest = (HttpUriRequest) context.getAttribute("http.request");
            // A missing request attribute or a POST is never retried, even for exceptions in the
            // allow set.
            if ((httpUriRequest == null) || ("POST".equals(httpUriRequest.getMethod()))) {
                retry = false;
            }
        }
        if (retry) {
            SystemClock.sleep(1000);
        } else {
            exception.printStackTrace();
        }
        return retry;
    }

    static {
        retryableExceptions.add(NoHttpResponseException.class);
        retryableExceptions.add(UnknownHostException.class);
        retryableExceptions.add(SocketException.class);

        nonRetryableExceptions.add(InterruptedIOException.class);
        nonRetryableExceptions.add(SSLHandshakeException.class);
    }
}
