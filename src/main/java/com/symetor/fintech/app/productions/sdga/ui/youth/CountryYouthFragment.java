/*
 * Builds a screen with two vertical lists of articles plus fixed links, each of which opens
 * YnBaseWebViewActivity with a url extra. init starts two separate requests.
 * SDP5HomeNewsDataPresenter answers through onGetHomeNewsList, which fills the notice list, and
 * SDP5HomeNewsDataPresenterForOneData answers through onGetHomeNewsListForData, which fills the
 * example list. Each success callback sets a new adapter and a click listener that builds a detail
 * url from the tapped item's article id. The callbacks use the RecyclerViews assigned in initView,
 * so those views must be bound before either response arrives.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.request.HomeNewsRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5HomeNewsDataPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5HomeNewsDataPresenterForOneData;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetNewsView;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetNewsViewForOneData;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.CountryYouthNoticAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountryYouthFragment extends YnBaseFragment implements IGetNewsView,IGetNewsViewForOneData {
    private LinearLayout ll_college;
    private TextView txt_agricultural_financial;
    private RecyclerView recyclerView_example;
    private RecyclerView recyclerView_notice;
    private HomeListAdapter adapter;
    private SDP5HomeNewsDataPresenterForOneData sdp5HomeNewsDataPresenterForOneData;
    private CountryYouthNoticAdapter countryYouthNoticAdapter;
    private SDP5HomeNewsDataPresenter sdp5DataPresenter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_country_youth;
    }

    @Override
    protected void initView(View view) {
        recyclerView_example = (RecyclerView) view.findViewById(R.id.recycler_country_youth_example);
        recyclerView_notice = (RecyclerView) view.findViewById(R.id.recycler_country_youth_notice);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL,  false);
        recyclerView_notice.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL,  false);
        recyclerView_example.setLayoutManager(layoutManager1);

        txt_agricultural_financial = (TextView) view.findViewById(R.id.txt_agricultural_financial);
        txt_agricultural_financial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fixed entries follow the same pattern: a constant address goes in the
                // url extra, which the web view activity reads.
                Intent intent=new Intent(getActivity(),YnBaseWebViewActivity.class);
                intent.putExtra("url","http://buy.bank.example/fupin/mTouchIndexNewPage.jhtml");
                startActivity(intent);
            }
        });
        ll_college = (LinearLayout) view.findViewById(R.id.ll_college);
        ll_college.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),YnBaseWebViewActivity.class);
                intent.putExtra("url","https://u.bank.example/sys/#/channel/show/1c662bf6-a5e8-41d1-8f9c-a84dac5ff422");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.txt_more_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),YnBaseWebViewActivity.class);
                // The two "more" links share one page base and differ only in the route appended
                // after it.
                intent.putExtra("url", "https://app.youth54.cn/h5/index.html#/"+"noticens");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.txt_more_example).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.youth54.cn/h5/index.html#/"+"exemplar");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        sdp5DataPresenter=new SDP5HomeNewsDataPresenter(this);
        // The two requests differ in the code given to HomeNewsRequestBean and in the last
        // argument. Their responses arrive in separate callbacks, so the two lists fill in
        // whatever order the replies come.
        sdp5DataPresenter.getNewsData(new HomeNewsRequestBean("5"),1,2);

        sdp5HomeNewsDataPresenterForOneData=new SDP5HomeNewsDataPresenterForOneData(this);
        sdp5HomeNewsDataPresenterForOneData.getNewsData(new HomeNewsRequestBean("6"),1,1);
    }

    @Override
    public void onGetHomeNewsList(final HomeNewsResponseBean bean) {
        // Each nested check stops before an adapter is created, so a null bean, null content, null
        // list or empty list leaves the notice list with no adapter at all.
        if (bean != null) {
            if(bean.getContent()!=null) {
                if (bean.getContent().getDataList() != null) {
                    if (bean.getContent().getDataList().size() > 0) {
                        countryYouthNoticAdapter = new CountryYouthNoticAdapter(bean.getContent().getDataList());
                        recyclerView_notice.setAdapter(countryYouthNoticAdapter);
                        countryYouthNoticAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent=new Intent(getActivity(),YnBaseWebViewActivity.class);
                                // The bean is captured as final and indexed by the tapped
                                // position. This lines up because the adapter was built from the
                                // same data list in the same order.
                                intent.putExtra("url", "https://app.youth54.cn/h5/index.html#/noticens_detail?articleId="+bean.getContent().getDataList().get(position).getArticleid());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onGetHomeNewsListFail(String type) {

    }

    @Override
    public void onGetHomeNewsListForData(final HomeNewsResponseBean bean) {
        if(bean!=null) {
            if(bean.getContent()!=null) {
                if(bean.getContent().getDataList()!=null){
                    if (bean.getContent().getDataList().size() > 0) {
                        List<HomeNewsContentData> list = bean.getContent().getDataList();
                        List<MyMultipleitem> datas = new ArrayList<>();

                        // Each article is wrapped in a MyMultipleitem tagged with item type 2 and
                        // a null third argument, so HomeListAdapter receives one wrapper per
                        // article. Adding at index i is an append, because i always equals the
                        // current size of datas.
                        for (int i = 0; i < list.size(); i++) {
                            HomeNewsContentData data = list.get(i);
                            MyMultipleitem item = new MyMultipleitem(2, data, null);
                            datas.add(i, item);
                        }
                        adapter = new HomeListAdapter(datas);
                        recyclerView_example.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Position indexes the raw data list, which works because datas
                                // holds exactly one wrapper per article in the same order. For
                                // three articles, tapping row 1 opens the second article's detail
                                // page.
                                Intent intent=new Intent(getActivity(),YnBaseWebViewActivity.class);
                                intent.putExtra("url", "https://app.youth54.cn/h5/index.html#/exemplarDetail??articleId="+bean.getContent().getDataList().get(position).getArticleid());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onGetHomeNewsListFailForData(String type) {

    }
}
