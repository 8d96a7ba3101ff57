/*
 * Shows a fixed menu of six appointment categories, each row pairing a title with an icon, and
 * reports which row was tapped. The constructor fills two parallel lists, so the title and the
 * icon at one index belong to the same row. onBindViewHolder reads both lists at the bound
 * position and puts a click listener on the row container that passes that position to the
 * callback. The item count comes from the title list alone.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 我的预约
 */
public class MyAppointmentAdapter extends RecyclerView.Adapter<MyAppointmentAdapter.MyViewHoder> {

    /**
     * Titles by row index. The size of this list sets the item count, so imageLists must hold an
     * entry at each of its indexes.
     */
    private List<String> textLists = new LinkedList<>();
    /**
     * Icon resource ids in the same order as textLists. A seventh title without a seventh icon
     * would make imageLists.get fail when that row binds.
     */
    private List<Integer> imageLists = new LinkedList<>();
    private MyAppointmentAdapterCallBack mCallBack;
    private Context mContext;

    public MyAppointmentAdapter(Context context, MyAppointmentAdapterCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        textLists.add("预约养老");
        textLists.add("婚姻登记预约");
        textLists.add("出国境证件业务办理预约");
        textLists.add("预约办税");
        textLists.add("投资审批服务类事项预约");
        textLists.add("不动产业务预约");

        imageLists.add(R.mipmap.myorder_item_1);
        imageLists.add(R.mipmap.myorder_item_3);
        imageLists.add(R.mipmap.myorder_item_4);
        imageLists.add(R.mipmap.myorder_item_5);
        imageLists.add(R.mipmap.myorder_item_6);
        imageLists.add(R.mipmap.myorder_item_7);

    }

    /**
     * Implemented by the host screen. It receives the index of the tapped row, 0 to 5, which
     * follows the title order set in the constructor.
     */
    public interface MyAppointmentAdapterCallBack {
        void myAppointmentAdapterCallBack(int position);
    }

    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_appointment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHoder myViewHoder, final int position) {
        // A position past the end of the title list binds nothing, so the view keeps whatever it
        // showed before.
        if (textLists != null && textLists.size() > position) {
            String t = textLists.get(position);
            if (!TextUtils.isEmpty(t)) {
                myViewHoder.tv_title.setText(t);
            } else {
                myViewHoder.tv_title.setText("");
            }

            myViewHoder.iv.setImageResource(imageLists.get(position));

            // A new listener is set on each bind and replaces the one from the view's previous
            // row, so the reported position is the one this view was last bound with.
            myViewHoder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.myAppointmentAdapterCallBack(position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return textLists.size() > 0 ? textLists.size() : 0;
    }

    public class MyViewHoder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_title;
        private LinearLayout ll_parent;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_adapter_my_appoin);
            tv_title = itemView.findViewById(R.id.tv_adapter_my_appoin);
            ll_parent = itemView.findViewById(R.id.ll_adapter_my_appoin);
        }
    }
}
