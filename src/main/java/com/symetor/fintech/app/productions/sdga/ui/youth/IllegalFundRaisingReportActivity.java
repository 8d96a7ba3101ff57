/*
 * Screen listing the user's own illegal fund-raising reports in a one-page pager, with a back
 * button and a "want to report" button. Pressing report checks the user's real-name level held in
 * MemoryData. Levels RC03 to RC05 get a confirmation dialog whose positive answer comes back
 * through onDialogButtonClick with CONFIRM_DISTRIBUTE and opens the distribute screen with oper
 * "new". Any other level gets a prompt that can open real-name authentication. initView loads the
 * title strings before init1 runs, because init1 builds the title from one of them.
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
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class IllegalFundRaisingReportActivity extends YnBaseActivity
        implements OnTabSelectListener, View.OnClickListener, YesOrNoDialog.OnYesOrNoClickListener {

    private Context ctx;
    private ImageView back;
    private TextView title;
    private TextView wantToReport;
    private String illegalFundRaisingReport;
    private String myDistribute;

    @Override
    protected int getLayout() {
        return R.layout.activity_illegal_fund_raising_report;
    }

    @Override
    protected void initView() {
        ctx = this;

        illegalFundRaisingReport = getString(R.string.illegal_fund_raising_report);
        myDistribute = getString(R.string.my_distribute);

        init1();
    }

    /**
     * Each title yields one fragment, and getPageTitle indexes this array by pager position, so it
     * must hold at least as many entries as mFragments.
     */
    String[] mTitles = {"我的发布"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ViewPager pager;
    private PagerAdapter viewAdapter;

    private void init1() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        title = findViewById(R.id.title);
        title.setText("我的".concat(illegalFundRaisingReport));

        wantToReport = findViewById(R.id.want_to_report);
        wantToReport.setOnClickListener(this);

        pager = findViewById(R.id.viewpager);

        // Fragments are added in title order, so fragment i belongs to title i.
        for (String cid : mTitles) {
            mFragments.add(IllegalFundRaisingReportFragment.getInstance(cid));
        }

        viewAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one attached instead of destroying
        // them when they scroll away.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(viewAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelect(int position) {
        // A tab position is used directly as the pager index, so tabs and pages must be in the
        // same order.
        pager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.want_to_report:
                // 仅实名等级 RC03~RC05 的用户可以直接举报，其余用户先去实名认证
                String realLvl = MemoryData.getInstance().getUserInfo().getUserRealLvl();
                boolean flag;
                // Matching is by exact string. For example, "RC02" or "rc03" sets flag to false
                // and leads to the authentication prompt.
                switch(realLvl) {
                    case "RC03":
                    case "RC04":
                    case "RC05":
                        flag = true;
                        break;
                    default:
                        flag = false;
                        break;
                }
                if (flag) {
                    // This activity is passed as the listener together with CONFIRM_DISTRIBUTE, so
                    // the user's answer is handled by onDialogButtonClick below.
                    YesOrNoDialog alertDialogCustom = new YesOrNoDialog(IllegalFundRaisingReportActivity.this
                            , "尊敬的用户"
                            , "根据《云南省非法集资举报奖励实施细则》规定，本平台仅支持实名举报，您的个人信息将会推送到相关监管部门以便发放举报奖励。\n本平台依法对您的个人信息严格保密，请知悉！"
                            , CONFIRM_DISTRIBUTE
                            , IllegalFundRaisingReportActivity.this);
                    alertDialogCustom.show();
                    // Neither the back key nor a touch outside closes the dialog, so the user has
                    // to press one of its buttons.
                    alertDialogCustom.setCancelable(false);
                    alertDialogCustom.setCanceledOnTouchOutside(false);
                } else {
                    // Uses request code 0 and its own listener. A positive answer opens real-name
                    // authentication, and a negative answer just closes the dialog.
                    new YesOrNoDialog(ctx, "温馨提示", "该业务需要实名认证，是否前往认证？", 0, new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isPositive) {
                            if (isPositive) {
                                ctx.startActivity(new Intent(ctx, RealNameAuthActvity.class));
                            }
                        }
                    }).show();

                }

                break;
        }
    }

    /**
     * Request code that marks an answer as coming from the real-name confirmation dialog.
     */
    public static final int CONFIRM_DISTRIBUTE = 1;

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Negative answers and any request code other than CONFIRM_DISTRIBUTE are ignored.
        if (isPositive) {
            switch (requestCode) {
                case CONFIRM_DISTRIBUTE:
                    Bundle bundle = new Bundle();
                    bundle.putString("oper", "new");
                    startActivity(IllegalFundRaisingReportDistributeActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Serves the fragment from mFragments and the title from mTitles at the same position. The
     * page count follows mFragments.
     */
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

}
