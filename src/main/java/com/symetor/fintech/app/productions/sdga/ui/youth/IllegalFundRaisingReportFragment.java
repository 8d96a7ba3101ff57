/*
 * Shows a paged list of posts for one category, picked by mCid. The "我的发布" category is the user's
 * own posts. "寻人寻物" and "招领启事" also get region and sort drop-downs and open a web detail page on
 * tap. The first load is lazy: it runs once the view exists and the fragment is visible. After
 * that, pull-to-refresh, scrolling to the bottom, a new drop-down choice, returning from the
 * detail page, retrying from the empty view and EventBus events each reset or advance the shared
 * currentPage, pageCount and totalPage counters and reload. For the own-posts list,
 * loadMyDistributeData stores whether the request is a load-more or a refresh in two flags. The
 * listMineSuiShouPaiSuccess and listMineSuiShouPaiFailure callbacks read those flags to choose
 * between replacing the adapter, appending to it, stopping the refresh spinner or showing the
 * empty view.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06013ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiMineListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiMineListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.FindSomethingItemView;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.IllegalFundRaisingReportDistributeItemView;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingZZangSuccess;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.IllegalFundRaisingReportOperBean;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.Item;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.SomethingWaitForOwnerZZangSuccess;
import com.symetor.fintech.app.productions.sdga.widget.LMListView;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IllegalFundRaisingReportFragment extends YnBaseFragment
        implements LMListView.OnLoadMoreListener,
        YesOrNoDialog.OnYesOrNoClickListener,
        View.OnClickListener,
        ISuiShouPaiMineListView {

    /**
     * Load-more list; its footer state is driven by setLoading, setLoadCompleted and setFootHint.
     * Its adapter is replaced for a first page or a refresh, and appended to for later pages.
     */
    private LMListView listview;

    /**
     * Set in onAttach and used for inflating, resources and intents, so it is null until the
     * fragment is attached.
     */
    private Context mContext;

    /**
     * Shown in place of the swipe layout when an initial load returns nothing or fails; tapping it
     * hides it and retries the load.
     */
    private RelativeLayout noDataView;

    /**
     * Switched between the no-data and no-network icons depending on why the list is empty.
     */
    private ImageView hint;

    private TextView noDataHint;

    /**
     * Divider under the drop-down bar, hidden together with it for the own-posts category.
     */
    private View line;

    /**
     * Category key, assigned only by getInstance. Behavior is chosen by comparing it with the
     * literal category strings and with the my_distribute resource string.
     */
    private String mCid;

    /**
     * Wraps the list; hidden while the empty view is shown and made visible again at the start of
     * every successful response.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 我的发布
     */
    private String myDistribute;

    /**
     * One-based page number sent with each request. onLoadMore increments it before asking, every
     * reload resets it to 1, and a failed load-more steps it back by one.
     */
    private int currentPage = 1;

    /**
     * Page size sent with each request; every reset path sets it back to 10.
     */
    private int pageCount = 10;

    /**
     * Page count reported by the last successful response, and 0 until one arrives. onLoadMore
     * compares the already-incremented currentPage against it: with totalPage 3 and currentPage 3,
     * the next scroll makes it 4 > 3 and shows the bottom hint instead of loading.
     */
    private int totalPage = 0;

    //spinner
    /**
     * spinner view
     */
    private LinearLayout spinnerView;
    /**
     * 区域view
     */
    private LinearLayout regionView;
    /**
     * Region label, arrow and popup are only bound for the two find categories, so onClick's
     * region branch relies on initView having run that branch.
     */
    private TextView regionName;
    private ImageView regionTriangle;
    /**
     * Replaced with a new window on every click of the region view; the item listener dismisses
     * whichever window is current.
     */
    private PopupWindow mRegionPopUpWindow;
    /**
     * Index into regionNames of the chosen region; starts at 0 and is passed to every
     * find-category load.
     */
    private int mCurrentRegionPosition;
    private String mCurrentRegionName = "云南省-全部";
    /**
     * Labels listed in the region popup, in popup order; 18 entries.
     */
    private String[] regionNames = {"云南省-全部", "丽江市", "滇中新区管委会", "昆明市", "曲靖市", "玉溪市", "保山市",
            "昭通市", "普洱市", "临沧市", "楚雄州", "红河州", "文山州", "西双版纳州", "大理州", "德宏州", "怒江州", "迪庆州"};
    /**
     * Index-aligned with regionNames; both arrays have 18 entries.
     */
    private String[] regionCodes = {"430000000000", "530700000000", "530091000000", "530100000000", "530300000000",
            "530400000000", "530500000000", "530600000000", "530800000000", "530900000000", "532300000000",
            "532500000000", "532600000000", "532800000000", "532900000000", "533100000000", "533300000000",
            "533400000000"};
    /**
     * 排序view
     */
    private LinearLayout sortView;
    /**
     * Sort label, arrow and popup mirror the region fields and are likewise only bound for the
     * find categories.
     */
    private TextView sortName;
    private ImageView sortTriangle;
    private PopupWindow mSortPopUpWindow;
    /**
     * Index into sortNames of the chosen order. Value 2 is the third entry, and the like events
     * reload the list only when it is selected.
     */
    private int mCurrentSortPosition;
    private String mCurrentSortName = "时间";
    /**
     * Sort labels and sortCodes are index-aligned, three entries each.
     */
    private String[] sortNames = {"时间排序", "评论排序", "点赞排序"};
    private String[] sortCodes = {"00", "01", "02"};

    //data
    private MyDistributeAdapter mMyDistributeAdapter;
    /**
     * Read by the list item click handler to bounds-check the position and look up the tapped
     * item's id.
     */
    private FindSomethingAdapter mFindSomethingAdapter;
    /**
     * Rebuilt from each successful response. On a first page it becomes the adapter's backing
     * list; on load-more its items are copied into the adapter's existing list.
     */
    private ArrayList<Item> myReportData;

    private ArrayList<Item> findSomethingData;

    /**
     * Created in init(), so it must exist before loadMyDistributeData issues a request; this
     * fragment is passed in as the view that receives the results.
     */
    private SuiShouPaiMineListPresenter suiShouPaiMineListPresenter;

    /**
     * Public no-argument constructor so the system can re-create the fragment.
     */
    public IllegalFundRaisingReportFragment() {
    }

    /**
     * Factory that stores the category key directly on the new instance before it is attached.
     */
    public static IllegalFundRaisingReportFragment getInstance(String cid) {
        IllegalFundRaisingReportFragment myAffairsFragment = new IllegalFundRaisingReportFragment();
        myAffairsFragment.mCid = cid;
        return myAffairsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later inflation and resource lookups, since all UI work here runs after attach.
        mContext = context;
    }

    @Override
    protected int getLayout() {
        // Layout inflated for this fragment; initView looks up its child views by id.
        return R.layout.fragment_illegal_fund_raising_report;
    }

    @Override
    protected void initView(View view) {

        // Registration pairs with the unregister in onDestroy; the three refreshListView
        // subscribers only receive events between the two.
        EventBus.getDefault().register(this);

        spinnerView = (LinearLayout) view.findViewById(R.id.spinner);
        // The refresh listener compares mCid against this resource string, while loadData,
        // refreshListView and onLoadMore compare against the literal "我的发布". Both must match for
        // the own-posts category to behave the same on every path.
        myDistribute = getString(R.string.my_distribute);
        line = view.findViewById(R.id.line);
        if (myDistribute.equals(mCid)) {
            // The own-posts list has no region or sort filter, so the drop-down bar and its
            // divider are removed from the layout.
            spinnerView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
                regionView = (LinearLayout) view.findViewById(R.id.region_view);
                regionView.setOnClickListener(this);
                regionName = (TextView) view.findViewById(R.id.region_name);
                // The labels start on entry 0 so they agree with the initial positions of 0.
                regionName.setText(regionNames[0]);
                regionTriangle = (ImageView) view.findViewById(R.id.region_triangle);
                sortView = (LinearLayout) view.findViewById(R.id.sort_view);
                sortView.setOnClickListener(this);
                sortName = (TextView) view.findViewById(R.id.sort_name);
                sortName.setText(sortNames[0]);
                sortTriangle = (ImageView) view.findViewById(R.id.sort_triangle);
            }
        }

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.textBlue);
        // Pull-to-refresh resets paging to page 1 and reloads with isRefresh true, so the
        // callbacks stop the spinner and replace rather than append the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                pageCount = 10;
                totalPage = 0;
                if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, true);
                } else if (myDistribute.equals(mCid)) {
                    loadMyDistributeData(false, true);
                }
            }
        });
        listview = (LMListView) view.findViewById(R.id.listview);
        // Scrolling to the end calls onLoadMore on this fragment.
        listview.setOnLoadMoreListener(this);

        if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Skips taps on rows past the adapter's data, such as the load-more footer,
                    // and taps made before any find data exists.
                    if (findSomethingData != null && position < mFindSomethingAdapter.getAdapterData().size()) {
                        // The detail page gets the current user's nickname, or the user name when
                        // the nickname is empty, plus the login account id.
                        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
                        String userId = userInfo.getLoginAccountId();
                        String nickName = userInfo.getNickname();
                        String userName = userInfo.getUserName();
                        String url = "";
                        // For an id of A1, an empty nickname, a user name u and an account id 9,
                        // the result is base URL + "convenientDetail?id=A1&username=u&userid=9".
                        // The parts are joined as they are, with no encoding.
                        url = Hosts.getInstance().getBaseUrl() +
                                "convenientDetail?id="
                                        .concat(mFindSomethingAdapter.getItem(position).getConvenientlyId())
                                        .concat("&username=")
                                        .concat(TextUtils.isEmpty(nickName) ? userName : nickName)
                                        .concat("&userid=")
                                        .concat(userId);
                        LogUtils.e("detail url:::" + url);
                        Intent intent = new Intent(mContext, YnBaseWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        intent.putExtras(bundle);
                        // Request code 1 makes onActivityResult reset paging and reload the find
                        // list when the detail page closes.
                        startActivityForResult(intent, 1);
                    }
                }
            });
        }

        /**
         * 设置 无数据显示
         */
        noDataView = (RelativeLayout) view.findViewById(R.id.no_data_view);
        hint = (ImageView) view.findViewById(R.id.hint);
        noDataHint = (TextView) view.findViewById(R.id.no_data_hint);
        // Retry: hides the empty view and repeats an initial load with both flags false, so a
        // second empty or failed result shows the empty view again.
        noDataView.setOnClickListener(v -> {
            noDataView.setVisibility(View.GONE);
            switch (mCid){
                case "寻人寻物":
                case "招领启事":
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
                    break;
                case "我的发布":
                    loadMyDistributeData(false, false);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void init() {
        // Pairs this fragment, as the list view callback, with the presenter used by
        // loadMyDistributeData.
        suiShouPaiMineListPresenter = new SuiShouPaiMineListPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the detail page reloads from page 1, whatever the result code, because
        // the post may have changed there.
        if (1 == requestCode) {
            currentPage = 1;
            pageCount = 10;
            totalPage = 0;
            // Clears the list footer's loading or end state before the fresh first-page load.
            listview.setLoadCompleted();
            loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
        }
    }

    /**
     * Each tap on a drop-down inflates a new popup list that highlights the current choice; a
     * different choice resets paging and reloads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region_view:
                // Highlights the label and flips the arrow while the popup is open; the dismiss
                // listener restores both.
                regionName.setTextColor(mContext.getResources().getColor(R.color.textBlue));
                regionTriangle.setImageResource(R.mipmap.spinner_triangle_open);
                //pop up
                View regionPopUpView = LayoutInflater.from(mContext).inflate(R.layout.layout_spinner_popup_window, null);
                ListView regionList = (ListView) regionPopUpView.findViewById(R.id.list);
                regionList.setAdapter(new SpinnerAdapter(mContext, mCurrentRegionPosition, regionNames));
                regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Dismissing first runs the dismiss listener, which restores the label
                        // style even when the same entry is picked again and nothing reloads.
                        mRegionPopUpWindow.dismiss();
                        if (mCurrentRegionPosition != position) {
                            mCurrentRegionPosition = position;
                            mCurrentRegionName = regionNames[mCurrentRegionPosition];
                            regionName.setText(mCurrentRegionName);
                            // A new filter invalidates the old paging, so the counters go back to
                            // page 1 of 10 before the reload.
                            currentPage = 1;
                            pageCount = 10;
                            totalPage = 0;
                            listview.setLoadCompleted();
                            loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
                        }
                    }
                });
                // The window is assigned to the field before it is shown, so the item listener
                // above can always dismiss it.
                mRegionPopUpWindow = new PopupWindow(mContext);
                mRegionPopUpWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
                regionPopUpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mRegionPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mRegionPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mRegionPopUpWindow.setContentView(regionPopUpView);
                mRegionPopUpWindow.setFocusable(true);
                mRegionPopUpWindow.setTouchable(true);
                // Together with focusable, this lets a tap outside the popup dismiss it.
                mRegionPopUpWindow.setOutsideTouchable(true);
                mRegionPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        regionName.setTextColor(mContext.getResources().getColor(R.color.black));
                        regionTriangle.setImageResource(R.mipmap.spinner_triangle_default);
                    }
                });
                // Anchored under the region bar so the list drops down across the full width.
                mRegionPopUpWindow.showAsDropDown(regionView);
                break;
            case R.id.sort_view:
                // Same flow as the region popup, but it updates the sort position and label.
                sortName.setTextColor(mContext.getResources().getColor(R.color.textBlue));
                sortTriangle.setImageResource(R.mipmap.spinner_triangle_open);
                //pop up
                View sortPopUpView = LayoutInflater.from(mContext).inflate(R.layout.layout_spinner_popup_window, null);
                ListView sortList = (ListView) sortPopUpView.findViewById(R.id.list);
                sortList.setAdapter(new SpinnerAdapter(mContext, mCurrentSortPosition, sortNames));
                sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mSortPopUpWindow.dismiss();
                        // Reloads only when the order actually changed.
                        if (mCurrentSortPosition != position) {
                            mCurrentSortPosition = position;
                            mCurrentSortName = sortNames[mCurrentSortPosition];
                            sortName.setText(mCurrentSortName);
                            currentPage = 1;
                            pageCount = 10;
                            totalPage = 0;
                            listview.setLoadCompleted();
                            loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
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
                // Anchored under the sort bar.
                mSortPopUpWindow.showAsDropDown(sortView);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery so no refreshListView call reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * load data
     */
    private void loadData() {
        // First load for the category, chosen by the literal key; any other category loads
        // nothing.
        switch (mCid){
            case "寻人寻物":
            case "招领启事":
                loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
                break;
            case "我的发布":
                loadMyDistributeData(false, false);
                break;
            default:
                break;
        }
    }

    /**
     * @param operBean
     * @Subscribe(threadMode = ThreadMode.MAIN) 表示方法将在UI线程中执行
     * 更新我的发布列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListView(IllegalFundRaisingReportOperBean operBean) {
        // Own-posts reload from page 1 after a post is created, deleted or edited elsewhere; the
        // other categories ignore these events.
        switch (operBean.oper) {
            case "new":
            case "delete":
            case "edit":
                if (mCid.equals("我的发布")) {
                    LogUtils.e("md delete or new event :::" + operBean.oper);
                    currentPage = 1;
                    pageCount = 10;
                    totalPage = 0;
                    loadMyDistributeData(false, false);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListView(FindSomethingZZangSuccess findSomethingZZangSuccess) {
        // A like or unlike can reorder the list only when "寻人寻物" is sorted by the third sort
        // option, so only then does it reload from page 1.
        switch (findSomethingZZangSuccess.oper) {
            case "zzang":
            case "cancel_zzang":
                if ("寻人寻物".equals(mCid) && mCurrentSortPosition == 2) {
                    currentPage = 1;
                    pageCount = 10;
                    totalPage = 0;
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListView(SomethingWaitForOwnerZZangSuccess somethingWaitForOwnerZZangSuccess) {
        // Same rule as above for the "招领启事" category.
        switch (somethingWaitForOwnerZZangSuccess.oper) {
            case "zzang":
            case "cancel_zzang":
                if ("招领启事".equals(mCid) && mCurrentSortPosition == 2) {
                    currentPage = 1;
                    pageCount = 10;
                    totalPage = 0;
                    loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, false, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set by loadMyDistributeData and read in the callbacks. Both are false for an initial load, a
     * retry or a reload from an event, and such a load takes the empty-view paths.
     */
    private boolean isMyDistributeDataLoadMore = false;

    private boolean isMyDistributeDataRefresh = false;

    @Override
    public void listMineSuiShouPaiSuccess(GspFsx06013ResponseBean gspFsx06013ResponseBean) {
        myReportData = new ArrayList<>();
        int status;
        // Formats publish_time, which Long.valueOf reads as epoch milliseconds: "86400000" becomes
        // 1970-01-02 in a UTC default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Shows the list up front; the empty-result branch below may hide it again.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        try {

            ArrayList<GspFsx06013ResponseBean.PhotoListItem> photoListItems = gspFsx06013ResponseBean.zmhdConvenientlyDolist;

            // An empty page means different things by load type: no more pages on a load-more, no
            // new data on a refresh, and an empty category on an initial load.
            if (photoListItems == null || (photoListItems != null && photoListItems.size() == 0)) {
                if (isMyDistributeDataLoadMore || isMyDistributeDataRefresh) {
                    if (isMyDistributeDataLoadMore) {
                        listview.setFootHint("没有更多数据");
                    } else if (isMyDistributeDataRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                        showToast("没有新数据");
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    hint.setImageResource(R.mipmap.no_data);
                    noDataHint.setText(mContext.getString(R.string.illegal_fund_no_data));
                }
                return;
            }

            // A missing txnCommCom throws here, and the catch below handles it before any row is
            // built, leaving the current adapter unchanged.
            totalPage = gspFsx06013ResponseBean.txnCommCom.totalPage;

            for (int i = 0; i < photoListItems.size(); i++) {

                GspFsx06013ResponseBean.PhotoListItem photoListItem = photoListItems.get(i);

                boolean isZzChecked = false;

                if (photoListItem.isLike != null && "0".equals(photoListItem.isLike)) {
                    isZzChecked = false;
                } else {
                    isZzChecked = false;
                }

                // Maps the server status code to the display status passed to Item: "00"→3,
                // "01"→2, "04"→1, and "02", "03" or any other code→0. The raw code is also kept
                // through setStatus.
                switch (photoListItem.status) {
                    case "00":
                        status = 3;
                        break;
                    case "01":
                        status = 2;
                        break;
                    case "02":
                        status = 0;
                        break;
                    case "03":
                        status = 0;
                        break;
                    case "04":
                        status = 1;
                        break;
                    default:
                        status = 0;
                        break;
                }
                ArrayList<String> photos = new ArrayList<>();
                String[] split;
                // Splits the comma-separated URL list. Only URLs containing "GSP_APP_001" get the
                // router's getToken value appended as a query parameter: "p1?f=GSP_APP_001,p2"
                // gives p1 with the token parameter added, and p2 as it was.
                if (!TextUtils.isEmpty(photoListItem.url)) {
                    split = photoListItem.url.split(",");
                    String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    for (String str : split) {
                        if (str.contains("GSP_APP_001")) {
                            photos.add(str.concat("&C-Dynamic-Password-Foruser=").concat(token));
                        } else {
                            photos.add(str);
                        }
                    }
                }
                LogUtils.e("gl photos:::" + photos);

                // A non-empty avatar URL always gets the token parameter, with no marker check; an
                // empty one stays "".
                String avatarUrl = "";
                if (!TextUtils.isEmpty(photoListItem.publish_user_avator)) {
                    String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    avatarUrl = photoListItem.publish_user_avator.concat("&C-Dynamic-Password-Foruser=").concat(token);
                }
                // A non-numeric publish_time throws NumberFormatException here, which drops the
                // whole page through the catch below.
                Item item = new Item(
                        avatarUrl,
                        photoListItem.publish_user_name,
                        simpleDateFormat.format(Long.valueOf(photoListItem.publish_time)),
                        photoListItem.title,
                        photoListItem.content,
                        photos,
                        status, photoListItem.id);
                item.setStatus(photoListItem.status);
                item.setAudit_time(photoListItem.audit_time);
                item.setAudit_user_id(photoListItem.audit_user_id);
                item.setAudit_user_name(photoListItem.audit_user_name);
                // Fixed type code, the same "03" that loadMyDistributeData sends in the request.
                item.setConveniently_type("03");
                item.setRemark(photoListItem.remark);
                myReportData.add(item);
            }

            // A first page or a refresh installs a new adapter over this page; a refresh also
            // stops the spinner and resets the footer.
            if (!isMyDistributeDataLoadMore) {
                if (isMyDistributeDataRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                    listview.setLoadCompleted();
                }
                mMyDistributeAdapter = new MyDistributeAdapter(mContext, myReportData);
                listview.setAdapter(mMyDistributeAdapter);
            } else {
                // Appending assumes an earlier page has already created mMyDistributeAdapter.
                mMyDistributeAdapter.appendData(myReportData);
                listview.setLoadCompleted();
            }

        } catch (Exception e) {
            // An exception thrown while building the rows is printed and swallowed, so the list
            // keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void listMineSuiShouPaiFailure(String type) {
        if (isMyDistributeDataLoadMore || isMyDistributeDataRefresh) {
            if (isMyDistributeDataLoadMore) {
                if (currentPage > 1) currentPage--;
                listview.setLoadCompleted();
                showToast(type);
            } else if (isMyDistributeDataRefresh) {
                swipeRefreshLayout.setRefreshing(false);
                showToast(type);
            }
        } else {
            noDataView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            // A message containing "查询为空" is treated as an empty result and gets the no-data icon;
            // any other failure gets the no-network icon with the message shown.
            if (type.contains("查询为空")) {
                hint.setImageResource(R.mipmap.no_data);
                noDataHint.setText(mContext.getString(R.string.illegal_fund_no_data));
            } else {
                showToast(type);
                hint.setImageResource(R.mipmap.no_net);
                noDataHint.setText(type);
            }
        }
    }

    /**
     * 我的发布
     *
     * @param isLoadMore
     * @param isRefresh
     */
    private void loadMyDistributeData(boolean isLoadMore, boolean isRefresh) {
        LogUtils.e("md counttt::: currPage " + currentPage + " pageCount " + pageCount);
        LogUtils.e("md counttt::: currPage " + currentPage + " pageCount " + pageCount);
        // The flags are set before the request, so the callbacks see the load type of the latest
        // call.
        isMyDistributeDataLoadMore = isLoadMore;
        isMyDistributeDataRefresh = isRefresh;
        // Requests page currentPage of size pageCount for type "03" and the logged-in account id.
        suiShouPaiMineListPresenter.listMineSuiShouPai(
                currentPage,
                pageCount,
                "03",
                MemoryData.getInstance().getUserInfo().getLoginAccountId());
    }

    private void loadFindSomethingData(int regionPosition, int sortPosition, boolean isLoadMore, boolean isRefresh) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready and tries the one-time lazy load.
        isViewCreated = true;
        lazyLoad();
    }

    private boolean isViewCreated;

    private boolean isUIVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called when the host reports a change in this fragment's visibility; only a change to
        // visible can trigger the lazy load.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 视图已创建且对用户可见时才加载一次数据
     */
    private void lazyLoad() {
        // Loads once both the view exists and the fragment is visible, in either order, then
        // clears both flags. If the fragment is shown before its view exists, onViewCreated
        // triggers the load; later visibility changes do not reload until onViewCreated runs
        // again.
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void onLoadMore() {
        // Puts the footer into its loading state before the page check; the bottom-hint branch
        // replaces that state.
        listview.setLoading();
        currentPage++;
        // totalPage is 0 before any response, so an early scroll shows the bottom hint.
        if (currentPage <= totalPage) {
            if ("寻人寻物".equals(mCid) || "招领启事".equals(mCid)) {
                loadFindSomethingData(mCurrentRegionPosition, mCurrentSortPosition, true, false);
            } else if ("我的发布".equals(mCid)) {
                loadMyDistributeData(true, false);
            }
        } else {
            listview.setFootHint("已到底部");
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        //do nothing
    }

    /**
     * 弹出框Adapter
     */
    private class SpinnerAdapter extends BaseAdapter {

        /**
         * Rows of a drop-down popup: each row shows one name, the row at currentSelectPosition is
         * highlighted, and the last row has no divider.
         */
        private String[] names;

        private int currentSelectPosition;

        private Context mContext;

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
            // Reuses a recycled row's holder to avoid repeated findViewById calls.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, null);

                holder.textView = (TextView) convertView.findViewById(R.id.text);
                holder.line = convertView.findViewById(R.id.line);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The color is set in both branches because a recycled row may carry the highlight
            // from another position.
            if (position == currentSelectPosition) {
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.textBlue));
            } else {
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            holder.textView.setText(getItem(position));
            //line
            if (position == getCount() - 1) {
                // The last row hides its divider; with the three sort names, that is position 2.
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

    private class MyDistributeAdapter extends BaseAdapter {

        /**
         * The list passed to the constructor, not a copy; appendData grows it in place.
         */
        private ArrayList<Item> mData;
        /**
         * Maps each position to the row view that last showed it; cacheView keeps each view under
         * at most one position.
         */
        private Map<Integer, IllegalFundRaisingReportDistributeItemView> mCachedViews = new HashMap<>();
        private Context context;

        public MyDistributeAdapter(Context context, ArrayList<Item> data) {
            this.context = context;
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Item getItem(int position) {
            // Returns an empty Item for an out-of-range position instead of throwing.
            return position < mData.size() ? mData.get(position) : new Item();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rootView;

            // Reuses the recycled row and rebinds it below.
            if (convertView != null) {
                rootView = convertView;
            } else {
                LayoutInflater layoutInflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rootView = layoutInflater.inflate(R.layout.item_illegal_fund_raising_report_distribute, null, false);
            }

            // Rows are bound only when the inflated root is the custom item view; any other root
            // is returned unbound.
            if (rootView instanceof IllegalFundRaisingReportDistributeItemView) {
                Item itemData = getItem(position);
                ((IllegalFundRaisingReportDistributeItemView) rootView).setData(itemData);
                ((IllegalFundRaisingReportDistributeItemView) rootView).setPosition(position);

                cacheView(position, (IllegalFundRaisingReportDistributeItemView) rootView);
            }

            return rootView;
        }

        /**
         * A recycled view moves to a new position, so its old entry is removed first: a view
         * cached at 0 and reused for 12 ends up stored only under 12. The loop stops right after
         * the removal, because continuing to iterate after removing from the map would throw
         * ConcurrentModificationException.
         */
        private void cacheView(int position, IllegalFundRaisingReportDistributeItemView itemView) {
            for (Map.Entry<Integer, IllegalFundRaisingReportDistributeItemView> entry :
                    mCachedViews.entrySet()) {
                if (entry.getValue() == itemView && entry.getKey() != position) {
                    mCachedViews.remove(entry.getKey());
                    break;
                }
            }
            mCachedViews.put(position, itemView);
        }

        public void appendData(ArrayList<Item> data) {
            // Adds the new page to the backing list and notifies the list so the rows redraw.
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Same binding and view caching as MyDistributeAdapter, but with the find-item layout; it also
     * exposes its backing list for the item click bounds check.
     */
    private class FindSomethingAdapter extends BaseAdapter {

        private ArrayList<Item> mData;
        private Map<Integer, FindSomethingItemView> mCachedViews = new HashMap<>();
        private Context context;

        public FindSomethingAdapter(Context context, ArrayList<Item> data) {
            this.context = context;
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Item getItem(int position) {
            return position < mData.size() ? mData.get(position) : new Item();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rootView;

            if (convertView != null) {
                rootView = convertView;
            } else {
                LayoutInflater layoutInflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rootView = layoutInflater.inflate(R.layout.item_find_something, null, false);
            }

            if (rootView instanceof FindSomethingItemView) {
                Item itemData = getItem(position);
                ((FindSomethingItemView) rootView).setData(itemData);
                ((FindSomethingItemView) rootView).setPosition(position);

                cacheView(position, (FindSomethingItemView) rootView);
            }

            return rootView;
        }

        /**
         * Same one-position-per-view rule as the other adapter's cacheView.
         */
        private void cacheView(int position, FindSomethingItemView itemView) {
            for (Map.Entry<Integer, FindSomethingItemView> entry :
                    mCachedViews.entrySet()) {
                if (entry.getValue() == itemView && entry.getKey() != position) {
                    mCachedViews.remove(entry.getKey());
                    break;
                }
            }
            mCachedViews.put(position, itemView);
        }

        public void appendData(ArrayList<Item> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Returns the live backing list, so its size always matches getCount.
         */
        public ArrayList<Item> getAdapterData() {
            return mData;
        }
    }

}
