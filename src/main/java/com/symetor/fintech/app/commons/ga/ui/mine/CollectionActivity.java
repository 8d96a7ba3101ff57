/*
 * Shows the user's collected items in a paged pull-to-refresh list, and opens a tapped item as a
 * service. refreshData and loadData set the page counter and the isLoad flag, then ask
 * CollectionListPresenter for a page. onCollectionListSuccess uses isLoad to replace or append
 * rows, and onCollectionListFailure rolls the counter back after a failed load-more. A tap,
 * throttled to one per three seconds, looks up the row's business ID through the second presenter.
 * onIsLocationDataSuccess merges that result with the tapped row and hands it to loadService.
 * Returning from any started activity reloads the first page.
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
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CollectionListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.PersonaliseListIsLocationDataPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonaliseListIsLocationDataView;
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

public class CollectionActivity extends GABaseActivity implements ICollectionListView, BaseQuickAdapter.OnItemClickListener, IPersonaliseListIsLocationDataView {
    private CommonToolBar titleBar;
    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter at construction; setNewData later replaces the adapter's
     * data, so this list is only the initial, empty content.
     */
    private List<GspFsx04005ResponseBean.ListBean> listBeans;
    private CollectionSimpleRvAdapter collectionSimpleRvAdapter;
    private View emptyView;
    private RefreshLayout refreshLayout_collection;


    private GspFsx04005RequestBean gspFsx04005RequestBean;
    /**
     * Page count reported by the latest successful response; stays 0 until the first success, so
     * load-more does nothing before then.
     */
    private int totalPage;
    private long lastClickTime = 0;
    /**
     * Page number of the most recently requested page, starting at 1.
     */
    private int tCurrTotalPage = 1;
    /**
     * Tells the success callback whether the page it receives is appended (load-more) or replaces
     * the list (refresh).
     */
    private boolean isLoad = false;
    /**
     * Holds the most recent response page.
     */
    GspFsx04005ResponseBean gspFsx04005ResponseBeanTemp = new GspFsx04005ResponseBean();
    private CollectionListPresenter collectionListPresenter;
    private PersonaliseListIsLocationDataPresenter personaliseListIsLocationDataPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        collectionListPresenter = new CollectionListPresenter(this);
        personaliseListIsLocationDataPresenter = new PersonaliseListIsLocationDataPresenter(this);
        listBeans = new ArrayList<>();
        // Inflated once and reused; attached to the adapter only when a page comes back with no
        // rows.
        emptyView = LinearLayout.inflate(this, R.layout.ynga_empty_view, null);
        refreshLayout_collection = (RefreshLayout) findViewById(R.id.refreshLayout_collection);
        titleBar = (CommonToolBar) findViewById(R.id.ynga_title_bar_colleaction);
        mRecyclerView = (RecyclerView) findViewById(R.id.ynga_rv_collection);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectionSimpleRvAdapter = new CollectionSimpleRvAdapter(R.layout.item_ynga_collection_rv, listBeans);
        mRecyclerView.setAdapter(collectionSimpleRvAdapter);
        collectionSimpleRvAdapter.setOnItemClickListener(this);

        /***参数配置***/
        gspFsx04005RequestBean = new GspFsx04005RequestBean();
        gspFsx04005RequestBean.setKeyword("");
        gspFsx04005RequestBean.setTenant(MemoryData.getInstance().getTenancyId());
        gspFsx04005RequestBean.setCollection_type("1,2");

        // The first page is requested right away, before the refresh and load-more listeners are
        // attached.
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
                // Example: with totalPage 3 and tCurrTotalPage 3, no request is sent and the
                // footer is simply closed; at page 2 the next call asks for page 3.
                if (tCurrTotalPage < totalPage) {
                    loadData();
                } else {
                    refreshLayout_collection.finishLoadMore();
                }
            }
        });
    }

    private void refreshData() {
        tCurrTotalPage = 1;
        isLoad = false;
        collectionListPresenter.getCollectionList(tCurrTotalPage, gspFsx04005RequestBean);
    }

    public void loadData() {
        // The counter moves forward before the request, so onCollectionListFailure must undo it if
        // the call fails.
        tCurrTotalPage += 1;
        isLoad = true;
        collectionListPresenter.getCollectionList(tCurrTotalPage, gspFsx04005RequestBean);
    }

    @Override
    public void onCollectionListSuccess(GspFsx04005ResponseBean gspFsx04005ResponseBean) {
        this.gspFsx04005ResponseBeanTemp = gspFsx04005ResponseBean;
        // totalPage is refreshed on every success, including load-more pages, so a change on the
        // server alters when paging stops.
        totalPage = gspFsx04005ResponseBean.getTxnCommCom().getTotalPage();
        if (gspFsx04005ResponseBean.getList().size() > 0) {
            if (!isLoad) {
                collectionSimpleRvAdapter.setNewData(gspFsx04005ResponseBean.getList());
            } else {
                collectionSimpleRvAdapter.addData(gspFsx04005ResponseBean.getList());
            }
        } else {
            // When a refreshed first page comes back empty, the shown data is cleared. An empty
            // load-more page keeps the data already shown. The empty view is attached either way.
            if (!isLoad) {
                collectionSimpleRvAdapter.setNewData(gspFsx04005ResponseBean.getList());
            }
            collectionSimpleRvAdapter.setEmptyView(emptyView);
        }
        // Both indicators are closed because the callback cannot tell which gesture started the
        // request; closing one that is not running is harmless.
        refreshLayout_collection.finishRefresh();
        refreshLayout_collection.finishLoadMore();
    }

    @Override
    public void onCollectionListFailure() {
        if (isLoad) {
            // Example: a load-more from page 2 sets the counter to 3; if it fails, it drops back
            // to 2, so the next load-more asks for page 3 again.
            tCurrTotalPage -= 1;
        }
        refreshLayout_collection.finishRefresh();
        refreshLayout_collection.finishLoadMore();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The position is recorded even when the tap is then ignored by the throttle, and the
        // lookup callback reads whatever position was stored last.
        clickItemPosition = position;
        // Example: taps at 10,000 ms and 12,000 ms differ by 2,000, which is not over 3,000, so
        // the second tap sends no request.
        if ((currentTime - lastClickTime) > 3 * 1000) {
            GspFsx04005ResponseBean.ListBean bean = collectionSimpleRvAdapter.getData().get(position);
            lastClickTime = currentTime;
            GspFsx11002RequestBean gspFsx11002RequestBean = new GspFsx11002RequestBean(bean.getBUSINESS_ID(), "1");
            personaliseListIsLocationDataPresenter.personaliseListIsLocationData(gspFsx11002RequestBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity, whatever its request or result code, reloads page 1 so the list
        // reflects changes made elsewhere.
        refreshData();
        super.onActivityResult(requestCode, resultCode, data);
    }
    /************************************************IPersonaliseListIsLocationDataView*********************************************************************************************************/

    int clickItemPosition = 0;

    @Override
    public void onIsLocationDataSuccess(GspFsx11002ResponseBean bean) {
        // Only the first entry of the lookup result is used; a null or empty result does nothing,
        // so the tap has no visible effect.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            GspFsx11002ResponseBean.ListBean dateBean = bean.getList().get(0);
            ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseBean();
            serviceInfoResponseBean.setUrl(dateBean.getUrl());
            // Each field left empty in the lookup result is filled from the tapped row, which is
            // read by clickItemPosition from the adapter's data.
            serviceInfoResponseBean.setMatter_id(dateBean.getMatter_id().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_ID() : dateBean.getMatter_id());
            serviceInfoResponseBean.setMatter_name(dateBean.getShort_matter_name().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_NAME() : dateBean.getShort_matter_name());
            serviceInfoResponseBean.setCategory_id(dateBean.getCategory_id());
            serviceInfoResponseBean.setBusinessId(dateBean.getBusinessId().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_ID() : dateBean.getBusinessId());
            serviceInfoResponseBean.setCategory_code(dateBean.getCategory_code());
            // An empty inline-apply flag is replaced by the fixed value "00" rather than by data
            // from the row.
            serviceInfoResponseBean.setInlineApply(dateBean.getInlineApply().isEmpty() ? "00" : dateBean.getInlineApply());
            serviceInfoResponseBean.setServiceObj(dateBean.getServiceObj());
            serviceInfoResponseBean.setVisitFlag(dateBean.getVisitFlag());
            serviceInfoResponseBean.setType(dateBean.getType().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getCOLLECTIONTYPE() : dateBean.getType());
            serviceInfoResponseBean.setRegnCode(dateBean.getRegnCode());
            serviceInfoResponseBean.setDetailId(dateBean.getDetailId().isEmpty() ? collectionSimpleRvAdapter.getData().get(clickItemPosition).getBUSINESS_ID() : dateBean.getDetailId());
            // The assembled bean is handed to loadService, which decides how the service is
            // opened.
            loadService(serviceInfoResponseBean);
        }
    }

    @Override
    public void onIsLocationDataFail() {

    }
}
