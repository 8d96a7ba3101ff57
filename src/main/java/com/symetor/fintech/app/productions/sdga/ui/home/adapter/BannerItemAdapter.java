/*
 * Renders the home page's top banner as one vlayout block whose single item holds a carousel built
 * from a GspYypth130014ResponseBean. The owner creates the adapter with a SingleLayoutHelper and
 * the current response, then calls flesh with new data, which rebinds that one item. On bind, only
 * entries with an image URL become slides. A tap on a slide is routed by the entry's bannerClient
 * and propagandaType to one of four actions: a news list, a guide request, the host callback, or a
 * request through the HomeFragment's presenter.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.HomeFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.fragment.GazqPersenter;
import com.symetor.fintech.app.productions.sdga.ui.home.news.HnNewListActivity;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Desc 首页头部
 */

public  class    BannerItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    /**
     * Created once from the activity in the constructor and reused to inflate the single item
     * view.
     */
    protected LayoutInflater mInflater;
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Supplies the presenter used for entries whose propaganda type is "02".
     */
    private HomeFragment fragment;
    /**
     * Receives taps on entries whose propaganda type is "00" or "01".
     */
    private BannerItemAdapter.BannerItemAdapterCallBack mCallBack;
    /**
     * Current data; it may be null, and then bind leaves the banner unconfigured.
     */
    private GspYypth130014ResponseBean homePageDataResponse;

    public BannerItemAdapter(HomeFragment fragment, Activity context,SingleLayoutHelper homeLayoutHelper,
                             GspYypth130014ResponseBean homePageData,BannerItemAdapter.BannerItemAdapterCallBack callBack) {
        mContext = context;
        this.fragment = fragment;
        mLayoutHelper = homeLayoutHelper ;
        mInflater = LayoutInflater.from(mContext);
        this.homePageDataResponse = homePageData;
        mCallBack = callBack;
    }
    /**
     * Replaces the data and rebinds. Since the adapter has one item, the banner is rebuilt with a
     * new image list and a new click handler.
     */
    public void flesh(GspYypth130014ResponseBean homePageData){
        this.homePageDataResponse = homePageData;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the view to RecyclerView.
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.home_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // For a null response, a null list or an empty list, bind returns before touching the
        // banner, so it keeps whatever it showed last.
        if (homePageDataResponse == null||homePageDataResponse.getList()==null||homePageDataResponse.getList().size()<1){
            return;
        }
        // 设置照片
        Banner banner = (Banner) holder.getView(R.id.banner);
        // Slides advance every 5000 ms.
        banner.setDelayTime(5000);//轮播时间
        banner.isAutoPlay(true);//自动轮播
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Only non-empty picUrl values are kept; beans holds the matching entries in the same
        // order as the banner slots.
        List<String> datas =  new ArrayList<String>();
        final List<GspYypth130014ResponseBean.GspYypth130014> beans = new ArrayList<GspYypth130014ResponseBean.GspYypth130014>();
        for (int i = 0;i< homePageDataResponse.getList().size();i++){
            if (!TextUtils.isEmpty(homePageDataResponse.getList().get(i).getPicUrl())){
                datas.add(homePageDataResponse.getList().get(i).getPicUrl());
                beans.add(homePageDataResponse.getList().get(i));
            }
        }
        // Images, loader and listener are all set before start(), and every bind calls start again
        // with freshly built lists.
        banner.setImages(datas)
                .setImageLoader(new MyLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is used as an index into the filtered entry list,
                        // which matches the banner slots.
                        GspYypth130014ResponseBean.GspYypth130014  bean = beans.get(position);
                        if (bean != null){
                            String bannerClient = bean.getBannerClient();
                            // A null bannerClient falls through to the default branch.
                            switch (bannerClient == null ? "" : bannerClient){
                                case "xwdt" :
                                    Intent intent = new Intent(mContext, HnNewListActivity.class);
                                    // The news list receives a string cached in AppUtils under
                                    // this extra key.
                                    intent.putExtra("HnNewListActivity_KEY", AppUtils.xwzx00001ResponsesStr);
                                    mContext.startActivity(intent);
                                    break;
                                case "zq":
                                    // The context is cast to BaseActivity, so this branch needs
                                    // the host activity to be one. The entry title goes to the
                                    // presenter and the propaganda URL drives the guide list
                                    // request.
                                    GazqPersenter gazqPersenter = new GazqPersenter( (BaseActivity) mContext,bean.getTitle());
                                    gazqPersenter.getGuideList(bean.getPropagandaUrl());
                                    break;
                                default:
                                    String  propagandaType =bean.getPropagandaType();
                                    // An empty or null type does nothing, and so does any type
                                    // other than "00", "01" or "02".
                                    if (!TextUtils.isEmpty(propagandaType)){
                                        if (propagandaType.equals("00") || propagandaType.equals("01") ){
                                            mCallBack.bannerItemAdapterCallBackFSX(bean.getPropagandaUrl(),propagandaType);
                                        }else if (propagandaType.equals("02")){
                                            String relRecId = bean.getRelRecId();
                                            // The request carries the entry's relRecId and a fixed
                                            // "1", and is sent through the fragment's presenter.
                                            GspYypthl10008RequestBean gspYypthl10008RequestBean = new GspYypthl10008RequestBean(relRecId, "1");
                                            fragment.getbTyepLicensesPrsenter().getGspYypthl10008(gspYypthl10008RequestBean);
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }).start();
    }

    @Override
    public int getItemCount() {
        // Always one item, because the whole carousel lives in a single view.
        return 1;
    }

    /**
     * Loads each slide with Glide. The path is cast to String because setImages was given a list
     * of URL strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches the image to fill the slide, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image);
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }
    /**
     * Implemented by the host to open a propaganda link. It receives the entry's propagandaUrl and
     * its type, which is "00" or "01".
     */
    public interface BannerItemAdapterCallBack{
        void bannerItemAdapterCallBackFSX(Object url,String propagandaType);
    }
}
