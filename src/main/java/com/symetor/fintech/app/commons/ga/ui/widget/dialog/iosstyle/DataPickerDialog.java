package com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style bottom picker of one value out of a list of strings: a "取消" and a "确定" button around
 * the title, and a wheel of the values. "确定" hands the chosen value and its position to the
 * listener; "取消" or dismissing tells the listener onCancel.
 */
public class DataPickerDialog extends Dialog {
    private final Params params;
    /**
     * Makes sure the listener hears onCancel at most once per showing, and never after a confirm.
     */
    private boolean answered;

    private DataPickerDialog(Context context, Params params) {
        super(context);
        this.params = params;
    }

    /** The value now under the wheel's centre. */
    public String getSelectedItem() {
        // Returns null when the list is empty.
        return params.data.isEmpty() ? null : params.data.get(params.picker.getValue());
    }

    private void onConfirm() {
        answered = true;
        // The position is read before the dialog is dismissed.
        int position = params.picker.getValue();
        dismiss();
        // With an empty list, confirming calls neither onDataSelected nor onCancel.
        if (params.listener != null && !params.data.isEmpty()) {
            params.listener.onDataSelected(params.data.get(position), position);
        }
    }

    private void onCancelled() {
        if (!answered) {
            answered = true;
            if (params.listener != null) {
                params.listener.onCancel();
            }
        }
    }

    @Override
    public void show() {
        // Reset on every show, so a dialog shown again can report again.
        answered = false;
        super.show();
    }

    private static final class Params {
        private final List<String> data = new ArrayList<>();
        private int selection;
        private String title;
        private OnDataSelectedListener listener;
        private NumberPicker picker;
    }

    public static class Builder {
        private final Context context;
        private final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> dataList) {
            // Replaces the whole list; null leaves it empty. The builder copies the elements, so
            // later changes to the caller's list do not reach the wheel.
            params.data.clear();
            if (dataList != null) {
                params.data.addAll(dataList);
            }
            return this;
        }

        public Builder setSelection(int selection) {
            params.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
            params.listener = onDataSelectedListener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context, params);
            // This has to come before setContentView, further down.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = PickerViews.buttonBar(context, params.title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onCancelled();
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onConfirm();
                }
            });
            root.addView(bar);

            NumberPicker picker = new NumberPicker(context);
            // Blocks focus on the wheel's inner text field, so values can only be scrolled, not
            // typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            // With an empty list the wheel keeps its default range. Otherwise the range is 0 to
            // size - 1, matching the length of the displayed values.
            if (!params.data.isEmpty()) {
                picker.setMinValue(0);
                picker.setMaxValue(params.data.size() - 1);
                picker.setDisplayedValues(params.data.toArray(new String[0]));
                // The selection is clamped to the list, e.g. selection 7 with 5 items shows index
                // 4, and a negative selection shows 0.
                picker.setValue(Math.max(0, Math.min(params.selection, params.data.size() - 1)));
            }
            params.picker = picker;
            root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            // A touch outside cancels the dialog, which runs the cancel listener below and reports
            // onCancel.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(android.content.DialogInterface d) {
                    dialog.onCancelled();
                }
            });
            // Applied after the content is set: the window spans the full width at the bottom.
            PickerViews.toBottom(dialog);
            return dialog;
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    /** The parts both iOS-style pickers share: the button bar and the bottom placement. */
    static final class PickerViews {
        private PickerViews() {
        }

        static LinearLayout buttonBar(Context context, String title, View.OnClickListener cancel,
                                      View.OnClickListener confirm) {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp in pixels, e.g. density 3 gives 36 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            bar.setPadding(pad, pad, pad, pad);

            TextView cancelView = new TextView(context);
            cancelView.setText("取消");
            cancelView.setTextColor(Color.GRAY);
            cancelView.setOnClickListener(cancel);
            bar.addView(cancelView);

            TextView titleView = new TextView(context);
            titleView.setText(title == null ? "" : title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.BLACK);
            // Zero width with weight 1 lets the title fill the space between the buttons and
            // pushes them to the ends.
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView confirmView = new TextView(context);
            confirmView.setText("确定");
            confirmView.setTextColor(Color.parseColor("#1F7BF2"));
            confirmView.setOnClickListener(confirm);
            bar.addView(confirmView);
            return bar;
        }

        static void toBottom(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
