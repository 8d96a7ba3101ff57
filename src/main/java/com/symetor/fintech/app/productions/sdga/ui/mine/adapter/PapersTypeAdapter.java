/*
 * Shows a single-choice list of fixed option strings and reports which string was chosen. The
 * selection is kept as the option's text in mSelect, not as an index. Each bind first resets the
 * row to a white background with black text, then inverts the colours if the row's text equals
 * mSelect. A tap stores the row's text, refreshes every row and passes the text to the callback.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 证件类型
 */
public class PapersTypeAdapter extends RecyclerView.Adapter<PapersTypeAdapter.MyViewHoder> {

    private List<String> textLists = new LinkedList<>();
    private PapersTypeAdapter.PapersTypeAdapterCallBack mCallBack;
    private Context mContext;
    /**
     * Text of the selected option, compared with equals against each row's title. Null or empty
     * means no row is selected.
     */
    private String mSelect;

    public PapersTypeAdapter(Context context, PapersTypeAdapter.PapersTypeAdapterCallBack callBack, String select) {
        this.mContext = context;
        this.mSelect = select;
        this.mCallBack = callBack;
        // The order of these additions fixes the order of the rows.
        textLists.add("身份证");
        textLists.add("港澳通行证");
        textLists.add("云南省婚姻登记预约");
        textLists.add("出国境证件业务办理预约");
        textLists.add("预约办税");
        textLists.add("省级投资审批事项预约");
        textLists.add("不动产业务预约");

    }

    public interface PapersTypeAdapterCallBack {
        /**
         * Receives the selected option's text, passed as an Object.
         */
        void papersTypeAdapterCallBack(Object object);
    }

    @NonNull
    @Override
    public PapersTypeAdapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        return new PapersTypeAdapter.MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_papers_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PapersTypeAdapter.MyViewHoder myViewHoder, final int position) {
        if (textLists!=null && textLists.size()>position){

            // The reset comes first because the view may be recycled from a row that was selected.
            myViewHoder.tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            myViewHoder.tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            final String t = textLists.get(position);
            if (!TextUtils.isEmpty(t)){
                myViewHoder.tv_title.setText(t);
            }else {
                myViewHoder.tv_title.setText("");
            }
            // The selected style inverts the default colours so the selection is visible.
            if (!TextUtils.isEmpty(mSelect) && t.equals(mSelect)){
                myViewHoder.tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.black));
                myViewHoder.tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.white));

            }

            myViewHoder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All rows are refreshed, so the row selected before loses its selected style.
                    mSelect = textLists.get(position);
                    notifyDataSetChanged();
                    if (mCallBack != null) {
                        mCallBack.papersTypeAdapterCallBack(mSelect);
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
        private TextView tv_title;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_adapter_pagers_type);
        }
    }

    /**
     * Changes the selection without refreshing the rows and without firing the callback. The rows
     * show the change after their next bind, for example after notifyDataSetChanged.
     */
    public  void  setMySelectPosition(String select){
        mSelect=select;
    }
}
