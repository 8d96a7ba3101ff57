/*
 * Shows the user's collections as a paged, pull-to-refresh list and opens the service behind a
 * tapped entry. `CollectionListPresenter` fetches pages, and `tCurrTotalPage`, `totalPage` and
 * `isLoad` together decide whether a response replaces the list or is appended to it. Tapping an
 * item records its position and asks `QueryServiceDataForIdPresenter` for that item's service
 * data. The asynchronous answer is merged with the tapped item's own fields and handed to
 * `loadService`. Returning from any started activity reloads page 1.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CollectionListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryServiceDataForIdPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.CollectionSimpleRvAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的收藏页面
 */
public class YnCollectionActivity extends GABaseActivity implements ICollectionListView, BaseQuickAdapter.OnItemClickListener, IQueryServiceDataForIdView {

    /**
     * Only the initial backing list handed to the adapter; later pages go through `setNewData` and
     * `addData`.
     */
    private List<GspFsx04005ResponseBean.ListBean> listBeans;
    private CollectionSimpleRvAdapter collectionSimpleRvAdapter;
    private RecyclerView mRecyclerView;
    private View emptyView;//空
    private CommonToolBar titleBar;//标题栏
    private RefreshLayout refreshLayout_collection;
    private GspFsx04005RequestBean gspFsx04005RequestBean;//请求报文
    private CollectionListPresenter collectionListPresenter;
    private QueryServiceDataForIdPresenter queryServiceDataForIdPresenter;
    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first tap always
     * pass the 3-second check.
     */
    private long lastClickTime = 0;
    /**
     * Total page count from the latest successful response; it stays 0 until one arrives, so a
     * load-more before that only finishes the spinner.
     */
    private int totalPage;
    /**
     * 1-based number of the page last requested.
     */
    private int tCurrTotalPage = 1;
    /**
     * True when the pending request is a load-more, which makes success append and failure roll
     * the page number back.
     */
    private boolean isLoad = false;
    /**
     * Holds the most recent list response. onIsLocationDataSuccess reads the adapter data instead
     * to fill empty fields of the clicked item.
     */
    GspFsx04005ResponseBean gspFsx04005ResponseBeanTemp = new GspFsx04005ResponseBean();

    int clickItemPosition = 0;//当前点击Item的Position

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        collectionListPresenter = new CollectionListPresenter(this);
        queryServiceDataForIdPresenter = new QueryServiceDataForIdPresenter(this);
        listBeans = new ArrayList<>();
        // Inflated once without a parent and reused every time a response comes back empty.
        emptyView = LinearLayout.inflate(this, R.layout.ynga_empty_view, null);
        refreshLayout_collection = findViewById(R.id.refreshLayout_collection);
        titleBar = findViewById(R.id.ynga_title_bar_colleaction);
        mRecyclerView = findViewById(R.id.ynga_rv_collection);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectionSimpleRvAdapter = new CollectionSimpleRvAdapter(R.layout.item_ynga_collection_rv, listBeans);
        mRecyclerView.setAdapter(collectionSimpleRvAdapter);
        collectionSimpleRvAdapter.setOnItemClickListener(this);

        // One request bean serves every page, with an empty keyword and a fixed collection type
        // string; only the page number passed alongside it changes.
        gspFsx04005RequestBean = new GspFsx04005RequestBean();
        gspFsx04005RequestBean.setKeyword("");
        gspFsx04005RequestBean.setTenant(MemoryData.getInstance().getTenancyId());
        gspFsx04005RequestBean.setCollection_type("1,2");

        // The first page is requested as soon as the views are ready.
        refreshData();


        refreshLayout_collection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout_collection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with `totalPage` 3 and page 3 already loaded, 3 < 3 is false, so no
                // request is sent and the spinner is simply stopped.
                if (tCurrTotalPage < totalPage) {
                    loadData();
                } else {
                    refreshLayout_collection.finishLoadMore();
                }
            }
        });
    }

    private void refreshData() {
        // A refresh always restarts at page 1 in replace mode, whatever page had been reached.
        tCurrTotalPage = 1;
        isLoad = false;
        collectionListPresenter.getCollectionList(tCurrTotalPage, gspFsx04005RequestBean);
    }

    public void loadData() {
        // The page number is advanced before the request. A failed load is rolled back in
        // onCollectionListFailure.
        tCurrTotalPage++;
        isLoad = true;
        collectionListPresenter.getCollectionList(tCurrTotalPage, gspFsx04005RequestBean);
    }

    @Override
    public void onCollectionListSuccess(GspFsx04005ResponseBean gspFsx04005ResponseBean) {
        gspFsx04005ResponseBeanTemp = gspFsx04005ResponseBean;
        // Overwritten on every success, so the load-more limit follows the latest server count.
        totalPage = gspFsx04005ResponseBean.getTxnCommCom().getTotalPage();
        if (gspFsx04005ResponseBean.getList().size() > 0) {
            if (!isLoad) {
                collectionSimpleRvAdapter.setNewData(gspFsx04005ResponseBean.getList());
            } else {
                collectionSimpleRvAdapter.addData(gspFsx04005ResponseBean.getList());
            }
        } else {
            // An empty page shows the empty view. A refresh clears the current data, load-more keeps it.
            if (!isLoad) {
                collectionSimpleRvAdapter.setNewData(new ArrayList<GspFsx04005ResponseBean.ListBean>());
            }
            collectionSimpleRvAdapter.setEmptyView(emptyView);
        }
        // Both indicators are stopped because the same callback serves refresh and load-more.
        refreshLayout_collection.finishRefresh();
        refreshLayout_collection.finishLoadMore();
    }

    @Override
    public void onCollectionListFailure() {
        if (isLoad) {
            // Example: on page 2, `loadData` asks for page 3; if it fails the counter returns to
            // 2, so the next pull asks for page 3 again.
            tCurrTotalPage--;
        }
        refreshLayout_collection.finishRefresh();
        refreshLayout_collection.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        clickItemPosition = position;

        // Taps within 3000 ms of the last accepted tap send no request: accepted at 10000, a tap
        // at 12500 is ignored and one at 13001 is sent. Ignored taps do not move `lastClickTime`.
        if (currentTime - lastClickTime > 3000) {
            GspFsx04005ResponseBean.ListBean dataBean = collectionSimpleRvAdapter.getData().get(position);

            lastClickTime = currentTime;
            // The request is keyed by the tapped item's BUSINESS_ID.
            GspYypthl10008RequestBean gspYypthl10008RequestBean =
                    new GspYypthl10008RequestBean(dataBean.getBUSINESS_ID(), "1");

            queryServiceDataForIdPresenter.getGspYypthl10008(gspYypthl10008RequestBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, whatever its codes, reloads the list from page 1, in case the opened screen
        // changed the collections.
        refreshData();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean dataBean) {
        // A null or empty response does nothing, and only the first entry of a non-empty list is
        // used.
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {

            GspYypthl10008ResponseBean.ListBean bean = dataBean.getList().get(0);
            ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseBean();
            serviceInfoResponseBean.setUrl(bean.getUrl());
            // Empty fields in the answer fall back to the item at `clickItemPosition`. Matter,
            // business and detail ids fall back to BUSINESS_ID, the name to BUSINESS_NAME and the
            // type to COLLECTIONTYPE, while `InlineApply` falls back to "00".
            serviceInfoResponseBean.setMatter_id(bean.getMatter_id().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_ID() : bean.getMatter_id());
            serviceInfoResponseBean.setMatter_name(bean.getShort_matter_name().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_NAME() : bean.getShort_matter_name());
            serviceInfoResponseBean.setCategory_id(bean.getCategory_id());
            serviceInfoResponseBean.setBusinessId(bean.getBusinessId().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_ID() : bean.getBusinessId());
            serviceInfoResponseBean.setCategory_code(bean.getCategory_code());
            serviceInfoResponseBean.setInlineApply(bean.getInlineApply().isEmpty() ? "00" : bean.getInlineApply());
            serviceInfoResponseBean.setServiceObj(bean.getServiceObj());
            serviceInfoResponseBean.setVisitFlag(bean.getVisitFlag());
            serviceInfoResponseBean.setType(bean.getType().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getCOLLECTIONTYPE() : bean.getType());
            serviceInfoResponseBean.setRegnCode(bean.getRegnCode());
            serviceInfoResponseBean.setDetailId(bean.getDetailId().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_ID() : bean.getDetailId());
            // The assembled bean is passed to `loadService`, inherited from `GABaseActivity`.
            loadService(serviceInfoResponseBean);
        }
    }

    @Override
    public void onIsLocationDataFail() {

    }
}
