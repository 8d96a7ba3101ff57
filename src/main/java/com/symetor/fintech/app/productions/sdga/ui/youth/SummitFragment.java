/*
 * Builds a screen with a header image carousel and three tab pages (news, guidance, financing)
 * that share one container, and fills them from server data. initView finds the views, inflates
 * the three pages once and wires the tab and link clicks; onFragmentFirstVisible then starts six
 * requests through two presenters. Five of the results return to summitSuccess tagged with the
 * request code given at call time, which picks the views to fill, and the sixth returns to
 * summitPolicySuccess. Most taps open a URL in YnBaseWebViewActivity, and an EventBus event can
 * switch the screen back to the news tab.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.JumpBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.SummitPolicyRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.SummitRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5SummitDataPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5SummitPolicyPresenter;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ISummitPolicyView;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ISummitView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BigShotAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.BannerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.SummitPolicyAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldero.android.complat.utils.DensityUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters: ISummitView supplies summitSuccess and summitFail, and
 * ISummitPolicyView supplies summitPolicySuccess and summitPolicyFail.
 */
public class SummitFragment extends YnBaseFragment implements ISummitView, ISummitPolicyView{
    private ImageView img_news, img_guide, img_financing;
    private FrameLayout fl_summint;
    /**
     * The three tab pages are each inflated once in initView and reused on every tab switch.
     * Exactly one of them at a time is the child of fl_summint.
     */
    private View view_guide, view_news, view_financing;
    private TextView txt_news_more, txt_live_time, txt_live_title, txt_banner_title;
    private ImageView img_top_left, img_top_right, img_bottom_left, img_bottom_right, img_smart_cuohe,img_live_title;
    private RecyclerView recyclerView_news, recyclerView_live, recyclerView_guide,recyclerView_summit_policy;
    /**
     * Each adapter is built anew when its response succeeds and is assigned to its list then,
     * rather than being updated in place.
     */
    private BannerAdapter bannerAdapter;
    private BigShotAdapter bigShotAdapter;
    private SummitPolicyAdapter summitPolicyAdapter;
    private HomeListAdapter adapter;
    private Banner banner;
    private LinearLayout ll_indicator_container;
    /**
     * Both presenters are created in onFragmentFirstVisible, so they are null until the fragment
     * is first shown.
     */
    private SDP5SummitDataPresenter presenter;
    private SDP5SummitPolicyPresenter policyPresenter;
    @Override
    protected int getLayout() {
        return R.layout.fragment_summint;
    }
    @Override
    protected void initView(View view) {
        ll_indicator_container = (LinearLayout) view.findViewById(R.id.ll_indicator_container);
        banner = (Banner) view.findViewById(R.id.banner_summit_header);
        fl_summint = (FrameLayout) view.findViewById(R.id.fl_summint);
        //默认消息
        view_news = LayoutInflater.from(getContext()).inflate(R.layout.fragment_summint_news,null);
        fl_summint.addView(view_news);
        //指导
        view_guide = LayoutInflater.from(getContext()).inflate(R.layout.fragment_summint_guide,null);
        //金融产品
        view_financing = LayoutInflater.from(getContext()).inflate(R.layout.fragment_summint_financing,null);

        //双创指导
        recyclerView_summit_policy = view_guide.findViewById(R.id.rcycler_summit_guide);
        // The policy list sits inside view_guide, so summitPolicySuccess can fill it even while
        // another tab is on screen.
        LinearLayoutManager  linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_summit_policy.setLayoutManager(linearLayoutManager1);

        //点击消息
        img_news = (ImageView) view.findViewById(R.id.img_summit_news);
        // img_guide and img_financing are still null at this point, but the listener reads them
        // only on a tap, which happens after initView has assigned them.
        img_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_news.setImageResource(R.mipmap.icon_summint_news_selected);
                img_guide.setImageResource(R.mipmap.icon_summit_guide_unselected);
                img_financing.setImageResource(R.mipmap.icon_summit_financing_unselected);
                // removeAllViews must come first: an Android View can have only one parent, and
                // adding a page that is still attached would throw IllegalStateException. The same
                // three steps appear in every tab listener and in addChallenge.
                fl_summint.removeAllViews();
                fl_summint.addView(view_news);
            }
        });
        //消息-全部消息
        txt_news_more = (TextView) view_news.findViewById(R.id.txt_news_more);
        txt_news_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                // Every H5 link in this class starts with the same base address, and the part
                // after "#/" picks the page, so the links differ only in that suffix.
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "yw_express");
                startActivity(intent);
            }
        });
        //点击指导
        img_guide = (ImageView)view.findViewById(R.id.img_summit_guide);
        img_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_guide.setImageResource(R.mipmap.icon_summint_guide_selected);
                img_news.setImageResource(R.mipmap.icon_summit_news_unselected);
                img_financing.setImageResource(R.mipmap.icon_summit_financing_unselected);
                fl_summint.removeAllViews();
                fl_summint.addView(view_guide);
                // The view is looked up in the fragment's root view, not in view_guide. This inner
                // listener is set again on each tap of the guide tab, and each setOnClickListener
                // call replaces the previous listener.
                TextView txt_more = (TextView) view.findViewById(R.id.txt_summit_more);
                txt_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appId = "YOUR_WECHAT_APP_ID";
                        // Uses the WeChat Open SDK to open a mini program. The request names the
                        // target program and the page path to open, and miniprogramType is set to
                        // the int parsed from "0".
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(),appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                        req.path = "pages/index/zhccx/zhccx?source=app";            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = Integer.parseInt("0");// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                });
            }
        });
        // The financing tab follows the same steps as the news and guide tabs, with only its own
        // icon showing as selected.
        img_financing = (ImageView)view.findViewById(R.id.img_summit_financing);
        img_financing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_financing.setImageResource(R.mipmap.icon_summit_financing_selected);
                img_guide.setImageResource(R.mipmap.icon_summit_guide_unselected);
                img_news.setImageResource(R.mipmap.icon_summit_news_unselected);
                fl_summint.removeAllViews();
                fl_summint.addView(view_financing);
            }
        });

        //news
        recyclerView_news = (RecyclerView) view_news.findViewById(R.id.recycler_news);
        // The vertical news list is filled by case 10010 of summitSuccess.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView_news.setLayoutManager(manager);

        //livenews
        recyclerView_live = (RecyclerView) view_news.findViewById(R.id.recycler_live);
        // This list is horizontal, so the live-news cards from case 10001 scroll sideways.
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_live.setLayoutManager(linearLayoutManager);
        //直播图片
        img_live_title = view_news.findViewById(R.id.img_live_title);
        //guide
        recyclerView_guide = (RecyclerView ) view_guide.findViewById(R.id.recycler_guide);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView_guide.setLayoutManager(manager1);

        //banner title
        txt_banner_title = (TextView) view.findViewById(R.id.txt_banner_title);

        //金融产品
        img_smart_cuohe = (ImageView) view_financing.findViewById(R.id.img_smart_cuohe);
        // This entry opens a different host from the other financing links, which all use the
        // shared H5 base address.
        img_smart_cuohe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://match.finance-portal.example/essp/#/");
                startActivity(intent);
            }
        });
        // The four financing tiles are looked up inside view_financing, not in the root view, so
        // their listeners work whenever that page is attached.
        view_financing.findViewById(R.id.img_top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "financial_supermarket_credit");
                startActivity(intent);
            }
        });
        view_financing.findViewById(R.id.img_top_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "financial_supermarket_cloudTax");
                startActivity(intent);
            }
        });
        view_financing.findViewById(R.id.img_bottom_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "financial_supermarket_mortgage");
                startActivity(intent);
            }
        });
        view_financing.findViewById(R.id.img_bottom_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "financial_supermarket_personal");
                startActivity(intent);
            }
        });
        //live
        txt_live_time = (TextView) view_news.findViewById(R.id.txt_live_img_time);
        txt_live_title = (TextView) view_news.findViewById(R.id.txt_live_img_title);

        //指导-更多
        view_guide.findViewById(R.id.txt_resouce_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "dkgd_list");
                startActivity(intent);
            }
        });

        //金融产品-更多
        view_financing.findViewById(R.id.txt_entrepreneurs_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/" + "financial_supermarket");
                startActivity(intent);
            }
        });
        // Its @Subscribe methods get their events once the views they fill are found; the base class
        // unregisters it in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Requests start on first visibility, not in initView. Each of the five calls passes a
        // request code as its second argument, and that code comes back to summitSuccess to choose
        // which views to fill. Each case touches only its own views, so no case depends on another
        // having run first.
        presenter = new SDP5SummitDataPresenter(this);
        //banner
        presenter.getSummitList(new SummitRequestBean("1"), 10086, 1, 5);

        //news
        presenter.getSummitList(new SummitRequestBean("5"), 10010, 1, 10);

        //live
        presenter.getSummitList(new SummitRequestBean("2"), 10000, 1, 10);
        // Categories "2" and "3" both fill the news tab's live section: case 10000 uses the first
        // item of category 2 for the headline, and case 10001 uses category 3 for the card list.
        presenter.getSummitList(new SummitRequestBean("3"), 10001, 1, 20);

        //大咖
        presenter.getSummitList(new SummitRequestBean("4"), 1008611, 1, 3);

        //双创指导
        policyPresenter = new SDP5SummitPolicyPresenter(this);
        // The policy presenter reports through ISummitPolicyView, so its result arrives in
        // summitPolicySuccess, which takes no request code.
        policyPresenter.getSummitList(new SummitPolicyRequestBean(), 10096, 1, 10);
    }

    /**
     * Adds nothing to the base behaviour; data loading is tied to onFragmentFirstVisible instead.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    protected void init() {

    }

    @Override
    public void summitSuccess(SummitResponseBean bean, int requestCode) {

        // Used only by case 10000, as the placeholder and error image for the live image.
        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.img_banner_no)
                .placeholder(R.mipmap.img_banner_no);
        // A requestCode that matches no case falls through the switch, and that response changes
        // nothing.
        switch (requestCode){
            //banner
            case 10086:
                if (bean!=null){
                    // Every case checks the same chain. A null bean, content or list, or an empty
                    // list, leaves that section as it was.
                    if (bean.getContent()!=null&&bean.getContent().getDataList()!=null&&bean.getContent().getDataList().size()>0){
                        //轮播图banner
                        List<SummitContentData> list = bean.getContent().getDataList();
                        List<String> banners = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        //新增indicator
                        int count = list.size();
                        // Builds the image and title lists by index and adds one indicator dot per
                        // item, so dot j, banners[j] and titles[j] all refer to the same item.
                        // Each dot is 5dp square with 5dp margins on both sides, so 5 items take
                        // 75dp of width.
                        for (int i = 0; i < count; i++) {
                            banners.add(i, list.get(i).getCover());
                            titles.add(i, list.get(i).getTitle());
                            ImageView imageView = new ImageView(getContext());
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(5f), DensityUtils.dp2px(5f));
                            params.leftMargin = DensityUtils.dp2px(5f);
                            params.rightMargin = DensityUtils.dp2px(5f);
                            // Only dot 0 starts selected, which matches the first slide and the
                            // title set just after the loop.
                            if (i == 0) {
                                imageView.setImageResource(R.drawable.banner_selected_indicator);
                            } else {
                                imageView.setImageResource(R.drawable.banner_unselected_indicator);
                            }
                            ll_indicator_container.addView(imageView, params);
                        }
                        // titles has at least one entry here because of the size > 0 guard.
                        txt_banner_title.setText(titles.get(0));
                        banner.setImages(banners)
                                .setImageLoader(new MyLoader())
                                .setBannerStyle(0)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                        // position indexes the full response list, which the
                                        // banner was given whole, so each slide opens the source
                                        // URL of its own item.
                                        intent.putExtra("url", list.get(position).getSourceurl());
                                        startActivity(intent);
                                    }
                                })
                                .start();
                        //监听
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Every dot is redrawn on each page change so that only one stays
                                // selected. For example, with 5 items and position 2, dot 2 gets
                                // the selected drawable and dots 0, 1, 3 and 4 get the unselected
                                // one. The cast requires every child of ll_indicator_container to
                                // be an ImageView.
                                txt_banner_title.setText(titles.get(position));
                                int len = banners.size();
                                for (int j = 0; j < len; j++) {
                                    if (position == j) {
                                        ((ImageView) ll_indicator_container.getChildAt(j)).setImageResource(R.drawable.banner_selected_indicator);
                                    } else {
                                        ((ImageView) ll_indicator_container.getChildAt(j)).setImageResource(R.drawable.banner_unselected_indicator);
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
                break;
           //news
            case 10010:
                if (bean!=null){
                    // The guard is size > 0, so a response with 1 to 3 items shows all of them.
                    // Only the first three items are displayed. For example, 10 items returned
                    // gives 3 rows.
                    if (bean.getContent()!=null&&bean.getContent().getDataList()!=null&&bean.getContent().getDataList().size()>0){
                        List<SummitContentData> list = bean.getContent().getDataList().subList(0,Math.min(3, bean.getContent().getDataList().size()));
                        List<MyMultipleitem> datas = new ArrayList<>();
                        // The first MyMultipleitem argument sets the row kind: 3 when the item has
                        // no cover image and 2 when it has one, so HomeListAdapter can show the
                        // two kinds differently.
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getCover())){
                                MyMultipleitem item = new MyMultipleitem(3,null,list.get(i));
                                datas.add(i,item);
                            }else {
                                MyMultipleitem item = new MyMultipleitem(2,null,list.get(i));
                                datas.add(i,item);
                            }
                        }
                        adapter = new HomeListAdapter(datas);
                        recyclerView_news.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                // position falls within the first three items, which sit at the
                                // same indices in the untrimmed list, so reading getDataList()
                                // gives the item that was tapped. type=5 matches the category sent
                                // for this request.
                                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/qq_new_detail?id=" + bean.getContent().getDataList().get(position).getId() + "&type=5");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            //直播
            case 10000:
                if (bean!=null){
                    if (bean.getContent()!=null&&bean.getContent().getDataList()!=null&&bean.getContent().getDataList().size()>0){
                        // The large live image is a local resource, not a URL from the response.
                        // Only the first item's date, title and id are used.
                        Glide.with(getContext()).load(R.mipmap.img_live_main).apply(options1).into(img_live_title);
                        String s = null;
                        // Strips a trailing ".0" from the first item's pubdate before showing it.
                        // For example, "12:30:00.0" is shown as "12:30:00".
                        if (bean.getContent().getDataList().get(0).getPubdate().endsWith(".0")) {
                            s = bean.getContent().getDataList().get(0).getPubdate().replace(".0", "");
                        } else {
                            s = bean.getContent().getDataList().get(0).getPubdate();
                        }
                        txt_live_time.setText("直播时间：" + s);
                        txt_live_title.setText(bean.getContent().getDataList().get(0).getTitle());
                        img_live_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                // type=2 matches the category "2" sent for this request, and the
                                // id always comes from item 0, the one whose title is shown.
                                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/qq_new_detail?id=" + bean.getContent().getDataList().get(0).getId() + "&type=2");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            //直播-news
            case 10001:
                if (bean!=null){
                    if (bean.getContent()!=null&&bean.getContent().getDataList()!=null&&bean.getContent().getDataList().size()>0){
                        //横向图片
                        bannerAdapter = new BannerAdapter(bean.getContent().getDataList());
                        recyclerView_live.setAdapter(bannerAdapter);
                        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                // type=3 matches the category "3" sent for this request.
                                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/qq_new_detail?id=" + bean.getContent().getDataList().get(position).getId() + "&type=3");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            //大咖指导
            case 1008611:
                if (bean!=null){
                    if (bean.getContent()!=null&&bean.getContent().getDataList()!=null&&bean.getContent().getDataList().size()>0){
                        // Capped at three items the same way as the news case. Taps read the
                        // untrimmed list at the same index and send type=4, which matches category
                        // "4".
                        List<SummitContentData> list = bean.getContent().getDataList().subList(0,Math.min(3, bean.getContent().getDataList().size()));
                        bigShotAdapter = new BigShotAdapter(list);
                        recyclerView_guide.setAdapter(bigShotAdapter);
                        bigShotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                intent.putExtra("url", "https://h5.summit-app.example/h5/index.html#/qq_new_detail?id=" + bean.getContent().getDataList().get(position).getId() + "&type=4");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
        }

    }

    @Override
    public void summitFail(String type) {
        // A failed data request shows the returned message as a toast, and the section it was
        // meant for keeps its previous content.
        showToast(type);
    }

    @Override
    public void summitPolicySuccess(SummitPolicyResponseBean bean) {
        if (bean!=null){
            if (bean.getContent()!=null&&bean.getContent().getDataList()!=null&&bean.getContent().getDataList().size()>0){
                // Each row's tap opens the URL carried by that item itself, not an H5 link built
                // from an id.
                summitPolicyAdapter = new SummitPolicyAdapter(bean.getContent().getDataList());
                recyclerView_summit_policy.setAdapter(summitPolicyAdapter);
                summitPolicyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                        intent.putExtra("url", bean.getContent().getDataList().get(position).getUrl());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void summitPolicyFail(String type) {

    }

    //图片加载框架
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches each slide to fill the banner. path is cast to String because the
            // banner is given the list of cover URLs, and the same image serves as both the
            // placeholder and the error image.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.img_banner_no)
                    .placeholder(R.mipmap.img_banner_no);
            Glide.with(context).load((String)path).apply(options).into(imageView);
        }
    }
    /** 接受EventBus传递的消息 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addChallenge(JumpBean bean){
        // Jump code 3 switches back to the news tab, using the same steps as tapping img_news.
        // Other codes are ignored. The fragment is registered with EventBus in initView.
        if (bean.getJump()==3){
            img_guide.setImageResource(R.mipmap.icon_summit_guide_unselected);
            img_news.setImageResource(R.mipmap.icon_summint_news_selected);
            img_financing.setImageResource(R.mipmap.icon_summit_financing_unselected);
            fl_summint.removeAllViews();
            fl_summint.addView(view_news);
        }
    }
}
