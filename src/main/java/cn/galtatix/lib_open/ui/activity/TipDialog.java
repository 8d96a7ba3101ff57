/*
 * Shows short messages as Toasts with a custom view. TipBuilder collects duration, gravity and
 * message, inflates the tip layout in build(Context) and keeps that view. The TipDialog that build
 * returns holds the builder. Each show wraps the same view in a new Toast. show(CharSequence)
 * first writes the new message into the builder's text view, so the text persists for later calls.
 */
package cn.galtatix.lib_open.ui.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ViewHolder2;
import android.widget.Toast;
import cn.galtatix.lib_open.R;


/**
 * Toast类的替代类，用于显示Toast
 *
 * @see android.widget.Toast
 */
public class TipDialog {
    /**
     * Set by build(); every show reads gravity, horizontal offset, duration and view from it.
     */
    private TipBuilder builder;

    /**
     * Private, so a dialog is created only from within TipDialog, for example through
     * TipBuilder.build(Context).
     */
    private TipDialog() {

    }

    static TipBuilder setBuilder(TipDialog dialog, TipBuilder builder) {
        dialog.builder = builder;
        return builder;
    }

    public void show() {
        View view = getView();
        // A new Toast on every call, reusing the builder's single inflated view.
        Toast toast = new Toast(view.getContext());
        toast.setView(view);
        // Vertical offset is always 0; the horizontal one comes from marginX, which defaults to 0.
        toast.setGravity(TipBuilder.getGravity(builder), TipBuilder.getMarginX(builder), 0);
        toast.setDuration(TipBuilder.getDuration(builder));
        toast.show();
    }

    public void show(CharSequence message) {
        // Stored on the builder, so a later plain show() repeats this message.
        builder.message = message;
        TipBuilder.applyMessage(builder);
        show();
    }

    public void show(String message) {
        show((CharSequence) message);
    }

    public View getView() {
        return TipBuilder.getPopup(builder).getView();
    }

    public static class TipBuilder {
        /**
         * 0 unless changed, which equals Toast.LENGTH_SHORT; setLongDuration sets LENGTH_LONG.
         */
        private int duration;
        /**
         * Defaults to the top of the screen unless setGravity(int) sets another gravity.
         */
        private int gravity = Gravity.TOP;
        private CharSequence message;
        /**
         * -1 means no icon; otherwise applyMessage draws this resource left of the text.
         */
        private int iconRes = -1;// 图标
        private ViewHolder2 popup;
        private TextView textView; // 文本
        private int marginX = 0;   // 支持上下位置左右偏移

        static ViewHolder2 getPopup(TipBuilder builder) {
            return builder.popup;
        }

        static int getDuration(TipBuilder builder) {
            return builder.duration;
        }

        /**
         * Needs textView, so it only works once build has run; an unchanged iconRes leaves any
         * earlier drawable in place.
         */
        private void applyMessage() {
            textView.setText(message);
            if (iconRes != -1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }

        static int getGravity(TipBuilder builder) {
            return builder.gravity;
        }

        static int getMarginX(TipBuilder builder) {
            return builder.marginX;
        }

        static void applyMessage(TipBuilder builder) {
            builder.applyMessage();
        }

        public TipBuilder setLongDuration() {
            duration = Toast.LENGTH_LONG;
            return this;
        }

        /**
         * 设置显示的时长
         *
         * @param duration 时长
         */
        public TipBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * 设置显示的文本
         *
         * @param message 文本
         */
        public TipBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * 创建提示框
         *
         * @param context 上下文对象
         * @return dialog
         */
        public TipDialog build(Context context) {
            // Each build inflates a fresh view onto this builder, so every dialog sharing the
            // builder shows the most recently built one.
            popup = new ViewHolder2(context, R.layout.ctid_open_view_tip);
            textView = popup.findView(R.id.tip_text);
            // Applies the message set so far so that the first show() already has text.
            applyMessage();
            TipDialog dialog = new TipDialog();
            TipDialog.setBuilder(dialog, this);
            return dialog;
        }

        /**
         * 设置位置
         */
        public TipBuilder setGravity(int gravity) {
            // Passed unchanged to Toast.setGravity on every show.
            this.gravity = gravity;
            return this;
        }

    }

}
