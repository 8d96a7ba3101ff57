/*
 * Hosts three tabbed pages: personal affairs, corporate affairs and department affairs. The pages
 * are built lazily the first time the fragment becomes visible. The tab layout and ViewPager are
 * bound from the layout in initView. initPager then creates the child fragments and wires them to
 * the pager through an adapter that shares mFrags. Refresh requests are forwarded to the pages by
 * flagging each one, so other code must not refresh before the pages exist.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.widget.YNSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AffairFragment extends YnBaseFragment {
    /**
     * Tab titles in page order; they must stay aligned with the three fragments added in
     * initPager.
     */
    private final String[] mTitles = {
            "个人", "法人", "部门"
    };
    private GoodsAdapter mAdapter;
    private YNSlidingTabLayout mTabView;
    private ViewPager mPager;
    private List<YnBaseFragment> mFrags;

    @Override
    protected int getLayout() {
        return R.layout.fragment_affairs;
    }

    @Override
    protected void initView(View view) {
        findView(view);

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initPager();
    }

    @Override
    protected void init() {

    }

    /**
     * The "0" and "1" arguments choose the personal and corporate variants of the same child
     * fragment. The department page uses its own class.
     */
    private void initPager() {
        YnBaseFragment handleAffairsSxmlFragment = HandleAffairsSxmlChildFragment.instance("0");//个人
        YnBaseFragment handleCopAffairsSxmlFragment = HandleAffairsSxmlChildFragment.instance("1");//法人
        YnBaseFragment handleDepartAffairsSxmlFragment = HandleAffairsSxmlDepartmentChildFragment.instance();
        // mFrags is reused and not replaced because the adapter holds this same list object.
        if (mFrags == null) {
            mFrags = new ArrayList<>();
        } else if (mFrags.size() > 0) {
            mFrags.clear();
        }
        mFrags.add(handleAffairsSxmlFragment);
        mFrags.add(handleCopAffairsSxmlFragment);
        mFrags.add(handleDepartAffairsSxmlFragment);

        // getChildFragmentManager is passed, so the child pages are managed by this fragment's
        // child manager.
        mAdapter = new GoodsAdapter(getChildFragmentManager(), mFrags);
        mPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate the pages.
        mPager.setOffscreenPageLimit(2);
        mTabView.setViewPager(mPager, mTitles);
        mTabView.setCurrentTab(0);

    }


    public int getCurrentFragmentIndex() {
        return mTabView.getCurrentTab();
    }

    public void setCurrentFragment(int pos) {
        mTabView.setCurrentTab(pos, true);
    }

    private void findView(View view) {
        mTabView = (YNSlidingTabLayout) view.findViewById(R.id.tab_category_page);
        mPager = (ViewPager) view.findViewById(R.id.vp_pager);
    }


    /**
     * Precondition: onFragmentFirstVisible must already have run. mFrags is filled there, and
     * indexes 0 to 2 must exist.
     */
    @Override
    protected void refersh() {
        super.refersh();

        mFrags.get(0).setRefshState(true);
        mFrags.get(1).setRefshState(true);
        mFrags.get(2).setRefshState(true);
    }

    /**
     * Dropping the list releases the page instances when this fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFrags != null) {
            if (mFrags.size() > 0) {
                mFrags.clear();
            }
            mFrags = null;
        }
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so getItem returns the exact prebuilt
     * instances in mFrags order.
     */
    static class GoodsAdapter extends FragmentPagerAdapter {
        List<YnBaseFragment> list;

        public GoodsAdapter(FragmentManager fragmentManager, List<YnBaseFragment> ivGoodsList) {
            super(fragmentManager);
            list = ivGoodsList;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
