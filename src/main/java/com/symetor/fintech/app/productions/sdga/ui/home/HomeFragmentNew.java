/*
 * Builds the home screen: a top banner carousel with its own dot indicators, a scrolling notice
 * line, shortcut entries that mostly open YnBaseWebViewActivity with a "url" extra, and a tab
 * strip bound to a ViewPager of four list fragments. initView finds and wires every view and
 * registers with EventBus, while init writes the city into the title bar and creates the banner
 * presenter, so init depends on mHomePageTitleBarView having been found already. Pull-to-refresh,
 * first visibility, the base refersh hook and BindTypeRefreshBean events all end in getNetData,
 * which resets to the first tab, tells the child lists to reload and stops the refresh animation
 * after one second. Server replies come back through the implemented view callbacks: the banner
 * list rebuilds the carousel and dots, and the news list is tidied and saved in AppUtils for other
 * screens.
 */
package com.symetor.fintech.app.productions.sdga.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.HomeRefreshBean;
import com.symetor.fintech.app.productions.sdga.bean.JumpBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnNewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Request;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Response;
import com.symetor.fintech.app.productions.sdga.http.presenter.XwzxView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.NewsDetailWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BannerItemAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.address.AddressSelectionActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.LocationChangeBean;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment2;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment3;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.HomeListFragment4;
import com.symetor.fintech.app.productions.sdga.ui.jump.AddAccessTokenUtil;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;
import com.symetor.fintech.app.productions.sdga.util.SDMemoryData;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;
import com.symetor.fintech.app.productions.sdga.widget.HomePageTitleBarView;
import com.symetor.fintech.app.productions.sdga.widget.VerticalScrollTextView;
import com.symetor.fintech.app.productions.sdga.widget.YNSlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.eldero.android.complat.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
 * description：首页 new
 */
public class HomeFragmentNew extends YnBaseFragment implements NewsListView, IHnNewHomeServiceView, OnRefreshListener,
        NewsDetailView, IQueryServiceDataForIdView, IHomeServiceCategoryView, IYyptBannerListView, BannerItemAdapter.BannerItemAdapterCallBack, XwzxView {

    /**
     * Pull-to-refresh container; initReflsh enables only pull-down refresh, and finishRefresh ends
     * both its header and footer states.
     */
    private SmartRefreshLayout mRefresh;
    /**
     * Starts with two bundled images in initView and is later refilled with server picture URLs by
     * yyptBannerViewSuccess.
     */
    private Banner banner;
    private TextView txt_12355;
    private TextView txt_gov;
    private TextView txt_life;
    private TextView txt_payment;
    private TextView txt_buss;
    /**
     * Created only when null, so a later initView reuses this adapter over the refilled fragments
     * list instead of building a new one.
     */
    private GoodsAdapter adapter;
    private VerticalScrollTextView verticalScrollTextView;
    /**
     * tab and vp are read by getNetData, so that method must not run before initView has assigned
     * them.
     */
    YNSlidingTabLayout tab;
    ViewPager vp;


    /**
     * Returns false to the base fragment as this screen's login requirement.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.home_fragment_new_1;
    }

    /**
     * Found in initView and used by init, the scroll theme switch, the city setters and the two
     * getters below, which hand its city area and search box to callers outside the fragment.
     */
    private HomePageTitleBarView mHomePageTitleBarView;

    public View getZoneView() {
        return mHomePageTitleBarView.getLL();
    }

    public View getSearchView() {
        return mHomePageTitleBarView.getTvSearch();
    }

    /**
     * The message icon only shows a toast and onSearch supplies no target class, so only the city
     * entry actually navigates.
     */
    @Override
    protected void init() {
        showCityName();
        mHomePageTitleBarView.setOnHomePageTitleBarClickListener(new HomePageTitleBarView.OnHomePageTitleBarClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.iv_message://跳转到消息布局
                        showToast("开发中");
                        break;
                    case R.id.tv_city://跳转到选择城市的布局
                        // Started through the hosting activity: MainActivity takes request code 11,
                        // shows the chosen city and asks for the region's banner.
                        getActivityStarter().startActivityForResult(AddressSelectionActivity.class, 11);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Class onSearch() {
                return null;
            }
        });
        // This fragment is the presenter's view, so replies come back to yyptBannerViewSuccess or
        // yyptBannerViewFailure. The only request is made from the String event subscriber, and
        // the loading indicator stays hidden for it.
        yyptBannerListPresenter = new YyptBannerListPresenter(this);
        yyptBannerListPresenter.setShowLoading(false);
    }

    @Override
    protected void initView(View view) {
        banner=  view.findViewById(R.id.banner_home_header);
        List<Integer> banners=new ArrayList<>();
        banners.add(R.mipmap.bg_banner);
        banners.add(R.mipmap.bg_banner_1);
        // The initial images are mipmap resource ids; MyLoader passes each path straight to Glide,
        // which accepts both resource ids and URL strings.
        banner.setImages(banners).setImageLoader(new MyLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转页面使用
            }

        }).start();

        // Positions 0 and 1 each open the web view with their own page; any other position does
        // nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转页面使用
                if (position ==0) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    intent.putExtra("url", "http://www.12371.cn/special/xxzd/jh/");
                    startActivity(intent);
                } else if (1==position) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "carousel_special");
                    startActivity(intent);
                }

            }
        });
        // Each click creates a new WeChat Open SDK api with the app id written here and asks it to
        // open the release build of the mini program named by userName.
        view.findViewById(R.id.txt_bird).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });
        // Each shortcut below opens YnBaseWebViewActivity, passing a "url" made from one shared H5
        // base address plus a route name. The payment entry passes the bare base address.
        txt_12355 = view.findViewById(R.id.txt_12355);
        txt_12355.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "activity_serve");
                startActivity(intent);
            }
        });
        txt_gov = view.findViewById(R.id.txt_gov);
        txt_gov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "govermentService");
                startActivity(intent);
            }
        });
        txt_life = view.findViewById(R.id.txt_life);
        txt_life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "lifeService");
                startActivity(intent);
            }
        });
        txt_payment = view.findViewById(R.id.txt_payment);
        txt_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/");
                startActivity(intent);
            }
        });
        txt_buss = view.findViewById(R.id.txt_buss);
        txt_buss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens no page itself: it posts JumpBean(2) on EventBus, and whichever subscriber
                // handles JumpBean performs the navigation.
                EventBus.getDefault().post(new JumpBean(2));
            }
        });
        view.findViewById(R.id.txt_learn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "youth_learning");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_home_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "activity_zone");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_home_grey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "live_zone");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_home_brown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "learning_zone");
                startActivity(intent);
            }
        });
        mRefresh = view.findViewById(R.id.smart_refresh_layout);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar_layout);
        //添加 偏移量变化的监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. For example, i = -150 gives 150 > 100, so the white theme is applied,
                // while -40 keeps the transparent one. Because this runs on every offset change,
                // the theme flips back as soon as the bar expands past the threshold.
                if (Math.abs(i) > 100) {
                    setWhiteTheme();
                } else {
                    setTransparencyTheme();
                }
            }
        });
        // Starts transparent to match the expanded app bar, before any offset callback arrives.
        mHomePageTitleBarView = (HomePageTitleBarView) view.findViewById(R.id.hb_hometopbar1);
        mHomePageTitleBarView.setTransparencyTheme();
        initReflsh();

        // The same banner view is looked up again. It then turns every 5000 ms, plays
        // automatically, and uses indicator style 1, the library's own circle indicator.
        banner = view.findViewById(R.id.banner_home_header);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置是自动轮播，默认为true 这里可以忽略
        banner.isAutoPlay(true);
        //设置指示器样式 圆形指示器
        banner.setBannerStyle(1);
        // Holds the separate dot indicators that yyptBannerViewSuccess rebuilds, one per banner
        // image.
        ll_container = view.findViewById(R.id.ll_home_banner_indicator);
        //资讯
        verticalScrollTextView = view.findViewById(R.id.vertical_scroll_text_home);
        // Text size is 14 sp converted to pixels, drawn in white.
        verticalScrollTextView.setTextStyle(DensityUtils.sp2px(14), 0, Color.WHITE);
        // Every item opens the same notice page, whatever position was tapped.
        verticalScrollTextView.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.h5-portal.example/h5/index.html#/" + "notice");
                startActivity(intent);
            }
        });
        // Three identical fixed titles. The isEmpty check means auto-scroll is only started when
        // there is something to show.
        List<String> mTitlesList = new ArrayList<>();
        mTitlesList.add("\"青春山东\"APP试运行上线通知");
        mTitlesList.add("\"青春山东\"APP试运行上线通知");
        mTitlesList.add("\"青春山东\"APP试运行上线通知");
        if (!mTitlesList.isEmpty()) {
            verticalScrollTextView.setTextList(mTitlesList);
            verticalScrollTextView.startAutoScroll();
        }
        // The list sizes double each step: title1List has 4 entries, title2List 8 (title1List
        // twice), title3List 16 and title4List 32. Each list goes to a different list fragment,
        // but only title1List supplies the four tab labels.
        ArrayList<String> title1List = new ArrayList<>();
        ArrayList<String> title2List = new ArrayList<>();
        ArrayList<String> title3List = new ArrayList<>();
        ArrayList<String> title4List = new ArrayList<>();
        title1List.add("时政要闻");title1List.add("团情动态");title1List.add("基层时讯");title1List.add("政策集锦");
        title2List.addAll(title1List);
        title2List.addAll(title1List);
        title3List.addAll(title2List);
        title3List.addAll(title2List);
        title4List.addAll(title3List);
        title4List.addAll(title3List);
        vp=view.findViewById(R.id.vp_home);
        // With four pages and a limit of 4, every page stays alive once it has been created, so
        // switching tabs does not rebuild the list fragments.
        vp.setOffscreenPageLimit(4);
        tab=view.findViewById(R.id.tab_home);
        // Cleared before refilling because the adapter keeps a reference to this same list, so a
        // repeated initView must not append a second set of four.
        if(fragments.size()>0){
            fragments.clear();
        }
        Fragment fragment1 = HomeListFragment.instance(title1List);
        Fragment fragment2 = HomeListFragment2.instance(title2List);
        Fragment fragment3 = HomeListFragment3.instance(title3List);
        Fragment fragment4 = HomeListFragment4.instance(title4List);
        // These casts require each instance() factory to return a YnBaseFragment; any other type
        // throws ClassCastException here.
        fragments.add((YnBaseFragment) fragment1);
        fragments.add((YnBaseFragment) fragment2);
        fragments.add((YnBaseFragment) fragment3);
        fragments.add((YnBaseFragment) fragment4);
        if(adapter ==null) {
            adapter = new GoodsAdapter(getChildFragmentManager(), fragments);
        }
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moves to page 0 without animation before the tabs are bound, so the first tab and page
        // agree from the start.
        vp.setCurrentItem(0,false);
        tab.setViewPager(vp,title1List.toArray(new String[title1List.size()]));
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Tab selection and reselection are only logged here.
                Log.e("tabclick",position+"---");
            }

            @Override
            public void onTabReselect(int position) {
                Log.e("tabclick",position+"!!!!");
            }
        });
        view.findViewById(R.id.txt_challenge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the business entry, this posts a JumpBean, here with 1, and leaves
                // navigation to its subscriber.
                EventBus.getDefault().post(new JumpBean(1));
            }
        });
        // Its @Subscribe methods get their events once the views they fill are found; the base class
        // unregisters it in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The first load waits until the fragment is first visible rather than running in initView.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getNetData();
    }

    /**
     * Load-more is switched off, so the footer flags set here only matter if load-more is enabled
     * later. onRefresh(RefreshLayout) receives every pull-down.
     */
    private void initReflsh() {
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mRefresh.setEnableLoadMoreWhenContentNotFull(true);
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(false);
    }

    /**
     * 首页刷新数据方法
     */
    @Override
    protected void refersh() {
        // Runs the base refresh first, then the same reload path used by pull-to-refresh.
        super.refersh();
        getNetData();
    }


    /**
     * 回到第一个标签页并通知各列表刷新，一秒后结束刷新动画
     */
    private void getNetData() {
        // Selects tab 0 and page 0, then posts HomeRefreshBean(true) on EventBus so the list
        // fragments can reload. The refresh animation stops after a fixed 1000 ms whether or not
        // they have finished. new Handler() binds to the calling thread's Looper, so callers must
        // be on a thread that has one, such as the main thread.
        tab.setCurrentTab(0);
        vp.setCurrentItem(0);
        EventBus.getDefault().post(new HomeRefreshBean(true));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 1000);
    }

    /**
     * 新闻资讯请求体，起止日期为最近七天
     */

    private Xwzx00001Request.BODY getXwzxBody() {
        // endTime is today as yyyy-MM-dd and startTime is the date seven days earlier. Calendar
        // handles month and year boundaries, and because both ends are included the range covers
        // eight calendar days.
        Xwzx00001Request.BODY BODY = new Xwzx00001Request.BODY();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String endTime = format.format(date);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        date = calendar.getTime();
        String startTime = format.format(date);
        BODY.setStartTime(startTime);
        BODY.setEndTime(endTime);
        return BODY;
    }

    /**
     * The null check lets fail() or the delayed runnable run safely even when mRefresh was never
     * assigned. Both the refresh and load-more states are closed.
     */
    private void finishRefresh() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();

        }
    }


    //状态栏及标题栏变为白色主题
    private void setWhiteTheme() {
        // Uses getActivity() without a check, so it must only run while the fragment is attached.
        // The light-status-bar flag gives dark icons on the white bar.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mHomePageTitleBarView.setWhiteTheme();

    }

    private void initRecycler() {
    }

    //状态栏及标题栏变为透明主题
    private void setTransparencyTheme() {
        // Colour 0 is fully transparent ARGB, letting the banner show behind the status bar, and
        // the same flags are kept as in setWhiteTheme.
        getActivity().getWindow().setStatusBarColor(0);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mHomePageTitleBarView.setTransparencyTheme();
    }


    private void initAdapter() {

    }

    private void initCardBean() {
    }

    @Override
    public void newsListSuccess(GspFsx11004ResponseBean listabstracts, String isLoading) {
    }

    //成功时部委引导列表：
    @Override
    public void onGuideListSuccess(int operationType, List<GspYypthl10001ResponseBean> list) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-down gesture entry; it shares getNetData with the other refresh triggers.
        getNetData();
    }

    @Override
    public void get03004Data(GspGld03004RequestBean needsBean) {

    }

    @Override
    public void fail() {
        // A failed request ends the refresh animation at once instead of waiting for the
        // one-second timer.
        finishRefresh();
    }

    @Override
    public void newsDetailSuccess(GspFsx11005ResponseBean detailabstract) {
        // Passes the whole response bean as a Serializable extra with type "1" to the news detail
        // activity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("GspFsx11005ResponseBean", detailabstract);
        bundle.putString("type", "1");
        startActivity(NewsDetailWebViewActivity.class, bundle);
    }

    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean getHaveLocationDataResponse) {
        // Only the first entry is used. It is cast to ServiceInfoResponseBean and passed to
        // loadService; an empty list does nothing.
        if(null!=getHaveLocationDataResponse&&getHaveLocationDataResponse.getList().size()>0){
            loadService((ServiceInfoResponseBean) getHaveLocationDataResponse.getList().get(0));
        }
    }

    @Override
    public void onIsLocationDataFail() {

    }

    /**
     * Reads the region from the in-memory SDMemoryData, unlike showCityName, which reads shared
     * preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LocationChangeBean refresh) {
        String currentCityName = SDMemoryData.getInstance().getRegionName();
        mHomePageTitleBarView.setCityName(currentCityName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String type) {
        // Only the "home_refresh_lbt" string triggers work. It requests the banner list with an
        // empty first argument and request code 1001; any other string posted on EventBus is
        // ignored here.
        if (!TextUtils.isEmpty(type) && type.equals("home_refresh_lbt")) {//地图顶部轮播图
            yyptBannerListPresenter.getYyptBannerList("", 1001);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /************************ 轮播 start *************************/
    private LinearLayout ll_container;
    /**
     * Parallel to the dots in ll_container: index i here is the dot for the i-th banner image.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    private YyptBannerListPresenter yyptBannerListPresenter;

    @Override
    public void yyptBannerViewSuccess(int requestCode, GspYypth130014ResponseBean list) {
        // A null or empty reply leaves the current banner and dots untouched. Items with an empty
        // picUrl are skipped for both images and dots, so the counts always match. For example, 4
        // items with the third URL empty give 3 images and 3 dots, and dot 0 starts selected.
        if (null != list && null != list.getList()&&list.getList().size()>0) {

            List<String> datas = new ArrayList<>();
            if (imageViews.size() > 0) {
                imageViews.clear();
            }
            ll_container.removeAllViews();
            for (int index = 0; index < list.getList().size(); index++) {
                if (!TextUtils.isEmpty(list.getList().get(index).getPicUrl())) {
                    datas.add(list.getList().get(index).getPicUrl());
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = dp2px(5);
                    params.rightMargin = dp2px(5);
                    if (index == 0) {
                        imageView.setImageResource(R.drawable.banner_selected_shape);
                    } else {
                        imageView.setImageResource(R.drawable.banner_unselected_shape);
                    }
                    imageViews.add(imageView);
                    ll_container.addView(imageView, params);
                }
            }
            //设置图片集合
            banner.setImages(datas)
                    //设置图片加载器
                    .setImageLoader(new MyLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //跳转页面使用

                        }
                    })
                    .start();
            // The selected position is compared with each dot index. When it is in range exactly
            // one dot is selected; a position with no matching dot leaves them all unselected.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    for (int index = 0; index < imageViews.size(); index++) {
                        if (index == position) {
                            imageViews.get(index).setImageResource(R.drawable.banner_selected_shape);
                        } else {
                            imageViews.get(index).setImageResource(R.drawable.banner_unselected_shape);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    //本地寸转换为像素
    public int dp2px(float dpVal) {
        // Converts dp with the screen density and truncates toward zero: at density 3, dp2px(5) =
        // 15 px, and at 1.5, dp2px(5) = 7 px. It needs an attached activity.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void yyptBannerViewFailure(int requestCode, String errorMsg) {
    }


    @Override
    public void bannerItemAdapterCallBackFSX(Object object, String type) {
        // object must be a String or the cast throws. Type "00" puts the token-added URL in
        // intent_url, "01" puts the raw URL, and any other type sets no intent_url. "url" always
        // gets the token-added form, and an empty URL opens nothing.
        String url = (String) object;
        if (!TextUtils.isEmpty(url)) {
            ServiceInfoResponseBean bean1 = new ServiceInfoResponseBean();
            bean1.setUrl(url);
            Bundle bundle = new Bundle();
            if ("00".equals(type)) {
                bundle.putString("intent_url", AddAccessTokenUtil.addAccessTokenUrl(bean1));
            } else if ("01".equals(type)) {
                bundle.putString("intent_url", url);
            }
            bundle.putString("url", AddAccessTokenUtil.addAccessTokenUrl(bean1));
            bundle.putString("intent_type_url", type);
            bundle.putString("type", "HomeFragment");
            startActivity(NewsDetailWebViewActivity.class, bundle);
        }
    }

    @Override
    public void xwzx00001Success(int requestCode, String result) {
        // Assumes the reply parses to a JSON object whose "data" is an array. Without "data",
        // nothing is stored and AppUtils keeps its previous value.
        JSONObject resultOBJ = (JSONObject) JSON.parse(result);
        List<Xwzx00001Response> responses;
        if (resultOBJ.containsKey("data")) {
            JSONArray globalMapping = (JSONArray) resultOBJ.get("data");
            responses = JSON.parseArray(JSON.toJSONString(globalMapping), Xwzx00001Response.class);
            List<String> titlesList = new ArrayList<>();
            for (Xwzx00001Response xwzx00001Response : responses) {
                String title = xwzx00001Response.getTitle();
                if (!TextUtils.isEmpty(title)) titlesList.add(title);
                String staticUrl = xwzx00001Response.getStaticUrl();
                if (staticUrl != null && !staticUrl.toLowerCase().startsWith("http")) {
                    staticUrl = "https://" + staticUrl;
                    //处理后更新
                    xwzx00001Response.setStaticUrl(staticUrl);
                }
            }
            //保存给其他页面
            AppUtils.xwzx00001ResponsesStr = JSON.toJSONString(responses);
        }
    }


    @Override
    public void xwzx00002Success(int requestCode, String result) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BindTypeRefreshBean refresh) {
        // Reloads only when the event asks for a refresh and the fragment is currently visible, so
        // a hidden home screen ignores it.
        if (refresh.getRefresh()) {
            if (isVisible()) {
                getNetData();
            }
        }
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches each image to fill the banner page. The same fallback image is
            // shown while loading and when loading fails.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.img_banner_no)
                    .placeholder(R.mipmap.img_banner_no);
            // 本地资源 id 与网络图片地址都交给 Glide 加载
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

    public void setCityName(String district) {
        mHomePageTitleBarView.setCityName(district);
    }

    private void showCityName() {
        // Reads the saved region from shared preferences and uses a fixed default city name when
        // it is null or empty.
        String currentCityName = SDSharedPreferencesData.getRegionName(getContext());
        if (TextUtils.isEmpty(currentCityName)) {
            mHomePageTitleBarView.setCityName("济南市");
        } else {
            mHomePageTitleBarView.setCityName(currentCityName);
        }
    }

    /**
     * Draws its text in a fixed blue with no underline; a click does nothing.
     */
    private class CustomiedClickableSpan extends ClickableSpan {

        public CustomiedClickableSpan() {
            super();

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#2D7FFC"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
        }
    }
    private final  int itemMaxSize=3;


    private List<DelegateAdapter.Adapter> adapters=new LinkedList<>();
    private DelegateAdapter delegateAdapter;
    /**
     * Keeps a reference to the caller's list rather than a copy, so clearing and refilling
     * fragments changes what getItem and getCount return. Because FragmentPagerAdapter keeps the
     * fragments it creates in the child FragmentManager, getItem is normally asked only once per
     * position.
     */
    class GoodsAdapter extends FragmentPagerAdapter {

        List<YnBaseFragment> list;
        public GoodsAdapter(FragmentManager fm, List<YnBaseFragment> ivGoodsList) {
            super(fm);
            this.list = ivGoodsList;

        }

        @Override
        public Fragment getItem(final int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
/**
 * Shared with GoodsAdapter; initView refills it with the four list fragments in tab order.
 */
private List<YnBaseFragment> fragments=new ArrayList<>();
}
