/*
 * Shows the user's saved items as a paged list with pull to refresh and load more, and lets them
 * delete several items at once. One presenter sends all three requests, and onHttpSuccess tells
 * the replies apart by request code. A page reply fills listBeans and both adapters. A delete
 * reply rebuilds the list from the rows left unchecked. An item detail reply opens the service
 * through loadService. The edit button swaps the plain list for the checkbox list and turns off
 * refresh and auto load more until showEdit restores normal mode.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectionListView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.GSPFsx04007RequestBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.GmlWeb10002ViewRequest;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnGspFsx04005RequestBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnGspFsx04005ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnRequestPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnRequestView;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.HnCollectionDeleteRvAdapter;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.HnCollectionSimpleRvAdapter;
import com.symetor.fintech.app.productions.sdga.util.ServiceInfoResponseUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *
 * 我的收藏页面
 *
 */

public class HnCollectionActivity extends GABaseActivity implements ICollectionListView, BaseQuickAdapter.OnItemClickListener, IHnRequestView {
    private TextView txt_compile;
    /**
     * True in browsing mode; false in edit mode, where the checkbox list and the delete bar are
     * shown instead of the plain list.
     */
    private boolean isNormal = true;
    private RecyclerView collection_rv, delete_rv;
    private HnCollectionSimpleRvAdapter collectionSimpleRvAdapter;
    private HnCollectionDeleteRvAdapter hnCollectionDeleteRvAdapter;
    /**
     * Rows of the pages loaded so far. The adapters get copies of the list but share the same row
     * objects, so delete flags set on these rows are what the checkbox list shows.
     */
    private List<HnGspFsx04005ResponseBean.list> listBeans = new ArrayList<>();
    private CheckBox collection_check_all;
    private View layout_delete;
    private HnGspFsx04005RequestBean gspFsx04005RequestBean;
    /**
     * Time in milliseconds of the last item click that sent a detail request; clicks within 3000
     * ms of it are ignored.
     */
    private long lastClickTime = 0;
    private View emptyView;
    private HnRequestPresenter hnRequestPresenter;
    /**
     * Number of the last page requested, starting at 1. The load more listener compares it with
     * totalPage.
     */
    private int tCurrTotalPage = 1;
    private RefreshLayout refreshLayout_collection;
    private int totalPage;
    /**
     * False when the pending page request is a refresh and true when it is a load more;
     * onHttpSuccess uses it to choose between replacing and appending rows.
     */
    private boolean isLoad = false;

    /**
     * Request codes handed to the presenter and returned in onHttpSuccess to pick how each reply
     * is handled.
     */
    private final int WEB10002_REQUEST = 0;
    private final int FSX04007_REQUEST = 1;
    private final int FSX04005_REQUEST = 2;

    /**
     * Type value sent with every batch delete request.
     */
    private final String COLLECTION_TYPE = "6";
    /**
     * Rows left unchecked by the last delete press; showEdit(true) makes them the new list once
     * the server confirms the delete.
     */
    private List<HnGspFsx04005ResponseBean.list> tempListBeans;
    int clickItemPosition = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_hn_collection;
    }

    @Override
    protected void initView() {
        emptyView = View.inflate(this, R.layout.ynga_empty_view,null);
        refreshLayout_collection = findViewById(R.id.refreshLayout_collection);
        collection_rv = findViewById(R.id.collection_rv);
        collection_rv.setLayoutManager(new LinearLayoutManager(this));
        collectionSimpleRvAdapter = new HnCollectionSimpleRvAdapter(R.layout.item_hn_collection, listBeans);
        collection_rv.setAdapter(collectionSimpleRvAdapter);
        collectionSimpleRvAdapter.setOnItemClickListener(this);

        delete_rv = findViewById(R.id.rv_delete);
        delete_rv.setLayoutManager(new LinearLayoutManager(this));
        collection_check_all = findViewById(R.id.collection_check_all);
        //设置为不可点击设置全选只能通过点击整个布局
        collection_check_all.setClickable(false);
        // Both adapters start on the same listBeans instance; later page replies give each adapter
        // its own copy.
        hnCollectionDeleteRvAdapter = new HnCollectionDeleteRvAdapter(R.layout.item_hn_collection_delete, listBeans, collection_check_all);
        delete_rv.setAdapter(hnCollectionDeleteRvAdapter);

        refreshLayout_collection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout_collection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only while the last requested page is below the
                // server's total. For example, with totalPage 3 and page 3 loaded, this only stops
                // the loading indicator.
                if (tCurrTotalPage<totalPage){
                    loadData();
                }else {
                    refreshLayout_collection.finishLoadMore();
                }

            }
        });

        layout_delete = findViewById(R.id.layout_delete);
        // These clicks reach onClick, which branches on the view id.
        findViewById(R.id.view_delete).setOnClickListener(this);
        findViewById(R.id.layout_check).setOnClickListener(this);
        txt_compile = findViewById(R.id.txt_compile);
        txt_compile.setOnClickListener(this);

        // One request bean is reused for every page request; only the page number passed with it
        // changes.
        gspFsx04005RequestBean = new HnGspFsx04005RequestBean("");
        hnRequestPresenter = new HnRequestPresenter(this);

        // Runs last, because it needs the presenter and request bean created just above.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_check:
                //选择项目
                boolean isChecked = collection_check_all.isChecked();
                collection_check_all.setChecked(!isChecked);
                for (HnGspFsx04005ResponseBean.list list : listBeans) {
                    list.setDeleteAble(!isChecked);
                }
                hnCollectionDeleteRvAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_compile:
                // Edit mode is not entered while the list has no rows.
                if (listBeans.isEmpty()){//当数据为空 不可编辑
                    return;
                } else {
                    //编辑，取消
                    if (isNormal) {
                        isNormal = false;
                        txt_compile.setText("取消");
                        // isNormal is now false here, so this turns off pull to refresh and auto
                        // load more while rows are being selected.
                        refreshLayout_collection.setEnableRefresh(isNormal);
                        refreshLayout_collection.setEnableAutoLoadMore(isNormal);
                        collection_rv.setVisibility(View.GONE);
                        delete_rv.setVisibility(View.VISIBLE);
                        layout_delete.setVisibility(View.VISIBLE);
                    } else {
                        // Cancel leaves edit mode with the rows unchanged and all selections
                        // cleared.
                        showEdit(false);

                    }
                }
                break;
            case R.id.view_delete://批量删除
                StringBuilder stringBuilder = new StringBuilder();
                tempListBeans = new ArrayList<>();
                // Splits the rows: ids of checked rows go into a comma-separated string, and
                // unchecked rows are kept so they can become the list after the delete succeeds.
                for (int i = 0; i < listBeans.size(); i++) {
                    HnGspFsx04005ResponseBean.list bean = hnCollectionDeleteRvAdapter.getData().get(i);
                    //是否选中
                    if (bean.isDeleteAble()) {
                        stringBuilder.append(bean.getBusinessId() + ",");
                    } else {
                        tempListBeans.add(bean);
                    }

                }
                // Nothing is sent when no row is checked. When rows with ids a and b are checked,
                // the builder holds "a,b," and the trailing comma is cut to give "a,b".
                if (stringBuilder.length() > 0) {
                    //去掉最后一个，
                    String business_id = new String(stringBuilder.substring(0, stringBuilder.length() - 1));

                    GSPFsx04007RequestBean bean = new GSPFsx04007RequestBean(business_id, COLLECTION_TYPE);
                    hnRequestPresenter.sendRequest("gsp/fsx04007", bean,FSX04007_REQUEST);
                }

                break;
        }
    }

    //下拉刷新
    private void refreshData() {
        // A refresh always reloads from page 1 and marks the reply as a replacement, not an
        // append.
        tCurrTotalPage = 1;
        isLoad = false;
        hnRequestPresenter.sendRequest("gsp/fsx04005", gspFsx04005RequestBean,tCurrTotalPage,FSX04005_REQUEST);
    }

    //加载更多
    public void loadData() {
        // The page counter moves forward before the request, so the reply is taken as page
        // tCurrTotalPage.
        tCurrTotalPage = tCurrTotalPage + 1;
        isLoad = true;
        hnRequestPresenter.sendRequest("gsp/fsx04005", gspFsx04005RequestBean,tCurrTotalPage,FSX04005_REQUEST);
    }

    /**
     * Left empty; page replies arrive through onHttpSuccess instead.
     */
    @Override
    public void onCollectionListSuccess(GspFsx04005ResponseBean gspFsx04005ResponseBean) {

    }

    @Override
    public void onCollectionListFailure() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof HnCollectionSimpleRvAdapter) {
            // A tap less than 3000 ms after the last accepted one sends nothing. For example, a
            // second tap 1000 ms later does nothing, so a double tap sends one detail request.
            long currentTime = Calendar.getInstance().getTimeInMillis();
            clickItemPosition=position;
            if (currentTime - lastClickTime > 3000){
                HnGspFsx04005ResponseBean.list bean = collectionSimpleRvAdapter.getData().get(position);
                lastClickTime = currentTime;
                GmlWeb10002ViewRequest gmlWeb10002ViewRequest = new GmlWeb10002ViewRequest(bean.getBusinessId());
                hnRequestPresenter.sendRequest("gml/web10002", gmlWeb10002ViewRequest,WEB10002_REQUEST);
            }

        }
    }

    @Override
    public void onHttpSuccess(int requestCode, String result) {
        switch (requestCode){
            case WEB10002_REQUEST:
                // The detail reply is turned into a service description and opened through
                // loadService.
                GmlWeb10021ResponseBean.ListItem listItem = JSON.parseObject(result,GmlWeb10021ResponseBean.ListItem.class);
                ServiceInfoResponseNewBean newBean = ServiceInfoResponseUtil.generateBanShi(listItem);
                loadService(newBean);
                break;
            case FSX04007_REQUEST:
                // The server has removed the checked rows, so the list is rebuilt from the
                // unchecked rows and edit mode ends.
                showEdit(true);
                break;
            case FSX04005_REQUEST:
                HnGspFsx04005ResponseBean gspFsx04005ResponseBean = JSON.parseObject(result, HnGspFsx04005ResponseBean.class);
                // Kept for the load more listener, which stops asking once tCurrTotalPage reaches
                // this count.
                totalPage = gspFsx04005ResponseBean.getTxnCommCom().getTotalPage();
                if (gspFsx04005ResponseBean.getList().size()>0) {
                    // 把数据塞入adapter
                    if (!isLoad){
                        // On refresh listBeans is replaced by the response list, and each adapter
                        // is given its own copy of it.
                        listBeans = gspFsx04005ResponseBean.getList();
                        collectionSimpleRvAdapter.setNewData(new ArrayList<>(listBeans));
                        hnCollectionDeleteRvAdapter.setNewData(new ArrayList<>(listBeans));
                    }else {
                        // On load more the page is added to listBeans and again through each
                        // adapter's addData. Each of the three holds its own list instance.
                        listBeans.addAll(gspFsx04005ResponseBean.getList());
                        collectionSimpleRvAdapter.addData(gspFsx04005ResponseBean.getList());
                        hnCollectionDeleteRvAdapter.addData(gspFsx04005ResponseBean.getList());
                    }
                }else {
                    //空设置
                    if (!isLoad) {
                        listBeans = gspFsx04005ResponseBean.getList();
                        collectionSimpleRvAdapter.setNewData(new ArrayList<>(listBeans));
                        hnCollectionDeleteRvAdapter.setNewData(new ArrayList<>(listBeans));
                    }
                    collectionSimpleRvAdapter.setEmptyView(emptyView);
                }
                // Both indicators are stopped, whichever of them started this request.
                refreshLayout_collection.finishRefresh();
                refreshLayout_collection.finishLoadMore();
                break;
        }
    }

    // 刷新 收藏 的页面
    protected void showEdit(boolean isDeleteCompleted) {
        // Leaves edit mode: it resets the button text and the select-all box, clears every row's
        // delete flag, and shows the plain list again with refresh and load more turned back on.
        // With isDeleteCompleted true, the rows left unchecked by the last delete become the list;
        // with false, only the checkbox list is redrawn.
        isNormal = true;
        txt_compile.setText("编辑");
        collection_check_all.setChecked(false);
        //老数据全部不选中
        for (HnGspFsx04005ResponseBean.list list : listBeans) {
            list.setDeleteAble(false);
        }
        if (isDeleteCompleted) {
            listBeans = tempListBeans;
            // If the delete removed every row, the screen closes instead of showing an empty list.
            if (listBeans.size()<=0){
                finish();
                return;
            }
            collectionSimpleRvAdapter.setNewData(new ArrayList<>(listBeans));
            hnCollectionDeleteRvAdapter.setNewData(new ArrayList<>(listBeans));
        } else {//取消
            hnCollectionDeleteRvAdapter.notifyDataSetChanged();
        }
        collection_rv.setVisibility(View.VISIBLE);
        delete_rv.setVisibility(View.GONE);
        layout_delete.setVisibility(View.GONE);
        refreshLayout_collection.setEnableRefresh(true);
        refreshLayout_collection.setEnableAutoLoadMore(true);
    }
}
