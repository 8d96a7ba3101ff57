package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;

import java.util.List;

/**
 * Editable grid of the user's chosen services on the More screens (visitor matter beans); the grid itself is
 * {@link BaseFunctionBlockEditAdapter}. A removed cell is reported to the OnItemRemoveListener.
 */
public class FunctionBlockEditAdapter extends BaseFunctionBlockEditAdapter<AppsMatterVistorResponseBean.ListBean> {
    /**
     * Optional; while it is null, removals are not reported.
     */
    private OnItemRemoveListener onItemRemoveListener;

    public FunctionBlockEditAdapter(Context context, List<AppsMatterVistorResponseBean.ListBean> list) {
        super(context, list);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    @Override
    protected void onItemRemoved(AppsMatterVistorResponseBean.ListBean item, int position) {
        // The item is already out of the list here; position is its former data index.
        if (onItemRemoveListener != null) {
            onItemRemoveListener.remove(item, position);
        }
    }

    /**
     * Told of each cell removed by its button or by a dismiss.
     */
    public interface OnItemRemoveListener {
        void remove(AppsMatterVistorResponseBean.ListBean item, int position);
    }
}
