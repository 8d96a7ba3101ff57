package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.interfaces.ItemTouchHelperAdapter;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.util.Collections;
import java.util.List;

/**
 * Editable grid of the user's chosen services on the More screens, for either kind of matter bean
 * ({@link FunctionBlockEditAdapter}: visitor beans, {@link NewFunctionBlockEditAdapter}: sightseer beans).
 * A long press drags a cell to reorder the list; the button on a cell removes it from the list
 * (the caller's own list, which is changed in place) and tells {@link #onItemRemoved}.
 */
public abstract class BaseFunctionBlockEditAdapter<T extends ServiceInfoResponseNewBean> extends BaseQuickAdapter<T, BaseViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Context used for every Glide load in convert.
     */
    private Context mContext;

    protected BaseFunctionBlockEditAdapter(Context context, List<T> list) {
        super(R.layout.more_layout_grid_item, list);
        this.mContext = context;
    }

    /**
     * Called after the item was taken out of the list; position is its former place in the data.
     */
    protected abstract void onItemRemoved(T item, int position);

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {
        TextView text = helper.getView(R.id.text);
        ImageView imageView = helper.getView(R.id.iv);
        ImageView btn = helper.getView(R.id.btn);
        // A short name that StringUtil does not accept as non-empty is shown as "-" so the cell
        // never has an empty label.
        text.setText(StringUtil.isNotEmpty(item.getShort_matter_name(), true) ? item.getShort_matter_name() : "-");
        // An exception thrown while starting the icon load is only printed, so binding the rest of
        // the cell still goes on.
        try {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_icon)
                    .placeholder(R.mipmap.default_icon);
            Glide.with(mContext).load(item.getMatter_icon_url()).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn.setImageResource(R.mipmap.ic_block_selected);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter positions count header rows, while getData() does not. A holder that is
                // being removed reports -1, which makes this negative.
                int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                // Skips clicks on a cell that is no longer bound to a data item.
                if (position < 0 || position >= getData().size()) {
                    return;
                }
                getData().remove(position);
                notifyItemRemoved(position + getHeaderLayoutCount());
                // Rebinds the cells that moved up one place. For example, removing data index 1 of
                // 5 leaves 4 items and refreshes 3 cells, starting at index 1.
                notifyItemRangeChanged(position + getHeaderLayoutCount(), getData().size() - position);
                // Runs after the list is changed; position is the index the item had before
                // removal.
                onItemRemoved(item, position);
            }
        });
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        // ItemTouchHelper gives adapter positions, so header rows are subtracted to get data
        // indices.
        int from = fromPosition - getHeaderLayoutCount();
        int to = toPosition - getHeaderLayoutCount();
        List<T> data = getData();
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return;
        }
        // Swapping neighbour by neighbour moves one item and shifts the ones between. For example,
        // moving 0 to 3 turns [A,B,C,D] into [B,C,D,A].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // Takes the raw adapter positions, headers included, not the data indices.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition() - getHeaderLayoutCount();
        if (position >= 0 && position < getData().size()) {
            T item = getData().remove(position);
            // The holder's adapter position still includes the headers, so it is the right value
            // to notify.
            notifyItemRemoved(viewHolder.getAdapterPosition());
            onItemRemoved(item, position);
        }
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
        // Enlarges the dragged cell by 10%; onItemClear puts it back to normal size.
        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        // Rebinds every cell once the drag ends.
        notifyDataSetChanged();
    }
}
