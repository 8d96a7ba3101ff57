/*
 * Hosts a three-page tabbed screen where each page is a FindSomethingFragment created from one
 * entry of mTitles. The tab strip and the ViewPager are kept in step through onTabSelect and
 * onPageSelected. The publish button checks the user's real-name level from MemoryData. Eligible
 * users see a notice dialog that cannot be cancelled, and its positive answer, routed back through
 * onDialogButtonClick with CONFIRM_DISTRIBUTE, opens FindSomethingDistributeActivity in new mode;
 * other users are offered real-name verification. The activity registers with EventBus in initView
 * and unregisters in onDestroy, so switchTab only receives events while the activity exists.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.RealNameAuthActvity;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingTabSwitchBean;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindSomethingActivity extends YnBaseActivity implements OnTabSelectListener, View.OnClickListener, YesOrNoDialog.OnYesOrNoClickListener {

    SlidingTabLayout mTabLayout;
    ViewPager pager;
    /**
     * Both the page count and the tab titles come from this array, so adding a title adds a page.
     * getPageTitle indexes it by position.
     */
    String[] mTitles = {"寻人寻物", "招领启事", "我的发布"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter viewAdapter;
    private TextView title;
    private TextView wantToDistribute;
    private ImageView back;
    private Context ctx;
    /**
     * Request code passed to the publish notice dialog and matched again in onDialogButtonClick.
     */
    public static final int CONFIRM_DISTRIBUTE = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_something;
    }

    @Override
    protected void initView() {
        // Kept for the anonymous dialog listener, where this would refer to the listener rather
        // than the activity.
        ctx = this;
        // This registration must be matched by the unregister in onDestroy, or the bus would keep
        // a reference to a finished activity.
        EventBus.getDefault().register(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText("失物招领");
        wantToDistribute = (TextView) findViewById(R.id.want_to_distribute);
        wantToDistribute.setOnClickListener(this);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.viewpager);
        for (String cid : mTitles) {
            // Each title string is passed as the fragment's argument, so mFragments and mTitles
            // stay the same length and line up by index.
            mFragments.add(FindSomethingFragment.getInstance(cid));
        }
        viewAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of 3 keeps every fragment's view alive while the user swipes
        // between them.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(viewAdapter);
        mTabLayout.setViewPager(pager);
        mTabLayout.setOnTabSelectListener(this);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the tab strip can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(FindSomethingTabSwitchBean tabSwitchBean) {
        // Both edit and new jump to index 2, the third page; any other oper value is ignored.
        // Switching on a String throws NullPointerException if oper is null.
        switch (tabSwitchBean.oper) {
            case "edit":
            case "new":
                mTabLayout.setCurrentTab(2, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.want_to_distribute:
                // Switching on this String throws NullPointerException when the level is null. Any
                // value other than the three listed leaves isauth false.
                String userRealLvl = MemoryData.getInstance().getUserInfo().getUserRealLvl();
                // Only users at real-name levels RC03 to RC05 may publish
                boolean isauth = false;
                switch (userRealLvl) {
                    case "RC03":
                    case "RC04":
                    case "RC05":
                        isauth = true;
                        break;
                }
                if (isauth) {
                    YesOrNoDialog alertDialogCustom = new YesOrNoDialog(this, "尊敬的用户", "您发布的失物招领信息通过审核后将由相关监管部门进行统一管理，期间如有用户提供线索，您可能收到来自\"0000-00000000\"的电话，请您务必对所发布内容的真实性负责，本平台依法对您的个人信息严格保密，请知悉!", CONFIRM_DISTRIBUTE, this);
                    alertDialogCustom.show();
                    // The cancel settings are applied after show, so the notice can be closed only
                    // through its buttons.
                    alertDialogCustom.setCancelable(false);
                    alertDialogCustom.setCanceledOnTouchOutside(false);
                } else {
                    // This dialog is built and shown here.
                    new YesOrNoDialog(ctx, "温馨提示", "该业务需要实名认证，是否前往认证？", new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isPositive) {
                            if (isPositive) {
                                ctx.startActivity(new Intent(ctx, RealNameAuthActvity.class));
                            }
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive) {
            // Only a positive answer with CONFIRM_DISTRIBUTE starts publishing, passing oper new
            // in the bundle to FindSomethingDistributeActivity.
            switch (requestCode) {
                case CONFIRM_DISTRIBUTE:
                    Bundle bundle = new Bundle();
                    bundle.putString("oper", "new");
                    startActivity(FindSomethingDistributeActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }
}
