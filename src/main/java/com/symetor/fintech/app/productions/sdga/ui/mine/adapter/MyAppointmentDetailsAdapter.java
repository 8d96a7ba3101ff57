/*
 * Renders one appointment's details as label and value rows and reports the data object of a
 * tapped row. The host passes the row list together with a separate time string of epoch
 * milliseconds. That string replaces the row value for the appointment-time row and is put in
 * front of the value for the acceptance-date row. onBindViewHolder renames or blanks some labels,
 * chooses the value text through an ordered chain of cases, and wraps long values by inserting
 * line breaks. Rows for the department-number and item-number labels keep their place in the list
 * but show empty text.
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

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60036ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的预约详情
 */
public class MyAppointmentDetailsAdapter extends RecyclerView.Adapter<MyAppointmentDetailsAdapter.MyViewHoder> {

    private List<GspMng60036ResponseBean.GspMng60036ResponseChildBean> dataLists;
    private MyAppointmentDetailsAdapter.MyAppointmentDetailsAdapterCallBack mCallBack;
    private Context mContext;
    /**
     * Epoch milliseconds as a decimal string, shared by every row. It only affects rows labelled
     * "预约时间" or "受理日期", and it is parsed with new Long, so it must be numeric whenever either
     * label appears with a non-empty time.
     */
    private String time;

    public MyAppointmentDetailsAdapter(Context context, List<GspMng60036ResponseBean.GspMng60036ResponseChildBean> list, MyAppointmentDetailsAdapter.MyAppointmentDetailsAdapterCallBack callBack, String time) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.dataLists = list;
        this.time = time;
    }

    public interface MyAppointmentDetailsAdapterCallBack {
        /**
         * Receives the tapped row's GspMng60036ResponseChildBean, passed as an Object.
         */
        void myAppointmentDetailsAdapterCallBack(Object object);
    }

    @NonNull
    @Override
    public MyAppointmentDetailsAdapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyAppointmentDetailsAdapter.MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_appointment_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyAppointmentDetailsAdapter.MyViewHoder myViewHoder, int i) {
        if (dataLists != null && dataLists.size() > i) {
            final GspMng60036ResponseBean.GspMng60036ResponseChildBean data = dataLists.get(i);
            if (data != null) {
                // The label "预约时间" is shown as "预约日期", the two number labels are blanked, and any
                // other label is shown unchanged.
                if (!TextUtils.isEmpty(data.getLable())) {
                    if (TextUtils.equals("预约时间", data.getLable())) {
                        myViewHoder.tvLable.setText("预约日期");
                    } else if (TextUtils.equals("预约部门编号", data.getLable()) || TextUtils.equals("预约事项编号", data.getLable())) {
                        myViewHoder.tvLable.setText("");
                    } else {
                        myViewHoder.tvLable.setText(data.getLable());
                    }

                } else {
                    myViewHoder.tvLable.setText("");
                }

                // The cases below are tested in order and the first match wins. For the
                // appointment-time row, the shared time string is formatted as yyyy-MM-dd in the
                // device's default time zone, and the row's own value is ignored.
                if (!TextUtils.isEmpty(data.getLable()) && TextUtils.equals("预约时间", data.getLable()) && !TextUtils.isEmpty(time)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String timeString = simpleDateFormat.format((new Date(new Long(time))));
                    myViewHoder.tvContext.setText(timeString);

                } else if (!TextUtils.isEmpty(data.getLable()) && TextUtils.equals("受理日期", data.getLable()) && !TextUtils.isEmpty(time)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String timeString = simpleDateFormat.format(new Date(new Long(time)));
                    timeString = timeString + data.getValue();
                    myViewHoder.tvContext.setText(timeString);

                } else if (TextUtils.isEmpty(data.getValue()) && !TextUtils.equals("预约时间", data.getLable())) {
                    myViewHoder.tvContext.setText("");
                } else if (TextUtils.equals("预约部门编号", data.getLable()) || TextUtils.equals("预约事项编号", data.getLable()) || TextUtils.isEmpty(data.getValue())) {
                    myViewHoder.tvContext.setText("");
                } else {
                    // Breaks a long value into lines of about 14 characters. A 50-character value
                    // becomes lines of 14, 14, 14 and 8, and a 30-character value becomes 14, 14
                    // and 2. A 20-character value is split after 13, giving 13 and 7. A value of
                    // 14 characters or fewer is shown as it is, and lengths count UTF-16 chars.
                    if (data.getValue().length() > 42) {
                        String context = data.getValue().substring(0, 14) + "\n" + data.getValue().substring(14, 28) + "\n" + data.getValue().substring(28, 42) + "\n" + data.getValue().substring(42);
                        myViewHoder.tvContext.setText(context);
                    } else if (data.getValue().length() > 28) {
                        String context = data.getValue().substring(0, 14) + "\n" + data.getValue().substring(14, 28) + "\n" + data.getValue().substring(28);
                        myViewHoder.tvContext.setText(context);
                    } else if (data.getValue().length() > 14) {
                        String context = data.getValue().substring(0, 13) + "\n" + data.getValue().substring(13);
                        myViewHoder.tvContext.setText(context);
                    } else {
                        myViewHoder.tvContext.setText(data.getValue());
                    }
                }


                // The callback gets the whole bean of the row, not its position.
                myViewHoder.llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.myAppointmentDetailsAdapterCallBack(data);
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

    public class MyViewHoder extends RecyclerView.ViewHolder {
        private TextView tvLable;
        private TextView tvContext;

        private RelativeLayout llParent;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            tvLable = itemView.findViewById(R.id.tv_adapter_my_appoin_details_label);
            tvContext = itemView.findViewById(R.id.tv_adapter_my_appoin_details_context);
            llParent = itemView.findViewById(R.id.ll_adapter_my_appoin_details);
        }
    }
}
