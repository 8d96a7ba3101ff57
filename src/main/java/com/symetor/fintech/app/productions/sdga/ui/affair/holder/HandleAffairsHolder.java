/*
 * Creates the view holder for parent rows in the affairs list. The holder inflates
 * item_handle_affairs_parent and keeps references to its line image, title and background.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

public class HandleAffairsHolder {

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. parent still supplies
     * the layout params.
     */
    public static ParentViewHolder getParentViewHolder(ViewGroup parent) {
        return new ParentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_handle_affairs_parent, parent, false));
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        public ImageView vLine;
        public TextView tvTitle;
        public LinearLayout llBackground;

        /**
         * The views are looked up once here, so binding code can reuse the fields.
         */
        public ParentViewHolder(@NonNull View view) {
            super(view);
            vLine = view.findViewById(R.id.v_line);
            tvTitle = view.findViewById(R.id.tv_title);
            llBackground = view.findViewById(R.id.ll_background);
        }
    }
}
