package com.symetor.fintech.app.commons.chat.util;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled chat text piece by piece: {@code getBuilder("a").append("b").setClickSpan(span)
 * .create()} gives "ab" with "b" clickable. Each setter styles the piece most recently given.
 */
public final class SpannableStringUtils {
    private SpannableStringUtils() {
    }

    public static Builder getBuilder(@NonNull CharSequence text) {
        return new Builder(text);
    }

    /**
     * Holds one pending piece plus its styles. The piece is appended and styled only when append
     * or create commits it.
     */
    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private ClickableSpan clickSpan;
        private int foregroundColor;
        private boolean hasForegroundColor;

        private Builder(@NonNull CharSequence text) {
            this.text = text;
        }

        /** Makes the current piece clickable (the TextView needs LinkMovementMethod). */
        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            // Replaces any click span set earlier for the same piece; a piece gets at most one.
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /** Ends the current piece and starts the next one. */
        public Builder append(@NonNull CharSequence text) {
            commit();
            this.text = text;
            return this;
        }

        /** The text so far; may be called again after further appends. */
        public SpannableStringBuilder create() {
            commit();
            // Returns the same builder each time, not a copy. Later appends also change text
            // returned earlier.
            return builder;
        }

        private void commit() {
            // Nothing is pending right after a create, so calling create twice does not append the
            // text twice.
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (clickSpan != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking on this
                // piece's style.
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Style state is reset so it does not carry over to the next piece.
            text = null;
            clickSpan = null;
            hasForegroundColor = false;
        }
    }
}
