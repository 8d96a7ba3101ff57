package com.eldero.android.complat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Picker of one value out of a list, opened at the current item; choosing reports the item and its
 * position.
 */
public class JmWheelDialog extends AlertDialog {

    protected JmWheelDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onClick(String item, int position);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int currentItem;
        /**
         * Starts empty so create works without items.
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

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /**
         * A null array keeps the earlier items. The array is stored as given, not copied, and the
         * same array backs the list and the reported item.
         */
        public Builder addItems(String[] items) {
            if (items != null) {
                this.items = items;
            }
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public JmWheelDialog create() {
            final String[] choices = items;
            // An out-of-range current item falls back to 0; 5 with three items opens at 0. A
            // one-element array lets the click listener below change the choice.
            final int[] selected = {currentItem >= 0 && currentItem < choices.length ? currentItem : 0};
            final JmWheelDialog dialog = new JmWheelDialog(context);
            dialog.setTitle(title);
            android.widget.ListView list = new android.widget.ListView(context);
            list.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, choices));
            // With no items nothing is checked, and OK reports nothing.
            if (choices.length > 0) {
                list.setItemChecked(selected[0], true);
            }
            list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                    // A tap only moves the choice. It is reported when OK is pressed.
                    selected[0] = position;
                }
            });
            dialog.setView(list);
            dialog.setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null && choices.length > 0) {
                        listener.onClick(choices[selected[0]], selected[0]);
                    }
                }
            });
            // With no listener, Cancel only closes the dialog.
            dialog.setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
            return dialog;
        }
    }
}
