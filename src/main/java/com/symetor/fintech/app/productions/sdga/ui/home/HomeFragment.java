/*
 * Builds a scrolling home screen from stacked vlayout sub-adapters, fills them from several
 * presenters, and switches the title bar from transparent to white once the list has scrolled.
 * initView binds the views, registers on the EventBus and creates the adapters. init sets the city
 * label and creates the presenters, so it relies on initView having bound the title bar. The first
 * visible moment, pull-to-refresh, refersh and some EventBus events all go through getNetData,
 * whose presenter callbacks push results into the top adapter and close the refresh spinner. The
 * news callback keeps its list as JSON in a static field of AppUtils rather than showing it here.
 */
package com.symetor.fintech.app.productions.sdga.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld03004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.RequestCacheData;
import com.symetor.fintech.app.commons.ga.http.presenter.NewAffairListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryServiceDataForIdPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.YyptBannerListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHomeServiceCategoryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYyptBannerListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsDetailView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsListView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnNewHomeServicePresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnNewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Request;
import com.symetor.fintech.app.productions.sdga.http.presenter.Xwzx00001Response;
import com.symetor.fintech.app.productions.sdga.http.presenter.XwzxPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.XwzxView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.NewsDetailWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BannerItemAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HnHomeServicesAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HnPersonalisetemAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeHotspotServicesAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.address.AddressSelectionActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.LocationChangeBean;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.QrqmUtil;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.HnMyLicenceHomeAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.HnMyLicensesAllActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.LicenceCardBean;
import com.symetor.fintech.app.productions.sdga.ui.jump.AddAccessTokenUtil;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;
import com.symetor.fintech.app.productions.sdga.widget.HomePageTitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback target for every presenter it creates, which is why it implements so many
 * view interfaces; several callbacks are intentionally left empty.
 */
public class HomeFragment extends YnBaseFragment implements NewsListView, IHnNewHomeServiceView, OnRefreshListener,
		NewsDetailView, IQueryServiceDataForIdView, IHomeServiceCategoryView, IYyptBannerListView, BannerItemAdapter.BannerItemAdapterCallBack, XwzxView {


	private SmartRefreshLayout mRefresh;
	private HomePageTitleBarView mHomePageTitleBarView;
	private HnPersonalisetemAdapter etcItemAdapter;

	private HnHomeServicesAdapter legalServicesItemAdapter;
	private HnHomeServicesAdapter personServicesItemAdapter;
	private HomeHotspotServicesAdapter homeHotspotServicesAdapter;
	private HnMyLicenceHomeAdapter licenceItemAdapter;

	private final int itemMaxSize = 3;
	private RecyclerView mHomeRecy;
	private VirtualLayoutManager layoutManager;
	private DelegateAdapter delegateAdapter;
	/**
	 * The order of entries here is the vertical order of the blocks on screen, because the whole
	 * list is handed to delegateAdapter in one call.
	 */
	private List<DelegateAdapter.Adapter> adapters = new LinkedList();
	public final int PROVINCIAL_REQUEST = 2;
	/**
	 * Filled with QRQM_MAX_SIZE beans by initCardBean.
	 */
	private List<LicenceCardBean> mCardDatas = new ArrayList<>();
	/**
	 * Caps the service grid in onGuideListSuccess and sets how many card beans are built; it also
	 * indexes HnMyLicensesAllActivity.HOME_RES, so that array needs at least this many entries.
	 */
	private final int QRQM_MAX_SIZE = 8;
	/**
	 * RecyclerView only reports per-event deltas, so the absolute offset is kept as a running sum
	 * here.
	 */
	private int totalScrollY;

	/**
	 * Cleared after the first news request in getNetData.
	 */
	private boolean isFirstNews = true;
	private List<ImageView> imageViews = new ArrayList<>();
	private HnNewHomeServicePresenter hnNewHomeServicePresenter;
	public QueryServiceDataForIdPresenter bTyepLicensesPrsenter;
	private YyptBannerListPresenter yyptBannerListPresenter;
	private XwzxPresenter xwzxPresenter;

	@Override
	protected int getLayout() {
		return R.layout.fragment_home;
	}

	@Override
	protected void init() {
		showCityName();
		mHomePageTitleBarView.setOnHomePageTitleBarClickListener(new HomePageTitleBarView.OnHomePageTitleBarClickListener() {
			@Override
			public Class onSearch() {
				return null;
			}

			@Override
			public void onClick(int id) {
				switch (id) {
					case R.id.tv_city:
						startActivityForResult(AddressSelectionActivity.class, 11);
						break;
					default:
						break;
				}
			}
		});
		// The banner, guide and news presenters run without their own loading indicator; progress
		// is shown by the pull-to-refresh header instead, which their callbacks close through
		// finishRefresh.
		hnNewHomeServicePresenter = new HnNewHomeServicePresenter(this);
		hnNewHomeServicePresenter.setShowLoading(false);
		// Keeps its default loading behaviour and is public, with a getter below, so code outside
		// this fragment can issue requests through it.
		bTyepLicensesPrsenter = new QueryServiceDataForIdPresenter(this);

		yyptBannerListPresenter = new YyptBannerListPresenter(this);
		yyptBannerListPresenter.setShowLoading(false);
		xwzxPresenter = new XwzxPresenter(this);
		xwzxPresenter.setShowLoading(false);
	}

	public QueryServiceDataForIdPresenter getbTyepLicensesPrsenter() {
		return bTyepLicensesPrsenter;
	}

	@Override
	protected void initView(View mRootView) {
		// EventBus registration here is paired with the unregister in onDestroy. initRecycler must
		// run before initAdapter, because initAdapter hands its adapters to the delegateAdapter
		// that initRecycler creates.
		mHomeRecy = mRootView.findViewById(R.id.home_recy);
		mRefresh = mRootView.findViewById(R.id.smart);
		mHomePageTitleBarView = mRootView.findViewById(R.id.hb_hometopbar);
		mHomePageTitleBarView.setTransparencyTheme();
		EventBus.getDefault().register(this);
		initRecycler();
		initAdapter();
		initReflsh();
	}

	@Override
	protected void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		getNetData();
	}

	/**
	 * Only pull-down refresh is enabled; load-more is switched off, so the footer options set here
	 * only take effect if load-more is turned back on.
	 */
	private void initReflsh() {
		//关闭自动加载更多
		mRefresh.setEnableAutoLoadMore(false);
		mRefresh.setEnableScrollContentWhenLoaded(true);
		//在不满的情况下 可以加载更多
		mRefresh.setEnableLoadMoreWhenContentNotFull(true);
		//加载完成时Footer跟随内容
		mRefresh.setEnableFooterFollowWhenLoadFinished(true);
		mRefresh.setOnRefreshListener(this);
		//是否启用下拉刷新功能
		mRefresh.setEnableRefresh(true);
		//是否启用上拉加载功能
		mRefresh.setEnableLoadMore(false);
	}

	@Override
	protected void refersh() {
		super.refersh();
		getNetData();
	}


	/**
	 * Fires three independent requests whose results arrive in yyptBannerViewSuccess,
	 * onGuideListSuccess and xwzx00001Success. The spinner is closed by the banner or guide
	 * success callbacks or by fail; the news callback does not close it.
	 */
	private void getNetData() {
		yyptBannerListPresenter.getYyptBannerList("", 1001);
		hnNewHomeServicePresenter.getGuideList(1, 0, new GspYypthl10001RequestBean("qrqm-qrqm^114", "", "1"), 2);

		Xwzx00001Request xwzx00001Request = new Xwzx00001Request(getXwzxBody());
		if (!isFirstNews) {
		}
		xwzxPresenter.lanmuXwzx("gsp/hn/xwzx00001", xwzx00001Request, 0);
		isFirstNews = false;
	}

	/**
	 * Builds a seven-day window in yyyy-MM-dd form, ending today. For example, on the 10th of a
	 * month the window starts on the 3rd; Calendar.add rolls across month ends, so on the 3rd it
	 * starts in the previous month.
	 */
	private Xwzx00001Request.BODY getXwzxBody() {
		Xwzx00001Request.BODY body = new Xwzx00001Request.BODY();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date();
		String endTime = sdf.format(curDate);

		Calendar ca = Calendar.getInstance();
		//七天前
		ca.add(Calendar.DATE, -7);
		Date meanwhileDate = ca.getTime();
		String startTime = sdf.format(meanwhileDate);

		body.setStartTime(startTime);
		body.setEndTime(endTime);
		return body;
	}


	/**
	 * The null check covers callbacks that arrive while mRefresh is not bound. Both finish calls
	 * are made so that either indicator is closed, whichever one is showing.
	 */
	private void finishRefresh() {
		if (mRefresh != null) {
			//关闭下拉刷新
			mRefresh.finishRefresh();
			//关闭上拉刷新
			mRefresh.finishLoadMore();
		}
	}


	private void initRecycler() {
		layoutManager = new VirtualLayoutManager(getActivity());
		mHomeRecy.setLayoutManager(layoutManager);

		// A dedicated pool that keeps up to 10 recycled views of view type 0.
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		mHomeRecy.setRecycledViewPool(viewPool);
		viewPool.setMaxRecycledViews(0, 10);

		// With false as the second argument, vlayout gives each sub-adapter its own view types
		// instead of sharing them across adapters.
		delegateAdapter = new DelegateAdapter(layoutManager, false);
		mHomeRecy.setAdapter(delegateAdapter);

		mHomeRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				// The theme is re-applied on every scroll event against a 16dp threshold. At
				// density 3 the threshold is 48px: scrolling down 50px turns the bar white, and
				// scrolling back up 10px (total 40) makes it transparent again.
				totalScrollY = totalScrollY + dy;
				if (totalScrollY >= AppUtils.dip2px(HomeFragment.this.getContext(), 16)) {
					setWhiteTheme();
				} else {
					setTransparencyTheme();
				}
			}
		});
	}


	/**
	 * A white status bar needs LIGHT_STATUS_BAR so the icons are drawn dark and stay readable;
	 * LAYOUT_FULLSCREEN keeps the content laid out under the status bar.
	 */
	private void setWhiteTheme() {
		getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
		getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		mHomePageTitleBarView.setWhiteTheme();
	}

	private void setTransparencyTheme() {
		// Alpha zero makes the status bar fully transparent so the top block shows through it.
		getActivity().getWindow().setStatusBarColor(0x00000000);
		getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		mHomePageTitleBarView.setTransparencyTheme();
	}


	/**
	 * Adds the personalised block first and the licence block second, which puts the licence block
	 * below the personalised one. The same four-entry label list is passed to
	 * HnMyLicenceHomeAdapter for both of its list parameters.
	 */
	private void initAdapter() {
		//焦点信息
		etcItemAdapter = new HnPersonalisetemAdapter(getChildFragmentManager(), getActivity(), new SingleLayoutHelper());
		adapters.add(etcItemAdapter);
		//证照信息
		initCardBean();
		ArrayList<String> intentUrlStrings = new ArrayList<>();
		intentUrlStrings.add("时政要闻");
		intentUrlStrings.add("时政要闻");
		intentUrlStrings.add("时政要闻");
		intentUrlStrings.add("时政要闻");
		licenceItemAdapter = new HnMyLicenceHomeAdapter(getBaseActivity(), new SingleLayoutHelper(), intentUrlStrings, intentUrlStrings, getChildFragmentManager());
		adapters.add(licenceItemAdapter);
		delegateAdapter.setAdapters(adapters);
		delegateAdapter.notifyDataSetChanged();
	}

	/**
	 * Appends QRQM_MAX_SIZE beans on each call. It is only called once, from initAdapter, so a
	 * second call would double the list.
	 */
	private void initCardBean() {
		for (int i = 0; i < QRQM_MAX_SIZE; i++) {
			LicenceCardBean licenceCardBean = new LicenceCardBean();
			licenceCardBean.setResourceId(HnMyLicensesAllActivity.HOME_RES[i]);
			mCardDatas.add(licenceCardBean);
		}

	}


	@Override
	public void newsListSuccess(GspFsx11004ResponseBean body, String type) {
	}

	/**
	 * Only entries whose classiCode is "qrqm-qrqm" change the UI. QrqmUtil receives the full list,
	 * and the grid receives at most QRQM_MAX_SIZE items. For example, 12 items become the first 7
	 * plus a trailing "more" entry, 8 in total, while exactly 8 items pass through unchanged.
	 */
	@Override
	public void onGuideListSuccess(int requestCode, List<GspYypthl10001ResponseBean> gspYypthl10001ResponseBeans) {
		for (GspYypthl10001ResponseBean gspYypthl10001ResponseBean : gspYypthl10001ResponseBeans) {
			switch (gspYypthl10001ResponseBean.getClassiCode()) {
				case "114":
					break;
				case "qrqm-qrqm":
					QrqmUtil.setSematterList(gspYypthl10001ResponseBean.getSematterList());
					// Copying first matters: subList returns a view, and the add on it writes into
					// this copy rather than into the list handed to QrqmUtil.
					List<GspYypthl10001ResponseBean.Children.SematterList> sematterList = new ArrayList<>();
					sematterList.addAll(gspYypthl10001ResponseBean.getSematterList());
					if (sematterList.size() > QRQM_MAX_SIZE) {
						GspYypthl10001ResponseBean.Children.SematterList morebean = new GspYypthl10001ResponseBean.Children.SematterList();
						morebean.setAbbreName("更多服务");
						sematterList = sematterList.subList(0, QRQM_MAX_SIZE - 1);
						sematterList.add(morebean);
					}
					etcItemAdapter.flesh(sematterList);
					break;
				default:
					break;
			}
		}
		finishRefresh();

	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshlayout) {
		getNetData();
	}


	@Override
	public void get03004Data(GspGld03004RequestBean body) {
	}

	@Override
	public void fail() {
		finishRefresh();
	}


	//-----------------------------------新闻详情-----------------------------------------------
	@Override
	public void newsDetailSuccess(GspFsx11005ResponseBean detailBean) {
		// The "type" value of "1" marks this as a news-detail launch; the banner path uses
		// "HomeFragment" for the same key when it opens the same activity.
		Bundle bundle = new Bundle();
		bundle.putSerializable("GspFsx11005ResponseBean", detailBean);
		bundle.putString("type", "1");
		startActivity(NewsDetailWebViewActivity.class, bundle);
	}

	@Override
	public void onIsLocationDataSuccess(GspYypthl10008ResponseBean gspYypthl10008ResponseBean) {
		// Only the first list element is used. It is cast to ServiceInfoResponseBean and passed to
		// loadService.
		if (gspYypthl10008ResponseBean != null && gspYypthl10008ResponseBean.getList().size() > 0) {
			ServiceInfoResponseBean serviceInfoResponseBean = (ServiceInfoResponseBean) gspYypthl10008ResponseBean.getList().get(0);
			loadService(serviceInfoResponseBean);
		}
	}

	@Override
	public void onIsLocationDataFail() {

	}


	/**
	 * Draws its text in a fixed blue with no underline; clicking it does nothing.
	 */
	private class CustomiedClickableSpan extends ClickableSpan {

		@Override
		public void updateDrawState(@NonNull TextPaint ds) {
			ds.setColor(Color.parseColor("#2D7FFC"));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(@NonNull View widget) {
		}
	}


	//---------------------------------------eventBus相关事件---------------------------------

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefresh(LocationChangeBean refresh) {
		// On a location change, cached requests whose key contains NewAffairListPresenter's simple
		// name are dropped, so those requests fetch again for the new region. The weather and the
		// city label are then refreshed.
		if (refresh.getRefresh()) {
			Iterator iter = RequestCacheData.getInstance().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry request = (Map.Entry) iter.next();
				String aRequest = (String) request.getKey();
				if (aRequest.contains(NewAffairListPresenter.class.getSimpleName())) {
					RequestCacheData.getInstance().remove(aRequest);
				}
			}
			etcItemAdapter.refreshWeather();
			showCityName();
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefresh(String resresh) {
		// Every String posted on the EventBus reaches this method, but only "home_refresh_lbt"
		// acts. It reloads the banner with the same arguments that getNetData uses.
		if (!TextUtils.isEmpty(resresh) && resresh.equals("home_refresh_lbt")) {
			//请求滚动图
			yyptBannerListPresenter.getYyptBannerList("", 1001);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView, so events stop reaching a destroyed fragment.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void yyptBannerViewSuccess(int requestCode, GspYypth130014ResponseBean gspYypth130014ResponseBean) {
		// A null or empty response keeps the current banner, but the spinner is still closed.
		if (gspYypth130014ResponseBean != null && gspYypth130014ResponseBean.getList() != null && gspYypth130014ResponseBean.getList().size() > 0) {
			etcItemAdapter.fleshHeaderBanner(gspYypth130014ResponseBean);
		}
		finishRefresh();
	}

	@Override
	public void yyptBannerViewFailure(int requestCode, String msg) {
	}

	/**
	 * The object must be a String URL. typeUrl "00" puts the token-added URL under intent_url,
	 * "01" puts the raw URL there, and any other value leaves intent_url unset. The "url" key
	 * always receives the token-added form.
	 */
	@Override
	public void bannerItemAdapterCallBackFSX(Object object, String typeUrl) {
		String intentUrl = (String) object;
		if (!TextUtils.isEmpty(intentUrl)) {
			ServiceInfoResponseBean urlServiceInfoResponseBean = new ServiceInfoResponseBean();
			urlServiceInfoResponseBean.setUrl(intentUrl);
			Bundle bundle = new Bundle();
			//00 数据类型为URl需要加accesstoken
			if ("00".equals(typeUrl)) {
				bundle.putString("intent_url", AddAccessTokenUtil.addAccessTokenUrl(urlServiceInfoResponseBean));
			} else if ("01".equals(typeUrl)) {
				//01 直接使用原地址
				bundle.putString("intent_url", intentUrl);
			}
			bundle.putString("url", AddAccessTokenUtil.addAccessTokenUrl(urlServiceInfoResponseBean));
			bundle.putString("intent_type_url", typeUrl);
			bundle.putString("type", "HomeFragment");
			startActivity(NewsDetailWebViewActivity.class, bundle);
		}
	}


	@Override
	public void xwzx00001Success(int requestCode, String message) {

		// Parses the raw response by hand: the "data" array is converted to Xwzx00001Response
		// objects, and any URL without a scheme is given an https prefix.
		JSONObject jsonObject = (JSONObject) JSON.parse(message);
		if (jsonObject.containsKey("data")) {
			JSONArray jsonArray = (JSONArray) jsonObject.get("data");
			List<Xwzx00001Response> xwzx00001Responses = JSON.parseArray(JSON.toJSONString(jsonArray), Xwzx00001Response.class);

			ArrayList<String> titles = new ArrayList<>();
			for (Xwzx00001Response xwzx00001Response : xwzx00001Responses) {
				String title = xwzx00001Response.getTitle();
				if (!TextUtils.isEmpty(title)) {
					titles.add(title);
				}
				String staticUrl = xwzx00001Response.getStaticUrl();
				if (staticUrl != null && !staticUrl.toLowerCase().startsWith("http")) {
					staticUrl = "https://" + staticUrl;
					xwzx00001Response.setStaticUrl(staticUrl);
				}
			}
			// Serialised after the URL fix-up, so anything reading this static field gets the
			// normalised URLs.
			AppUtils.xwzx00001ResponsesStr = JSON.toJSONString(xwzx00001Responses);
		}
	}

	@Override
	public void xwzx00002Success(int requestCode, String message) {

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefresh(BindTypeRefreshBean refresh) {
		// Only reloads while the fragment is visible, so a bind-type change on a hidden home
		// screen triggers no requests.
		if (refresh.getRefresh() && isVisible()) {
			getNetData();
		}
	}


	public void setCityName(String cityName) {
		mHomePageTitleBarView.setCityName(cityName);
	}

	private void showCityName() {
		// Reads the region name through the router; when it is null or empty, a fixed default city
		// label is shown instead.
		String regionName = (String) CCBRouter.getInstance().build("/GASPD/getRegionName").value();
		if (TextUtils.isEmpty(regionName)) {
			mHomePageTitleBarView.setCityName("济南市");
			return;
		}
		mHomePageTitleBarView.setCityName(regionName);
	}

	/**
	 * Exposes title-bar subviews so code outside this fragment can reach them directly.
	 */
	public View getZoneView() {
		return mHomePageTitleBarView.getLL();
	}

	public View getSearchView() {
		return mHomePageTitleBarView.getTvSearch();
	}
}
