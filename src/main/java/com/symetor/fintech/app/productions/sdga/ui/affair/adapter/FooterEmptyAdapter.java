/*
 * Supplies a fixed number of blank spacer rows to a vlayout DelegateAdapter, each a plain View of
 * a given height filled with the service background colour; setData changes that height later and
 * rebinds the rows.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.symetor.fintech.app.productions.sdga.R;

public class FooterEmptyAdapter extends DelegateAdapter.Adapter {
    /**
     * Number of spacer rows reported to the layout; all of them share the single view type held in
     * type.
     */
    private int count;
    private int type;
    private Context context;
    private LayoutHelper layoutHelper;
    private int footerHeight; // 底部高度
    public FooterEmptyAdapter(Context context, LayoutHelper layoutHelper, int type, int count, int footerHeight){
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.type = type;
        this.count = count;
        this.footerHeight = footerHeight;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The spacer is built only for a height of 0 or more; it fills the parent's width and is
        // exactly footerHeight pixels tall.
        if (footerHeight >= 0){
            View view = new View(viewGroup.getContext());

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    footerHeight);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(context.getResources().getColor(R.color.service_bg));
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Recycled holders may carry an older height, so the bind resizes a view only when its
        // height differs, which avoids a needless layout pass.
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams.height != footerHeight) {
            layoutParams.height = footerHeight;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getItemViewType(int position){
        // Every position reports the same type that was given at construction.
        return this.type;
    }

    @Override
    public int getItemCount() {
        return this.count;
    }
    public void setData(int footerHeight){
        this.footerHeight = footerHeight;
        // Rebinding applies the new height to existing and recycled views.
        notifyDataSetChanged();
    }
    class FooterViewHolder extends RecyclerView.ViewHolder{
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
