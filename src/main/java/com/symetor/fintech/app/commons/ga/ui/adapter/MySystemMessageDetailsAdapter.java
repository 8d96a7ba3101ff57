/*
 * Lists system message entries, each showing a formatted publish time and a title, and reports row
 * taps together with the current position and list. notifyAdapter replaces or appends to the
 * backing list and refreshes all rows. getMyBeanList creates an empty list on first use.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MySystemMessageDetailsAdapter extends RecyclerView.Adapter<MySystemMessageDetailsAdapter.ItemViewHolder>{
    private Context context;


    /**
     * Null until set; while it is null, getItemCount reports 0.
     */
    private List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myBeanList;


    // 接口
    private OnItemClickListener mOnItemClickListener;


    public MySystemMessageDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd false, the caller's list object is stored, and later appends and clearAll then
     * modify that same object. With isAdd true, the items are appended to the existing list, which
     * must already be set.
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
     * Creates the list on first use, so a caller can fill it or append to it through
     * notifyAdapter.
     */
    public List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> getMyBeanList() {
        if (myBeanList == null) {
            myBeanList = new ArrayList<>();
        }
        return myBeanList;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.my_system_message_details_listview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        GspFsx14001ResponseBean.GspFsx14001ResponseChildBean gspFsx14001ResponseChildBean = myBeanList.get(position);
        // The second view, named content, receives the title.
        holder.update(gspFsx14001ResponseChildBean.getPubTime(),gspFsx14001ResponseChildBean.getTitle());


        // The whole row is the click target. getAdapterPosition is read at click time, so the
        // index reflects the list's current order rather than the order at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    // ViewHolder
    static class ItemViewHolder extends RecyclerView.ViewHolder {


        private TextView time;
        private TextView content;



        ItemViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.system_mess_list_time);
            content = (TextView) view.findViewById(R.id.system_mess_list_content);

        }

        /**
         * Timestamps go through DateUtils.stampToDate before they are displayed.
         */
        void update(String timeString, String contentString) {
            time.setText(DateUtils.stampToDate(timeString));
            content.setText(contentString);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<GspFsx14001ResponseBean.GspFsx14001ResponseChildBean> myBeanList);
    }

}
