/*
 * Builds the single header row of the home page: a greeting based on the time of day, an image
 * banner with a row of dot indicators, and a vertically scrolling notice strip. Banner data comes
 * from fleshHeaderBanner. Each bind rebuilds the dots from the same entries that feed the banner.
 * The imageViews list is shared between the bind and the page-change listener, which recolours the
 * dots. The banner and the notice strip are set up only after a response with at least one entry
 * has arrived.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypth130014ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.widget.VerticalScrollTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class HnPersonalisetemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    /**
     * Dot indicators for the banner, rebuilt on every bind. The page listener walks this list by
     * index, so its order must follow the images handed to the banner.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private FragmentManager fragmentManager;
    protected LayoutInflater mInflater;
    private Activity mContext;
    private List<GspYypthl10001ResponseBean.Children.SematterList> mList;
    /**
     * Null until fleshHeaderBanner is called; while it is null or has no entries, only the
     * greeting is bound.
     */
    private GspYypth130014ResponseBean homePageDataResponse;

    /**
     * 刷新列表数据
     */
    public void flesh(List<GspYypthl10001ResponseBean.Children.SematterList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 刷新首页轮播
     */
    public void fleshHeaderBanner(GspYypth130014ResponseBean bean) {
        this.homePageDataResponse = bean;
        notifyDataSetChanged();
    }

    /**
     * Needs no data up front; the banner response and the list arrive later through the flesh
     * methods, each of which triggers a rebind.
     */
    public HnPersonalisetemAdapter(FragmentManager fragmentManager, Activity mContext, SingleLayoutHelper layoutHelper) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.etc_home_layout_hn, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // Creates a new calendar on each bind so it reads the current device time. AM_PM is 0
        // before noon, which gives the morning greeting; any later time gives the afternoon
        // greeting.
        GregorianCalendar ca = new GregorianCalendar();
        holder.getTextView(R.id.txt_home_greet).setText(ca.get(GregorianCalendar.AM_PM) == 0 ? "上午好！" : "下午好！");


        // All banner and notice setup sits inside this guard, so without entries those views keep
        // whatever the layout defines.
        if (homePageDataResponse != null && homePageDataResponse.getList() != null && homePageDataResponse.getList().size() >= 1) {
            LinearLayout ll_container = (LinearLayout) holder.getView(R.id.ll_home_banner_indicator);

            Banner banner = (Banner) holder.getView(R.id.banner_home_header);

            // Pages advance automatically every 5000 ms once autoplay is on.
            banner.setDelayTime(5000);

            banner.isAutoPlay(true);

            banner.setBannerStyle(1);

            List<String> datas = new ArrayList<>();

            // Clears the old dots from a previous bind so the page listener does not recolour
            // views that are no longer shown.
            if (imageViews.size() > 0) {
                imageViews.clear();
            }

            // Removes the old dot views as well, so rebinding does not add a second row of dots.
            ll_container.removeAllViews();
            for (int i = 0; i < homePageDataResponse.getList().size(); i++) {

                // Entries with an empty picture URL are skipped for both the banner and the dots.
                // For example, entries [a, "", c] give two images and two dots, at indices 0 and
                // 1. The first dot starts selected only when entry 0 has a picture, because the
                // check below uses the loop index i.
                if (!TextUtils.isEmpty(homePageDataResponse.getList().get(i).getPicUrl())) {
                    datas.add(homePageDataResponse.getList().get(i).getPicUrl());

                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // dp2px turns 5 dp into pixels for the screen density; at density 2.0 it gives
                    // 10 px on each side.
                    params.leftMargin = dp2px(5);
                    params.rightMargin = dp2px(5);

                    if (i == 0) {
                        imageView.setImageResource(R.drawable.banner_selected_shape);
                    } else {
                        imageView.setImageResource(R.drawable.banner_unselected_shape);
                    }
                    imageViews.add(imageView);

                    ll_container.addView(imageView, params);
                }
            }

            // Sets the image URLs, MyLoader and an empty click handler, and then starts the banner
            // with that configuration.
            banner.setImages(datas).setImageLoader(new MyLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            }).start();

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("long", position + "位置");

                    // Marks the dot whose index equals the selected position and resets every
                    // other dot. For a position within range, exactly one dot is shown as
                    // selected.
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

            VerticalScrollTextView home_news_autoscroll_txt = (VerticalScrollTextView) holder.getView(R.id.home_autoscroll_txt);
            home_news_autoscroll_txt.setTextStyle(14, 0, mContext.getResources().getColor(R.color.c_FEA533));
            home_news_autoscroll_txt.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                }
            });

            holder.getView(R.id.home_new_layout_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The notice strip is filled with five copies of one fixed line, so the list is never
            // empty and auto-scroll always starts.
            List<String> mTitlesList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                mTitlesList.add("我是一条系统通告，我的效果是向上滑动");
            }
            if (!mTitlesList.isEmpty()) {
                home_news_autoscroll_txt.setTextList(mTitlesList);
                home_news_autoscroll_txt.startAutoScroll();
            }

        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Serves fragments from the given list by index; getCount is the list size, so each pager
     * position maps to one list entry.
     */
    public static class MyViewPager extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MyViewPager(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Loads each banner path with Glide and shows default_image while loading and on error. The
     * path is cast to String, so the banner data must hold URL strings, as datas does.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image);
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }

    public void refreshWeather() {
    }

    /**
     * Converts density-independent pixels to pixels using the display metrics of the Activity; the
     * int cast truncates the fractional part.
     */
    public int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, mContext.getResources().getDisplayMetrics());
    }
}
