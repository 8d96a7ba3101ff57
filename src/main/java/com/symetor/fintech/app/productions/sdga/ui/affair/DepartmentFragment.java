/*
 * Shows departments in two linked lists: department titles on the left and each department's
 * service items on the right, built with vlayout. Data is loaded on first show and on refresh
 * through mPresenter.start("2"). onLoadSuccess keeps only departments that have at least one
 * service item, filling childrenBeansNew and titles in step, then setVLayoutAdapter rebuilds the
 * right-hand adapters and attaches a scroll listener. Tapping a title scrolls the right list to
 * that department and sends an analytics event. When the right list's scroll state changes, the
 * left list follows its first visible item. initView must run before any data arrives, because it
 * creates both lists, the view pool and the delegate adapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class DepartmentFragment extends BaseViewFragment<NewAffairListPresenter> implements INewAffairListView {
    private RecyclerView rc_left;
    private RecyclerView rc_right;
    private ServiceTitleAdapter serviceTitleAdapter;
    private VirtualLayoutManager rightLayoutManager;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    private ArrayList<DelegateAdapter.Adapter> adapters;
    private ArrayList<String> titles;
    /**
     * Kept index-aligned with titles: entry i here and titles.get(i) describe the same department,
     * so one position indexes the left list, the right list and this list.
     */
    private List<GspYypthl10001ResponseBean.Children> childrenBeansNew;//过滤掉没有服务事项的公司部门
    /**
     * Recreated on each rebuild; the scroll listener sets its height.
     */
    private FooterEmptyAdapter footerEmptyAdapter;//填充底部高度

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is read from it in this class.
     */
    public static DepartmentFragment instance() {
        DepartmentFragment fragment = new DepartmentFragment();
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
        rc_left = (RecyclerView) view.findViewById(R.id.rc_left);
        rc_right = (RecyclerView) view.findViewById(R.id.rc_right);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_left.setLayoutManager(linearLayoutManager);
        serviceTitleAdapter = new ServiceTitleAdapter(mActivity, titles);
        serviceTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The title position is used directly as the right-hand position, which relies on
                // the department items starting at position 0 in the same order as titles.
                serviceTitleAdapter.setCurrentIndex(position);
                rightLayoutManager.scrollToPositionWithOffset(position, 0);
                try {
                    // Serializes the clicked department with fastjson into a JSONObject and tracks
                    // it under "5_" plus its classiCode, so classiCode "A1" gives event "5_A1". A
                    // JSONException is only printed, and the selection and scroll have already
                    // happened by then.
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(childrenBeansNew.get(position)));
                    JumpAnalyticsSDK.getInstance().track(DepartmentFragment.this.getActivity(), "5_" + childrenBeansNew.get(position).getClassiCode(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        rc_left.setAdapter(serviceTitleAdapter);

        // The right list starts with an empty DelegateAdapter; setVLayoutAdapter fills it when
        // data arrives, sharing viewPool so recycled views are pooled per view type.
        rightLayoutManager = new VirtualLayoutManager(mActivity);
        rc_right.setLayoutManager(rightLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        rc_right.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(rightLayoutManager, false);
        rc_right.setAdapter(delegateAdapter);
    }

    //设置VLayout适配器
    private void setVLayoutAdapter() {
        // One list is reused across loads, so the old adapters are dropped before new ones are
        // added.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new ArrayList<>();
        }

        //公司
        if (childrenBeansNew.size() > 0) {
            // View type 4 is the type given to ServiceRightAdapter below, and the pool may keep
            // one recycled view per department.
            viewPool.setMaxRecycledViews(4, childrenBeansNew.size());
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            final ServiceRightAdapter serviceLegalPersonAdapter = new ServiceRightAdapter(mActivity, linearLayoutHelper, childrenBeansNew, rc_right, 4);
            // position indexes childrenBeansNew and childPosition indexes that department's
            // sematterList; the item is cast to ServiceInfoResponseBean and passed to loadService.
            serviceLegalPersonAdapter.setMyOnItemClickListener(new ServiceRightAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(BaseQuickAdapter adapter, View view, int position, int childPosition) {
                    //服务事项
                    loadService((ServiceInfoResponseBean) childrenBeansNew.get(position).getSematterList().get(childPosition));
                }
            });
            // Inserted at index 0 so the departments come before the footer, which is added last.
            adapters.add(0, serviceLegalPersonAdapter);
        }

        // titles was already filled by onLoadSuccess; this only pushes it to the left list.
        serviceTitleAdapter.setNewData(titles);

        //填充底部的装饰
        viewPool.setMaxRecycledViews(6, 1);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        footerEmptyAdapter = new FooterEmptyAdapter(mActivity, singleLayoutHelper, 6, 1, 0);
        adapters.add(footerEmptyAdapter);

        delegateAdapter.setAdapters(adapters);
        // setOnScrollListener holds a single listener, so each rebuild replaces the previous one
        // instead of adding another.
        rc_right.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int ParentHeight = rc_right.getHeight();
                    int first = rightLayoutManager.findFirstVisibleItemPosition();
                    int last = rightLayoutManager.findLastVisibleItemPosition();
                    // If the last department position has no laid-out view this throws, which the
                    // catch below swallows and the frame is skipped.
                    int lastHeight = rightLayoutManager.findViewByPosition(rightLayoutManager.getItemCount() - 2).getHeight();
                    int total = rightLayoutManager.getItemCount();
                    // Acts once the last visible position reaches the last department (total - 2,
                    // since the footer is last). If that department is shorter than the list, the
                    // footer gets the difference: list height 1200 and department height 500 give
                    // a footer of 700, so the last department can scroll up to the top.
                    if (last > 0 && last >= total - 2) {
                        if (lastHeight < ParentHeight) {
                            // Changing adapter data while RecyclerView is computing layout is not
                            // allowed, so the update is posted to run after the current pass.
                            if (rc_right.isComputingLayout()) {
                                rc_right.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //填充底部高度
                                        footerEmptyAdapter.setData(ParentHeight - lastHeight);
                                    }
                                });
                            } else {
                                //填充底部高度
                                footerEmptyAdapter.setData(ParentHeight - lastHeight);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change; the first visible right-hand position is used
                // as the title index for both the left scroll and the highlight.
                int findFirstVisibleItemPosition = rightLayoutManager.findFirstVisibleItemPosition();
                rc_left.scrollToPosition(findFirstVisibleItemPosition);
                serviceTitleAdapter.setCurrentIndex(findFirstVisibleItemPosition);
            }
        });
    }

    @Override
    public void onLoadSuccess(List<GspYypthl10001ResponseBean.Children> childrenBeans) {
        // A null list leaves the current data shown. An empty list clears both lists, leaving only
        // the footer.
        if (null != childrenBeans) {
            childrenBeansNew.clear();
            titles.clear();
            for (int i = 0; i < childrenBeans.size(); i++) {
                // Departments with a null or empty sematterList are skipped. For example, if the
                // second of three has none, childrenBeansNew and titles hold only the first and
                // third.
                if (childrenBeans.get(i).getSematterList() != null && childrenBeans.get(i).getSematterList().size() > 0) {
                    childrenBeansNew.add(childrenBeans.get(i));
                    titles.add(childrenBeans.get(i).getClassiName());
                }
            }
            setVLayoutAdapter();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The first load happens here rather than in initView, when the fragment is first shown.
        getNetData();
    }

    @Override
    protected void refersh() {
        super.refersh();

        getNetData();//刷新数据
    }

    private void getNetData() {
        mPresenter.start("2");
    }
}
