/*
 * Hosts a four-tab review screen for one authorization. initView reads the title and the clicked
 * authId from the intent and asks the presenter for the authorization details. The pager is filled
 * only when that reply reaches onSuccess. Each tab is a fragment built from one part of the
 * response. Every fragment receives the intent title as its show type and the authId from the
 * response, so the title decides whether the fragments show review buttons or only a back button.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GspUcAuthorizationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.util.ArrayList;
import java.util.List;

public class LegalCheckActivity extends GABaseActivity implements IGspUcAuthorizationView {

    private TabLayout tab_check;
    private ViewPager viewPager;
    private GspUcAuthorizationPresenter presenter;
    private CommonToolBar commonToolBar;
    /**
     * Intent title, shown in the toolbar and handed to each fragment as its show type.
     */
    private String title;
    /**
     * Request code for the detail lookup sent from initView.
     */
    private static final int GETCHECKDATA = 21002;

    @Override
    protected int getLayout() {
        return R.layout.activity_legal_check;
    }

    @Override
    protected void initView() {
        commonToolBar = (CommonToolBar) findViewById(R.id.more_tb_title);
        title = getIntent().getStringExtra("title");
        commonToolBar.setTitleText(title);
        String authId = getIntent().getStringExtra("clickAuthId");
        presenter = new GspUcAuthorizationPresenter(this);
        GspUc21002RequestBean gspUc21002RequestBean = new GspUc21002RequestBean();
        // The request carries only the authId taken from the intent.
        gspUc21002RequestBean.setAuthId(authId);
        //请求授权详情
        presenter.findManagerAuthorDetails(gspUc21002RequestBean, GETCHECKDATA);
        //初始化试图id
        tab_check = (TabLayout) findViewById(R.id.tab_check);
        viewPager = (ViewPager) findViewById(R.id.vp_check);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The result is cast without checking requestCode. A null response leaves the pager
        // without an adapter.
        GspUc21002ResponseBean gspUc21002ResponseBean = (GspUc21002ResponseBean) result;
        if (gspUc21002ResponseBean != null) {
            String authId = gspUc21002ResponseBean.getAuthId();
            // Titles and fragments are kept in the same order because the adapter pairs them by
            // index, so a new tab must be added to both lists at the same position.
            List<String> titles = new ArrayList<>();
            titles.add("基本信息");
            titles.add("授权事项");
            titles.add("变更记录");
            titles.add("审核");

            List<GABaseFragment> fragments = new ArrayList<>();
            // Each fragment gets the authId from the response, not the one from the intent.
            fragments.add(LegalCheckBasicDetailFragment.getInstance(gspUc21002ResponseBean.getCorpAuthInfo(), title, authId));

            fragments.add(LegalAuthMatterFragment.getInstance(gspUc21002ResponseBean.getCorpAuthMatterList(), title, authId));

            fragments.add(LegalChangeRecordFragment.getInstance(gspUc21002ResponseBean.getCorpAuthChangeList(),
                    gspUc21002ResponseBean.getCurrentCorpAuthChangeList(),
                    title,authId));

            fragments.add(LegalCheckFragment.getInstance(gspUc21002ResponseBean.getCorpAuthReviewList(),title,authId));

            TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

            // With four pages, a limit of 3 keeps every page alive. On page 0, for example, pages
            // 1 to 3 all fall within the limit, so no tab's fragment view is destroyed while
            // swiping.
            viewPager.setOffscreenPageLimit(3);//缓存页面数量
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // This runs after setAdapter so the tabs are created from the adapter's page titles.
            tab_check.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onFailure(int requestCode, String type) {

    }

    /**
     * Returns the prepared fragments by position. The page count comes from the title list, so the
     * two lists must be the same length or getItem goes out of range.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<GABaseFragment> list_fragment;
        private List<String> list_Title;

        public TabFragmentPagerAdapter(FragmentManager fm, List<GABaseFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }


        @Override
        public int getCount() {
            return list_Title.size();
        }

        // 此方法用来显示tab上的名字
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }

    }


}
