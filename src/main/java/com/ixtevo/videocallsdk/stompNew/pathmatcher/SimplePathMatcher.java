package com.ixtevo.videocallsdk.stompNew.pathmatcher;

import com.ixtevo.videocallsdk.stompNew.dto.StompMessage;

/**
 * This path matcher only checks for exact matches between the pattern and the message destination.
 */
public class SimplePathMatcher implements PathMatcher {

    @Override
    public boolean matches(String pattern, StompMessage msg) {
        final String dest = msg.findHeader("destination");
        // Exact, case-sensitive comparison; a missing destination header never matches.
        return dest != null && pattern.equals(dest);
    }

}
