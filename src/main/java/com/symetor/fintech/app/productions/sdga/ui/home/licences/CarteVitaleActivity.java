/*
 * Shows the signed-in user's bound cards and starts binding flows for them. initView builds four
 * presenters that report back through this activity's view interfaces, registers with EventBus,
 * sets up an empty vlayout list and asks for user info. userQueryHttpSuccess splits the bound
 * cards into list data and a single header card. The first reply builds the two sub-adapters, and
 * replies after a BindTypeRefreshBean event update them in place. The other callbacks turn service
 * replies into BindingInfoActivity launches, and the 90056 reply chains a 80110 request whose
 * answer opens that screen.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng80110RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng17004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19040ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30049ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30050ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30052ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30053ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60019ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng80110ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng90056ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.MedicalInsurancePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryServiceDataForIdPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SocialInsurancePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMedicalInsuranceView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IsocialInsuranceView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.CardAllItemAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.CardVitaleTitleItemAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarteVitaleActivity extends YnBaseActivity implements IUserQueryView, IQueryServiceDataForIdView, IsocialInsuranceView, IMedicalInsuranceView {
    private RecyclerView recyclerView;
    private List<CardBean> mData;
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private UserQueryPresenter cardpresenter;
    private QueryServiceDataForIdPresenter presenter;
    /**
     * Set by onRefresh and never cleared here, so once true every later user-info reply takes the
     * in-place refresh path whenever the list adapter exists.
     */
    private boolean isReflseh;
    private MedicalInsurancePresenter medicalPresenter;
    /**
     * City code saved from the 90056 reply so that the later 80110 reply can pass it on as the
     * "city" extra.
     */
    private String tempCity;
    private CommonToolBar titleBar;
    private CardAllItemAdapter cardAllItemAdapter;
    private CardVitaleTitleItemAdapter titleItemAdapter;
    private SocialInsurancePresenter socialPresenter;
    /**
     * Header card picked from the bound-card list and kept across replies, so a reply with no
     * matching card leaves the previous one in place.
     */
    private CardBean ecBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_carte_vitale;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.tv_titlebar);
        titleBar.setTitleText(getString(R.string.s_cartevital_title));
        recyclerView = findViewById(R.id.home_recy);
        // Each presenter is built with this activity as its view, so its results come back through
        // the callbacks below.
        cardpresenter = new UserQueryPresenter(this);
        presenter = new QueryServiceDataForIdPresenter(this);
        socialPresenter = new SocialInsurancePresenter(this);
        medicalPresenter = new MedicalInsurancePresenter(this);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen while
        // it exists.
        EventBus.getDefault().register(this);
        // The recycler and its empty mData must exist before the user query runs, because the
        // reply appends to mData and attaches adapters.
        initRecycler();
        getNetData();
    }

    /**
     * Requests made through these returned presenters still report back to this activity's
     * callbacks.
     */
    public QueryServiceDataForIdPresenter getPresenter() {
        return presenter;
    }

    public SocialInsurancePresenter getSocialPresenter() {
        return socialPresenter;
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小（大小指的就是相同类型的item展示个数）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Adds the header adapter first so the header card sits above the card list, then hands both
     * to the delegate adapter. It appends to the adapters field without clearing it and is reached
     * from the first-load branch of userQueryHttpSuccess.
     */
    private void addadapters() {
        titleItemAdapter = new CardVitaleTitleItemAdapter(this, new SingleLayoutHelper(), ecBean);
        adapters.add(titleItemAdapter);
        cardAllItemAdapter = new CardAllItemAdapter(this, new SingleLayoutHelper(), mData);
        adapters.add(cardAllItemAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        // Stops any running scroll whenever focus moves within the window, so a child gaining
        // focus does not leave the list scrolling.
        recyclerView.getViewTreeObserver()
                .addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        recyclerView.stopScroll();
                    }
                });
    }

    private void getNetData() {
        cardpresenter.queryUserInfo();
    }

    @Override
    public void userQueryHttpSuccess(GspUc10003ResponseBean responseBean) {
        List<CardBean> tempData = new ArrayList<>();
        if (responseBean != null && responseBean.getUserInfo() != null && responseBean.getUserInfo().getUcBindCardList() != null) {
            for (int i = 0; i < responseBean.getUserInfo().getUcBindCardList().size(); i++) {
                CardBean bean = responseBean.getUserInfo().getUcBindCardList().get(i);
                // A card with show type "A" goes into the list unless its name contains either of
                // the first two marker strings or equals the third.
                if (bean.getShowType().equals("A") && !bean.getCardName().contains("\u8eab\u4efd\u8bc1\u7f51\u8bc1") && !bean.getCardName().contains("\u7535\u5b50\u793e\u4fdd\u5361") && !bean.getCardName().equals("\u793e\u4fdd")) {
                    tempData.add(bean);
                }
                // A show-type "A" card whose name contains the second marker becomes the header
                // card instead, and if several match the last one wins. Example: cards [A plain, A
                // with second marker, B plain] give one list entry, with the second card as
                // header.
                if (bean.getShowType().equals("A") && bean.getCardName().contains("\u7535\u5b50\u793e\u4fdd\u5361")) {
                    ecBean = bean;
                }
            }
        }
        // Refresh path, taken after a refresh event once the list adapter exists; if a refresh
        // arrives before the first reply, the else branch still builds the adapters.
        if (isReflseh && cardAllItemAdapter != null) {
            // Stores the refreshed user info under the token returned by the router path before
            // updating the adapters.
            UserInfoUtil.saveUser((String) CCBRouter.getInstance().build("/GASPD/getToken").value(), responseBean.getUserInfo());
            if (cardAllItemAdapter != null) {
                cardAllItemAdapter.flesh(tempData);
            }
            if(titleItemAdapter != null){
                titleItemAdapter.flesh(ecBean);
            }
        } else {
            // mData is filled before addadapters so the list adapter, which receives mData, starts
            // out with the cards.
            mData.addAll(tempData);
            addadapters();
        }
    }

    @Override
    public void userQueryHttpFail(String content) {
    }

    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean bean) {
        if (bean != null && bean.getList().size() > 0) {
            GspYypthl10008ResponseBean.ListBean listBean = bean.getList().get(0);
            loadService(listBean);
        }
    }


    @Override
    public void onIsLocationDataFail() {

    }

    @Override
    public void get30053Data(GspMng30053ResponseBean bean, String type) {
        startActivity(new Intent(this, BindingInfoActivity.class).putExtra("prov_staff_id", bean.getProv_staff_id()).putExtra("type", type).putExtra("areano", bean.getAreano()));
    }

    @Override
    public void get30052Data(GspMng30052ResponseBean bean) {

    }

    @Override
    public void get30050Data(GspMng30050ResponseBean bean) {
        startActivity(new Intent(this, BindingInfoActivity.class).putExtra("prov_staff_id", bean.getIns_number()).putExtra("type", "3"));
    }

    @Override
    public void get60019Data(GspMng60019ResponseBean bean) {

    }

    @Override
    public void get90056Data(GspMng90056ResponseBean bean) {
        if (bean.getAaf017() != null) {
            tempCity = bean.getAaf017();
            GspMng80110RequestBean responseBean = new GspMng80110RequestBean();
            responseBean.setMatter_id("1");
            responseBean.setChann_id("1");
            responseBean.setAac058("1010");
            responseBean.setAac002(MemoryData.getInstance().getUserInfo().getIdcard());
            responseBean.setAaf017(bean.getAaf017());
            responseBean.setAac003(MemoryData.getInstance().getUserInfo().getName());
            responseBean.setAac005(MemoryData.getInstance().getUserInfo().getPhone());
            medicalPresenter.getGspMng80110(responseBean);
        } else {
            Intent intent = new Intent(getBaseContext(), BindingInfoActivity.class);
            intent.putExtra("type", "4");
            intent.putExtra("city", "NULL");
            startActivityForResult(intent, 4);
        }

    }

    @Override
    public void get19036Data(GspMng19036ResponseBean bean) {

    }

    @Override
    public void get19040Data(GspMng19040ResponseBean bean) {

    }

    @Override
    public void get30049Data(GspMng30049ResponseBean bean) {

    }

    @Override
    public void get17004Data(GspMng17004ResponseBean bean) {

    }


    @Override
    public void get80110Data(GspMng80110ResponseBean bean) {
        startActivity(new Intent(this, BindingInfoActivity.class).putExtra("prov_staff_id", bean.getRowdatas()).putExtra("type", "4").putExtra("city", tempCity));
    }

    @Override
    public void get19021Data(List<GspMng19021ResponseBean> bean) {
        Intent intent = new Intent(this, BindingInfoActivity.class);
        intent.putExtra("type", "6");
        intent.putExtra("result", (Serializable) bean);
        startActivity(intent);
    }

    @Override
    public void fail(int requestCode) {

    }

    /**
     * Delivered on the main thread; a true refresh flag switches to refresh mode and repeats the
     * user query, whose reply then updates the existing adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BindTypeRefreshBean refresh) {
        if (refresh.getRefresh()) {
            isReflseh = true;
            getNetData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
