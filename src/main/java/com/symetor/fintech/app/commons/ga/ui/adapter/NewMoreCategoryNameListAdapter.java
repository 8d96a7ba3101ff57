/*
 * Shows a single vlayout section row holding one TabLayout, with one tab per string in the list.
 * Each bind rebuilds the tabs from the current list and sends tab selections to the listener set
 * through setAddOnTabSelectedListener. It also gives the hosting NewMoreActivity a callback that
 * moves this TabLayout's indicator. setData swaps the list and triggers a rebind. The context
 * passed in must be a NewMoreActivity, because the bind casts it.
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
import com.symetor.fintech.app.commons.ga.ui.home.NewMoreActivity;

import java.util.ArrayList;

public class NewMoreCategoryNameListAdapter extends DelegateAdapter.Adapter {
    /**
     * Tab titles in display order, read at each bind; an empty list yields a TabLayout with no
     * tabs.
     */
    private ArrayList<String> list;
    private Context context;
    /**
     * Read when a tab is selected, not when the row is bound, so setting it after binding still
     * takes effect; while null, selections are ignored.
     */
    private MyOnTabSelectedListener listener;
    private LayoutHelper helper;

    public NewMoreCategoryNameListAdapter(Context context, LayoutHelper helper, ArrayList<String> list) {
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
        // Constant view type for the single row, so the RecyclerView only recycles this holder
        // with views that report type 4.
        return 4;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.more_category_tablayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (myViewHolder.tabListener != null) {
            myViewHolder.tabLayout.removeOnTabSelectedListener(myViewHolder.tabListener);
        }
        // Clearing first keeps a rebind from appending to the old titles: a list of 3 bound twice
        // gives 3 tabs, not 6.
        myViewHolder.tabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            myViewHolder.tabLayout.addTab(myViewHolder.tabLayout.newTab().setText(list.get(i)));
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
        // A context that is not a NewMoreActivity makes this cast throw ClassCastException; each
        // bind replaces the activity's callback with one aimed at this holder's TabLayout.
        NewMoreActivity context = (NewMoreActivity) this.context;
        context.setMyTabLayoutPosition(new NewMoreActivity.MyTabLayoutPosition() {
            @Override
            public void onTabSelected(int position, float positionOffset, boolean positionOffsetPixels) {
                // Places the indicator at position plus the fraction positionOffset, so position 1
                // with offset 0.5 puts it halfway between tabs 1 and 2.
                myViewHolder.tabLayout.setScrollPosition(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole tab strip is one item, so the section always reports exactly one row.
        return 1;
    }

    public void setMyScrollPosition(int position, float positionOffset, boolean updateSelectedText) {

    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TabLayout tabLayout;
        /**
         * Kept on the holder so the next bind can detach the listener it attached.
         */
        private TabLayout.OnTabSelectedListener tabListener;

        public MyViewHolder(View itemView) {
            super(itemView);
            tabLayout =  itemView.findViewById(R.id.tabLayout);
        }
    }

    /**
     * notifyDataSetChanged leads to onBindViewHolder, which rebuilds the tabs from the new list.
     */
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddOnTabSelectedListener(MyOnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected tab together with the TabLayout it belongs to.
     */
    public interface MyOnTabSelectedListener {
        void onTabSelected(TabLayout.Tab tab, TabLayout tabLayout);
    }


}
