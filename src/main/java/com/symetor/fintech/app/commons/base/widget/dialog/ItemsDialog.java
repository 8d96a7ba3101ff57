/*
 * Shows a list of strings with an optional title and reports the tapped row. initView binds the
 * title and list, hides the title when it is empty and backs the list with an ArrayAdapter over
 * the given items. A tap calls the listener with the request code, position and item, then
 * dismisses.
 */
package com.symetor.fintech.app.commons.base.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.symetor.fintech.commons.base.R;

import java.util.List;

public class ItemsDialog extends BaseDialog implements AdapterView.OnItemClickListener{

    private TextView tvTitle;
    private ListView lvItems;

    private String title;
    private List<String> items;
    private ArrayAdapter<String> adapter;

    private OnDialogItemClickListener listener;
    private int requestCode;

    /**
     * Leaves items null; the public constructors fill them in.
     */
    protected ItemsDialog(@NonNull Context context) {
        super(context);
    }

    public ItemsDialog(@NonNull Context context, List<String> items, int requestCode, OnDialogItemClickListener listener) {
        this(context);
        this.items = items;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public ItemsDialog(@NonNull Context context, String title, List<String> items, int requestCode, OnDialogItemClickListener listener) {
        // The title can be set after the chained constructor because views are only built later,
        // in onCreate.
        this(context, items, requestCode, listener);
        this.title = title;
    }

    @Override
    protected int getLayout() {
        return R.layout.component_dialog_items;
    }

    @Override
    protected void initView() {
        // Overrides BaseDialog's earlier setCanceledOnTouchOutside(false), since initView runs
        // after it in onCreate.
        setCanceledOnTouchOutside(true);
        tvTitle = findViewById(R.id.tvTitle);
        lvItems = findViewById(R.id.lvItems);

        tvTitle.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        adapter = new ArrayAdapter<>(mContext, R.layout.component_dialog_an_item, items);
        lvItems.setAdapter(adapter);
        lvItems.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's string is read from the adapter at the clicked position, and the dialog closes
        // even when no listener is set.
        if (listener != null) listener.onDialogItemClick(requestCode, position, adapter == null ? null : adapter.getItem(position));
        dismiss();
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int requestCode, int position, String item);
    }
}
