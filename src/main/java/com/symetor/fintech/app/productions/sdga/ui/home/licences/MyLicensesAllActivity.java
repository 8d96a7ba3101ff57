/*
 * Lists all of the user's bound cards vertically. On start and whenever a BindTypeRefreshBean with
 * refresh=true arrives over EventBus, it asks either the company query or the personal query
 * presenter, chosen by the router's account type. Both success callbacks cache the returned user
 * info when it has bound cards and pass the card list to setData. setData filters the cards and
 * installs a fresh MyLicenceAlltemAdapter. Registration with EventBus in initView is paired with
 * unregistering in onDestroy.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc20003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CompanyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryServiceDataForIdPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLicensesAllActivity extends YnBaseActivity implements IQueryServiceDataForIdView,IUserQueryView,ICompanyQueryView{

    private CommonToolBar titleBar;
    public QueryServiceDataForIdPresenter bTyepLicensesPrsenter;
    private UserQueryPresenter mPersonQuerypresenter;
    private CompanyQueryPresenter mCompanyQueryPresenter;
    private RecyclerView recyclerView;
    private List<CardBean> mCardDatas;
    /**
     * Written by setData on each card it checks; it holds the most recent account type read from
     * the router.
     */
    private String type;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_licenses_all;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.tv_titlebar);
        titleBar.setTitleText("我的证件");
        recyclerView = findViewById(R.id.rcy_my_licenses_all);
        // Registered before the first load so a refresh event posted while the query is pending is
        // still received.
        EventBus.getDefault().register(this);
        initPresenter();
        // The presenters must exist before this call, since getNetData uses them at once.
        getNetData();
    }

    /**
     * Account type "20" uses the company query and every other value, including null or empty,
     * uses the personal query; both results end in setData.
     */
    private void getNetData() {
        String type = (String) CCBRouter.getInstance().build("/GASPD/getAccountType").value();
        if(!TextUtils.isEmpty(type)){
            if (type.equals("20")) {
                mCompanyQueryPresenter.companyQuery();
            }else{
                mPersonQuerypresenter.queryUserInfo();
            }
        }else{
            mPersonQuerypresenter.queryUserInfo();
        }
    }

    /**
     * Builds a new filtered list on each call, so a later refresh replaces the earlier cards
     * instead of adding to them.
     */
    private void setData(List<CardBean> data) {
        mCardDatas = new ArrayList<>();
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CardBean cardBean = data.get(i);
                type = (String) CCBRouter.getInstance().build("/GASPD/getAccountType").value();
                // An empty type is treated like "10", the personal case, matching getNetData's
                // fallback to the personal query.
                if(TextUtils.isEmpty(type) || type.equals("10")) {//个人
                    if (cardBean.getCardName().contains("电子社保卡")) {
                        mCardDatas.add(cardBean);
                    } else if (cardBean.getCardName().contains("电子驾驶证")) {
                        mCardDatas.add(cardBean);
                    } else if (cardBean.getCardName().contains("医保电子凭证")) {
                        mCardDatas.add(cardBean);
                    }else if (cardBean.getCardName().contains("电子行驶证")) {
                        mCardDatas.add(cardBean);
                    }else if (cardBean.getCardName().contains("住房公积金")) {
                        mCardDatas.add(cardBean);
                    }else if (cardBean.getCardName().contains("结婚证")) {
                        mCardDatas.add(cardBean);
                    }else if (cardBean.getCardName().contains("身份证网证")) {
                        mCardDatas.add(cardBean);
                    }else if ("B".equals(cardBean.getShowType())) {
                        mCardDatas.add(cardBean);
                    }else if ("C".equals(cardBean.getShowType())) {
                        mCardDatas.add(cardBean);
                    }else if ("D".equals(cardBean.getShowType())) {
                        mCardDatas.add(cardBean);
                    }else if ("E".equals(cardBean.getShowType()) && !TextUtils.isEmpty(cardBean.getCardNo()) ) {
                        mCardDatas.add(cardBean);
                    }

                }else {
                    // Any other account type, such as "20", keeps only show type "D", or "E" with
                    // a card number; names are not checked.
                    if (cardBean.getShowType() != null && "D".equals(cardBean.getShowType())) {
                        mCardDatas.add(cardBean);
                    } else if (cardBean.getShowType() != null && "E".equals(cardBean.getShowType()) && !TextUtils.isEmpty(cardBean.getCardNo())) {
                        mCardDatas.add(cardBean);
                    }
                }

            }
        }
        // A new layout manager and adapter are set on each call, so the list is drawn fresh with
        // mCardDatas, even when it is empty.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        MyLicenceAlltemAdapter adapter = new MyLicenceAlltemAdapter(this,mCardDatas);
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        bTyepLicensesPrsenter = new QueryServiceDataForIdPresenter(this);
        mPersonQuerypresenter = new UserQueryPresenter(this);
        mCompanyQueryPresenter = new CompanyQueryPresenter(this);
    }


    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean bean) {
        if (bean != null && bean.getList().size() > 0) {
            loadService((ServiceInfoResponseBean) bean.getList().get(0));
        }
    }

    @Override
    public void onIsLocationDataFail() {

    }

    @Override
    public void userQueryHttpSuccess(GspUc10003ResponseBean responseBean) {
        // Logs the whole response as JSON through fastjson before handling it.
        LogUtils.e("我的更多证件:",JSON.toJSONString(responseBean));
        if (null != responseBean) {
            // User info is cached only when it holds at least one bound card, so an empty response
            // leaves the earlier cached info in place.
            if (responseBean.getUserInfo() != null&& responseBean.getUserInfo().getUcBindCardList() != null
                    && responseBean.getUserInfo().getUcBindCardList().size() > 0) {
                //缓存个人信息
                MemoryData.getInstance().setUserInfo(responseBean.getUserInfo());
            }
             // Runs even without cached info; a null user info clears the list.
             setData(responseBean.getUserInfo() != null ? responseBean.getUserInfo().getUcBindCardList() : null);
        }
    }

    @Override
    public void userQueryHttpFail(String type) {

    }

    @Override
    public void companyQueryHttpSuccess(Object responseBeans) {
        // The callback supplies an Object; it must be a GspUc20003ResponseBean or the cast fails,
        // and a null response is ignored.
        GspUc20003ResponseBean responseBean = (GspUc20003ResponseBean) responseBeans;
        if (responseBean == null) {
            return;
        }
        // Same caching rule as the personal query: only a non-empty bound-card list replaces the
        // cached user info.
        if (responseBean.getUserInfo() != null&& responseBean.getUserInfo().getUcBindCardList() != null
                && responseBean.getUserInfo().getUcBindCardList().size() > 0) {
            //缓存个人信息
            MemoryData.getInstance().setUserInfo(responseBean.getUserInfo());
        }
        setData(responseBean.getUserInfo() != null ? responseBean.getUserInfo().getUcBindCardList() : null);
    }

    @Override
    public void companyQueryHttpFail(String type) {

    }

    /**
     * Delivered on the main thread, so getNetData and the later setData touch views safely from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BindTypeRefreshBean refresh) {
        boolean isRefresh = refresh.getRefresh();
        // An event carrying false is ignored; only true triggers a new query.
        if (isRefresh) {
            getNetData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView, so events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
