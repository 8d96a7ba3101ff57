/*
 * Drives the challenge-cup screen: a header, three tabs sharing one list, and links that open web
 * pages. The header shows either a login prompt or the participant's stored name, school and
 * college. initView chooses the header state from the stored challenge token, wires all click
 * handlers and registers with EventBus, so challengeLogin can switch the header when a login event
 * arrives. init creates the presenter, and onFragmentFirstVisible loads the public-news list. Each
 * list result arrives in getChallengeListSuccess with a type code that selects the adapter. Any
 * tap made while the app user is logged out shows a dialog whose confirm button starts login for a
 * result with request code 10086.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.ChallengeBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ChallengeListBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5ChallengeDataPresenter;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IChallengeListView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.ChallengeCenterAdapter;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.ChallengeNewsInfoAdapter;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;
import com.symetor.fintech.app.productions.sdga.widget.ChallengeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldero.android.weexlib.ElderoWeex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//挑战杯
public class ChallengeFragment extends YnBaseFragment implements IChallengeListView {

    /**
     * One RecyclerView serves all three tabs. Each result swaps in a fresh adapter instead of
     * updating the old one.
     */
    private RecyclerView recyclerView;
    private ChallengeCenterAdapter centerAdapter;
    private ChallengeNewsInfoAdapter newsInfoAdapter;

    /**
     * Created in init, not initView, so the tab handlers and onFragmentFirstVisible need init to
     * have run before they call it.
     */
    private SDP5ChallengeDataPresenter presenter;

    private TextView txt_public_news;
    private TextView txt_info;
    private TextView txt_center;
    private TextView txt_challenge_login;
    private TextView txt_challenge_desc;
    private TextView txt_challenge_name;
    private TextView txt_challenge_match;
    private TextView txt_challenge_info_maintain;

    private RelativeLayout rl_info;

    @Override
    protected int getLayout() {
        return R.layout.fragment_challenge;
    }

    @Override
    protected void initView(View view) {
        rl_info = view.findViewById(R.id.rl_challenge_info);

        txt_challenge_name = view.findViewById(R.id.txt_challenge_name);
        txt_challenge_desc = view.findViewById(R.id.txt_challenge_desc);

        txt_challenge_match = view.findViewById(R.id.txt_challenge_match);
        txt_challenge_info_maintain = view.findViewById(R.id.txt_challenge_info_maintain);

        txt_challenge_login = view.findViewById(R.id.txt_challenge_login);

        // No stored token, or an empty one, shows the login prompt. Otherwise the header is filled
        // from stored values, the same way challengeLogin does it later.
        String matchToken = SDSharedPreferencesData.getChallengeToken(getContext());
        if (TextUtils.isEmpty(matchToken)) {
            rl_info.setVisibility(View.GONE);
            txt_challenge_login.setVisibility(View.VISIBLE);
        } else {
            rl_info.setVisibility(View.VISIBLE);
            txt_challenge_login.setVisibility(View.GONE);
            txt_challenge_name.setText(SDSharedPreferencesData.getChallengeName(getContext()));
            // School and college are joined by one space, so "A" and "B" display as "A B".
            txt_challenge_desc.setText(SDSharedPreferencesData.getChallengeSchool(getContext()) + " " + SDSharedPreferencesData.getChallengeCollege(getContext()));
        }

        txt_challenge_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two separate checks are in play. UserInfoUtil decides whether the user is logged
                // into the app, while the stored challenge token only decides which header is
                // shown.
                if (UserInfoUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    String url = "https://h5.portal.example/h5/index.html#/" + "match_login";
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    ChallengeDialog dialog = new ChallengeDialog(getContext(), "取消", "确定", new ChallengeDialog.OnRightClickListener() {
                        @Override
                        public void onDialogRightButtonClick(Dialog dialog) {
                            // Asks for login with request code 10086, the same code used by every
                            // login dialog in this class. The left "cancel" button's callback runs
                            // no code.
                            ElderoWeex.intnetLoginForResult(getActivity(), 10086);
                        }
                    }, new ChallengeDialog.OnLeftClickListener() {
                        @Override
                        public void onDialogLeftButtonClick(Dialog dialog) {
                        }
                    });
                    dialog.show();
                }
            }
        });

        txt_challenge_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    // The token is read at tap time, so one saved after the view was built is
                    // still picked up.
                    String url = "https://h5.portal.example/h5/index.html#/my_matchs?matchToken=" + SDSharedPreferencesData.getChallengeToken(getContext());
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    ChallengeDialog dialog = new ChallengeDialog(getContext(), "取消", "确定", new ChallengeDialog.OnRightClickListener() {
                        @Override
                        public void onDialogRightButtonClick(Dialog dialog) {
                            ElderoWeex.intnetLoginForResult(getActivity(), 10086);
                        }
                    }, new ChallengeDialog.OnLeftClickListener() {
                        @Override
                        public void onDialogLeftButtonClick(Dialog dialog) {
                        }
                    });
                    dialog.show();
                }
            }
        });
        txt_challenge_info_maintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    // Same login check as the other links, but opens the profile-update page with
                    // the stored token.
                    String url = "https://h5.portal.example/h5/index.html#/up_peo_info?matchToken=" + SDSharedPreferencesData.getChallengeToken(getContext());
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    ChallengeDialog dialog = new ChallengeDialog(getContext(), "取消", "确定", new ChallengeDialog.OnRightClickListener() {
                        @Override
                        public void onDialogRightButtonClick(Dialog dialog) {
                            ElderoWeex.intnetLoginForResult(getActivity(), 10086);
                        }
                    }, new ChallengeDialog.OnLeftClickListener() {
                        @Override
                        public void onDialogLeftButtonClick(Dialog dialog) {
                        }
                    });
                    dialog.show();
                }
            }
        });

        recyclerView = view.findViewById(R.id.recycler_challenge);

        txt_center = view.findViewById(R.id.txt_challenge_center);
        txt_info = view.findViewById(R.id.txt_challenge_info);
        txt_public_news = view.findViewById(R.id.txt_challenge_public_news);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);


        // Each tab handler styles the tapped tab as selected and the other two as unselected, then
        // reloads the shared list. The second argument it passes is one of the codes that
        // getChallengeListSuccess switches on.
        txt_public_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_info.setBackgroundResource(R.drawable.bg_youth_challenge_unselected);
                txt_info.setTextColor(getResources().getColor(R.color.c_333333));

                txt_center.setBackgroundResource(R.drawable.bg_youth_challenge_unselected);
                txt_center.setTextColor(getResources().getColor(R.color.c_333333));


                txt_public_news.setBackgroundResource(R.drawable.bg_youth_challenge_selected);
                txt_public_news.setTextColor(getResources().getColor(R.color.white));

                // Public news: codes 1 and 10086 lead to the news adapter, with newType=1 in
                // detail links.
                presenter.getChallengeList(1, 10086, 1, 10);
            }
        });

        txt_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt_public_news.setBackgroundResource(R.drawable.bg_youth_challenge_unselected);
                txt_public_news.setTextColor(getResources().getColor(R.color.c_333333));

                txt_center.setBackgroundResource(R.drawable.bg_youth_challenge_unselected);
                txt_center.setTextColor(getResources().getColor(R.color.c_333333));

                txt_info.setBackgroundResource(R.drawable.bg_youth_challenge_selected);
                txt_info.setTextColor(getResources().getColor(R.color.white));

                // Info: codes 2 and 10010 lead to the news adapter, with newType=2 in detail
                // links.
                presenter.getChallengeList(2, 10010, 1, 10);
            }
        });

        txt_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_public_news.setBackgroundResource(R.drawable.bg_youth_challenge_unselected);
                txt_public_news.setTextColor(getResources().getColor(R.color.c_333333));

                txt_info.setBackgroundResource(R.drawable.bg_youth_challenge_unselected);
                txt_info.setTextColor(getResources().getColor(R.color.c_333333));

                txt_center.setBackgroundResource(R.drawable.bg_youth_challenge_selected);
                txt_center.setTextColor(getResources().getColor(R.color.white));

                // Center: codes 3 and 10000 lead to the center adapter, which links to
                // match_detail pages.
                presenter.getChallengeList(3, 10000, 1, 10);
            }
        });

        // The login view is looked up again and gets a new listener. This replaces the one set
        // earlier, which had the same behaviour.
        txt_challenge_login = view.findViewById(R.id.txt_challenge_login);
        txt_challenge_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    String url = "https://h5.portal.example/h5/index.html#/" + "match_login";
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    ChallengeDialog dialog = new ChallengeDialog(getContext(), "取消", "确定", new ChallengeDialog.OnRightClickListener() {
                        @Override
                        public void onDialogRightButtonClick(Dialog dialog) {
                            ElderoWeex.intnetLoginForResult(getActivity(), 10086);
                        }
                    }, new ChallengeDialog.OnLeftClickListener() {
                        @Override
                        public void onDialogLeftButtonClick(Dialog dialog) {
                        }
                    });
                    dialog.show();
                }
            }
        });

        // Its @Subscribe methods get their events once the views they fill are found; the base class
        // unregisters it in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //若未登录，弹出登录提示框
        if (!UserInfoUtil.isLogin()) {
            ChallengeDialog dialog = new ChallengeDialog(getContext(), "取消", "确定", new ChallengeDialog.OnRightClickListener() {
                @Override
                public void onDialogRightButtonClick(Dialog dialog) {
                    ElderoWeex.intnetLoginForResult(getActivity(), 10086);
                }
            }, new ChallengeDialog.OnLeftClickListener() {
                @Override
                public void onDialogLeftButtonClick(Dialog dialog) {
                }
            });
            dialog.show();
        }
        // The public-news list is requested whether or not the user is logged in, so it loads
        // behind the login dialog.
        presenter.getChallengeList(1, 10086, 1, 10);
    }

    @Override
    protected void init() {


        presenter = new SDP5ChallengeDataPresenter(this);
    }

    @Override
    public void getChallengeListSuccess(final ChallengeListBean bean, final int type) {
        // Only content is checked for null, not the bean itself. On null content the list keeps
        // its current adapter.
        if (bean.getContent() == null) {
            return;
        }
        // 10000 selects the center adapter, while 10010 and 10086 share the news adapter. Any
        // other code leaves the list unchanged.
        switch (type) {
            case 10000:
                centerAdapter = new ChallengeCenterAdapter(bean.getContent().getDataList());
                recyclerView.setAdapter(centerAdapter);

                centerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                        // Position indexes the captured bean's list, the same one the adapter was
                        // built from.
                        String url = "https://h5.portal.example/h5/index.html#/match_detail?id=" + bean.getContent().getDataList().get(position).getId();
                        intent.putExtra("url", url);

                        startActivity(intent);
                    }
                });

                break;
            case 10010:
            case 10086:
                newsInfoAdapter = new ChallengeNewsInfoAdapter(bean.getContent().getDataList());
                recyclerView.setAdapter(newsInfoAdapter);

                newsInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                        // newType is 1 for code 10086 and 2 otherwise. For example, tapping an
                        // info item with id 7 opens new_detail?id=7&newType=2.
                        String url = "https://h5.portal.example/h5/index.html#/new_detail?id=" + bean.getContent().getDataList().get(position).getId() + "&newType=" + (type == 10086 ? 1 : 2);
                        intent.putExtra("url", url);

                        startActivity(intent);
                    }
                });

                break;

        }

    }

    @Override
    public void getChallengeListFail(String type) {
        // The failure text is shown as a toast, and the list keeps whatever it showed before.
        showToast(type);
    }


    /**
     * EventBus delivers this on the main thread, so it can update views directly. Only login == 1
     * acts; any other value leaves the header as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void challengeLogin(ChallengeBean bean) {
        if (bean.getLogin() == 1) {
            rl_info.setVisibility(View.VISIBLE);
            txt_challenge_login.setVisibility(View.GONE);
            // Name, school and college come from stored preferences, not from the event. They must
            // therefore be saved before the event is posted.
            txt_challenge_name.setText(SDSharedPreferencesData.getChallengeName(getContext()));
            txt_challenge_desc.setText(SDSharedPreferencesData.getChallengeSchool(getContext()) + " " + SDSharedPreferencesData.getChallengeCollege(getContext()));

        }
    }
}
