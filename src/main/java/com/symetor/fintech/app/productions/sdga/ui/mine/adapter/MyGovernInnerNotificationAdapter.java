/*
 * Shows a list of notifications, each row with its title and publish time, and reports a tap with
 * the row's position and the whole list. The host loads data through notifyAdapter, which either
 * replaces the list or appends a page to it, and every change refreshes all rows. Publish times
 * arrive as strings of epoch milliseconds and are converted by stampToDate when a row binds.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通知列表
 */
public class MyGovernInnerNotificationAdapter extends RecyclerView.Adapter<MyGovernInnerNotificationAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Stays null until notifyAdapter or getMyBeanList sets it. getItemCount treats null as an
     * empty list.
     */
    private List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myBeanList;
    private OnItemClickListener mOnItemClickListener;

    public MyGovernInnerNotificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd false, the given list becomes the held list itself. With isAdd true, its items
     * are appended to the list already held, so appending needs an earlier load or a call to
     * getMyBeanList.
     */
    public void notifyAdapter(List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myList, boolean isAdd) {
        if (!isAdd) {
            myBeanList = myList;

        } else {
            myBeanList.addAll(myList);
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        myBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Creates an empty ArrayList on first use, so the returned list is never null. The returned
     * list is the live one, so edits to it change the adapter's data.
     */
    public List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> getMyBeanList() {
        if (myBeanList == null) {
            myBeanList = new ArrayList<>();
        }
        return myBeanList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        holder = new ItemViewHolder(inflater.inflate(R.layout.my_govern_noti_listview_item, parent, false));
        return holder;
    }

    /**
     * Parses s as a long count of milliseconds since the epoch and formats it as yyyy-MM-dd HH:mm
     * in the default time zone. A null or non-numeric s throws NumberFormatException.
     */
    public String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final GspFsx14001ResponseBean.GspFsx14001ResponseChildBean bean = myBeanList.get(position);
        holder.update(bean.getTitle(), stampToDate(bean.getPubTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from getAdapterPosition, read at tap time rather than at bind
                // time. The listener also gets the full list so it can pick the item.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), myBeanList);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return myBeanList == null ? 0 : myBeanList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;

        public ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title_notification);
            time = view.findViewById(R.id.time_notification);
        }

        void update(String titleString, String timeString) {
            title.setText(titleString);
            time.setText(timeString);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myBeanList);
    }
}
