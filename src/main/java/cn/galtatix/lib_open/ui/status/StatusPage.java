/*
 * Builds a status view from values that its Builder copies out of a provider, rather than reading
 * the provider later. It can also animate the title. A pending page (state 0) has its handler
 * redraw the title on the main thread every 500 ms, appending zero to three dots, for as long as
 * the page and its title view exist. Builder flags can drop either the positive or the negative
 * button, but a close button that finishes the activity is always added.
 */
package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import java.lang.ref.WeakReference;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Only Builder can create instances, because the constructor is private.
 */
public class StatusPage extends StatusBase {

    private CharSequence title;
    private CharSequence message;
    private String positiveText;
    private String negativeText;
    /**
     * 0 means pending and starts the dot animation. Otherwise it holds the provider's status code,
     * or -1 when the page is built without a provider. Nothing in this class changes it after
     * build.
     */
    private int state;
    /**
     * Package-visible so PageFirstClickListener and PageSecondClickListener can run these actions
     * with the page's activity.
     */
    StatusAction positiveAction;
    StatusAction negativeAction;

    /**
     * Set by createView. The handler treats null as a page without a view and stops.
     */
    private TextView titleView;
    private ImageView iconView;
    /**
     * Created with the page, so each page has its own step counter.
     */
    private PageHandler handler = new PageHandler(this);

    
    /**
     * Static and holding only a weak reference, so delayed messages waiting in the queue do not
     * keep the page alive.
     */
    private static class PageHandler extends Handler
    {
        /**
         * Step counter kept across messages and changed only by handleMessage.
         */
        int step = 0;
        private WeakReference<StatusPage> owner;

        
        public PageHandler(StatusPage page)
        {
            // Bound to the main looper, so handleMessage runs on the UI thread, where the title
            // view may be changed.
            super(Looper.getMainLooper());
            this.owner = new WeakReference<>(page);
        }
        
        @Override
        public void handleMessage(Message msg) {
            // If the page was collected, or createView has not run, every pending message of this
            // handler is dropped, which ends the loop.
            StatusPage page = owner.get();
            if (page == null || page.titleView == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            // dots after the title while the status is still being worked out
            step = (step + 1) % 4;
            // Example: with the title "Wait", steps 1, 2, 3 and 0 show "Wait.", "Wait..",
            // "Wait..." and "Wait", then the cycle repeats. A null title shows the dots alone.
            StringBuilder text = new StringBuilder(page.title == null ? "" : page.title);
            for (int i = 0; i < step; i++) {
                text.append('.');
            }
            page.titleView.setText(text);
            // Only a pending page reschedules itself, 500 ms after each tick. The message's what
            // value is never read, so any message advances the step.
            if (page.state == 0) {
                sendEmptyMessageDelayed(0, 500L);
            }
        }
    }
    
    private StatusPage() { }

    @Override
    public View createView(Activity activity) {
        // Stores the activity first, because the button listeners read it when clicked.
        super.createView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The icon view is added empty; nothing in this class sets an image on it.
        iconView = new ImageView(activity);
        layout.addView(iconView);
        titleView = new TextView(activity);
        titleView.setText(title);
        layout.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(messageView);
        if (positiveText != null) {
            Button positive = new Button(activity);
            positive.setText(positiveText);
            positive.setOnClickListener(new PageFirstClickListener(this));
            layout.addView(positive);
        }
        if (negativeText != null) {
            Button negative = new Button(activity);
            negative.setText(negativeText);
            negative.setOnClickListener(new PageSecondClickListener(this));
            layout.addView(negative);
        }
        // Added regardless of the flags, so the page always has a button that finishes its
        // activity.
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new PageThirdClickListener(this));
        layout.addView(close);
        // Starts the animation at once for a pending page; the handler then keeps it going.
        if (state == 0) {
            handler.sendEmptyMessage(0);
        }
        return layout;
    }

    @Override
    public void setTitle(CharSequence text) {
        title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Collects fields and flags, and its build() produces the StatusPage.
     */
    public static class Builder {

        /**
         * Read only for its status code, which build uses when the pending flag is not set.
         */
        StatusInfo provider;
        CharSequence title;
        CharSequence message;
        String positiveText;
        String negativeText;
        StatusAction positiveAction;
        StatusAction negativeAction;
        /**
         * Bit 1 hides the positive button, bit 2 the negative button, and bit 4 marks the page as
         * pending. Bits are only ever set, never cleared.
         */
        int flags;


        /**
         * Copies every value out of the provider at once. Setters called after this win, and
         * earlier values are overwritten. A null provider copies nothing and keeps earlier values,
         * but it removes the source of the status code.
         */
        public Builder setStatusInfo(StatusInfo provider) {
            this.provider = provider;
            if (provider != null) {
                title = provider.getTitle();
                message = provider.getMessage();
                positiveText = provider.getPositiveText();
                negativeText = provider.getNegativeText();
                positiveAction = provider.getPositiveAction();
                negativeAction = provider.getNegativeAction();
            }
            return this;
        }

        public Builder hidePositiveButton() {
            flags |= 1;
            return this;
        }

        public Builder hideNegativeButton() {
            flags |= 2;
            return this;
        }

        /**
         * Text set here still yields no button if hidePositiveButton was called, because build
         * checks the flag first. Without a positive action, the button does nothing when clicked.
         */
        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setPending() {
            flags |= 4;
            return this;
        }

        /**
         * The pending flag wins over the provider. With flags 4 and a provider coded 85, the state
         * is 0. With flags 0 and that provider, it is 85. With no provider and no pending flag, it
         * is -1.
         */
        public StatusPage build() {
            StatusPage page = new StatusPage();
            page.title = title;
            page.message = message;
            // flag 1 drops the positive button, flag 2 the negative one
            page.positiveText = (flags & 1) != 0 ? null : positiveText;
            page.negativeText = (flags & 2) != 0 ? null : negativeText;
            // Actions are kept even when their button is hidden; a hidden button simply never
            // calls them.
            page.positiveAction = positiveAction;
            page.negativeAction = negativeAction;
            page.state = (flags & 4) != 0 ? 0 : provider == null ? -1 : provider.getStatusCode();
            return page;
        }
    }
}
