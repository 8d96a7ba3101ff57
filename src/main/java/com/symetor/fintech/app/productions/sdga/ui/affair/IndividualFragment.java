/*
 * Lists service categories on the left and their service items on the right, keeping the two sides
 * in step. onFragmentFirstVisible and refersh both call mPresenter.start("0"), and onLoadSuccess
 * keeps only categories with items, filling titles and childrenBeansNew at matching indexes.
 * setVLayoutAdapter then rebuilds the right side as a DelegateAdapter with a service adapter
 * followed by a footer adapter. Tapping a title scrolls the right list to the same index and sends
 * a tracking event; scrolling the right list moves the left highlight to the first visible
 * position.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewAffairListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAffairListView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.affair.adapter.FooterEmptyAdapter;
import com.symetor.fintech.app.productions.sdga.ui.affair.adapter.ServiceRightAdapter;
import com.symetor.fintech.app.productions.sdga.ui.affair.adapter.ServiceTitleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadaria.stat.JumpAnalyticsSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人
 */
public class IndividualFragment extends BaseViewFragment<NewAffairListPresenter> implements INewAffairListView {


    private RecyclerView rc_left;
    private RecyclerView rc_right;
    /**
     * A dedicated pool for the right list; setVLayoutAdapter caps its view types 2 and 6.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter delegateAdapter;
    private ServiceTitleAdapter serviceTitleAdapter;
    /**
     * Parallel to childrenBeansNew: index i of both lists refers to the same category, which the
     * click and scroll handlers rely on.
     */
    private ArrayList<String> titles;
    private VirtualLayoutManager rightLayoutManager;
    private FooterEmptyAdapter footerEmptyAdapter;
    /**
     * Reused between loads and cleared each time, so repeated loads do not stack adapters.
     */
    private ArrayList<DelegateAdapter.Adapter> adapters;
    private List<GspYypthl10001ResponseBean.Children> childrenBeansNew;


    public static IndividualFragment instance() {
        IndividualFragment fragment = new IndividualFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        new NewAffairListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_corporation;
    }

    @Override
    protected void initView(View view) {
        titles = new ArrayList<>();
        childrenBeansNew = new ArrayList<>();
        rc_left = view.findViewById(R.id.rc_left);
        rc_right = view.findViewById(R.id.rc_right);
        //左侧目录
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_left.setLayoutManager(layoutManager);
        serviceTitleAdapter = new ServiceTitleAdapter(mActivity, titles);
        serviceTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // The left highlight is set first, then the right list scrolls with offset 0 so
                // the item at the same index sits at the top; this assumes right positions line up
                // with title indexes.
                serviceTitleAdapter.setCurrentIndex(position);
                rightLayoutManager.scrollToPositionWithOffset(position, 0);

                //埋点统计
                try {
                    // The category is serialized with fastjson and sent as event "3_" plus its
                    // classi code. A JSONException is only printed and does not undo the scroll
                    // above.
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(childrenBeansNew.get(position)));
                    JumpAnalyticsSDK.getInstance().track(getActivity(), "3_" + childrenBeansNew.get(position)
                            .getClassiCode(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        rc_left.setAdapter(serviceTitleAdapter);

        //右侧服务项
        rightLayoutManager = new VirtualLayoutManager(mActivity);
        rc_right.setLayoutManager(rightLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        rc_right.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(rightLayoutManager, false);
        rc_right.setAdapter(delegateAdapter);

    }

    private void setVLayoutAdapter() {
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new ArrayList<>();
        }
        //服务项
        if (childrenBeansNew.size() > 0) {
            // Type 2 matches the type passed to ServiceRightAdapter, and the cap equals the
            // category count.
            viewPool.setMaxRecycledViews(2, childrenBeansNew.size());
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            final ServiceRightAdapter serviceLegalPersonAdapter = new ServiceRightAdapter(mActivity, linearLayoutHelper,
                    childrenBeansNew, rc_right, 2);
            serviceLegalPersonAdapter.setMyOnItemClickListener(new ServiceRightAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(BaseQuickAdapter adapter, View view, int position, int position2) {
                    // position selects the category and position2 the item inside its
                    // sematterList, which is cast to ServiceInfoResponseBean.
                    loadService((ServiceInfoResponseBean) childrenBeansNew.get(position).getSematterList().get(position2));
                }
            });
            adapters.add(serviceLegalPersonAdapter);

            //没有更多
            viewPool.setMaxRecycledViews(6, 1);
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            // A new footer is made on every rebuild and the field is reassigned, so the scroll
            // listener always works on the footer that is currently shown.
            footerEmptyAdapter = new FooterEmptyAdapter(mActivity, layoutHelper, 6, 1, 0);
            adapters.add(footerEmptyAdapter);
            delegateAdapter.setAdapters(adapters);

            // setOnScrollListener keeps a single listener, so each rebuild replaces the previous
            // one and does not add another.
            rc_right.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // On every scroll state change the first visible right position becomes the
                    // highlighted and visible left title.
                    int firstVisibleItemPosition = rightLayoutManager.findFirstVisibleItemPosition();
                    rc_left.scrollToPosition(firstVisibleItemPosition);
                    serviceTitleAdapter.setCurrentIndex(firstVisibleItemPosition);
                }

                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Heights are in pixels; both are captured as finals because they may be
                        // used later in a posted Runnable.
                        final int ParentHeight = rc_right.getHeight();
                        int first = rightLayoutManager.findFirstVisibleItemPosition();
                        Log.e("first", String.valueOf(first));
                        int last = rightLayoutManager.findLastVisibleItemPosition();
                        Log.e("last", String.valueOf(last));
                        // Any exception here, including a last position with no view, is printed
                        // and the scroll goes on.
                        final int lastHeight = rightLayoutManager.findViewByPosition(last).getHeight();
                        int total = rightLayoutManager.getItemCount();
                        Log.e("total", String.valueOf(total));
                        //不够一屏
                        if (last > 0 && last == total - (last - first) && lastHeight < ParentHeight) {
                            // Adapter data must not change while RecyclerView is computing a
                            // layout, so in that case the update is posted to run afterwards.
                            if (rc_right.isComputingLayout()) {
                                rc_right.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        footerEmptyAdapter.setData(ParentHeight - lastHeight);
                                    }
                                });
                            } else {
                                footerEmptyAdapter.setData(ParentHeight - lastHeight);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            delegateAdapter.setAdapters(adapters);
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // refersh makes the same call, so a refresh reloads the same "0" data.
        mPresenter.start("0");//加载个人数据
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("geren", "onResume");
    }

    @Override
    protected void refersh() {
        super.refersh();
        mPresenter.start("0");
    }


    @Override
    public void onLoadSuccess(List<GspYypthl10001ResponseBean.Children> childrenBeans) {
        // A null list keeps the old data. Categories with a null or empty sematterList are skipped
        // for both lists together, keeping their indexes aligned.
        if (childrenBeans != null) {
            childrenBeansNew.clear();
            titles.clear();
            for (int i = 0; i < childrenBeans.size(); i++) {
                if (childrenBeans.get(i).getSematterList() != null && childrenBeans.get(i)
                        .getSematterList().size() > 0) {
                    childrenBeansNew.add(childrenBeans.get(i));
                    titles.add(childrenBeans.get(i).getClassiName());
                }
            }
            // Titles are set before the right side is rebuilt, so both sides use the same filtered
            // list.
            serviceTitleAdapter.setNewData(titles);
            setVLayoutAdapter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
