package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;

import java.util.List;

/**
 * Editable grid of the user's chosen services on NewMoreActivity (sightseer matter beans); the grid itself is
 * {@link BaseFunctionBlockEditAdapter}. A removed cell is reported to the OnItemRemoveListener.
 */
public class NewFunctionBlockEditAdapter extends BaseFunctionBlockEditAdapter<AppsMatterSightseerResponseBean.ListBean> {
    /**
     * Optional; while it is null, removals are not reported.
     */
    private OnItemRemoveListener onItemRemoveListener;

    public NewFunctionBlockEditAdapter(Context context, List<AppsMatterSightseerResponseBean.ListBean> list) {
        super(context, list);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    @Override
    protected void onItemRemoved(AppsMatterSightseerResponseBean.ListBean item, int position) {
        // The item is already out of the list here; position is its former data index.
        if (onItemRemoveListener != null) {
            onItemRemoveListener.remove(item, position);
        }
    }

    /**
     * Told of each cell removed by its button or by a dismiss.
     */
    public interface OnItemRemoveListener {
        void remove(AppsMatterSightseerResponseBean.ListBean item, int position);
    }
}
