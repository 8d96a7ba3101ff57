/*
 * Shows one tab of a list of posts, and the cid string passed to getInstance picks which one.
 * "寻人寻物" and "招领启事" page through SuiShouPaiListPresenter, filtered by region, sort and tag
 * pop-ups; "我的发布" pages the user's own posts through SuiShouPaiMineListPresenter. Each load method
 * sets flags before it sends a request, and the matching success or failure callback reads those
 * flags to decide whether to replace the adapter, append to it, stop the refresh spinner or show
 * the empty view. Both paths share the paging fields currentPage, pageCount and totalPage, and
 * every full reload resets them to page 1. The first load waits until the view exists and the page
 * is visible; EventBus events, pull-to-refresh, filter changes and onActivityResult reload
 * afterwards.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiMineListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiMineListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.FindSomethingDistributeItemView;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.FindSomethingItemView;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingOperBean;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingZZangSuccess;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.Item;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.SomethingWaitForOwnerZZangSuccess;
import com.symetor.fintech.app.productions.sdga.widget.LMListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view callback for both presenters, as LMListView's load-more listener and as the
 * click listener of the three filter headers, so all of these callbacks run against the same
 * fields.
 */
public class FindSomethingFragment extends YnBaseFragment implements ISuiShouPaiMineListView, ISuiShouPaiListView, LMListView.OnLoadMoreListener, View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in init; each presenter reports back through listMineSuiShouPai* or listSuiShouPai*
     * below.
     */
    private SuiShouPaiMineListPresenter suiShouPaiMineListPresenter;
    private SuiShouPaiListPresenter suiShouPaiListPresenter;
    /**
     * Replaced with a new instance on every first load or refresh, and kept and appended to on
     * load more; null until the first non-empty public response arrives.
     */
    private FindSomethingAdapter mFindSomethingAdapter;
    /**
     * currentPage is 1-based and pageCount is the page size; every full reload sets them back to 1
     * and 10 together.
     */
    private int currentPage = 1, pageCount = 10;
    /**
     * Copied from txnCommCom of the last non-empty response. While it is 0, onLoadMore moves
     * currentPage to 2, finds 2 > 0 and only shows the end-of-list footer.
     */
    private int totalPage = 0;
    /**
     * isViewCreated and isUIVisible must both be true for lazyLoad to fire, and it clears both
     * after loading.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    /**
     * Compared against the three literal tab names throughout; it is set only by getInstance.
     */
    private String mCid;

    /**
     * Rebuilt as a new list on every successful response, so it holds only the latest page; the
     * adapter keeps its own growing list.
     */
    private ArrayList<Item> findSomethingData;//寻人寻物的所有数据
    private ArrayList<Item> myDistributeData;//我的发布的所有数据
    private MyDistributeAdapter mMyDistributeAdapter;
    private LMListView listview;

    private RelativeLayout noDataView;
    private ImageView hint;
    private TextView noDataHint;

    /**
     * The four flags record what kind of request is in flight, one pair per tab type, and are read
     * by the callbacks because the presenter does not echo them back.
     */
    private boolean isDataLoadMore;
    private boolean isDataRefresh;
    private boolean isMyDistributeDataLoadMore;
    private boolean isMyDistributeDataRefresh;
    /**
     * Set just after the first "我的发布" load; refreshListView ignores operation events that arrive
     * within 100 ms of it.
     */
    private long time;
    /**
     * "01" for the "寻人寻物" tab and "02" for any other tab; recomputed on every public load and
     * stamped on each Item built from that response.
     */
    private String data_conveniently_type;

    /**
     * Stores cid directly on the new instance; no Bundle arguments are used.
     */
    public static FindSomethingFragment getInstance(String cid) {
        FindSomethingFragment findSomethingFragment = new FindSomethingFragment();
        findSomethingFragment.mCid = cid;
        return findSomethingFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_find_something;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Saved in onAttach and used for resources, strings, adapters, pop-ups and the detail Intent.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * For request code 1, whatever the resultCode or the tab, restarts the public list from page 1
     * as a plain load, so an empty answer shows the no-data view rather than a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                currentPage = 1;
                pageCount = 10;
                totalPage = 0;
                // Resets LMListView's footer state so that a footer left at an end hint does not
                // block the new paging.
                listview.setLoadCompleted();
                loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                break;
        }
    }

    /**
     * Registers with EventBus, which onDestroy undoes. On the "我的发布" tab the filter bar is hidden
     * and its header fields are never looked up, so they stay null and onClick is never wired.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        spinnerView = (LinearLayout) view.findViewById(R.id.spinner);
        line = view.findViewById(R.id.line);
        if ("我的发布".equals(mCid)) {
            spinnerView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
            regionView = (LinearLayout) view.findViewById(R.id.region_view);
            regionView.setOnClickListener(this);
            regionName = (TextView) view.findViewById(R.id.region_name);
            // The headers start on index 0 of each array, matching the default positions of 0 used
            // by the first request.
            regionName.setText(regionNames[0]);
            regionTriangle = (ImageView) view.findViewById(R.id.region_triangle);
            sortView = (LinearLayout) view.findViewById(R.id.sort_view);
            sortView.setOnClickListener(this);
            sortName = (TextView) view.findViewById(R.id.sort_name);
            sortName.setText(sortNames[0]);
            sortTriangle = (ImageView) view.findViewById(R.id.sort_triangle);
            tagView = (LinearLayout) view.findViewById(R.id.tag_view);
            tagView.setOnClickListener(this);
            tagName = (TextView) view.findViewById(R.id.tag_name);
            tagName.setText(tags[0]);
            tagTriangle = (ImageView) view.findViewById(R.id.tag_triangle);
        }
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.textBlue);
        // A pull resets paging and reloads with isRefresh true, so the callbacks stop the spinner
        // and answer an empty result with a toast instead of the empty view.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                pageCount = 10;
                totalPage = 0;
                if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, true);
                } else if ("我的发布".equals(mCid)) {
                    loadMyDistributeData(false, true);
                }
            }
        });

        listview = (LMListView) view.findViewById(R.id.listview);
        listview.setOnLoadMoreListener(this);
        // Only the public tabs open a detail page on item tap; rows in "我的发布" have no item
        // listener here.
        if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogUtils.e("onItemClick position:::" + position + " size:::" + mFindSomethingAdapter.getAdapterData().size());
                    // Skips taps before any public response has arrived, and taps at positions at
                    // or past the adapter's row count.
                    if (findSomethingData == null || position >= mFindSomethingAdapter.getAdapterData().size())
                        return;

                    String userId = MemoryData.getInstance().getUserInfo().getLoginAccountId();
                    String userName = MemoryData.getInstance().getUserInfo().getNickname();
                    // Falls back to getUserName when the nickname is empty, so the detail URL
                    // always carries some name field.
                    if (TextUtils.isEmpty(userName))
                        userName = MemoryData.getInstance().getUserInfo().getUserName();
                    String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    // Builds base URL + "convenientDetail?id=…&username=…&userid=…" and appends
                    // the token in a separate step, so the logged detailUrl does not include the
                    // token.
                    String detailUrl = Hosts.getInstance().getBaseUrl() + "convenientDetail"
                            .concat("?id=").concat(mFindSomethingAdapter.getItem(position).getConvenientlyId())
                            .concat("&username=").concat(userName)
                            .concat("&userid=").concat(userId);
                    String url = detailUrl.concat("&token=").concat(token);
                    LogUtils.e("detail url:::" + detailUrl);
                    // The web view activity reads the page address from the "url" extra.
                    Intent intent = new Intent(mContext, YnBaseWebViewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("url", url);
                    intent.putExtras(b);
                    startActivity(intent);

                }
            });
        }
        noDataView = (RelativeLayout) view.findViewById(R.id.no_data_view);
        hint = (ImageView) view.findViewById(R.id.hint);
        noDataHint = (TextView) view.findViewById(R.id.no_data_hint);
        // Tapping the empty view hides it and retries a plain load for the current tab; paging
        // fields are not reset here.
        noDataView.setOnClickListener(v -> {
            noDataView.setVisibility(View.GONE);
            switch (mCid) {
                case "寻人寻物":
                case "招领启事":
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                    break;
                case "我的发布":
                    loadMyDistributeData(false, false);
                    break;
            }
        });
    }

    /**
     * The load methods call these presenters, so any load must run after init.
     */
    @Override
    protected void init() {
        suiShouPaiMineListPresenter = new SuiShouPaiMineListPresenter(this);
        suiShouPaiListPresenter = new SuiShouPaiListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs at most once per lazyLoad firing: a public tab loads with its current filter positions,
     * and "我的发布" loads and then stamps time for the event debounce.
     */
    private void loadData() {
        switch (mCid) {
            case "寻人寻物":
            case "招领启事":
                selectedTagsNos.add("01");
                loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                break;
            case "我的发布":
                loadMyDistributeData(false, false);
                time = System.currentTimeMillis();
                break;
        }
    }

    /**
     * On "我的发布" only, a new, delete or edit event reloads page 1. Example: with the first load at
     * t, an event at t+50 ms is ignored and one at t+500 ms reloads. Before time is set it is 0,
     * so the gap is large and any event reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListView(FindSomethingOperBean operBean) {
        switch (operBean.oper) {
            case "new":
            case "delete":
            case "edit":
                if (mCid.equals("我的发布")) {
                    LogUtils.e("md delete or new event :::" + operBean.oper);
                    // Math.abs keeps the check symmetric if the clock moves backwards.
                    if (Math.abs(System.currentTimeMillis() - time) > 100) {
                        currentPage = 1;
                        pageCount = 10;
                        totalPage = 0;
                        loadMyDistributeData(false, false);
                    }
                }
                break;
        }
    }

    /**
     * A praise or un-praise reloads the "寻人寻物" tab only when it is sorted by sort position 2, the
     * third entry of sortNames, because a praise count change can reorder that sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListView(FindSomethingZZangSuccess findSomethingZZangSuccess) {
        switch (findSomethingZZangSuccess.oper) {
            case "zzang":
            case "cancel_zzang":
                if("寻人寻物".equals(mCid) && mCurrentSortPosition == 2) {
                    currentPage = 1;
                    pageCount = 10;
                    totalPage = 0;
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                }
                break;
        }
    }

    /**
     * Same reload rule as the handler above, but for the "招领启事" tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListView(SomethingWaitForOwnerZZangSuccess somethingWaitForOwnerZZangSuccess) {
        switch (somethingWaitForOwnerZZangSuccess.oper) {
            case "zzang":
            case "cancel_zzang":
                if("招领启事".equals(mCid) && mCurrentSortPosition == 2) {
                    currentPage = 1;
                    pageCount = 10;
                    totalPage = 0;
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                }
                break;
        }
    }

    /**
     * Turns one page of the user's own posts into Items. The first load or a refresh replaces the
     * adapter, and load more appends. Both views are made visible first, and the empty branches
     * then hide the list again if needed. Any exception inside the try, such as an unparsable
     * publish_time, is printed and that page is dropped.
     */
    @Override
    public void listMineSuiShouPaiSuccess(GspFsx06013ResponseBean gspFsx06013ResponseBean) {
        myDistributeData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        try {
            LogUtils.e("gl jsonbean:::" + gspFsx06013ResponseBean);
            ArrayList<GspFsx06013ResponseBean.PhotoListItem> photoList = gspFsx06013ResponseBean.zmhdConvenientlyDolist;
            // An empty page shows the no-data view only on the first load. During load more it
            // sets the "没有更多数据" footer, and during refresh it stops the spinner and toasts.
            if (photoList == null || (photoList != null && photoList.size() == 0)) {
                if (!isMyDistributeDataLoadMore && !isMyDistributeDataRefresh) {
                    noDataView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    hint.setImageResource(R.mipmap.no_data);
                    noDataHint.setText(mContext.getString(R.string.no_data));
                } else {
                    if (isMyDistributeDataLoadMore) {

                        listview.setFootHint("没有更多数据");
                    } else if (isMyDistributeDataRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                        showToast("没有新数据");
                    }
                }
                return;
            }

            totalPage = gspFsx06013ResponseBean.txnCommCom.totalPage;
            for (int i = 0; i < photoList.size(); i++) {
                GspFsx06013ResponseBean.PhotoListItem photoListItem = photoList.get(i);
                boolean isZang = false;
                // A null isLike counts as not praised, and "0" also counts as not praised; any
                // other value counts as praised.
                if (photoListItem.isLike != null) {
                    if ("0".equals(photoListItem.isLike)) {
                        isZang = false;
                    } else {
                        isZang = true;
                    }
                }
                int status = 0;
                // Maps server status codes to the Item's display state: "00" and "04" give 1, "01"
                // gives 2, "02" and "03" give 0, and any other code keeps the default 0.
                switch (photoListItem.status) {
                    case "00":
                    case "04":
                        status = 1;
                        break;
                    case "01":
                        status = 2;
                        break;
                    case "02":
                    case "03":
                        status = 0;
                        break;
                }
                ArrayList<String> photos = new ArrayList<>();
                // url is a comma-separated list. Each entry that contains "GSP_APP_001" gets
                // "&C-Dynamic-Password-Foruser=<token>" appended, and other entries are kept as
                // they are. Example: "a?k=GSP_APP_001,b" becomes
                // ["a?k=GSP_APP_001&C-Dynamic-Password-Foruser=<token>", "b"].
                if (!TextUtils.isEmpty(photoListItem.url)) {
                    String[] ur = photoListItem.url.split(",");

                    // The token is fetched again for every row that has photos here, while the
                    // public path fetches it once per response.
                    String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    for (String url : ur) {
                        if (url.contains("GSP_APP_001")) {
                            url = url.concat("&C-Dynamic-Password-Foruser=").concat(token);
                            photos.add(url);
                        } else {
                            photos.add(url);
                        }
                    }

                }
                LogUtils.e("gl photos:::" + photos);
                String touxiang = "";
                // A non-empty avatar address always gets the token parameter appended; an empty
                // one leaves touxiang as "".
                if (!TextUtils.isEmpty(photoListItem.publish_user_avator)) {
                    String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    touxiang = photoListItem.publish_user_avator.concat("&C-Dynamic-Password-Foruser=").concat(token);
                }
                // publish_time is parsed as epoch milliseconds and formatted as yyyy-MM-dd in the
                // device time zone.
                Item item = new Item(
                        touxiang,
                        photoListItem.publish_user_name,
                        sdf.format(Long.valueOf(photoListItem.publish_time)),
                        photoListItem.content,
                        isZang, photoListItem.countPraise,
                        photos,
                        status,
                        photoListItem.id);
                // Only this path copies the audit fields and the raw status string.
                // conveniently_type is always "01" here, while the tab title follows the row's own
                // conveniently_type; any value other than "01" or "02" leaves the title unset.
                item.setStatus(photoListItem.status);
                item.setAudit_time(photoListItem.audit_time);
                item.setAudit_user_id(photoListItem.audit_user_id);
                item.setAudit_user_name(photoListItem.audit_user_name);
                item.setConveniently_type("01");
                item.setCategory_id(photoListItem.category_id);
                if ("01".equals(photoListItem.conveniently_type)) {
                    item.setTabTitle("寻人寻物");
                } else if ("02".equals(photoListItem.conveniently_type)) {
                    item.setTabTitle("招领启事");
                }

                myDistributeData.add(item);

            }
            // Not load more means a first load or a refresh, and both install a fresh adapter over
            // this page's rows; a refresh also stops the spinner and resets the footer.
            if (!isMyDistributeDataLoadMore) {
                if (isMyDistributeDataRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                    listview.setLoadCompleted();
                }
                mMyDistributeAdapter = new MyDistributeAdapter(mContext, myDistributeData);
                listview.setAdapter(mMyDistributeAdapter);
            } else {
                // Load more only reaches this point after an earlier success built
                // mMyDistributeAdapter, because totalPage stays 0 until then.
                mMyDistributeAdapter.appendData(myDistributeData);
                listview.setLoadCompleted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a first load the failure replaces the list with the empty view: a message containing
     * "查询为空" gets the no-data picture, and any other message gets the network picture plus a
     * toast.
     */
    @Override
    public void listMineSuiShouPaiFailure(String type) {
        if (!isMyDistributeDataLoadMore && !isMyDistributeDataRefresh) {
            noDataView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            if (type.contains("查询为空")) {
                hint.setImageResource(R.mipmap.no_data);
                noDataHint.setText(mContext.getString(R.string.no_data));
            } else {
                showToast(type);
                hint.setImageResource(R.mipmap.no_net);
                noDataHint.setText(type);
            }
        } else {
            if (isMyDistributeDataLoadMore) {
                // Steps the page back so the next scroll asks for the same page again. Example: a
                // failed request for page 3 leaves currentPage at 2, and the next onLoadMore
                // retries 3.
                if (currentPage > 1)
                    currentPage--;
                listview.setLoadCompleted();
                showToast(type);
            } else if (isMyDistributeDataRefresh) {
                swipeRefreshLayout.setRefreshing(false);
                showToast(type);
            }
        }
    }

    /**
     * Public-tab counterpart of listMineSuiShouPaiSuccess with the same replace-or-append rule,
     * but it has no status or audit mapping and stamps the Item with the tab's own
     * conveniently_type.
     */
    @Override
    public void listSuiShouPaiSuccess(GspFsx06004ResponseBean gspFsx06004ResponseBean) {
        findSomethingData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        // Fetched once for the whole response and reused for every photo and avatar URL below.
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        try {
            ArrayList<GspFsx06004ResponseBean.PhotoListItem> photoList = gspFsx06004ResponseBean.zmhdConvenientlyDolist;
            LogUtils.e("zlqs result:::" + photoList);
            if (photoList == null || (photoList != null && photoList.size() == 0)) {
                if (!isDataLoadMore && !isDataRefresh) {
                    noDataView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    hint.setImageResource(R.mipmap.no_data);
                    noDataHint.setText(mContext.getString(R.string.no_data));
                } else {
                    if (isDataLoadMore) {
                        listview.setFootHint("没有更多数据");
                    } else if (isDataRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                        showToast("没有新数据");
                    }
                }
                return;
            }

            totalPage = gspFsx06004ResponseBean.txnCommCom.totalPage;
            for (int i = 0; i < photoList.size(); i++) {
                GspFsx06004ResponseBean.PhotoListItem photoListItem = photoList.get(i);
                // Unlike the mine path, a null isLike here counts as praised, because only an
                // exact "0" gives false.
                boolean isZang = "0".equals(photoListItem.isLike) ? false : true;
                ArrayList<String> photos = new ArrayList<>();
                if (!TextUtils.isEmpty(photoListItem.url)) {
                    String[] ur = photoListItem.url.split(",");
                    for (String url : ur) {
                        if (url.contains("GSP_APP_001")) {
                            url = url.concat("&C-Dynamic-Password-Foruser=").concat(token);
                            photos.add(url);
                        } else {
                            photos.add(url);
                        }
                    }

                }
                LogUtils.e("gl photos:::" + photos);
                String touxiang = "";
                if (!TextUtils.isEmpty(photoListItem.publish_user_avator))
                    touxiang = photoListItem.publish_user_avator.concat("&C-Dynamic-Password-Foruser=").concat(token);
                Item item = new Item(
                        touxiang,
                        photoListItem.publish_user_name,
                        sdf.format(Long.valueOf(photoListItem.publish_time)),
                        photoListItem.content,
                        isZang, photoListItem.countPraise,
                        photos,
                        photoListItem.id);
                // Uses the type chosen by the last loadFindSomethingData call, so every row in the
                // page gets the tab's type.
                item.setConveniently_type(data_conveniently_type);
                item.setCategory_id(photoListItem.category_id);
                if ("01".equals(photoListItem.conveniently_type)) {
                    item.setTabTitle("寻人寻物");
                } else if ("02".equals(photoListItem.conveniently_type)) {
                    item.setTabTitle("招领启事");
                }

                findSomethingData.add(item);

            }
            LogUtils.e("zlqs result:::" + isDataLoadMore);
            LogUtils.e("zlqs result:::" + findSomethingData);
            // Same branching as the mine path, so the adapter's list is the first page's list
            // object, and later pages are added into it.
            if (!isDataLoadMore) {
                if (isDataRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                    listview.setLoadCompleted();
                }
                mFindSomethingAdapter = new FindSomethingAdapter(mContext, findSomethingData);
                listview.setAdapter(mFindSomethingAdapter);
            } else {
                mFindSomethingAdapter.appendData(findSomethingData);
                listview.setLoadCompleted();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("zlqs  :::   " + e.getMessage());
        }

    }

    /**
     * Same first-load handling as listMineSuiShouPaiFailure. During load more, a "查询为空" reply is
     * treated as the end of the list: the footer reads "已到底部" and currentPage keeps its advanced
     * value. Other errors step the page back.
     */
    @Override
    public void listSuiShouPaiFailure(String type) {
        if (!isDataLoadMore && !isDataRefresh) {
            noDataView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            if (type.contains("查询为空")) {
                noDataHint.setText(mContext.getString(R.string.no_data));
                hint.setImageResource(R.mipmap.no_data);
            } else {
                noDataHint.setText(type);
                hint.setImageResource(R.mipmap.no_net);
            }
        } else {
            if (isDataLoadMore) {
                if (type.contains("查询为空")) {
                    listview.setFootHint("已到底部");
                } else {
                    if (currentPage > 1)
                        currentPage--;
                    listview.setLoadCompleted();
                    showToast(type);
                }
            } else if (isDataRefresh) {
                swipeRefreshLayout.setRefreshing(false);
                // An empty refresh only stops the spinner and toasts; the current rows stay on
                // screen.
                if (type.contains("查询为空")) {
                    showToast("没有新数据");
                } else {
                    listview.setLoadCompleted();
                    showToast(type);
                }
            }
        }
    }


    /**
     * The flags must be set before the request, because the callback reads them to pick its
     * branch. The request always uses type "01" and the login account id, with the shared paging
     * fields.
     */
    private void loadMyDistributeData(boolean isLoadMore, boolean isRefresh) {
        LogUtils.e("md counttt::: currPage " + currentPage + " pageCount " + pageCount);
        isMyDistributeDataLoadMore = isLoadMore;
        isMyDistributeDataRefresh = isRefresh;
        String username = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        suiShouPaiMineListPresenter.listMineSuiShouPai(currentPage, pageCount, "01", username);
    }

    /**
     * Positions index parallel arrays. Example: region 3, sort 2 and tag 1 send regionCodes[3]
     * "530100000000", sortCodes[2] "02" and tagsNos[1] "01". Every caller passes the current
     * m*Position fields.
     */
    private void loadFindSomethingData(int regionPosition, int sortPosition, int tagPosition, boolean isLoadMore, boolean isRefresh) {
        LogUtils.e("gl counttt::: currPage " + currentPage + " pageCount " + pageCount);
        isDataLoadMore = isLoadMore;
        isDataRefresh = isRefresh;
        data_conveniently_type = "寻人寻物".equals(mCid) ? "01" : "02";
        GspFsx06004RequestBean gspFsx06004RequestBean = new GspFsx06004RequestBean("01", sortCodes[sortPosition], data_conveniently_type, regionCodes[regionPosition], tagsNos[tagPosition]);
        suiShouPaiListPresenter.listSuiShouPai(currentPage, pageCount, gspFsx06004RequestBean);
    }

    /**
     * Marks the view as ready and gives lazyLoad its chance in case the visibility hint arrived
     * first.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * May be called before the view exists. In that case only isUIVisible is set, and
     * onViewCreated then completes the pair.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Example: a hint of true before the view gives (false, true), so nothing loads; onViewCreated
     * gives (true, true), so data loads and both flags clear. A later load through this method
     * needs both to be set again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * The page is advanced before the check. Example: with totalPage 3, a call at currentPage 3
     * moves it to 4, finds 4 > 3 and only shows "已到底部"; each further call advances it again.
     */
    @Override
    public void onLoadMore() {
        listview.setLoading();
        currentPage++;
        if (currentPage <= totalPage) {
            if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
                loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, true, false);
            } else if ("我的发布".equals(mCid)) {
                loadMyDistributeData(true, false);
            }
        } else {
            listview.setFootHint("已到底部");
        }
    }

    /**
     * Backs the public tabs. It holds the list it was given rather than a copy, so appendData
     * grows that same list.
     */
    private class FindSomethingAdapter extends BaseAdapter {
        private ArrayList<Item> mData;
        private Context context;
        private Map<Integer, FindSomethingItemView> mCachedViews = new HashMap<>();

        public FindSomethingAdapter(Context context, ArrayList<Item> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Item getItem(int position) {
            // An out-of-range position returns a fresh empty Item instead of throwing.
            return position < mData.size() ? mData.get(position) : new Item();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given one. Binding runs only when the inflated root is a
         * FindSomethingItemView; any other root is returned unbound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView != null) {
                view = convertView;
            } else {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_find_something_new, null, false);
            }
            if (view instanceof FindSomethingItemView) {
                Item data = getItem(position);
                ((FindSomethingItemView) view).setData(data);
                ((FindSomethingItemView) view).setPosition(position);
                cacheView(position, (FindSomethingItemView) view);
            }
            return view;
        }

        /**
         * Keeps each row view under a single position. Example: view V cached at 0 and recycled
         * for 7 has entry 0 removed, then 7 → V is added. The break stops iterating right after
         * the map is changed, which avoids a ConcurrentModificationException.
         */
        private void cacheView(final int pos, final FindSomethingItemView v) {
            Set<Map.Entry<Integer, FindSomethingItemView>> entries = mCachedViews.entrySet();
            for (final Iterator<Map.Entry<Integer, FindSomethingItemView>> iter = entries.iterator(); iter.hasNext(); ) {
                final Map.Entry<Integer, FindSomethingItemView> entry = iter.next();
                if (entry.getValue() == v) {
                    if (entry.getKey() != pos) {
                        mCachedViews.remove(entry.getKey());
                        break;
                    }
                }
            }
            mCachedViews.put(pos, v);
        }

        /**
         * Adds into mData in place; the list the adapter was built with therefore holds every
         * loaded page.
         */
        public void appendData(ArrayList<Item> mD) {
            mData.addAll(mD);
            notifyDataSetChanged();
        }

        /**
         * Returns the live list, and the item-click guard compares positions against its size.
         */
        public ArrayList<Item> getAdapterData() {
            return mData;
        }
    }

    /**
     * Backs the "我的发布" tab with the same reuse, fallback and caching rules as
     * FindSomethingAdapter, but it uses the distribute row layout.
     */
    private class MyDistributeAdapter extends BaseAdapter {
        private ArrayList<Item> mData;
        private Context context;
        private Map<Integer, FindSomethingDistributeItemView> mCachedViews = new HashMap<>();

        public MyDistributeAdapter(Context context, ArrayList<Item> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Item getItem(int position) {
            // Same empty-Item fallback as the public adapter for positions past the end.
            return position < mData.size() ? mData.get(position) : new Item();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds only when the root view is a FindSomethingDistributeItemView, and returns any
         * other root unbound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView != null) {
                view = convertView;
            } else {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_find_something_distribute, null, false);
            }
            if (view instanceof FindSomethingDistributeItemView) {
                Item data = getItem(position);
                ((FindSomethingDistributeItemView) view).setData(data);
                ((FindSomethingDistributeItemView) view).setPosition(position);
                cacheView(position, (FindSomethingDistributeItemView) view);
            }
            return view;
        }

        /**
         * Same one-entry-per-view bookkeeping as FindSomethingAdapter.cacheView.
         */
        private void cacheView(final int pos, final FindSomethingDistributeItemView v) {
            Set<Map.Entry<Integer, FindSomethingDistributeItemView>> entries = mCachedViews.entrySet();
            for (final Iterator<Map.Entry<Integer, FindSomethingDistributeItemView>> iter = entries.iterator(); iter.hasNext(); ) {
                final Map.Entry<Integer, FindSomethingDistributeItemView> entry = iter.next();
                if (entry.getValue() == v) {
                    if (entry.getKey() != pos) {
                        mCachedViews.remove(entry.getKey());
                        break;
                    }
                }
            }
            mCachedViews.put(pos, v);
        }

        /**
         * notifyDataSetChanged keeps the list's scroll position while the new rows appear, as in
         * the public adapter.
         */
        public void appendData(ArrayList<Item> mD) {
            mData.addAll(mD);
            notifyDataSetChanged();
        }
    }

    //region 筛选条件

    private LinearLayout spinnerView, regionView, sortView, tagView;
    /**
     * All filter header views and pop-ups stay null on the "我的发布" tab, because initView never
     * looks them up there.
     */
    private ImageView regionTriangle, sortTriangle, tagTriangle;
    private TextView regionName, sortName, tagName;
    /**
     * Default to 0, the first entry of each array, which is what the headers show after initView.
     */
    private int mCurrentRegionPosition, mCurrentSortPosition;
    /**
     * The headers take their first text from the arrays in initView, and these fields change only
     * when a new entry is picked.
     */
    private String mCurrentRegionName = "全部", mCurrentSortName = "时间";
    /**
     * A new pop-up is built on every header tap, and each field keeps the latest one so its item
     * listener can dismiss it.
     */
    private PopupWindow mRegionPopUpWindow, mSortPopUpWindow, mTagPopUpWindow;
    /**
     * regionNames and regionCodes both hold 18 entries and are read at the same index, so an entry
     * added or moved in one must match in the other.
     */
    private String[] regionNames = new String[]{"全部", "丽江市", "滇中新区管委会", "昆明市", "曲靖市", "玉溪市", "保山市", "昭通市", "普洱市", "临沧市", "楚雄州", "红河州", "文山州", "西双版纳州", "大理州", "德宏州", "怒江州", "迪庆州"};
    private String[] regionCodes = new String[]{"430000000000", "530700000000", "530091000000", "530100000000", "530300000000", "530400000000", "530500000000", "530600000000", "530800000000", "530900000000", "532300000000", "532500000000", "532600000000", "532800000000", "532900000000", "533100000000", "533300000000", "533400000000"};
    /**
     * sortNames and sortCodes are parallel, three entries each; the praise-event handlers depend
     * on index 2 of this order.
     */
    private String[] sortNames = new String[]{"时间排序", "评论排序", "点赞排序"};
    private String[] sortCodes = new String[]{"00", "01", "02"};

    private View line;

    /**
     * Index into tags and tagsNos, which are parallel with ten entries each.
     */
    private int mCurrentTagPosition = 0;

    private String mCurrentTagName = "全部";
    private final String[] tags = new String[]{"全部", "猫", "狗", "人", "钱包钥匙", "证件", "手机数码", "日用百货", "交通工具", "其他"};
    private final String[] tagsNos = new String[]{"", "01", "02", "03", "04", "05", "06", "07", "08", "09"};

    private ArrayList<String> selectedTagsNos = new ArrayList<>();

    private ArrayList<String> tempTagsList = new ArrayList<>();

    /**
     * Each header tap highlights that header, builds a fresh pop-up list that marks the current
     * choice, and drops it below the header. Choosing a different entry resets paging and reloads
     * page 1; choosing the same entry only closes the pop-up. Focusable plus outside-touchable
     * lets a tap outside close the pop-up, and any close restores the header through the dismiss
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region_view:
                regionName.setTextColor(mContext.getResources().getColor(R.color.textBlue));
                regionTriangle.setImageResource(R.mipmap.spinner_triangle_open);
                View regionPopUpView = View.inflate(mContext, R.layout.layout_spinner_popup_window, null);
                ListView regionList = (ListView) regionPopUpView.findViewById(R.id.list);
                SpinnerAdapter regionAdapter = new SpinnerAdapter(mContext, mCurrentRegionPosition, regionNames);
                regionList.setAdapter(regionAdapter);
                regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Dismissing first runs the dismiss listener, which restores the header
                        // colour and arrow before any reload starts.
                        mRegionPopUpWindow.dismiss();
                        if (mCurrentRegionPosition != position) {
                            mCurrentRegionPosition = position;
                            mCurrentRegionName = regionNames[mCurrentRegionPosition];
                            regionName.setText(mCurrentRegionName);
                            currentPage = 1;
                            pageCount = 10;
                            totalPage = 0;
                            // Clears the footer state so that an earlier "已到底部" hint does not stay
                            // on the new result set.
                            listview.setLoadCompleted();
                            loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                        }
                    }
                });

                // The item listener above reads mRegionPopUpWindow only when tapped, which is
                // after this assignment.
                mRegionPopUpWindow = new PopupWindow(mContext);
                mRegionPopUpWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
                regionPopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mRegionPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mRegionPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mRegionPopUpWindow.setContentView(regionPopUpView);
                mRegionPopUpWindow.setFocusable(true);
                mRegionPopUpWindow.setTouchable(true);
                mRegionPopUpWindow.setOutsideTouchable(true);
                mRegionPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        regionName.setTextColor(mContext.getResources().getColor(R.color.black));
                        regionTriangle.setImageResource(R.mipmap.spinner_triangle_default);
                    }
                });
                mRegionPopUpWindow.showAsDropDown(regionView);
                break;
            case R.id.sort_view:
                sortName.setTextColor(mContext.getResources().getColor(R.color.textBlue));
                sortTriangle.setImageResource(R.mipmap.spinner_triangle_open);
                View sortPopUpView = View.inflate(mContext, R.layout.layout_spinner_popup_window, null);
                ListView sortList = (ListView) sortPopUpView.findViewById(R.id.list);
                SpinnerAdapter sortAdapter = new SpinnerAdapter(mContext, mCurrentSortPosition, sortNames);
                sortList.setAdapter(sortAdapter);
                sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mSortPopUpWindow.dismiss();
                        // Same change check and page-1 reset as the region list; after a change to
                        // index 2, praise events start reloading this tab.
                        if (mCurrentSortPosition != position) {
                            mCurrentSortPosition = position;
                            mCurrentSortName = sortNames[mCurrentSortPosition];
                            sortName.setText(mCurrentSortName);
                            currentPage = 1;
                            pageCount = 10;
                            totalPage = 0;
                            listview.setLoadCompleted();
                            loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                        }
                    }
                });
                mSortPopUpWindow = new PopupWindow(mContext);
                mSortPopUpWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
                sortPopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mSortPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mSortPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mSortPopUpWindow.setContentView(sortPopUpView);
                mSortPopUpWindow.setFocusable(true);
                mSortPopUpWindow.setTouchable(true);
                mSortPopUpWindow.setOutsideTouchable(true);
                mSortPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sortName.setTextColor(mContext.getResources().getColor(R.color.black));
                        sortTriangle.setImageResource(R.mipmap.spinner_triangle_default);
                    }
                });
                mSortPopUpWindow.showAsDropDown(sortView);
                break;
            case R.id.tag_view:
                tagName.setTextColor(mContext.getResources().getColor(R.color.textBlue));
                tagTriangle.setImageResource(R.mipmap.spinner_triangle_open);
                View tagPopUpView = View.inflate(mContext, R.layout.layout_spinner_popup_window, null);
                ListView tagList = (ListView) tagPopUpView.findViewById(R.id.list);
                SpinnerAdapter tagAdapter = new SpinnerAdapter(mContext, mCurrentTagPosition, tags);
                tagList.setAdapter(tagAdapter);
                tagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTagPopUpWindow.dismiss();
                        // Same change check and page-1 reset as the other two lists, applied to
                        // the tag index.
                        if (mCurrentTagPosition != position) {
                            mCurrentTagPosition = position;
                            mCurrentTagName = tags[mCurrentTagPosition];
                            tagName.setText(mCurrentTagName);
                            currentPage = 1;
                            pageCount = 10;
                            totalPage = 0;
                            listview.setLoadCompleted();
                            loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, mCurrentTagPosition, false, false);
                        }
                    }
                });
                mTagPopUpWindow = new PopupWindow(mContext);
                mTagPopUpWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
                tagPopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mTagPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mTagPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mTagPopUpWindow.setContentView(tagPopUpView);
                mTagPopUpWindow.setFocusable(true);
                mTagPopUpWindow.setTouchable(true);
                mTagPopUpWindow.setOutsideTouchable(true);
                mTagPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tagName.setTextColor(mContext.getResources().getColor(R.color.black));
                        tagTriangle.setImageResource(R.mipmap.spinner_triangle_default);
                    }
                });
                mTagPopUpWindow.showAsDropDown(tagView);
                break;
        }
    }

    /**
     * Rows for the filter pop-ups. The row at currentSelectPosition is drawn in the highlight
     * colour, and the divider is hidden on the last row; with sortNames, row 2 has no divider.
     */
    private class SpinnerAdapter extends BaseAdapter {
        private String[] names;
        private Context mContext;
        private int currentSelectPosition;

        public SpinnerAdapter(Context mContext, int currentSelectPosition, String[] names) {
            this.mContext = mContext;
            this.currentSelectPosition = currentSelectPosition;
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public String getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Holder pattern: child views are looked up once per inflated row and kept in the
            // row's tag.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, null);
                holder.textView = (TextView) convertView.findViewById(R.id.text);
                holder.line = convertView.findViewById(R.id.line);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set a colour because recycled rows still carry the previous position's
            // colour.
            if (position == currentSelectPosition) {
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.textBlue));
            } else {
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            holder.textView.setText(getItem(position));
            // The divider visibility is likewise set on every bind, so a recycled last row never
            // keeps a hidden divider at another position.
            if (position == getCount() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView textView;
            public View line;
        }
    }
}
