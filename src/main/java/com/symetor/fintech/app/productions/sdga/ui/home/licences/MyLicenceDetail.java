/*
 * Pages through licence images whose URLs arrive as an intent extra, with a row of dots marking
 * the current page. initView reads the title and the URLs, builds one dot and one ImageView per
 * URL, and installs a PagerAdapter over these prebuilt views. On each page change the matching dot
 * is highlighted. Dot i matches page i because both are built from urls in the same order.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyLicenceDetail extends YnBaseActivity {
    private LinearLayout layout_points;
    private List<View> imgViews = new ArrayList<>();
    private ArrayList<String> urls;//图片URL列表

    /**
     * Extra key that the sender uses for the URL list.
     */
    public static final String URL_LIST_KEY = "URL_LIST_KEY";

    @Override
    protected int getLayout() {
        return R.layout.activity_mylicence_detail;
    }

    @Override
    protected void initView() {
        CommonToolBar titleBar = (CommonToolBar) findViewById(R.id.tv_titlebar);

        // Falls back to "我的证照" (my licences) when no title extra is present.
        String title = getIntent().getExtras().getString("title", "我的证照");
        titleBar.setTitleText(title);

        urls = getIntent().getStringArrayListExtra(URL_LIST_KEY);

        ViewPager licence_viewpager = (ViewPager) findViewById(R.id.licence_viewpager);
        layout_points = (LinearLayout) findViewById(R.id.layout_points);

        // The dots must exist before selectedPoint runs, since it reads them by child index.
        initPoints();
        initImageViews();
        licence_viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are the ImageViews themselves, so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same prebuilt view is added and removed each time; views are never
                // recreated, so images load only once.
                container.addView(imgViews.get(position));
                return imgViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(imgViews.get(position));
            }
        });
        licence_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener only fires on page changes, so the first dot is highlighted here.
        selectedPoint(0);
    }

    /**
     * 初始化点点
     */
    private void initPoints() {
        for (int i = 0; i < urls.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.licence_unselected);
            // Dots are 20x20 pixels. With 3 URLs, dots 0 and 1 get a 40-pixel right margin and the
            // last gets none, so there is no trailing gap.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            if (urls.size() > 1 && i != urls.size() - 1) {
                layoutParams.rightMargin = 40;
            }
            view.setLayoutParams(layoutParams);
            layout_points.addView(view);
        }
    }

    /**
     * 初始化Image条目
     */
    private void initImageViews() {
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            // A failed load shows the ID card background image; no placeholder is set.
            RequestOptions options = new RequestOptions().error(R.mipmap.img_shengfen_bg);
            Glide.with(this).load(urls.get(i)).apply(options).into(imageView);
            imgViews.add(imageView);
        }
    }

    private void selectedPoint(int selectedPostion) {
        // The loop is bounded by urls.size(), which equals the dot count from initPoints, so every
        // index has a child.
        for (int i = 0; i < urls.size(); i++) {
            View view = layout_points.getChildAt(i);
            if (i == selectedPostion) {
                view.setBackgroundResource(R.drawable.licence_selected);
            } else {
                view.setBackgroundResource(R.drawable.licence_unselected);
            }
        }
    }
}
