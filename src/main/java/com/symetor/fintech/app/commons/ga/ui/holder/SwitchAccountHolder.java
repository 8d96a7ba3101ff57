/*
 * Builds RecyclerView view holders for rows of the switch-account list from the
 * item_switch_account layout, keeping references to the picture, name and delete views.
 */
package com.symetor.fintech.app.commons.ga.ui.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * @Description: 切换账号列表项 ViewHolder
 */
public class SwitchAccountHolder{
    /**
     * Inflates the row against parent so it gets the parent's layout params, but passes false so
     * the row is not attached; the RecyclerView attaches it.
     */
    public static ViewHolder getViewHolder(ViewGroup parent){
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_switch_account, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivPicture;
        public TextView tvName;
        public ImageView ivDelete;

        /**
         * Looks up the three child views once, so binding code can use the fields instead of
         * calling findViewById again.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvName = view.findViewById(R.id.tv_name);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
