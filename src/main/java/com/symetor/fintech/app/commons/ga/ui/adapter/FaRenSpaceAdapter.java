/*
 * RecyclerView adapter listing corporate authorization entries. onBindViewHolder copies each
 * bean's name, certificate number, role, authorizer, creator, status and creation date into the
 * holder's views, turning role and status codes into fixed labels. Two listeners per row report
 * back through FaRenSpaceAdapterCallBack: the check box reports the bean with its new check state,
 * and the enter-space view reports the bean with its position.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean1;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FaRenSpaceAdapter extends RecyclerView.Adapter<FaRenSpaceAdapter.MyViewHoder> {
    private int selectposition = 100;
    private FaRenSpaceAdapterCallBack mCallBack;
    private Context mContext;
    private List<GspUc21011ResponseBean1.CorpAuthListBean> dataLists;

    /**
     * Keeps the caller's list reference rather than copying it, so the caller's later edits appear
     * once a notify method runs.
     */
    public FaRenSpaceAdapter(Context context, List<GspUc21011ResponseBean1.CorpAuthListBean> list, int s, FaRenSpaceAdapterCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        dataLists = list;
        selectposition = s;
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_faren_space, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHoder holder, final int position) {
        // Out-of-range positions and null beans leave the holder's views as they were.
        if (dataLists != null && dataLists.size() > position) {
            final GspUc21011ResponseBean1.CorpAuthListBean data = dataLists.get(position);
            if (data != null) {
                // Every field is reset to an empty string when missing because holders are
                // recycled and would otherwise keep text from an earlier row.
                if (!TextUtils.isEmpty(data.getCorpName())) {
                    holder.tvTitle.setText(data.getCorpName());
                } else {
                    holder.tvTitle.setText("");
                }
                if (!TextUtils.isEmpty(data.getCertificateSno())) {
                    holder.tv_code.setText(data.getCertificateSno());
                } else {
                    holder.tv_code.setText("");
                }
                String jingban = data.getAgentRole();
                if (!TextUtils.isEmpty(jingban)) {
                    // Only A01, A02 and A03 get a label; any other non-empty role leaves whatever
                    // text the view already had.
                    if ("A01".equals(jingban)) {
                        holder.tv_jingban.setText("一级经办人");
                    } else if ("A02".equals(jingban)) {
                        holder.tv_jingban.setText("二级经办人");
                    } else if ("A03".equals(jingban)) {
                        holder.tv_jingban.setText("三级经办人");
                    }
                } else {
                    holder.tv_jingban.setText("");
                }
                if (!TextUtils.isEmpty(data.getAuthorId())) {
                    holder.tv_shouquan.setText(data.getAuthorId());
                } else {
                    holder.tv_shouquan.setText("");
                }
                if (!TextUtils.isEmpty(data.getAgentCert())) {
                    holder.tv_chuangjian.setText(data.getAgentCert());
                } else {
                    holder.tv_chuangjian.setText("");
                }
                String state = data.getAuthStatus();
                if (!TextUtils.isEmpty(state)) {
                    // Codes 00 through 05 each map to a fixed label; any other non-empty status
                    // leaves the view's previous text.
                    if ("00".equals(state)) {
                        holder.tv_state.setText("未授权");
                    } else if ("01".equals(state)) {
                        holder.tv_state.setText("已授权");
                    } else if ("02".equals(state)) {
                        holder.tv_state.setText("待授权");
                    } else if ("03".equals(state)) {
                        holder.tv_state.setText("待变更");
                    } else if ("04".equals(state)) {
                        holder.tv_state.setText("待解除");
                    } else if ("05".equals(state)) {
                        holder.tv_state.setText("已解除");
                    }
                } else {
                    holder.tv_state.setText("");
                }
                // createTime is epoch milliseconds, formatted as year-month-day in the device time
                // zone; e.g. 86400000 gives 1970-01-02 in UTC. Zero or negative values show blank.
                long time = data.getCreateTime();
                if( time > 0){
                    holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
                }else{
                    holder.tvTime.setText("");
                }
                String isFirst = data.getIsFirst();
                // Only the exact string 1 checks the box; null, empty or any other value unchecks
                // it, which also clears a recycled holder's state.
                if(!TextUtils.isEmpty(isFirst) && isFirst.equals("1")){
                    holder.checkBox.setChecked(true);
                }else{
                    holder.checkBox.setChecked(false);
                }
                // A CheckBox toggles before its click listener runs, so isChecked here is the
                // state the user just chose, reported as 1 or 0 with the bean.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(holder.checkBox.isChecked()){
                            mCallBack.faRenSpaceAdapterCheckCallBack(data, "1");
                        }else{
                            mCallBack.faRenSpaceAdapterCheckCallBack(data, "0");
                        }
                    }
                });


                holder.tv_in_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCallBack != null) {
                            // position is the adapter position captured at bind time, passed boxed
                            // as an Object.
                            mCallBack.faRenSpaceAdapterCallBack(data, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return dataLists != null && dataLists.size() > 0 ? dataLists.size() : 0;
    }

    /**
     * Looks up each row's views once when the holder is created so binding only sets values.
     */
    public class MyViewHoder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tv_code, tv_jingban, tv_shouquan, tv_chuangjian, tvTime, tv_state, tv_in_space;
        private RelativeLayout llParent;
        private CheckBox checkBox;

        public MyViewHoder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_adapter_faren_space_name);
            tv_code = itemView.findViewById(R.id.tv_adapter_faren_space_code);
            tv_jingban = itemView.findViewById(R.id.tv_adapter_faren_space_juese);
            tv_shouquan = itemView.findViewById(R.id.tv_adapter_faren_space_shouquanren);
            tv_chuangjian = itemView.findViewById(R.id.tv_adapter_faren_space_chuangjianren);
            tvTime = itemView.findViewById(R.id.tv_adapter_faren_space_time);
            tv_state = itemView.findViewById(R.id.tv_adapter_faren_space_stace);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_adapter_faren_space);
            tv_in_space = itemView.findViewById(R.id.tv_adapter_faren_space_in_space);
        }
    }


    /**
     * The first method reports a tap on the enter-space view with the bean and its position; the
     * second reports a check box change with the bean and 1 for checked or 0 for unchecked.
     */
    public interface FaRenSpaceAdapterCallBack {
        void faRenSpaceAdapterCallBack(GspUc21011ResponseBean1.CorpAuthListBean bean, Object position);
        void faRenSpaceAdapterCheckCallBack(Object bean, String checkState);
    }
}
