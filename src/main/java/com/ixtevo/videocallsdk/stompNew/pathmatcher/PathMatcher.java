package com.ixtevo.videocallsdk.stompNew.pathmatcher;

import com.ixtevo.videocallsdk.stompNew.dto.StompMessage;

/**
 * Represents the logic to be used to filter stomp messages against a subscription destination.
 * It is exposed as an extension point in order to accommodate various stomp brokers and their
 * differences / extensions in filtering logic.
 */
public interface PathMatcher {

    /**
     * @param pattern The subscription pattern.
     * @param msg     The message to check whether it matches the pattern.
     *
     * @return true if the message matches the subscription pattern, false otherwise
     */
    boolean matches(String pattern, StompMessage msg);
}
