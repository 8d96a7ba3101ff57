/*
 * Builds a vertical, horizontally centred status view from a StatusInfo provider: a title, a
 * message and up to two buttons. The provider is read on every createView, and its actions are
 * fetched only when a button is clicked. FirstClickListener and SecondClickListener reach back
 * into this object's provider and activity fields to do that.
 */
package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.view.View;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Status content whose view and text are built here; the provider supplies the displayed
 * values.
 */
public class StatusLayout extends StatusBase {

    /**
     * Package-visible so the click listeners can read it. It must be non-null before createView,
     * which calls it without a null check.
     */
    StatusInfo provider;


    /**
     * The provider is stored as given and read by the view and the click listeners.
     */
    public StatusLayout(StatusInfo provider) {
        this.provider = provider;
    }

    @Override
    public View createView(Activity activity) {
        // Stores the activity first, because the click listeners pass it to the actions.
        super.createView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(activity);
        titleView.setText(provider.getTitle());
        layout.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(provider.getMessage());
        layout.addView(messageView);
        // A null text leaves that button out. For example, OpenSuccessStatus gives no negative
        // text, so its view gets only the positive button.
        if (provider.getPositiveText() != null) {
            Button first = new Button(activity);
            first.setText(provider.getPositiveText());
            first.setOnClickListener(new FirstClickListener(this));
            layout.addView(first);
        }
        if (provider.getNegativeText() != null) {
            Button second = new Button(activity);
            second.setText(provider.getNegativeText());
            second.setOnClickListener(new SecondClickListener(this));
            layout.addView(second);
        }
        return layout;
    }

    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
    }

}
