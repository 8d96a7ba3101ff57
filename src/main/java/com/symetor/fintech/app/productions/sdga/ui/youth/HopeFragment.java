/*
 * Shows a header image carousel, a vertical news list and shortcut entries, each of which opens a
 * page in YnBaseWebViewActivity by passing a "url" extra. init creates the news and banner
 * presenters with this fragment as their callback view. The first time the fragment becomes
 * visible, onFragmentFirstVisible sends both requests. The results arrive separately:
 * onGetHomeNewsList builds the list adapter and onGetBannerSuccess builds the carousel. init must
 * have run before onFragmentFirstVisible, because the presenters it creates are only assigned
 * there.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.request.BannerRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.HomeNewsRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5BannerPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5HomeNewsDataPresenter;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IBannerView;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetNewsView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.HopeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HopeFragment extends YnBaseFragment implements IGetNewsView,IBannerView {
    private RecyclerView recyclerView;
    private HopeAdapter adapter;
    private List<String> list;
    private Banner banner;
    /**
     * Null until init assigns it, and it reports back through onGetHomeNewsList and
     * onGetHomeNewsListFail.
     */
    private SDP5HomeNewsDataPresenter sdp5DataPresenter;
    /**
     * Null until init assigns it, and it reports back through onGetBannerSuccess and
     * onGetBannerFail.
     */
    private SDP5BannerPresenter bannerPresenter;
    @Override
    protected int getLayout() {
        return R.layout.fragment_hope;
    }

    @Override
    protected void initView(View v) {
        banner=v.findViewById(R.id.banner_hope_header);
        recyclerView = v.findViewById(R.id.recycler_hope);
        // Vertical, non-reversed layout, so items are stacked top to bottom in the order the
        // response lists them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The list does not take part in nested scrolling, so it does not pass nested scroll
        // events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        //促进会项目
        v.findViewById(R.id.ll_project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                // Every shortcut uses the same H5 base with its own route appended; this one ends
                // in "project_introduction", the others in "fundraising", "initiative",
                // "information" and "dynamicList".
                intent.putExtra("url", "https://app.portal.example/h5/index.html#/"+"project_introduction");
                startActivity(intent);
            }
        });
        //快速募捐
        v.findViewById(R.id.ll_fundraising).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.portal.example/h5/index.html#/"+"fundraising");
                startActivity(intent);
            }
        });
        //我要筹款
        v.findViewById(R.id.ll_raise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //孝义公益
        v.findViewById(R.id.ll_volunteer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.portal.example/h5/index.html#/"+"initiative");
                startActivity(intent);
            }
        });
        //公示信息
        v.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.portal.example/h5/index.html#/"+"information");
                startActivity(intent);
            }
        });
        //更多
        v.findViewById(R.id.txt_more_hope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                intent.putExtra("url", "https://app.portal.example/h5/index.html#/"+"dynamicList");
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // 获取促进会动态数据
        sdp5DataPresenter.getNewsData(new HomeNewsRequestBean("4"),1,10);
        bannerPresenter.getBanners(new BannerRequestBean("1"));

    }

    @Override
    protected void init() {
        // Each presenter keeps this fragment as the view it calls back, which is why the class
        // implements both IGetNewsView and IBannerView.
        sdp5DataPresenter = new SDP5HomeNewsDataPresenter(this);
        bannerPresenter = new SDP5BannerPresenter(this);
    }

    @Override
    public void onGetHomeNewsList(final HomeNewsResponseBean bean) {
        // A null response, null content, null list or empty list returns early and leaves whatever
        // adapter the list already has in place.
        if (null == bean || null == bean.getContent()
                || null == bean.getContent().getDataList() || bean.getContent().getDataList().size() <= 0){
            return;
        }
        // Each successful response builds a fresh adapter and replaces the previous one, rather
        // than appending to it.
        adapter = new HopeAdapter(bean.getContent().getDataList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                // The article id is read from the response captured by this listener, using the
                // clicked position, so positions must match the order of the list given to the
                // adapter.
                intent.putExtra("url","https://app.portal.example/h5/index.html#/"+"dynamicDetail?"
                        +"?articleId="+bean.getContent().getDataList().get(position).getArticleid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetHomeNewsListFail(String type) {
        // The failure text from the presenter is shown to the user unchanged.
        showToast(type);
    }

    @Override
    public void onGetBannerSuccess(BannerResponseBean bean) {
        // With no banner data the carousel is left untouched and no click listener is set.
        if (null == bean || null == bean.getContent()
                || null == bean.getContent() || bean.getContent().size()<= 0){
            return;
        }
        final List<BannerContentData> list=bean.getContent();
        List<String> list1=new ArrayList<>();
        // Builds a list of image URLs that runs parallel to the banner items, so index i in list1
        // is the image of list.get(i). For three items, positions 0 to 2 in the carousel map back
        // to the same three BannerContentData entries when clicked.
        for (int i=0,len=list.size();i<len;i++){
            list1.add(i,list.get(i).getImage_url());
        }
        // Images, loader and click listener are all set before start, which builds the carousel
        // from those settings.
        banner.setImages(list1).setImageLoader(new MyLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent=new Intent(getActivity(), YnBaseWebViewActivity.class);
                        // Unlike the shortcuts, a banner opens the URL that comes with its own
                        // item instead of an H5 route.
                        intent.putExtra("url",list.get(position).getUrl());
                        startActivity(intent);
                    }
                })
                .start();

    }

    @Override
    public void onGetBannerFail(String type) {

    }

    /**
     * Called by the banner for each page to load the image at that path into the page's ImageView.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches the image to fill the view on both axes, so the aspect ratio is not
            // kept.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The same drawable is shown while the image loads and if loading fails.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.img_banner_no)
                    .placeholder(R.mipmap.img_banner_no);

            // The cast relies on setImages having been given a List of String. Any other element
            // type would throw ClassCastException here.
            Glide.with(context).load((String) path).apply(requestOptions).into(imageView);
        }
    }
}
