package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.beans.MatterListBean;

import java.util.List;

/**
 * Rows of the authorised-person list: name, phone and level of each person, a tap on the row opens
 * the person's matters and the delete button withdraws the authorisation.
 */
public class AuthPersonListAdapter extends BaseQuickAdapter<MatterListBean, BaseViewHolder> {
    /**
     * May be null; clicks are then ignored.
     */
    private final IonSlidingViewClickListener mListener;

    public AuthPersonListAdapter(List<MatterListBean> data, IonSlidingViewClickListener listener) {
        super(R.layout.item_auth_person_list, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MatterListBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The level string is shown exactly as received.
        helper.setText(R.id.level, item.getLv());
        helper.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the data index: the layout position minus the header rows.
                    mListener.onItemClick(v, helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
        // Only reports the tap. Taking the row out of the list is left to the listener.
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteBtnCilck(v, helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * Both callbacks receive the tapped view and the row's data index.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
