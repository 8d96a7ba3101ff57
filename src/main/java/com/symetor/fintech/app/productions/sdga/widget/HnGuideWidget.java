package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The first-run guide: shows the given pictures in the pager, one dot per picture in the indicator group (the
 * current one highlighted), and the start button on the last page, or on every page when it is set to always
 * show. The button's own click listener stays with the caller.
 */
public class HnGuideWidget {

    private final Context context;
    private final ViewPager viewPager;
    private final ViewGroup indicatorGroup;
    private final View startButton;
    private boolean buttonAlwaysShow;
    private int[] imageResources = new int[0];
    private ImageView[] dots = new ImageView[0];

    public HnGuideWidget(Context context, ViewPager viewPager, ViewGroup indicatorGroup, View startButton) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorGroup = indicatorGroup;
        this.startButton = startButton;
    }

    public void setButtonAlwaysShow(boolean buttonAlwaysShow) {
        this.buttonAlwaysShow = buttonAlwaysShow;
    }

    public void setImageResources(int[] imageResources) {
        // A null array means no pages and no dots.
        this.imageResources = imageResources == null ? new int[0] : imageResources;
    }

    public void start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageResources.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's ImageView serves as its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(imageResources[position]);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's window are removed, so only nearby pictures stay in
                // memory.
                container.removeView((View) object);
            }
        });
        // The dots are built from the same array as the pages, so there is one dot per page.
        initDots();
        // Each call to start adds another page listener, so start is meant to run once.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected does not fire for the page shown first. This call sets the dots and the
        // button for it.
        select(viewPager.getCurrentItem());
    }

    private void initDots() {
        // With no indicator group, dots stays empty and select only handles the button.
        if (indicatorGroup == null) {
            return;
        }
        indicatorGroup.removeAllViews();
        int size = dp2px(8);
        dots = new ImageView[imageResources.length];
        for (int i = 0; i < imageResources.length; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Each dot has half its size as margin on both sides. 8dp dots get 4dp each side,
            // which leaves 8dp between dots.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicatorGroup.addView(dot, lp);
            dots[i] = dot;
        }
    }

    private void select(int position) {
        for (int i = 0; i < dots.length; i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white. The others are white at alpha 0x66, about 40%.
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
            dots[i].setImageDrawable(drawable);
        }
        if (startButton != null) {
            // With no pictures the last index is -1, so no page counts as last. The button then
            // shows only when set to always show.
            boolean last = position == imageResources.length - 1;
            startButton.setVisibility(buttonAlwaysShow || last ? View.VISIBLE : View.GONE);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
