/*
 * Supplies a single vlayout section that shows a caller-given title above a vertical list of two
 * fixed entries, appointment (预约) and ticket-taking (取号). Each entry is a ProvincialService with
 * an icon and a web address. The entries are rebuilt on every bind from the signed-in user's
 * phone, real name and card number, then handed to ProvincialServiceChicldAdapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.ProvincialService;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.util.HnUserInfoUtil;
import com.symetor.fintech.app.productions.sdga.util.ServiceInfoResponseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省厅服务
 */
public class ProvincialServiceAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private YnBaseActivity mContext;
    private LayoutHelper mLayoutHelper;
    protected LayoutInflater mInflater;
    private String title;
    /**
     * Replaced with a new list by initProvincialServices on each bind; null until the first bind.
     */
    private List<ProvincialService> provincialServices;

    public ProvincialServiceAdapter(YnBaseActivity mContext, SingleLayoutHelper mLayoutHelper, String title) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mInflater = LayoutInflater.from(mContext);
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.services_home_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), title);
        ViewSetValueUtil.setVisibility(holder.getView(R.id.tv_all), View.GONE);
        ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right), View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        // Must run before the child adapter is created, since it assigns the list that adapter
        // receives.
        initProvincialServices();
        ProvincialServiceChicldAdapter adapter = new ProvincialServiceChicldAdapter(mContext, provincialServices);
        mRecycleView.setAdapter(adapter);
    }


    /**
     * Builds the two entries in display order, appointment first. Both share one query string
     * holding the phone, name and card number plus fixed usertype, machineRootId and locale
     * values, appended to two different page addresses. Each entry then goes through
     * ServiceInfoResponseUtil.addLoginFlag with false.
     */
    private void initProvincialServices() {
        provincialServices = new ArrayList<>();
        ProvincialService provincialService = new ProvincialService("预约", R.mipmap.img_home_yuyue);
        String name = HnUserInfoUtil.getRealName(true);
        String cardNo = HnUserInfoUtil.getCardNo();
        // MemoryData must already hold user info when this runs, because getPhone is called on it
        // without a check.
        UserInfoResponseBean userinfo = MemoryData.getInstance().getUserInfo();
        String urlParams = "phone=" + userinfo.getPhone() + "&name=" + name + "&idCard=" + cardNo + "&usertype=1&machineRootId=hn&locale=zh_CN";
        provincialService.setUrl("https://fwzx.hunan.gov.cn/hshall/selfreservation/reservation/index.html?" + urlParams);
        ServiceInfoResponseUtil.addLoginFlag(provincialService,mContext,false);

        ProvincialService provincialService2 = new ProvincialService("取号", R.mipmap.img_home_quhao);
        provincialService2.setUrl("https://fwzx.hunan.gov.cn/hshall/selfticket/ticket/myTicket.html?" + urlParams);
        ServiceInfoResponseUtil.addLoginFlag(provincialService2,mContext,false);

        provincialServices.add(provincialService);
        provincialServices.add(provincialService2);


    }

    @Override
    public int getItemCount() {
        // The section is always one item; the two entries are rows of the nested RecyclerView.
        return 1;
    }


}
