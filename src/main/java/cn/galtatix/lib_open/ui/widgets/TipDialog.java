/*
 * Shows a message as a custom Toast placed at the top center of the screen. Builder collects
 * duration, offsets and a line limit, and build inflates the tip layout through ViewHolder2, finds
 * its text view, applies the message and ties a new TipDialog to itself. show then reads
 * everything back from that builder through its static accessors and creates a fresh Toast on
 * every call, so build must come first.
 */
package cn.galtatix.lib_open.ui.widgets;

import android.content.Context;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ViewHolder2;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import cn.galtatix.lib_open.R;


public class TipDialog {
    private Builder builder;


    private TipDialog() {

    }

    static Builder setBuilder(TipDialog dialog, Builder builder) {
        dialog.builder = builder;
        return builder;
    }

    public void show() {
        View view = Builder.getCallback(builder).getView();
        Toast toast = new Toast(view.getContext());
        toast.setView(view);
        // Top plus horizontal center, shifted by the builder offsets in pixels; with the defaults
        // x is 0 and y is 48, so the tip sits 48 px below the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, Builder.getOffsetX(builder), Builder.getOffsetY(builder));
        toast.setDuration(Builder.getDuration(builder));
        toast.show();
    }

    /**
     * Overwrites the builder's message and writes it into the text view before showing, so later
     * plain show() calls repeat this new text.
     */
    public void show(CharSequence message) {
        builder.message = message;
        Builder.applyMessage(builder);
        show();
    }

    /**
     * 建造者模式（Builder）
     */
    public static class Builder {
        /**
         * Left at 0, which equals Toast.LENGTH_SHORT; setDuration passes any int straight through
         * to Toast.setDuration.
         */
        private int duration;
        private CharSequence message;
        private int offsetX = 0;
        private int offsetY = 48;
        /**
         * -1 means no limit; applyMessage only calls setMaxLines for a positive value, and nothing
         * here sets it back once setMaxTwoLines has made it 2.
         */
        private int maxLines = -1;
        private TextView messageView;
        private ViewHolder2 callback;


        static ViewHolder2 getCallback(Builder builder) {
            return builder.callback;
        }

        static int getDuration(Builder builder) {
            return builder.duration;
        }

        static int getOffsetX(Builder builder) {
            return builder.offsetX;
        }

        private void applyMessage() {
            messageView.setText(message);
            if (maxLines > 0) {
                messageView.setMaxLines(maxLines);
            }
        }

        static int getOffsetY(Builder builder) {
            return builder.offsetY;
        }

        static void applyMessage(Builder builder) {
            builder.applyMessage();
        }

        public Builder setLongDuration() {
            duration = Toast.LENGTH_LONG;
            return this;
        }

        public Builder setDuration(int value) {
            duration = value;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Each call inflates a new view and replaces callback and messageView on this same
         * builder, so a dialog built earlier from it also shows the newer view.
         */
        public TipDialog build(Context context) {
            callback = new ViewHolder2(context, R.layout.ctid_open_view_tip);
            messageView = callback.findView(R.id.tip_text);
            applyMessage();
            TipDialog dialog = new TipDialog();
            TipDialog.setBuilder(dialog, this);
            return dialog;
        }

        public Builder setMaxTwoLines() {
            maxLines = 2;
            return this;
        }

        public Builder setOffsetY(int value) {
            offsetY = value;
            return this;
        }
    }
}
