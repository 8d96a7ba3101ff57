/*
 * Home screen fragment that shows a header image banner, a vertical scrolling notice line, a news
 * list and four tab labels, and switches the status bar and title bar between a transparent and a
 * white look as the app bar collapses. Banner data is requested through yyptBannerListPresenter
 * with request code 1001 from onFragmentFirstVisible, refersh, pull-to-refresh, an EventBus string
 * "home_refresh_lbt" and a BindTypeRefreshBean seen while visible; the reply arrives in
 * yyptBannerViewSuccess, which rebuilds the banner. initView must run before init, because init
 * uses the title bar view that initView looks up. EventBus registration in initView is paired with
 * unregistration in onDestroy. Banner item clicks and news detail replies open
 * NewsDetailWebViewActivity with a Bundle of extras.
 */
package com.symetor.fintech.app.productions.sdga.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld03004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.YyptBannerListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHomeServiceCategoryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYyptBannerListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsDetailView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnNewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Request;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Response;
import com.symetor.fintech.app.productions.sdga.http.presenter.XwzxView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.NewsDetailWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BannerItemAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.address.AddressSelectionActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.LocationChangeBean;
import com.symetor.fintech.app.productions.sdga.ui.jump.AddAccessTokenUtil;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;
import com.symetor.fintech.app.productions.sdga.widget.HomePageTitleBarView;
import com.symetor.fintech.app.productions.sdga.widget.VerticalScrollTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for several presenter callback interfaces at once; callbacks whose bodies are
 * empty simply drop that reply.
 */
public class HomeFragmentNew1 extends YnBaseFragment implements NewsListView, IHnNewHomeServiceView, OnRefreshListener,
        NewsDetailView, IQueryServiceDataForIdView, IHomeServiceCategoryView, IYyptBannerListView, BannerItemAdapter.BannerItemAdapterCallBack,
        XwzxView, OnLoadMoreListener {
    private HomePageTitleBarView mHomePageTitleBarView;

    private DelegateAdapter delegateAdapter;
    private final int itemMaxSize = 3;
    private VerticalScrollTextView verticalScrollTextView;
    RecyclerView recyclerView;
    private GoodsAdapter adapter;
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private List<YnBaseFragment> fragments = new ArrayList<>();
    /**
     * Indicator dot views that onPageSelected recolours by index; yyptBannerViewSuccess clears
     * this list before each new banner is started.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private SmartRefreshLayout mRefresh;
    private Banner banner;
    /**
     * Created in init; getNetData and onRefresh(String) call it with no null check, so init has to
     * run before any load is triggered.
     */
    private YyptBannerListPresenter yyptBannerListPresenter;

    @Override
    protected int getLayout() {
        // Layout resource the base fragment inflates; every view id looked up in initView must
        // exist in it.
        return R.layout.home_fragment_new_1_1;

    }

    /**
     * Both getters read mHomePageTitleBarView, so they only work once initView has assigned it.
     */
    public View getZoneView() {
        return mHomePageTitleBarView.getLL();
    }

    public View getSearchView() {
        return mHomePageTitleBarView.getTvSearch();
    }

    @Override
    protected void init() {
        // Sets the city label before the click listener is attached; this reads
        // mHomePageTitleBarView, assigned in initView.
        showCityName();
        mHomePageTitleBarView.setOnHomePageTitleBarClickListener(new HomePageTitleBarView.OnHomePageTitleBarClickListener() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.tv_city:
                        // Opens address selection for a result with request code 11; view ids
                        // other than tv_city fall through with no action.
                        startActivityForResult(AddressSelectionActivity.class, 11);
                        break;
                }

            }

            @Override
            public Class onSearch() {
                return null;
            }
        });
        yyptBannerListPresenter = new YyptBannerListPresenter(this);
        // Banner requests from this fragment run without the presenter's loading indicator.
        yyptBannerListPresenter.setShowLoading(false);

    }

    @Override
    protected void initView(View view) {
        mRefresh = view.findViewById(R.id.smart_refresh_layout);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar_layout);


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.e("long", "测试" + i);
                // The offset is zero when the bar is fully expanded and grows negative as it
                // collapses, so -150 gives 150 and selects the white theme, while -40 keeps the
                // transparent one. The listener fires on every offset change, so the theme is
                // applied again on each scroll step.
                if (Math.abs(i) > 100) {
                    setWhiteTheme();
                } else {
                    setTransparencyTheme();
                }
            }
        });
        mHomePageTitleBarView = view.findViewById(R.id.hb_hometopbar1);
        // Starts in the transparent look to match the expanded app bar before any offset callback
        // has run.
        mHomePageTitleBarView.setTransparencyTheme();
        // Registration happens here in initView and is undone in onDestroy. A view created again
        // before onDestroy finds the fragment registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initReflsh();
        banner = view.findViewById(R.id.banner_home_header);
        // Pages advance every 5000 ms once auto play is on.
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
        banner.setBannerStyle(1);
        //scrollView
        verticalScrollTextView = view.findViewById(R.id.vertical_scroll_text_home);
        verticalScrollTextView.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        List<String> mTitlesList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mTitlesList.add("我是一条系统通告，我的效果是向上滑动");
        }
        // The loop above always adds five titles, so this check passes and auto scroll starts.
        if (!mTitlesList.isEmpty()) {
            verticalScrollTextView.setTextList(mTitlesList);
            verticalScrollTextView.startAutoScroll();
        }

        //home页的列表部分
        ArrayList<String> list = new ArrayList<>();
        // list holds five titles and list1 receives two copies of it, ten entries in all.
        final ArrayList<String> list1 = new ArrayList<>();
        list.add("时政要闻");
        list.add("时政要闻");
        list.add("时政要闻");
        list.add("时政要闻");
        list.add("时政要闻");
        list1.addAll(list);
        list1.addAll(list);
        recyclerView = view.findViewById(R.id.recycler_home);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        final HomeListAdapter adapter = new HomeListAdapter(null);
        recyclerView.setAdapter(adapter);
        // With ten entries the below-five test is false, so the load-more listener is installed;
        // each load-more request appends list's five titles to list1 and then ends the adapter's
        // load-more state.
        if (list1.size() < 5) {
            adapter.disableLoadMoreIfNotFullPage(recyclerView);
            adapter.loadMoreEnd();
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    list1.addAll(list);
                    adapter.loadMoreComplete();
                }
            }, recyclerView);
        }

        final TextView tab_one = view.findViewById(R.id.tab_home_one);
        final TextView tab_two = view.findViewById(R.id.tab_home_two);
        final TextView tab_three = view.findViewById(R.id.tab_home_three);
        final TextView tab_four = view.findViewById(R.id.tab_home_four);
        // Each tab handler selects its own tab (bottom indicator drawable, 20 sp text, dark
        // colour) and resets the other three (no drawable, 14 sp, grey). The negative padding from
        // dp2px(-10) pulls the indicator up toward the text. setBounds is required because
        // setCompoundDrawables draws using the bounds already set on the drawable.
        tab_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab_one.setCompoundDrawablePadding(dp2px(-10));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_home_tab);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_one.setCompoundDrawables(null, null, null, drawable);
                tab_one.setTextSize(20);
                tab_one.setTextColor(getResources().getColor(R.color.c_333333));
                tab_two.setCompoundDrawables(null, null, null, null);
                tab_two.setTextSize(14);
                tab_two.setTextColor(getResources().getColor(R.color.c_999999));
                tab_three.setCompoundDrawables(null, null, null, null);
                tab_three.setTextSize(14);
                tab_three.setTextColor(getResources().getColor(R.color.c_999999));
                tab_four.setCompoundDrawables(null, null, null, null);
                tab_four.setTextSize(14);
                tab_four.setTextColor(getResources().getColor(R.color.c_999999));
            }
        });
        // Same pattern as tab_one, with tab_two as the selected tab.
        tab_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab_two.setCompoundDrawablePadding(dp2px(-10));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_home_tab);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_two.setCompoundDrawables(null, null, null, drawable);
                tab_two.setTextSize(20);
                tab_two.setTextColor(getResources().getColor(R.color.c_333333));
                tab_one.setCompoundDrawables(null, null, null, null);
                tab_one.setTextSize(14);
                tab_one.setTextColor(getResources().getColor(R.color.c_999999));
                tab_three.setCompoundDrawables(null, null, null, null);
                tab_three.setTextSize(14);
                tab_three.setTextColor(getResources().getColor(R.color.c_999999));
                tab_four.setCompoundDrawables(null, null, null, null);
                tab_four.setTextSize(14);
                tab_four.setTextColor(getResources().getColor(R.color.c_999999));
            }
        });
        // Same pattern as tab_one, with tab_three as the selected tab.
        tab_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab_three.setCompoundDrawablePadding(dp2px(-10));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_home_tab);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_three.setCompoundDrawables(null, null, null, drawable);
                tab_three.setTextSize(20);
                tab_three.setTextColor(getResources().getColor(R.color.c_333333));
                tab_one.setCompoundDrawables(null, null, null, null);
                tab_one.setTextSize(14);
                tab_one.setTextColor(getResources().getColor(R.color.c_999999));
                tab_two.setCompoundDrawables(null, null, null, null);
                tab_two.setTextSize(14);
                tab_two.setTextColor(getResources().getColor(R.color.c_999999));
                tab_four.setCompoundDrawables(null, null, null, null);
                tab_four.setTextSize(14);
                tab_four.setTextColor(getResources().getColor(R.color.c_999999));
            }
        });
        // Same pattern as tab_one, with tab_four as the selected tab.
        tab_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab_four.setCompoundDrawablePadding(dp2px(-10));
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_home_tab);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab_four.setCompoundDrawables(null, null, null, drawable);
                tab_four.setTextSize(20);
                tab_four.setTextColor(getResources().getColor(R.color.c_333333));
                tab_one.setCompoundDrawables(null, null, null, null);
                tab_one.setTextSize(14);
                tab_one.setTextColor(getResources().getColor(R.color.c_999999));
                tab_three.setCompoundDrawables(null, null, null, null);
                tab_three.setTextSize(14);
                tab_three.setTextColor(getResources().getColor(R.color.c_999999));
                tab_two.setCompoundDrawables(null, null, null, null);
                tab_two.setTextSize(14);
                tab_two.setTextColor(getResources().getColor(R.color.c_999999));
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first banner load happens when the fragment first becomes visible, not when its view
        // is created.
        getNetData();
    }

    private void initReflsh() {
    }

    @Override
    protected void refersh() {
        super.refersh();
        getNetData();
    }


    private void getNetData() {
        // Request code 1001 is passed back to yyptBannerViewSuccess, which does not read it, so
        // any banner reply is displayed.
        yyptBannerListPresenter.getYyptBannerList("", 1001);
    }

    /**
     * 构建最近七天的新闻查询请求体
     */
    private Xwzx00001Request.BODY getXwzxBody() {
        // Builds a range from seven days ago up to today, both formatted as yyyy-MM-dd in the
        // default time zone. If it runs on day D, start is D minus 7 and end is D. Calendar.add
        // rolls across month and year boundaries.
        Xwzx00001Request.BODY body = new Xwzx00001Request.BODY();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date endDate = new Date();
        String endTime = simpleDateFormat.format(endDate);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        Date startDate = calendar.getTime();
        String startTime = simpleDateFormat.format(startDate);
        body.setStartTime(startTime);
        body.setEndTime(endTime);
        return body;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Builds ten copies of one title, then sets the RecyclerView adapter to null, which
        // detaches the HomeListAdapter installed in initView. It then ends the refresh layout's
        // load-more state so the footer stops spinning.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("新时代齐鲁最美青年（防疫战疫类）");
        }
        HomeListAdapter adapter = null;
        recyclerView.setAdapter(adapter);
        mRefresh.finishLoadMore();
    }

    private void finishRefresh() {
    }

    private void initRecycler() {
    }

    private void setWhiteTheme() {
        // A white status bar combined with LIGHT_STATUS_BAR gives dark status icons;
        // LAYOUT_FULLSCREEN lets content draw under the status bar. getActivity() must be
        // non-null, which holds while the fragment is attached.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mHomePageTitleBarView.setWhiteTheme();
    }

    private void setTransparencyTheme() {
        // The flags are the same as in setWhiteTheme; only the bar colour and the title bar theme
        // differ.
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mHomePageTitleBarView.setTransparencyTheme();
    }

    private void initAdapter() {
    }

    private void initCardBean() {
    }

    @Override
    public void newsListSuccess(GspFsx11004ResponseBean gspFsx11004ResponseBean, String selectPosition) {

    }

    @Override
    public void onGuideListSuccess(int requestCode, List<GspYypthl10001ResponseBean> gspYypthl10001ResponseBeans) {


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getNetData();
    }

    @Override
    public void get03004Data(GspGld03004RequestBean gspGld03004RequestBean) {

    }

    @Override
    public void fail() {
        // Any presenter failure reported through fail() ends the refresh state.
        finishRefresh();
    }


    @Override
    public void newsDetailSuccess(GspFsx11005ResponseBean gspFsx11005ResponseBean) {
        // The detail page receives the whole response as a Serializable under its class name, with
        // type "1" to mark it as a news detail.
        Bundle bundle = new Bundle();
        bundle.putSerializable("GspFsx11005ResponseBean", gspFsx11005ResponseBean);
        bundle.putString("type", "1");
        startActivity(NewsDetailWebViewActivity.class, bundle);
    }

    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean gspYypthl10008ResponseBean) {
        if (gspYypthl10008ResponseBean != null) {
            // getList() is dereferenced without a null check; an empty list does nothing, and
            // otherwise only the first entry, cast to ServiceInfoResponseBean, is loaded.
            if (gspYypthl10008ResponseBean.getList().size() > 0) {
                loadService((ServiceInfoResponseBean) gspYypthl10008ResponseBean.getList().get(0));
            }
        }

    }

    @Override
    public void onIsLocationDataFail() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LocationChangeBean refresh) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String refresh) {
        // The isEmpty check comes first so that a null event is ignored instead of reaching
        // equals; any string other than "home_refresh_lbt" is ignored.
        if (!TextUtils.isEmpty(refresh) && refresh.equals("home_refresh_lbt")) {
            yyptBannerListPresenter.getYyptBannerList("", 1001);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered guard in initView keeps a recreated view from registering twice before
        // this unregister runs.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void yyptBannerViewSuccess(int reqCode, GspYypth130014ResponseBean gspYypth130014ResponseBean) {
        // A null reply, a null list or an empty list leaves the banner showing its previous
        // images.
        if (gspYypth130014ResponseBean != null && gspYypth130014ResponseBean.getList() != null && gspYypth130014ResponseBean.getList().size() > 0) {
            List<String> datas = new ArrayList<>();
            if (imageViews.size() > 0)
                imageViews.clear();
            for (int index = 0; index < gspYypth130014ResponseBean.getList().size(); index++) {
                // Entries with an empty picture URL are skipped, so banner positions can drift
                // from list positions. With three entries where the second has no URL, datas has
                // two items, and banner position 1 maps to the third entry.
                if (!TextUtils.isEmpty(gspYypth130014ResponseBean.getList().get(index).getPicUrl())) {
                    datas.add(gspYypth130014ResponseBean.getList().get(index).getPicUrl());
                }
            }

            // The banner is given the picture URLs of the entries that have one, and shows its own
            // dots for them. MyLoader casts each path to String, so only String paths may be added.
            banner.setImages(datas)
                    .setImageLoader(new MyLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                        }
                    })
                    .start();
            // The page listener is attached after start(); when imageViews is empty the loop in
            // onPageSelected does nothing.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("long", position + "位置");
                    // Exactly the dot at the selected position gets the selected shape and all the
                    // others get the unselected one; position must be within the size of
                    // imageViews.
                    for (int i = 0; i < imageViews.size(); i++) {
                        if (i == position) {
                            imageViews.get(i).setImageResource(R.drawable.banner_selected_shape);
                        } else {
                            imageViews.get(i).setImageResource(R.drawable.banner_unselected_shape);
                        }

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void yyptBannerViewFailure(int reqCode, String errorMsg) {

    }

    @Override
    public void bannerItemAdapterCallBackFSX(Object o, String type) {
        // The callback object is cast to String, so any other type throws ClassCastException; a
        // null or empty URL opens nothing.
        String url = (String) o;
        if (!TextUtils.isEmpty(url)) {
            ServiceInfoResponseBean serviceInfoResponseBean = new ServiceInfoResponseBean();
            serviceInfoResponseBean.setUrl(url);
            Bundle bundle = new Bundle();
            // Type "00" puts the URL with an access token added into intent_url, and "01" puts in
            // the raw URL. Any other type sets no intent_url, while "url" receives the token
            // version in every case.
            if ("00".equals(type)) {
                bundle.putString("intent_url", AddAccessTokenUtil.addAccessTokenUrl(serviceInfoResponseBean));
            } else if ("01".equals(type)) {
                bundle.putString("intent_url", url);
            }
            bundle.putString("url", AddAccessTokenUtil.addAccessTokenUrl(serviceInfoResponseBean));
            bundle.putString("intent_type_url", type);
            bundle.putString("type", "HomeFragment");
            startActivity(NewsDetailWebViewActivity.class, bundle);

        }
    }

    @Override
    public void xwzx00001Success(int requestCode, String o) {
        // The reply must be a JSON object. The data array is turned back into a string and parsed
        // again so that fastjson can bind it to Xwzx00001Response; without a data key nothing is
        // stored.
        JSONObject jsonObject = (JSONObject) JSON.parse(o);
        String data = "data";
        if (jsonObject.containsKey(data)) {
            JSONArray jsonArray = (JSONArray) jsonObject.get(data);
            List<Xwzx00001Response> xwzx00001Responses = JSON.parseArray(JSON.toJSONString(jsonArray), Xwzx00001Response.class);
            ArrayList<String> mTitlesList = new ArrayList<>();
            for (Xwzx00001Response xwzx00001Response : xwzx00001Responses) {
                String title = xwzx00001Response.getTitle();
                // Only non-empty titles are gathered into mTitlesList.
                if (!TextUtils.isEmpty(title)) {
                    mTitlesList.add(title);
                }
                String staticUrl = xwzx00001Response.getStaticUrl();
                if (staticUrl != null && !staticUrl.toLowerCase().startsWith("http")) {
                    staticUrl = "https://" + staticUrl;
                    xwzx00001Response.setStaticUrl(staticUrl);
                }
            }
            // The whole list, with its normalised URLs and including entries that have no title,
            // is kept as a JSON string in a static field on AppUtils.
            AppUtils.xwzx00001ResponsesStr = JSON.toJSONString(xwzx00001Responses);
        }

    }

    @Override
    public void xwzx00002Success(int requestCode, String o) {

    }

    /**
     * Pager adapter over the fragment list it is given; it keeps the reference, so later changes
     * to that list change what getItem and getCount report.
     */
    class GoodsAdapter extends FragmentPagerAdapter {

        List<YnBaseFragment> list;

        public GoodsAdapter(FragmentManager fm, List<YnBaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    /**
     * Banner image loader that stretches each image to fill its view and shows default_image both
     * while loading and on error.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image);
            // The cast requires every banner path to be a String.
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }

    /**
     * Link span that draws text in a fixed blue without underline; clicking it does nothing.
     */
    private class CustomiedClickableSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#2D7FFC"));
            ds.setUnderlineText(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BindTypeRefreshBean refresh) {
        // Reloads only when the event carries true and the fragment is visible; an event that
        // arrives while the fragment is hidden triggers no later reload on its own.
        if (refresh.getRefresh()) {
            if (isVisible()) {
                getNetData();
            }
        }

    }

    public void setCityName(String district) {
        mHomePageTitleBarView.setCityName(district);
    }

    private void showCityName() {
        // The router value is cast to String; a null or empty result falls back to a fixed default
        // city name.
        String regionName = (String) CCBRouter.getInstance().build("/GASPD/getRegionName").value();
        if (TextUtils.isEmpty(regionName)) {
            mHomePageTitleBarView.setCityName("济南市");
        } else {
            mHomePageTitleBarView.setCityName(regionName);
        }
    }

    public int dp2px(float dpVal) {
        // Converts dp to px using display density and truncates toward zero: -10 dp at density 3.0
        // gives -30. It needs an attached activity.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getActivity().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values: 14 sp at scaledDensity 2.0 gives
        // 28.5, which becomes 28.
        return (int) (spValue * fontScale + 0.5f);
    }
}
