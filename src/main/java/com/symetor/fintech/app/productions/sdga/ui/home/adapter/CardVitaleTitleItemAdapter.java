/*
 * Shows one header row for the card screen. onBindViewHolder picks the hint text and button text
 * from whether the bound CardBean has a card number. It then wires three clickable areas, and each
 * one builds a GspYypthl10008RequestBean and passes it to the presenter of the hosting
 * CarteVitaleActivity. The card data arrives through the constructor and is replaced by flesh,
 * which rebinds the row. getItemCount is fixed at 1, so the position argument is never read.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.storage.constant.IConstants;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.CarteVitaleActivity;

/**
 * Works as one section of a vlayout DelegateAdapter: the layout helper passed in decides where the
 * section sits, and this adapter supplies a single row.
 */
public class CardVitaleTitleItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> implements IConstants {
    private LayoutHelper mLayoutHelper;
    protected LayoutInflater mInflater;
    private CardBean bean;
    /**
     * Kept as an Activity so the click handlers can test whether it is a CarteVitaleActivity and
     * then reach its presenter.
     */
    public Activity mContext;

    public CardVitaleTitleItemAdapter(Activity mContext, SingleLayoutHelper layoutHelper, CardBean data) {
        mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(mContext);
        this.bean = data;
        this.mContext = mContext;
    }

    /**
     * Swaps in a new CardBean and rebinds the single row; the bean must be non-null because
     * onBindViewHolder calls getCardNo on it without a check.
     */
    public void flesh(CardBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.card_title_layout_1, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the not-linked
        // texts; any other card number selects the linked texts.
        if (TextUtils.isEmpty(bean.getCardNo())) {   //尚未关联社保卡

            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state_hint), "您的电子社保卡还没有关联");
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state), "关联社保卡");
        } else {
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state_hint), "您的电子社保卡已关联");
            ViewSetValueUtil.setText(holder.getTextView(R.id.tv_state), "立即查看");
        }

        //查询社保卡
        holder.getView(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New listeners are created on every bind. The instanceof check turns the click
                // into a no-op when the adapter sits in any other Activity, and it keeps the cast
                // below from throwing.
                if (mContext instanceof CarteVitaleActivity) {
                    // The first constructor argument is an opaque identifier that selects the
                    // request sent. This area uses a different identifier from the other two
                    // areas, which share one value.
                    GspYypthl10008RequestBean bean = new GspYypthl10008RequestBean("ef91c9fc383444d5910526a48d2bf728", "1");
                    ((CarteVitaleActivity) mContext).getPresenter().getGspYypthl10008(bean);

                }
            }
        });
        //关联社保卡
        holder.getTextView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof CarteVitaleActivity) {
                    GspYypthl10008RequestBean bean = new GspYypthl10008RequestBean("d43317a8dd5845fb904cb41c8be5dda4", "1");
                    ((CarteVitaleActivity) mContext).getPresenter().getGspYypthl10008(bean);

                }
            }
        });
        //申领社保卡
        holder.getView(R.id.ll_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof CarteVitaleActivity) {
                    // Sends the same request as the tv_state listener, so tapping either area
                    // starts the same call.
                    GspYypthl10008RequestBean bean = new GspYypthl10008RequestBean("d43317a8dd5845fb904cb41c8be5dda4", "1");
                    ((CarteVitaleActivity) mContext).getPresenter().getGspYypthl10008(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the bean holds.
        return 1;
    }
}
