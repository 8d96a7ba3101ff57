/*
 * Shows corporate service groups as two linked lists: group titles on the left and the grouped
 * service items on the right. A single vlayout DelegateAdapter feeds the right list. The first
 * visible moment, and each refresh, calls the presenter with "1". onLoadSuccess then keeps only
 * the groups that have items and fills titles and childrenBeansNew in the same order.
 * setVLayoutAdapter rebuilds the right-side adapters from those groups. Tapping a title scrolls
 * the right list. Scrolling the right list moves the title highlight. A footer spacer is sized so
 * the last group can reach the top.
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

public class CorporationFragment extends BaseViewFragment<NewAffairListPresenter> implements INewAffairListView {
    private RecyclerView rc_left;
    private RecyclerView rc_right;
    private ServiceTitleAdapter serviceTitleAdapter;
    private ArrayList<DelegateAdapter.Adapter> adapters;
    private FooterEmptyAdapter footerEmptyAdapter;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    private VirtualLayoutManager rightLayoutManager;
    private ArrayList<String> titles;
    private List<GspYypthl10001ResponseBean.Children> childrenBeansNew;

    /**
     * The Bundle is empty; it is attached so that getArguments is non-null in onCreate.
     */
    public static CorporationFragment instance(){
        CorporationFragment fragment=new CorporationFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initPresenter() {
        // The result is not stored here. mPresenter is filled only when setPresenter is called,
        // which onFragmentFirstVisible and refersh depend on.
        new NewAffairListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_corporation;
    }

    @Override
    protected void initView(View view) {
        titles=new ArrayList<>();
        // titles and childrenBeansNew are kept index-aligned: entry i of each describes the same
        // group.
        childrenBeansNew=new ArrayList<>();
        rc_left = (RecyclerView) view.findViewById(R.id.rc_left);
        rc_right = (RecyclerView) view.findViewById(R.id.rc_right);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_left.setLayoutManager(linearLayoutManager);
        serviceTitleAdapter=new ServiceTitleAdapter(mActivity,titles);
        serviceTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                serviceTitleAdapter.setCurrentIndex(position);
                // The title index doubles as the right-list position, which relies on each group
                // being one item there. That holds because ServiceRightAdapter comes first in the
                // delegate list.
                rightLayoutManager.scrollToPositionWithOffset(position,0);
                //埋点
                try {
                    // The tapped group is serialised with fastjson and re-parsed into an org.json
                    // object for the analytics event "4_" plus its class code. A JSONException is
                    // printed, and the tap itself is not affected.
                    JSONObject jsonObject = new JSONObject(
                            JSON.toJSONString(childrenBeansNew.get(position)));
                    JumpAnalyticsSDK.getInstance().track(getActivity(), "4_" + childrenBeansNew.get(position).getClassiCode(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        rc_left.setAdapter(serviceTitleAdapter);
        rightLayoutManager=new VirtualLayoutManager(mActivity);
        rc_right.setLayoutManager(rightLayoutManager);
        // The pool is set on rc_right so per-view-type cache sizes can be tuned in
        // setVLayoutAdapter.
        viewPool=new RecyclerView.RecycledViewPool();
        rc_right.setRecycledViewPool(viewPool);
        // The false flag asks DelegateAdapter not to share view types across sub-adapters, so each
        // adapter's declared type numbers are used as given.
        delegateAdapter=new DelegateAdapter(rightLayoutManager,false);

        rc_right.setAdapter(delegateAdapter);
    }

    /**
     * Rebuilds the right-side adapters on every load. The adapters list is cleared and reused, not
     * replaced.
     */
    private void setVLayoutAdapter(){
        if (adapters!=null){
            adapters.clear();
        }else {
            adapters=new ArrayList<>();
        }

        // With no groups, the cleared adapters list is passed to delegateAdapter so the old
        // content is removed.
        if (childrenBeansNew.size()>0){
            // View type 3 matches the type passed to ServiceRightAdapter. Its cache is sized to
            // the group count, so every group view can be recycled.
            viewPool.setMaxRecycledViews(3,childrenBeansNew.size());

            LinearLayoutHelper linearLayoutHelper=new LinearLayoutHelper();
            ServiceRightAdapter serviceLegalPersonAdapter=new ServiceRightAdapter(mActivity,linearLayoutHelper,childrenBeansNew,rc_right, 3);
            serviceLegalPersonAdapter.setMyOnItemClickListener(new ServiceRightAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(BaseQuickAdapter adapter, View view, int position, int subPosition) {
                    // position picks the group and subPosition the item inside its sematterList.
                    loadService(childrenBeansNew.get(position).getSematterList().get(subPosition));
                }
            });
            adapters.add(serviceLegalPersonAdapter);

            // Type 6 is the footer's view type, and only one footer exists.
            viewPool.setMaxRecycledViews(6,1);
            SingleLayoutHelper singleLayoutHelper=new SingleLayoutHelper();
            // The footer must stay last in adapters, because onScrolled treats item count minus 2
            // as the last group.
            footerEmptyAdapter=new FooterEmptyAdapter(mActivity,singleLayoutHelper, 6,1,0);
            adapters.add(footerEmptyAdapter);
            delegateAdapter.setAdapters(adapters);

            // setOnScrollListener replaces the previous listener, so repeated loads do not stack
            // listeners.
            rc_right.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When the scroll state changes, the first visible group becomes the
                    // highlighted title and the title list scrolls to it.
                    int currentIndex = rightLayoutManager.findFirstVisibleItemPosition();
                    rc_left.scrollToPosition(currentIndex);
                    serviceTitleAdapter.setCurrentIndex(currentIndex);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // 最后一项不足一屏时，用底部空白项补足高度
                        final int ParentHeight = rc_right.getHeight();
                        int first = rightLayoutManager.findFirstVisibleItemPosition();
                        Log.e("first", String.valueOf(first));
                        int last = rightLayoutManager.findLastVisibleItemPosition();
                        Log.e("last", String.valueOf(last));
                        // findViewByPosition returns null when that item is not laid out. The
                        // exception this causes is caught below, and the adjustment is skipped for
                        // this scroll event.
                        int lastHeight = rightLayoutManager.findViewByPosition(rightLayoutManager.getItemCount() - 2).getHeight();
                        int total = rightLayoutManager.getItemCount();
                        Log.e("total", String.valueOf(total));

                        // Resizes only when the last group is visible and shorter than the list; a
                        // taller group needs no spacer.
                        if (last > 0 && last >= total - 2&& lastHeight<ParentHeight){
                            // Changing footer data during a layout pass is deferred with post
                            // until the layout finishes.
                            if (rc_right.isComputingLayout()) {
                                rc_right.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        footerEmptyAdapter.setData(ParentHeight - lastHeight);
                                    }
                                });
                            }else{
                                footerEmptyAdapter.setData(ParentHeight - lastHeight);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            delegateAdapter.setAdapters(adapters);
        }
    }

    @Override
    public void onLoadSuccess(List<GspYypthl10001ResponseBean.Children> childrenBeans) {
        // A null list leaves the current screen unchanged. Groups with a null or empty
        // sematterList are dropped, so groups A with 2 items, B with 0 and C with 1 give titles
        // [A, C].
        if (childrenBeans!=null){
            childrenBeansNew.clear();
            titles.clear();
            for (int i=0;i<childrenBeans.size();i++){
                if (childrenBeans.get(i).getSematterList()!=null&&childrenBeans.get(i).getSematterList().size()>0){
                    childrenBeansNew.add(childrenBeans.get(i));
                    titles.add(childrenBeans.get(i).getClassiName());
                }
            }
            serviceTitleAdapter.setNewData(titles);
            setVLayoutAdapter();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading is delayed until the page is first shown, and refersh repeats the same request.
        mPresenter.start("1");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void refersh() {
        super.refersh();
        mPresenter.start("1");
    }

}
