package com.eldero.android.complat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * List of choices at the bottom of the screen; a tap reports the item and its position.
 */
public class JmBottomSheetDialog extends AlertDialog {

    protected JmBottomSheetDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onClick(String item, int position);
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Defaults to an empty array, so create() without addItems shows an empty list.
         */
        private String[] items = new String[0];
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItems(String[] items) {
            // A null array is ignored and the earlier items are kept.
            if (items != null) {
                this.items = items;
            }
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public JmBottomSheetDialog create() {
            // Captured once, so the adapter and the click handler index the same array.
            final String[] choices = items;
            final JmBottomSheetDialog dialog = new JmBottomSheetDialog(context);
            dialog.setTitle(title);
            android.widget.ListView list = new android.widget.ListView(context);
            list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, choices));
            list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                    // Dismissed first, so the sheet closes whether or not a listener is set.
                    dialog.dismiss();
                    // Reads the Builder's field at click time, so a listener set after create()
                    // still takes effect.
                    if (listener != null) {
                        listener.onClick(choices[position], position);
                    }
                }
            });
            dialog.setView(list);
            dialog.setCancelable(true);
            // getWindow() can be null, in which case the dialog keeps its default placement.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
            return dialog;
        }
    }
}
