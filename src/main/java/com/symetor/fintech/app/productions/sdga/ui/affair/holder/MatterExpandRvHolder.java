/*
 * Creates the holder for the lowest level of the expandable matter list. The holder keeps the name
 * text and the expand container of item_department_expand.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

public class MatterExpandRvHolder {


    /**
     * Inflates without attaching, leaving that step to RecyclerView.
     */
    public static GrandsonViewHolder getGrandsonViewHolder(ViewGroup parent){
        return new GrandsonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_expand, parent, false));
    }

    public static class GrandsonViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public LinearLayout ll_expand;

        public GrandsonViewHolder(@NonNull View view) {
            super(view);
            // The name field is bound to the view with id tv_matter_item_hot.
            tvName = view.findViewById(R.id.tv_matter_item_hot);
            ll_expand = view.findViewById(R.id.ll_expand);
        }
    }
}
