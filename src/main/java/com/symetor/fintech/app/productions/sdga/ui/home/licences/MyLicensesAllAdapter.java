/*
 * RecyclerView adapter that inflates one adapter_my_fragment row for each object in a
 * caller-supplied list. It wires each row's container click to report that row's object through
 * MyLicensesAllAdapterCallBack. The view holder looks up an image, a title and the clickable
 * container, and binding here sets only the click listener.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

import java.util.List;

public class MyLicensesAllAdapter extends RecyclerView.Adapter<MyLicensesAllAdapter.MyViewHoder> {
    /**
     * Holds the caller's list reference, so changes the caller makes show up on the next bind.
     */
    private List<Object> dataLists;
    private Context mContext;
    private MyLicensesAllAdapterCallBack mCallBack;

    public MyLicensesAllAdapter(Context context, MyLicensesAllAdapterCallBack callBack, List<Object> list) {
        mContext = context;
        mCallBack = callBack;
        dataLists = list;
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHoder holder, final int position) {
        // A position past the list's end gets no listener, so a stale bind cannot read outside the
        // list.
        if (dataLists != null && dataLists.size() > position) {
            // The listener captures the position it was bound with, and the click passes whatever
            // object sits at that index when tapped.
            holder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.myLicensesAllAdapterCallBack(dataLists.get(position));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, with zero for an empty list; the list itself must not be null here.
        return (dataLists.size() > 0 ? dataLists.size() : 0);
    }


    /**
     * Implemented by the hosting screen, as MyLicensesAddActivity does, to receive the tapped item
     * as a plain Object.
     */
    public interface MyLicensesAllAdapterCallBack {
        void myLicensesAllAdapterCallBack(Object object);
    }

    public class MyViewHoder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_title;
        private LinearLayout ll_parent;

        public MyViewHoder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_adapter_fragment_my);
            tv_title = (TextView) itemView.findViewById(R.id.tv_adapter_fragment_my);
            ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_adapter_fragment_my);
        }
    }
}
