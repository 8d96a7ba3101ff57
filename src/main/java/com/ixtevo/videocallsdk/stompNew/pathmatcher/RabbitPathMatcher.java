package com.ixtevo.videocallsdk.stompNew.pathmatcher;

import com.ixtevo.videocallsdk.stompNew.dto.StompMessage;

import java.util.ArrayList;

/**
 * This path matcher behaves just like a RabbitMQ server.
 * The asterisk character <b>*</b> works as "match any word".
 * The number sign character <b>#</b> works as "match zero or more words".
 */
public class RabbitPathMatcher implements PathMatcher {

    @Override
    public boolean matches(String pattern, StompMessage msg) {
        // A message without a destination header never matches.
        final String dest = msg.findHeader("destination");
        if (dest == null) {
            return false;
        }

        // Each dot-separated word of the pattern becomes one regex segment, and each segment is
        // preceded by an escaped dot; the destination gets a leading dot to line up with it.
        final String[] src = pattern.split("\\.");
        final ArrayList<String> translated = new ArrayList<>();
        for (String s : src) {
            switch (s) {
                case "*":
                    translated.add("[^.]+");
                    break;
                case "#":
                    translated.add("(?:\\..*)?");
                    break;
                default:
                    // Inside a longer word, each * becomes .* and so may also span dots.
                    translated.add(s.replaceAll("\\*", ".*"));
                    break;
            }
        }

        final StringBuilder sb = new StringBuilder();
        for (String segment : translated) {
            // A # segment carries its own optional dot, so it can stand for zero words.
            if (!segment.equals("(?:\\..*)?")) {
                sb.append("\\.");
            }
            sb.append(segment);
        }

        // Example: a.*.# becomes \.a\.[^.]+(?:\..*)? and matches a.b.c (checked as .a.b.c).
        final String rewrite = sb.toString();
        // String.matches needs the whole destination to match, not just a prefix.
        return ("." + dest).matches(rewrite);
    }

}
