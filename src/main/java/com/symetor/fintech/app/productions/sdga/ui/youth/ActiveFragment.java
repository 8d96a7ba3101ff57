/*
 * Shows a vertical list of activities under an image carousel, each filled from its own presenter.
 * initView finds the views and creates both presenters with this fragment as their callback view.
 * onFragmentFirstVisible sends one request to each presenter, and their results come back through
 * onGetActiveList and onGetBannerSuccess. Failure callbacks do nothing, so a failed load leaves
 * that part of the screen empty. Tapping an activity opens YnBaseWebViewActivity on a detail page
 * for that activity's id.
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
import com.symetor.fintech.app.productions.sdga.http.bean.response.ActiveResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5ActiveDataPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5BannerPresenter;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IBannerView;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetActiveView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.ActiveAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//青年工作-活动
public class ActiveFragment extends YnBaseFragment implements IGetActiveView, IBannerView {

    private RecyclerView recyclerView;
    private ActiveAdapter adapter;
    private Banner banner;
    /**
     * Created in initView and given this fragment, so its result arrives back in onGetActiveList
     * or onGetActiveListFail.
     */
    private SDP5ActiveDataPresenter presenter;
    private SDP5BannerPresenter bannerPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_active;
    }

    @Override
    protected void initView(View view) {
        banner = view.findViewById(R.id.banner_active);
        recyclerView = view.findViewById(R.id.recycler_active);
        // Vertical and not reversed, so items appear top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        presenter = new SDP5ActiveDataPresenter(this);
        bannerPresenter = new SDP5BannerPresenter(this);
    }

    @Override
    protected void init() {


    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Both requests are sent here, after the base class's own first-visible handling, not from
        // initView. The list request always passes 1 and 10, and nothing else in this class asks
        // for other values.
        presenter.getActiveList(1, 10);
        bannerPresenter.getBanners(new BannerRequestBean("0"));
    }

    @Override
    public void onGetActiveList(final ActiveResponseBean bean) {
        // Returns early on a null response, null content, or a null or empty list. The
        // RecyclerView then keeps whatever adapter it already had, which is none on the first
        // load.
        if (bean == null || bean.getContent() == null || bean.getContent().getDataList() == null || bean.getContent().getDataList().size() <= 0) {
            return;
        }
        // Each successful result builds a new adapter and replaces any earlier one, along with its
        // click listener.
        adapter = new ActiveAdapter(bean.getContent().getDataList());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);

                // The bean is captured final, so position indexes the same list the adapter was
                // built from. For example, position 2 opens the third item's actvtId.
                String url = "https://h5.portal.example/h5/index.html#/activity_detail?actvtId=" + bean.getContent().getDataList().get(position).getActvtId();
                // The page address is passed as the extra keyed "url".
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onGetActiveListFail(String type) {

    }

    @Override
    public void onGetBannerSuccess(BannerResponseBean bean) {
        // With null or empty content the carousel is never started and stays empty.
        if (bean == null || bean.getContent() == null || bean.getContent() == null || bean.getContent().size() <= 0) {
            return;
        }
        List<BannerContentData> list = bean.getContent();

        List<String> banners = new ArrayList<>();

        // Image URLs are copied in order, so carousel page i shows the image of list entry i.
        for (int i = 0, count = list.size(); i < count; i++) {
            banners.add(i, list.get(i).getImage_url());
        }

        // Images and loader must be set before start(). The click listener runs no code, so
        // tapping a banner does nothing.
        banner.setImages(banners).setImageLoader(new MyLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        }).start();

    }

    @Override
    public void onGetBannerFail(String type) {

    }

    /**
     * Each carousel page loads its image through Glide, stretched to fill the view. The same
     * placeholder image appears while loading and when loading fails.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.img_banner_no)
                    .placeholder(R.mipmap.img_banner_no);
            // The path is cast to String because the carousel was given the URL strings built in
            // onGetBannerSuccess.
            Glide.with(context)
                    .load((String) path)
                    .apply(options)
                    .into(imageView);
        }
    }
}
