/*
 * Runs the registration screen as a ViewPager of registration fragments with a SlidingTabLayout.
 * The "from" intent extra picks the layout: when it is non-empty, there is one untitled
 * UserRegister page; otherwise there are two titled tabs, UserRegister and CompanyRegister. The
 * activity subscribes to EventBus from initVariables until onDestroy so that an AuthenBean event
 * closes it. Helper methods build clickable agreement text whose links open YnBaseWebViewActivity
 * with a "url" extra.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;
import com.symetor.fintech.app.productions.sdga.MyApplication;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.storage.constant.IConstants;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.widget.adapter.BaseSimpleViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends YnBaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener, IConstants {

    /**
     * Tab titles, index-aligned with mFragments; the adapter takes both lists, so they must stay
     * the same length.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> mFragments;
    private BaseSimpleViewPagerAdapter mAdapter;
    private String from;
    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // Registration must be balanced by the unregister in onDestroy, or EventBus keeps a
        // reference to the destroyed activity and keeps delivering AuthenBean events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到认证事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(AuthenBean bean){
        finish();
    }

    @Override
    protected void initView() {
        mFragments = new ArrayList<>();
        from = getIntent().getStringExtra("from");
        // TextUtils.isEmpty treats both null and "" as absent, so only a non-empty extra gives the
        // single-page layout.
        if (!TextUtils.isEmpty(from)) {
            UserRegister userRegister = new UserRegister();
            mFragments.add(userRegister);
            // The lone page still needs a title entry so titles and mFragments both have size 1;
            // it is empty text.
            titles.add("");
            mAdapter = new BaseSimpleViewPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        }else {
            titles.add("个人注册");
            titles.add("法人注册");
            UserRegister userRegister = new UserRegister();
            CompanyRegister companyRegister = new CompanyRegister();
            mFragments.add(userRegister);
            mFragments.add(companyRegister);
            mAdapter = new BaseSimpleViewPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        // Binding after setAdapter lets the tab layout read its tab count and titles from the
        // adapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
    }

    /**
     * Builds zero + one + "和" + two and marks both bracketed titles as blue, non-underlined links.
     * With lengths 7, 6, 1 and 6, the first span covers 7 to 13 and the second covers 14 to 20,
     * the whole string.
     */
    private SpannableString getSpanNew() {
        View.OnClickListener userClick = v -> {
            gotoWebViewActivity(true);
        };
        View.OnClickListener pirvacyClick = v -> {
            gotoWebViewActivity(false);
        };

        String zero = "注册即表示同意";
        String one = "《用户协议》";
        String two = "《隐私协议》";

        SpannableString spnableInfo = new SpannableString(zero + one + "和" + two);
        int start2 = zero.length();
        int end2 = zero.length() + one.length();
        // The +1 skips the single joining character between the two titles.
        int startPrivacy = end2 + 1;
        int endPrivacy = startPrivacy + two.length();

        spnableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link styling first, so that only the
                // underline is removed afterwards.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                userClick.onClick(widget);
            }
        }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spnableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                pirvacyClick.onClick(widget);
            }
        }, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spnableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_7197DD)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spnableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_7197DD)), startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spnableInfo;
    }

    /**
     * Picks one of two fixed agreement pages and starts YnBaseWebViewActivity with it under the
     * "url" key, which is the extra that activity is opened with here.
     */
    private void gotoWebViewActivity(boolean isUser) {
        String url;
        if (isUser) {
            url = "http://203.0.113.23:18080/qdcs/user.html";
        } else {
            url = "http://203.0.113.23:18080/qdcs/privat.html";
        }
        Intent intent = new Intent(mActivity, YnBaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same layout as getSpanNew, but offsets are computed from each piece. With lengths 7, 6, 1
     * and 6: start = 14, end = 20 for the second title; start2 = 7, end2 = 13 for the first.
     */
    private SpannableString getSpan() {

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, YnBaseWebViewActivity.class);
                Bundle bundle = new Bundle();
                // The second title links to MyApplication.URL_PRIVACY_PROTECT instead of a fixed
                // page.
                bundle.putString("url", MyApplication.URL_PRIVACY_PROTECT);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        View.OnClickListener click2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, YnBaseWebViewActivity.class);
                Bundle bundle = new Bundle();
            }
        };
        String zero = "注册即表示同意";
        String one = "《用户协议》";
        String and = "和";
        String two = "《隐私政策》";

        SpannableString spnableInfo = new SpannableString(zero + one + and + two);
        int start = zero.length() + one.length() + and.length();
        int end = zero.length() + one.length() + two.length() + and.length();
        int start2 = zero.length();
        int end2 = zero.length() + one.length();
        spnableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                click.onClick(widget);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour spans use the same ranges as the clickable spans, so the coloured text is exactly
        // the tappable text.
        spnableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_7197DD)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spnableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                click2.onClick(widget);
            }
        }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spnableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_7197DD)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spnableInfo;
    }

    /**
     * Interface callbacks below take no action; paging and tab highlighting are driven entirely by
     * the ViewPager and SlidingTabLayout binding.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
