/*
 * Lists message notifications in swipeable rows, with a browse mode and a selection mode.
 * notifyAdapter replaces or appends to the backing list, and setEditMode switches between hiding
 * and showing each row's check image. The three listener interfaces forward row taps, delete taps
 * and mark-read taps, each together with the live list. Selection state lives on each bean's
 * selected flag rather than in the adapter, so setUnchecked and the bind step read and write the
 * same data.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02001ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.utils.DateUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessageNotiAdapter extends RecyclerView.Adapter<MyMessageNotiAdapter.ItemViewHolder>{
    private Context context;


    /**
     * Backing list. It stays null until notifyAdapter or getMyMessBeanList sets it, and while it
     * is null getItemCount reports 0.
     */
    private List<GspFsx02001ResponseBean.ListBean> myMessBeanList;
    //编辑模式
    int mEditMode = MYLIVE_MODE_CHECK;
    // 接口
    private OnItemClickListener mOnItemClickListener;
    private OnSetReadedClickListener mOnSetReadedClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;

    /**
     * Browse-mode value. Any other value passed to setEditMode counts as selection mode in
     * onBindViewHolder.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    public MyMessageNotiAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd false, the caller's list object itself is kept, so later addAll, clear or
     * setSelected calls change that same list. With isAdd true, the new items are appended to the
     * current list, which must already exist.
     */
    public void notifyAdapter(List<GspFsx02001ResponseBean.ListBean> myList, boolean isAdd) {
        if (!isAdd) {
            myMessBeanList = myList;
        } else {
            myMessBeanList.addAll(myList);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place. The list must already be set.
     */
    public void clearAll() {
        myMessBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so callers get a non-null list to fill, and later
     * appends through notifyAdapter go into it.
     */
    public List<GspFsx02001ResponseBean.ListBean> getMyMessBeanList() {
        if (myMessBeanList == null) {
            myMessBeanList = new ArrayList<>();
        }
        return myMessBeanList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.my_message_listview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        GspFsx02001ResponseBean.ListBean bean = myMessBeanList.get(position);
        holder.update(bean.getADDTIME(),bean.getMSG_TITLE());
        // Only READ_FLAG "00" shows the unread marker; any other value, including null, hides it.
        // Both branches set visibility because holders are recycled and would otherwise keep a
        // previous row's state.
        if ("00".equals(bean.getREAD_FLAG())){
            holder.other_unread.setVisibility(View.VISIBLE);
        }else {
            holder.other_unread.setVisibility(View.GONE);
        }

        // In browse mode a row can be swiped to reveal its delete and mark-read buttons. In
        // selection mode swiping is off, and the check image mirrors the bean's selected flag.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.swipeMenuLayout.setSwipeEnable(true);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);

            holder.swipeMenuLayout.setSwipeEnable(false);
            if (bean.isSelected()) {
                holder.mCheckBox.setImageResource(R.mipmap.checked);

            } else {
                holder.mCheckBox.setImageResource(R.mipmap.uncheck);

            }
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index matches the current list
                // even if rows moved after binding. The whole list is passed so the listener can
                // look up or change the clicked bean.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), myMessBeanList);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDeleteClickListener.onDeleteClickListener(holder.getAdapterPosition(), myMessBeanList);
            }
        });
        holder.btn_setReaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSetReadedClickListener.onSetReadedClickListener(holder.getAdapterPosition(), myMessBeanList);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }
    public void setOnSetReadedClickListener(OnSetReadedClickListener onSetReadedClickListener) {
        mOnSetReadedClickListener = onSetReadedClickListener;
    }

    @Override
    public int getItemCount() {
        return myMessBeanList == null ? 0 : myMessBeanList.size();
    }


    public void setEditMode(int editMode) {
        this.mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Clears every bean's selected flag without notifying, so the rows show the change only after
     * the next rebind, for example through setEditMode.
     */
    public void setUnchecked() {
        for (int i = 0; i < myMessBeanList.size(); i++) {
            myMessBeanList.get(i).setSelected(false);
        }
    }

    // ViewHolder
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout linearLayout;
        private ImageView other_unread;

        private TextView time;
        private TextView title;
        private ImageView mCheckBox;
        private Button btn_delete;
        private Button btn_setReaded;



        ItemViewHolder(View view) {
            super(view);
            swipeMenuLayout = view.findViewById(R.id.message_swipe_menu);

            linearLayout = view.findViewById(R.id.message_layout);
            time = (TextView) view.findViewById(R.id.message_list_time);
            title = (TextView) view.findViewById(R.id.message_list_title);
            mCheckBox = (ImageView) view.findViewById(R.id.check_box);

            btn_delete = view.findViewById(R.id.btnDelete_othermess);
            btn_setReaded = view.findViewById(R.id.btnSetReaded_othermess);
            other_unread = view.findViewById(R.id.other_unread);


        }

        /**
         * The time text comes from DateUtils.stampToDate applied to the raw stamp string.
         */
        void update(String timeString, String titleString) {
            time.setText(DateUtils.stampToDate(timeString));
            title.setText(titleString);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<GspFsx02001ResponseBean.ListBean> myBeanList);
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position, List<GspFsx02001ResponseBean.ListBean> myBeanList);
    }

    public interface OnSetReadedClickListener {
        void onSetReadedClickListener(int position, List<GspFsx02001ResponseBean.ListBean> myBeanList);
    }
}
