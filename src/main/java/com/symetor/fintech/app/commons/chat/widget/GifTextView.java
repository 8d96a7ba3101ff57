package com.symetor.fintech.app.commons.chat.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * Text of a chat bubble. {@link #setSpanText(Handler, String, boolean)} shows answer text that may
 * carry simple HTML (line breaks, colours, links) as styled text, with its links clickable.
 */
public class GifTextView extends AppCompatTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param handler   the UI thread's handler; the text is set through it when called elsewhere
     * @param text      the text, plain or simple HTML
     * @param clickable whether links in it can be tapped
     */
    public void setSpanText(Handler handler, final String text, final boolean clickable) {
        Runnable apply = new Runnable() {
            @Override
            public void run() {
                // A null text is shown as empty.
                setText(text == null ? "" : fromHtml(text));
                if (clickable) {
                    setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        };
        // Runs at once when there is no handler or when the caller is already on the handler's
        // thread; otherwise it is posted. With a null handler the caller must be on the UI thread.
        if (handler == null || handler.getLooper().getThread() == Thread.currentThread()) {
            apply.run();
        } else {
            handler.post(apply);
        }
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String text) {
        // HTML collapses newlines, so they become line breaks: "a\nb" turns into "a<br>b".
        String html = text.replace("\n", "<br>");
        // On API 24 and later, FROM_HTML_MODE_LEGACY keeps the layout the one-argument form gives
        // on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
