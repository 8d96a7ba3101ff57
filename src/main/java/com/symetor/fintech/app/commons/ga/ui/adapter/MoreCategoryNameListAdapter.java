/*
 * Shows a single vlayout row holding a TabLayout with one tab per category name. Each bind
 * rebuilds the tabs and forwards user tab selections to the host's listener together with the
 * TabLayout. It also hands MoreActivity a callback that moves the tab indicator to a given
 * position and offset, so the activity can drive the tabs from elsewhere. For that reason the
 * context passed in must be a MoreActivity.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.home.MoreActivity;

import java.util.ArrayList;

public class MoreCategoryNameListAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper helper;
    private ArrayList<String> list;

    public MoreCategoryNameListAdapter(Context context, LayoutHelper helper, ArrayList<String> list) {
        this.context = context;
        this.helper = helper;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.more_category_tablayout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int Cposition) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The old listener is removed before the tabs are rebuilt, and the new one is attached
        // only afterwards. Adding the first tab to an empty TabLayout selects it, so this order
        // keeps that automatic selection from reaching the host listener.
        if (myViewHolder.tabListener != null) {
            myViewHolder.tabLayout.removeOnTabSelectedListener(myViewHolder.tabListener);
        }
        // Clearing first keeps a rebind from appending a second copy of every name.
        myViewHolder.tabLayout.removeAllTabs();
        for (int position = 0; position < list.size(); position++) {
            myViewHolder.tabLayout.addTab(myViewHolder.tabLayout.newTab().setText(list.get(position)));
        }
        // The listener of the previous bind is removed above, so only one is attached.
        myViewHolder.tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) {
                    listener.onTabSelected(tab, myViewHolder.tabLayout);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        myViewHolder.tabLayout.addOnTabSelectedListener(myViewHolder.tabListener);
        // A context that is not a MoreActivity throws ClassCastException here. Each bind replaces
        // the callback the activity holds with one tied to the current holder.
        MoreActivity moreActivity = (MoreActivity) context;
        moreActivity.setMyTabLayoutPosition(new MoreActivity.MyTabLayoutPosition() {
            @Override
            public void onTabSelected(int position, float positionOffset, boolean updateSelectedText) {
                // setScrollPosition moves the indicator without selecting a tab, so this path
                // never calls the host's tab listener.
                myViewHolder.tabLayout.setScrollPosition(position, positionOffset, updateSelectedText);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always one row, even for an empty name list, which gives an empty tab strip.
        return 1;
    }

    public void setMyScrollPosition(int Tposition, float positionOffset, boolean b) {
    }

    /**
     * Replaces the names and rebinds, which rebuilds every tab.
     */
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TabLayout tabLayout;
        private TabLayout.OnTabSelectedListener tabListener;

        public MyViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
        }
    }


    /**
     * 监听TabLayout的滑动
     *
     * @param listener
     */

    public void setAddOnTabSelectedListener(MyOnTabSelectedListener listener) {
        this.listener = listener;
    }

    private MyOnTabSelectedListener listener;

    public interface MyOnTabSelectedListener {
        void onTabSelected(TabLayout.Tab tab, TabLayout tabLayout);
    }
}
