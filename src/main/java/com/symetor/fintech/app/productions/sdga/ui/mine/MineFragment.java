/*
 * Builds the "mine" tab: a header with name, avatar, a points button and a member-authentication
 * label, above a fixed, grouped menu in a vertical list, plus the handlers behind them. Most taps
 * check UserInfoUtil.isLogin() and then either open a route of one web front end in
 * YnBaseWebViewActivity, passing the address as the "url" extra, or show the log-in-first toast.
 * Login arrives as an EventBus LoginBean; a non-empty token starts a user-info request whose
 * callback saves the user and then asks for the member authentication status. That status callback
 * stores a code in shared preferences, which the menu and label handlers read later, so they
 * reflect the last completed check.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.ClearBean;
import com.symetor.fintech.app.productions.sdga.bean.CloseWebBean;
import com.symetor.fintech.app.productions.sdga.bean.LoginBean;
import com.symetor.fintech.app.productions.sdga.bean.SdMineFragmentBean;
import com.symetor.fintech.app.productions.sdga.bean.SdMineFragmentItemBean;
import com.symetor.fintech.app.productions.sdga.bean.SdMineFragmentItemItemBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.GspUc10006ExendRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.GspUc70032RequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.LegalMemberAuthRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc10006ExtendResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc70032ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.LegalMemberAuthResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SDUserInfo;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDJFPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDLegalMemberAuthPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetJFView;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ILegalMemberCheckView;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ISDLoginView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.SDAboutActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.SdMineFragementAdapter;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;
import com.symetor.fintech.app.productions.sdga.util.SDUserInfoUtil;
import com.symetor.fintech.app.productions.sdga.widget.CircleImageView;
import com.eldero.android.weexlib.ElderoWeex;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback view for three presenters: user info after login, member authentication
 * check, and points posting. Each presenter answers through the matching interface method below.
 * While registered with EventBus it also receives LoginBean and ClearBean events on the main
 * thread.
 */
public class MineFragment extends YnBaseFragment implements ISDLoginView, ILegalMemberCheckView, IGetJFView {
    //RecyclerView
    private RecyclerView recyclerView;
    //头像
    private CircleImageView iv_head;
    /**
     * Holds the grouped menu. It starts empty, is filled in onFragmentFirstVisible, and reports
     * taps by item name to the listener set in initView.
     */
    private SdMineFragementAdapter adapter;
    /**
     * Requests user info for a login token; the answer arrives in
     * loginSuccess(GspUc10006ExtendResponseBean) or loginFail.
     */
    private SDLoginPresenter loginPresenter;
    /**
     * Asks for the member authentication status by ID number; the answer arrives in
     * onCheckSuccess, which keeps the stored status code current, or in onCheckFail.
     */
    private SDLegalMemberAuthPresenter legalMemberAuthPresenter;
    /**
     * txt_jf starts the points post; txt_mine_auth_status shows the label set by onCheckSuccess,
     * and its enabled state blocks taps while a review is pending.
     */
    private TextView txt_jf, txt_mine_auth_status;

    //用户名
    private TextView txt_name;

    //此Fragment的请求码
    public static final int MineFragmentRequestCode = 1000;
    //设置请求码
    private static final int SETTING_CODE = MineFragmentRequestCode + 2;
    //登录请求码
    public static final int LOGIN_CODE = MineFragmentRequestCode + 3;
    //头像修改请求码
    public static final int PORTRAIT_CODE = MineFragmentRequestCode + 4;

    /**
     * Posts the points request from the txt_jf tap; the result comes back through postJFSuccess or
     * postJFFail.
     */
    private SDJFPresenter sdjfPresenter;

    //获取布局
    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Finds the header views and wires their taps, draws the layout under a transparent status
     * bar, sets up the list and its tap dispatcher, and registers for EventBus. The visibility,
     * event and presenter callbacks later write to the views and adapter assigned here, so they
     * rely on this having run first.
     */
    @Override
    protected void initView(View view) {
        txt_jf = (TextView) view.findViewById(R.id.txt_jf);
        txt_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    // Sends the stored UUID with fixed argument strings. The presenter is read
                    // only when the button is tapped, so init only has to have created it by then.
                    sdjfPresenter.postJF(new GspUc70032RequestBean(SDSharedPreferencesData.getUUID(getContext()), "sign", "2", "SXR00005", "22"));
                } else {
                    showToast("请先登录");
                }
            }
        });
        txt_mine_auth_status = (TextView) view.findViewById(R.id.txt_mine_auth_status);
        txt_mine_auth_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    // Only stored code "1" (approved, as written by onCheckSuccess) opens the
                    // member info route. Every other value, including no stored value at all,
                    // opens the authentication route. While a review is pending, onCheckSuccess
                    // disables this view, so the tap never reaches this listener.
                    if ("1".equals(SDSharedPreferencesData.getLegalMemberStatus(getContext()))) {
                        // Both branches build the address by appending a route name to the same
                        // base front-end address.
                        Intent intentLeagueInfo = new Intent(getActivity(), YnBaseWebViewActivity.class);
                        intentLeagueInfo.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("league_info").toString());
                        startActivity(intentLeagueInfo);
                    } else {
                        Intent intentLeagueInfo = new Intent(getActivity(), YnBaseWebViewActivity.class);
                        intentLeagueInfo.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("league_authentication").toString());
                        startActivity(intentLeagueInfo);
                    }
                } else {
                    showToast("请先登录");
                }
            }
        });
        txt_name = (TextView) view.findViewById(R.id.txt_mine_name);
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts login only when logged out, through mActivity with request code 10086;
                // tapping the name while logged in does nothing.
                if (!UserInfoUtil.isLogin()) {
                    ElderoWeex.intnetLoginForResult(mActivity, 10086);
                }
            }
        });
        iv_head = (CircleImageView) view.findViewById(R.id.iv_mine_head_portrait);
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in, the avatar opens the user info screen with request code 10001; logged
                // out, it starts the same login as the name tap.
                if (UserInfoUtil.isLogin()) {
                    ElderoWeex.intentUserInfoForResult(getActivity(), 10001);
                } else {
                    ElderoWeex.intnetLoginForResult(mActivity, 10086);
                }
            }
        });
        //Android`5.0版本后透明栏
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        //显示布局到整个屏幕，可理解为压在底下，
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //设置点击事件
        //设置按钮
        view.findViewById(R.id.iv_mine_settings).setOnClickListener(this);
        //头像
        iv_head = (CircleImageView) view.findViewById(R.id.iv_mine_head_portrait);
        //RecyclerView设置
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_mine);
        //只能垂直
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Vertical and not reversed, so the groups appear top to bottom in the order setBean adds
        // them.
        recyclerView.setLayoutManager(manager);
        // Created with no data; setNewData in onFragmentFirstVisible fills it.
        adapter = new SdMineFragementAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Dispatches on the visible item name, so each case label must match a name set in setBean
        // exactly. A renamed item falls through to default and does nothing.
        adapter.setOnItemClick(new SdMineFragementAdapter.OnItemClick() {
            @Override
            public void onClick(String title) {
                switch (title) {
                    // Most items follow one pattern: when logged in, open the web route appended
                    // to the shared base address; otherwise show the log-in-first toast.
                    case "我的简历":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentBrief = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentBrief.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("resume").toString());
                            startActivity(intentBrief);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我的荣誉":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentHonor = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentHonor.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("honor").toString());
                            startActivity(intentHonor);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "团员信息":
                        if (UserInfoUtil.isLogin()) {
                            // Reads the code stored by the last onCheckSuccess. "0" asks for
                            // authentication first, "1" opens the member info route, and "2" says
                            // the review is in progress. Any other value, such as none stored yet,
                            // does nothing. Example: a server review status of "0" is stored as
                            // "2", so this tap shows the review toast.
                            String status = SDSharedPreferencesData.getLegalMemberStatus(getContext());
                            if ("0".equals(status)) {
                                showToast("请先进行团员认证");
                            } else if ("1".equals(status)) {
                                Intent intentLeagueInfo = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                intentLeagueInfo.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("league_info").toString());
                                startActivity(intentLeagueInfo);
                            } else if ("2".equals(status)) {
                                showToast("您的团员认证正在火速审核中");
                            }
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "支部信息":
                        if (UserInfoUtil.isLogin()) {
                            // Same status rules as the member info item, but "1" opens the branch
                            // info route.
                            String status = SDSharedPreferencesData.getLegalMemberStatus(getContext());
                            if ("0".equals(status)) {
                                showToast("请先进行团员认证");
                            } else if ("1".equals(status)) {
                                Intent intentLeagueInfo = new Intent(getActivity(), YnBaseWebViewActivity.class);
                                intentLeagueInfo.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("org_info").toString());
                                startActivity(intentLeagueInfo);
                            } else if ("2".equals(status)) {
                                showToast("您的团员认证正在火速审核中");
                            }
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我是志愿者":
                        if (UserInfoUtil.isLogin()) {
                            Intent mineVolunteerIntent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            mineVolunteerIntent.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("volunteer").toString());
                            startActivity(mineVolunteerIntent);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我的捐赠":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentDonate = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentDonate.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("donate").toString());
                            startActivity(intentDonate);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我的赛事":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentMatch = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentMatch.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("match").toString());
                            startActivity(intentMatch);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "社团活动":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentOther = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentOther.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("other_activity").toString());
                            startActivity(intentOther);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我的证照":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentLicense = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentLicense.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("license").toString());
                            startActivity(intentLicense);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "成长轨迹":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentGrowth = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentGrowth.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("growth_track").toString());
                            startActivity(intentGrowth);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我的积分":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentIntegral = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentIntegral.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("integral").toString());
                            startActivity(intentIntegral);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "我的收藏":
                        if (UserInfoUtil.isLogin()) {
                            Intent intentCollect = new Intent(getActivity(), YnBaseWebViewActivity.class);
                            intentCollect.putExtra("url", new StringBuilder().append("https://app.league-portal.example/h5/index.html#/").append("collect").toString());
                            startActivity(intentCollect);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "设置":
                        // Opens the same user info screen as the avatar, but with request code
                        // 10010.
                        if (UserInfoUtil.isLogin()) {
                            ElderoWeex.intentUserInfoForResult(getActivity(), 10010);
                        } else {
                            showToast("请先登录");
                        }
                        break;
                    case "关于我们":
                        // The about page is the only entry that does not require login.
                        startActivity(SDAboutActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // Its @Subscribe methods get their events once the views they fill are found; the base class
        // unregisters it in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps a repeated initView from registering the same
            // subscriber twice, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init() {
        // The fragment is passed as the callback view to all three presenters. The click listeners
        // read these fields only when tapped.
        loginPresenter = new SDLoginPresenter(this);
        //legalMemberAuthPresenter
        legalMemberAuthPresenter = new SDLegalMemberAuthPresenter(this);
        //SDJFPresenter
        sdjfPresenter = new SDJFPresenter(this);
    }

    /**
     * 设置bean
     */
    private SdMineFragmentBean setBean() {
        // Builds four groups in display order: employment with 2 items, organisation with 2,
        // activities with 4 and other functions with 6, 14 items in all. Each item pairs an icon
        // resource with a name, and that name is also the key the dispatcher in initView switches
        // on.
        SdMineFragmentBean bean = new SdMineFragmentBean();
        SdMineFragmentItemBean bean1 = new SdMineFragmentItemBean();
        bean1.setTitle("我的就业");
        SdMineFragmentItemItemBean bean11 = new SdMineFragmentItemItemBean();
        bean11.setImgId(R.mipmap.icon_employment);
        bean11.setName("我的简历");
        SdMineFragmentItemItemBean bean12 = new SdMineFragmentItemItemBean();
        bean12.setImgId(R.mipmap.icon_honor);
        bean12.setName("我的荣誉");
        List<SdMineFragmentItemItemBean> list1 = new ArrayList<>();
        list1.add(bean11);
        list1.add(bean12);
        bean1.setList(list1);
        SdMineFragmentItemBean bean2 = new SdMineFragmentItemBean();
        bean2.setTitle("我的组织");
        SdMineFragmentItemItemBean bean21 = new SdMineFragmentItemItemBean();
        bean21.setImgId(R.mipmap.icon_mem_info);
        bean21.setName("团员信息");
        SdMineFragmentItemItemBean bean22 = new SdMineFragmentItemItemBean();
        bean22.setImgId(R.mipmap.icon_branch_info);
        bean22.setName("支部信息");
        List<SdMineFragmentItemItemBean> list2 = new ArrayList<>();
        list2.add(bean21);
        list2.add(bean22);
        bean2.setList(list2);
        SdMineFragmentItemBean bean3 = new SdMineFragmentItemBean();
        bean3.setTitle("我的活动");
        SdMineFragmentItemItemBean bean31 = new SdMineFragmentItemItemBean();
        bean31.setImgId(R.mipmap.icon_volunteer);
        bean31.setName("我是志愿者");
        SdMineFragmentItemItemBean bean32 = new SdMineFragmentItemItemBean();
        bean32.setImgId(R.mipmap.icon_donation);
        bean32.setName("我的捐赠");
        SdMineFragmentItemItemBean bean33 = new SdMineFragmentItemItemBean();
        bean33.setImgId(R.mipmap.icon_event);
        bean33.setName("我的赛事");
        SdMineFragmentItemItemBean bean34 = new SdMineFragmentItemItemBean();
        bean34.setImgId(R.mipmap.icon_other_activities);
        bean34.setName("社团活动");
        List<SdMineFragmentItemItemBean> list3 = new ArrayList<>();
        list3.add(bean31);
        list3.add(bean32);
        list3.add(bean33);
        list3.add(bean34);
        bean3.setList(list3);
        SdMineFragmentItemBean bean4 = new SdMineFragmentItemBean();
        bean4.setTitle("其他功能");
        SdMineFragmentItemItemBean bean41 = new SdMineFragmentItemItemBean();
        bean41.setImgId(R.mipmap.icon_license);
        bean41.setName("我的证照");
        SdMineFragmentItemItemBean bean42 = new SdMineFragmentItemItemBean();
        bean42.setImgId(R.mipmap.icon_trajectory);
        bean42.setName("成长轨迹");
        SdMineFragmentItemItemBean bean43 = new SdMineFragmentItemItemBean();
        bean43.setImgId(R.mipmap.icon_points);
        bean43.setName("我的积分");
        SdMineFragmentItemItemBean bean44 = new SdMineFragmentItemItemBean();
        bean44.setImgId(R.mipmap.icon_collection);
        bean44.setName("我的收藏");
        SdMineFragmentItemItemBean bean45 = new SdMineFragmentItemItemBean();
        bean45.setImgId(R.mipmap.icon_setting);
        bean45.setName("设置");
        SdMineFragmentItemItemBean bean46 = new SdMineFragmentItemItemBean();
        bean46.setImgId(R.mipmap.icon_sd_aboutus);
        bean46.setName("关于我们");
        List<SdMineFragmentItemItemBean> list4 = new ArrayList<>();
        list4.add(bean41);
        list4.add(bean42);
        list4.add(bean43);
        list4.add(bean44);
        list4.add(bean45);
        list4.add(bean46);
        bean4.setList(list4);
        List<SdMineFragmentItemBean> list = new ArrayList<>();
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        // The order of this list is the order handed to the adapter through setNewData.
        bean.setList(list);
        return bean;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirstVisible comes from the base class. The first showing is handled by
        // onFragmentFirstVisible, so this branch covers later returns to the tab: it refreshes the
        // header and re-checks authentication when logged in.
        if (isVisible && !isFirstVisible) {//判断当前且不是第一次可见
            if (UserInfoUtil.isLogin()) {
                setData();
                Log.e("long", "执行10006");
                LegalMemberAuthRequestBean requestBean = new LegalMemberAuthRequestBean();
                requestBean.setLeagueMemberSfzh(SDSharedPreferencesData.getPapersNumb(getActivity()));
                // The check is keyed by the stored ID number, and its answer lands in
                // onCheckSuccess or onCheckFail.
                legalMemberAuthPresenter.getLegalMemberStatus(requestBean);
            }
        }
    }

    /**
     * Fills the adapter with the fixed menu, shows the login name and, if the user is logged in,
     * requests the authentication status. adapter must already exist, so initView has to run before this.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //设置adapter
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdMineFragmentBean bean = setBean();
                // This is the only place in this class that fills the adapter.
                adapter.setNewData(bean.getList());
                setData();
                if (UserInfoUtil.isLogin()) {
                    LegalMemberAuthRequestBean requestBean = new LegalMemberAuthRequestBean();
                    requestBean.setLeagueMemberSfzh(SDSharedPreferencesData.getPapersNumb(getActivity()));
                    legalMemberAuthPresenter.getLegalMemberStatus(requestBean);
                }
            }
        });
    }

    /**
     * Logged in, it shows the stored login name and leaves the avatar as it is. Logged out, it
     * resets the avatar to the default image but leaves the name text; the logout path in
     * loginSuccess(LoginBean) and clearInfo reset that text instead.
     */
    private void setData() {
        //用户名或默认头像
        if (UserInfoUtil.isLogin()) {
            txt_name.setText(SDSharedPreferencesData.getLoginName(getContext()));
        } else {
            iv_head.setImageResource(R.mipmap.icon_mine_head_default);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the settings icon is routed to this handler from initView, and it only shows an
        // in-development toast.
        switch (v.getId()) {
            case R.id.iv_mine_settings:
                //查看设置
                showToast("开发中");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored: any result that reaches here only refreshes the
        // header through setData.
        super.onActivityResult(requestCode, resultCode, data);
        //注册成功好，显示用户名和默认头像，
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks authentication on every resume while logged in, so a status changed elsewhere
        // updates the label and stored code. It depends on init having created the presenter.
        if (UserInfoUtil.isLogin()) {
            LegalMemberAuthRequestBean requestBean = new LegalMemberAuthRequestBean();
            requestBean.setLeagueMemberSfzh(SDSharedPreferencesData.getPapersNumb(getActivity()));
            legalMemberAuthPresenter.getLegalMemberStatus(requestBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty or null token means logout: both user stores are cleared and the header labels
     * reset to their prompts. Otherwise the token is sent as the ticket in a user-info request,
     * and the flow continues in the interface method of the same name below. EventBus delivers
     * here only by the LoginBean parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginBean bean) {
        String token = bean.getToken();
        if (TextUtils.isEmpty(token)) {
            showToast("退出登录成功");
            SDUserInfoUtil.cleanUserSD(getActivity());
            UserInfoUtil.cleanUser();
            txt_name.setText("请登录");
            txt_mine_auth_status.setText("去认证团员");
        } else {
            GspUc10006ExendRequestBean requestBean = new GspUc10006ExendRequestBean();
            requestBean.setTicketSNO(token);
            loginPresenter.getUserInfo(requestBean);
        }
    }

    @Override
    public void loginSuccess(GspUc10006ExtendResponseBean bean) {
        // Called by the login presenter with the user-info response. Saves the token and user,
        // hands the token on, shows the login name, asks for the authentication status, and
        // finally posts a CloseWebBean with count 1 to whichever subscriber handles it.
        SDUserInfo info = bean.getShandongNaturalUserInfo();
        SDUserInfoUtil.saveUserSD(getActivity(), bean.getToken(), info);
        // Passes the new token to whatever is registered at this router path, under the key
        // "token".
        CCBRouter.getInstance().build("/GASPD/setToken").withString("token", bean.getToken()).go();
        txt_name.setText(info.getLoginname());
        //关闭工程验证界面
        CloseWebBean closeWebBean = new CloseWebBean();
        LegalMemberAuthRequestBean requestBean = new LegalMemberAuthRequestBean();
        requestBean.setLeagueMemberSfzh(SDSharedPreferencesData.getPapersNumb(getActivity()));
        legalMemberAuthPresenter.getLegalMemberStatus(requestBean);
        closeWebBean.setCount(1);
        EventBus.getDefault().post(closeWebBean);
    }

    @Override
    public void loginFail(String type) {
        // Shows the presenter's failure text as is; no stored state or label changes.
        showToast(type);
    }

    @Override
    public void onCheckSuccess(LegalMemberAuthResponseBean bean) {
        // Maps the server review status to the stored code that the menu and label handlers read.
        // No content gives "0", "1" (approved) gives "1", "0" (pending) gives "2", and "2" or "3"
        // (rejected) give "0". Any other review status leaves both the stored code and the label
        // unchanged. Example: content with review status "3" stores "0" and shows the
        // go-to-authenticate label, enabled.
        if (bean.getContent()==null) {
            SDSharedPreferencesData.setLegalMemberStatus(getActivity(), "0");
            txt_mine_auth_status.setText("去认证团员");
            txt_mine_auth_status.setEnabled(true);
        } else if ("1".equals(bean.getContent().getReviewStatus())) { //审核通过
            // This branch does not touch the enabled state, so the label keeps whatever an earlier
            // branch set.
            SDSharedPreferencesData.setLegalMemberStatus(getActivity(), "1");
            txt_mine_auth_status.setText("已认证");
        } else if ("0".equals(bean.getContent().getReviewStatus())) {  //待审核
            // Pending is stored as "2", not "0", because "2" is the value the menu handlers treat
            // as under review. Disabling the label stops it from opening the authentication route
            // again.
            SDSharedPreferencesData.setLegalMemberStatus(getActivity(), "2");
            txt_mine_auth_status.setText("审核中");
            txt_mine_auth_status.setEnabled(false);
        } else if ("2".equals(bean.getContent().getReviewStatus()) || "3".equals(bean.getContent().getReviewStatus())) {  //未通过
            txt_mine_auth_status.setText("去认证团员");
            SDSharedPreferencesData.setLegalMemberStatus(getActivity(), "0");
            txt_mine_auth_status.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearInfo(ClearBean bean) {
        // Only clear tag 1 resets the two labels. Stored user and status data are not touched
        // here, unlike the logout path in loginSuccess(LoginBean).
        if (bean.getClearTag() == 1) {
            txt_mine_auth_status.setText("去认证团员");
            txt_name.setText("请登录");
        }
    }

    @Override
    public void onCheckFail(String type) {
        // A failed check shows the message and keeps the previous stored code and label.
        showToast(type);
    }

    @Override
    public void postJFSuccess(GspUc70032ResponseBean bean) {
        // Shows the sign-in success toast and logs the returned total score; no label on this
        // screen is updated.
        showToast("签到成功");
        Log.e("long", bean.getTotalscore());
    }

    @Override
    public void postJFFail(String type) {

    }
}
