/*
 * Builds a text status view with a title, a text that can change later, and a confirm button that
 * finishes the activity. When cancelable, it also adds a cancel button that reports the failure
 * before finishing. A tap on the layout outside the buttons goes to TextThirdClickListener, which
 * acts only when cancelable is true.
 */
package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.view.View;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


public class TextStatusView extends StatusBase {

    private CharSequence title;
    private String text;
    /**
     * Package-visible; TextThirdClickListener reads it at click time.
     */
    boolean cancelable;
    /**
     * Null until createView runs; only then does setText update the screen.
     */
    private TextView textView;


    public TextStatusView(CharSequence title, boolean cancelable) {
        this.title = title;
        this.cancelable = cancelable;
    }

    @Override
    public View createView(Activity activity) {
        super.createView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        layout.addView(titleView);
        textView = new TextView(activity);
        textView.setText(text);
        layout.addView(textView);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new TextFirstClickListener(this));
        layout.addView(confirm);
        if (cancelable) {
            Button cancel = new Button(activity);
            cancel.setText("取消");
            cancel.setOnClickListener(new TextSecondClickListener(this));
            layout.addView(cancel);
        }
        layout.setOnClickListener(new TextThirdClickListener(this));
        return layout;
    }

    /**
     * Stores the text even before the view is built, so createView shows the latest value.
     */
    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

}
