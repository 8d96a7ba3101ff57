/*
 * Shows the user's bound cards as one horizontal strip inside a vlayout DelegateAdapter page.
 * flesh() swaps in the card list and asks for a rebind, and onBindViewHolder filters that list by
 * the account type read from the router. At most six cards are kept, then a trailing "更多" entry is
 * added. The result goes to a new MyLicenceChicldItemAdapter on the nested RecyclerView.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class MyLicenceItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private LayoutHelper mLayoutHelper;
    private Fragment fragment;
    /**
     * Starts as an empty list, so binding before flesh() shows nothing; flesh() stores the
     * caller's list reference as is.
     */
    private List<CardBean> mCardData;
    protected LayoutInflater mInflater;
    private BaseActivity mContext;

    public MyLicenceItemAdapter(BaseActivity mContext, Fragment fragment, SingleLayoutHelper mLayoutHelper) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mLayoutHelper = mLayoutHelper;
        mCardData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and rebinds the single row, which rebuilds the strip's child adapter
     * from the new data.
     */
    public void flesh(List<CardBean> bean) {
        mCardData = bean;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the SingleLayoutHelper passed to the constructor, so this delegate takes one
     * full-width block in the page.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.licence_home_layout_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // The row layout must contain a RecyclerView with id mRecycleView; it holds the horizontal
        // list of cards.
        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
        // With a null or empty list nothing is set, so the nested RecyclerView keeps whatever
        // layout manager and adapter it already had.
        if (mCardData != null && mCardData.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecycleView.setLayoutManager(manager);
            List<CardBean> data = new ArrayList<>();
            for (int i = 0; i < mCardData.size(); i++) {
                CardBean bean = mCardData.get(i);
                // The account type comes from the router on each card; "10" and "20" pick a
                // filter, and any other value keeps every card.
                String type = (String) CCBRouter.getInstance().build("/GASPD/getAccountType").value();
                // Type "10" keeps only cards whose name contains one of the listed substrings; a
                // card matching several is still added once, because the chain stops at the first
                // match.
                if (type.equals("10")) {
                    if (bean.getCardName().contains("结婚证")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("电子行驶证")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("身份证网证")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("建设项目环境影响")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("企业投资项目备案证")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("律师事务所执业证书")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("电子社保卡")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("电子驾驶证")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("住房公积金")) {
                        data.add(bean);
                    } else if (bean.getCardName().contains("医保电子凭证")) {
                        data.add(bean);
                    }
                } else if (type.equals("20")) {
                    // Type "20" ignores names and keeps show type "D", or show type "E" only when
                    // it has a non-empty card number.
                    if ("D".equals(bean.getShowType())) {
                        data.add(bean);
                    } else if ("E".equals(bean.getShowType()) && !TextUtils.isEmpty(bean.getCardNo())) {
                        data.add(bean);
                    }
                } else {
                    data.add(bean);
                }
                // Checked after every card, so the loop stops the moment six are collected; for
                // example, ten matching cards yield six plus the extra entry, seven in all.
                if(data.size() ==6){
                    break;
                }
            }
            // The placeholder card carries only a name, and it is appended after filtering, so it
            // is always last and is never counted against the six-card cap.
            CardBean bean = new CardBean();
            bean.setCardName("更多");
            data.add(bean);
            MyLicenceChicldItemAdapter adapter = new MyLicenceChicldItemAdapter(mContext, fragment, data);
            mRecycleView.setAdapter(adapter);
        }
    }


    /**
     * Always one row; every card is drawn inside that row's nested list rather than as separate
     * items here.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
