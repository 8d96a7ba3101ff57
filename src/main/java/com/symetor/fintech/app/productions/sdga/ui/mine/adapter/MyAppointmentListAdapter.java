/*
 * Lists the user's appointments with one row per ListBean, each showing the matter name, a status
 * word and the time the appointment was added, and hands the tapped bean to a callback. The list
 * is given once in the constructor and kept by reference, so changes to it appear only after the
 * host notifies the adapter. Each bind fills the three text views from the bean, using empty text
 * when a field is missing, and then replaces the row's click listener.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60033ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的预约
 */
public class MyAppointmentListAdapter extends RecyclerView.Adapter<MyAppointmentListAdapter.MyViewHoder> {

    /**
     * This is the caller's list itself. The adapter neither copies it nor changes it.
     */
    private List<GspMng60033ResponseBean.ListBean> dataLists;
    private MyAppointmentListAdapter.MyAppointmentListAdapterCallBack mCallBack;
    private Context mContext;


    public MyAppointmentListAdapter(Context context, List<GspMng60033ResponseBean.ListBean> list, MyAppointmentListAdapter.MyAppointmentListAdapterCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.dataLists = list;
    }

    /**
     * Receives the tapped ListBean, passed as an Object.
     */
    public interface MyAppointmentListAdapterCallBack {
        void myAppointmentListAdapterCallBack(Object object);
    }

    @NonNull
    @Override
    public MyAppointmentListAdapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyAppointmentListAdapter.MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_appointment_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyAppointmentListAdapter.MyViewHoder myViewHoder, int i) {
        if (dataLists != null && dataLists.size() > i) {
            final GspMng60033ResponseBean.ListBean data = dataLists.get(i);
            if (data != null) {

                if (!TextUtils.isEmpty(data.getMATTER_NAME())) {
                    myViewHoder.tvTitle.setText(data.getMATTER_NAME());
                } else {
                    myViewHoder.tvTitle.setText("");
                }

                // RSRVTN_TYPE codes map to status text: "1" is pending, "2" is booked, "3" is
                // cancelled and "4" is expired. Any other non-empty code matches no case and
                // leaves the view's earlier text in place.
                if (!TextUtils.isEmpty(data.getRSRVTN_TYPE())) {
                    switch (data.getRSRVTN_TYPE()) {
                        case "1":
                            myViewHoder.tvType.setText("预约中");
                            break;
                        case "2":
                            myViewHoder.tvType.setText("预约成功");
                            break;
                        case "3":
                            myViewHoder.tvType.setText("已取消");
                            break;
                        case "4":
                            myViewHoder.tvType.setText("已过期");
                            break;
                    }
                } else {
                    myViewHoder.tvType.setText("");
                }

                // ADD_TIME is read as epoch milliseconds and shown as yyyy-MM-dd HH:mm in the
                // device's default time zone. Zero or a negative value shows empty text.
                if (data.getADD_TIME() > 0) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    myViewHoder.tvTime.setText(simpleDateFormat.format(new Date(data.getADD_TIME())));
                } else {
                    myViewHoder.tvTime.setText("");
                }


                // Replaced on each bind, so a tap reports the bean most recently bound to this
                // view.
                myViewHoder.llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.myAppointmentListAdapterCallBack(data);
                        }

                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size() > 0 ? dataLists.size() : 0;
    }

    /**
     * Inflated from the same layout as MyAppointmentDetailsAdapter, but it looks up a different
     * set of view ids in it.
     */
    public class MyViewHoder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvTitle;
        private TextView tvType;

        private RelativeLayout llParent;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_adapter_my_appoin_list_time);
            tvTitle = itemView.findViewById(R.id.tv_adapter_my_appoin_list_title);
            tvType = itemView.findViewById(R.id.tv_adapter_my_appoin_list_type);
            llParent = itemView.findViewById(R.id.rl_adapter_my_appoin_list);
        }
    }
}
