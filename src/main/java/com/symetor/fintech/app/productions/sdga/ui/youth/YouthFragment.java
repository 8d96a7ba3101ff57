/*
 * Hosts six sub-pages behind a sliding tab bar and a ViewPager, building them the first time the
 * fragment becomes visible rather than in initView. initView only looks up vp and tab, so jump and
 * jumpToSummit depend on it having run. Page titles are matched to pages by their position in the
 * list.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.JumpBean;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.widget.YNSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YouthFragment extends YnBaseFragment {
private YNSlidingTabLayout tab;
private GoodsAdapter adapter;
private List<Fragment> fragments = new ArrayList<>();
     private ViewPager vp;
    @Override
    protected int getLayout() {
        return R.layout.fragment_youth;
    }

    public void jump() {
        // Index 5 is the last of the six pages; the pager and the tab bar are both set so that
        // they stay in step.
        vp.setCurrentItem(5);
        tab.setCurrentTab(5);
    }

    public void jumpToSummit() {
        vp.setCurrentItem(0);
        tab.setCurrentTab(0);
        // After showing the first page, it posts JumpBean(3) on the default EventBus and leaves
        // any subscriber to act on it.
        EventBus.getDefault().post(new JumpBean(3));
    }

    @Override
    protected void initView(View view) {
        vp = view.findViewById(R.id.life_vp);
        tab = view.findViewById(R.id.tab_life);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Titles and fragments are added in the same order, so the tab at index i labels page i.
        ArrayList<String> list = new ArrayList<>();
        list.add("青企峰会");
        list.add("青鸟计划");
        list.add("希望小屋");
        list.add("乡村好青年");
        list.add("活动");
        list.add("挑战杯");
        fragments.add(new SummitFragment());
        fragments.add(new BirdFragment());
        fragments.add(new HopeFragment());
        fragments.add(new CountryYouthFragment());
        fragments.add(new ActiveFragment());
        fragments.add(new ChallengeFragment());
        // The adapter is created only once, yet the fragments field is appended to on every call,
        // and the adapter reads that same list.
        if (adapter == null) {
            adapter = new GoodsAdapter(getChildFragmentManager(), fragments);
        }
        vp.setAdapter(adapter);
        vp.setCurrentItem(0, false);
        // A limit of 5 with six pages keeps every page alive. From page 0, pages 1 to 5 lie within
        // five on the right; from page 5, pages 0 to 4 lie within five on the left.
        vp.setOffscreenPageLimit(5);
        tab.setViewPager(vp, list.toArray(new String[list.size()]));

    }

    @Override
    protected void refersh() {
        super.refersh();
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Serves pages straight from the list it is given, which is the fragments field, so its count
     * follows that list's size.
     */
    class GoodsAdapter extends FragmentPagerAdapter {
        List<Fragment> list ;
        public GoodsAdapter(FragmentManager fm, List<Fragment> ivGoodsList) {
            super(fm);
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
