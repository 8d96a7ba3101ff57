/*
 * Shows the authentication hub with four entry rows, asks the server for the user's authentication
 * state on every resume, and routes taps by that state. initVariables registers with EventBus and
 * builds the presenter, and onResume sends the query. onAuthQueryStateSuccess caches the returned
 * status codes into fields that onClick later reads, updates status icons and posts an AuthenBean.
 * Any AuthenBean carrying "已认证", including the one this screen posts itself, makes isAuthen finish
 * the activity. The subscription lasts from initVariables until onDestroy.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthQueryStatePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryStateView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthActivity extends GABaseActivity implements IAuthQueryStateView {

    private RelativeLayout rl_country, rl_province, rl_laywer, rl_artification;
    /**
     * Stays empty until initVariables reads the login account id, and the query in onResume sends
     * whatever this holds.
     */
    private String user_id = "";
    private AuthQueryStatePresenter authQueryStatePresenter;
    private String realname;
    private String applytype;
    /**
     * is_auth and certification hold the two-character status codes from the last query and are
     * null before the first response. With certification null, a tap on the artificial row opens
     * nothing.
     */
    private String is_auth;
    private String certification;
    private String auth_type;
    private GspUc99008ResponseBean.YMC ymc;
    private String ID;
    private ImageView img_auth_artification, img_auth_laywer, img_auth_country, img_auth_province;
    private int userType;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_for_corp;
    }

    @Override
    protected void initView() {
        CommonToolBar toolBar = (CommonToolBar) findViewById(R.id.toolbar_for_auth);
        rl_country = (RelativeLayout) findViewById(R.id.rl_auth_country);
        rl_province = (RelativeLayout) findViewById(R.id.rl_auth_province);
        rl_laywer = (RelativeLayout) findViewById(R.id.rl_auth_laywer);
        rl_artification = (RelativeLayout) findViewById(R.id.rl_auth_artification);

        // Each row uses this activity as its listener, and onClick tells the rows apart by view
        // id.
        rl_country.setOnClickListener(this);
        rl_province.setOnClickListener(this);
        rl_laywer.setOnClickListener(this);
        rl_artification.setOnClickListener(this);

        img_auth_artification = (ImageView) findViewById(R.id.img_auth_artification_status);
        img_auth_country = (ImageView) findViewById(R.id.img_auth_county_status);
        img_auth_province = (ImageView) findViewById(R.id.img_auth_laywer_status);
        img_auth_laywer = (ImageView) findViewById(R.id.img_auth_laywer_status);
        // For one particular tenancy id, only the country row stays visible. The null checks skip
        // the test when MemoryData holds no tenancy yet.
        if (MemoryData.getInstance() != null && MemoryData.getInstance().getTenancyId() != null) {
            if ("410500000000".equals(MemoryData.getInstance().getTenancyId())) {
                rl_province.setVisibility(View.GONE);
                rl_laywer.setVisibility(View.GONE);
                rl_artification.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initVariables() {
        // Registration must happen before onAuthQueryStateSuccess posts, so that isAuthen receives
        // this screen's own "已认证" event. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        user_id = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        userType = MemoryData.getInstance().getUserInfo().getUser_Type();
        authQueryStatePresenter = new AuthQueryStatePresenter(this);
    }

    @Override
    protected void onResume() {
        // The query runs on every resume, so returning from a sub-flow refreshes the status codes
        // and icons before the next tap.
        super.onResume();
        GspUC99008RequestBean bean=new GspUC99008RequestBean(user_id);
        authQueryStatePresenter.manualAuth(bean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Once the last response had is_auth "01", every row only shows a toast. Any other value,
        // including null before the first response, lets the rows open their flows.
        if ("01".equals(is_auth)) {
            showToast("已认证");
        } else {
            Bundle bd = new Bundle();
            if (id == R.id.rl_auth_country) {
                bd.putString("type","country");
                startActivity(CorporateActivity.class, bd);
            } else if (id == R.id.rl_auth_province) {
                bd.putString("type","province");
                startActivity(CorporateActivity.class, bd);
            } else if (id == R.id.rl_auth_laywer) {
                bd.putString("type","laywer");
                startActivity(CorporateActivity.class, bd);
            } else if (id == R.id.rl_auth_artification) {
                // The artificial row branches on certification. "00", "01" and "02" open the
                // status screen and pass the code as the "status" extra, "03" opens the input
                // screen with type "0", and any other value opens nothing.
                if ("00".equals(certification)) {
                    bd.putString("status", "00");
                    startActivity(ArtificalAuthenStatusActivity.class, bd);
                } else if ("01".equals(certification)) {
                    bd.putString("status", "01");
                    //自然人认证信息
                    startActivity(ArtificalAuthenStatusActivity.class, bd);
                } else if ("02".equals(certification)) {
                    bd.putString("status", "02");
                    // When the response carried no ymc, the status screen gets no "applySuggeuest"
                    // extra.
                    if (ymc != null) {
                        bd.putString("applySuggeuest", ymc.getApplySuggeuest());
                    }
                    //如果失败,应该有失败原因
                    startActivity(ArtificalAuthenStatusActivity.class, bd);
                } else if ("03".equals(certification)) {
                    bd.putString("type","0");
                    startActivity(ArtificialAuthenActivity.class, bd);
                }
            }
        }
    }


    @Override
    public void onAuthQueryStateSuccess(GspUc99008ResponseBean bean) {
        // All five fields are overwritten by each response, so onClick always acts on the most
        // recent one.
        certification = bean.getCertification_flag();
        is_auth = bean.getIs_auth();
        applytype = bean.getApplytype();
        ymc = bean.getYmc();
        auth_type = bean.getAuth_type();
        // The "已认证" post reaches isAuthen and closes this screen. Of the auth_type codes, only
        // "03" (artificial icon) and "04" change an icon.
        if ("01".equals(is_auth)) {
            EventBus.getDefault().post(new AuthenBean("已认证"));
            if ("01".equals(auth_type)) {
                //暂无

            } else if ("02".equals(auth_type)) {

            } else if ("03".equals(auth_type)) {
                img_auth_artification.setImageResource(R.drawable.icon_authen_success);
            } else if ("04".equals(auth_type)) {
                img_auth_laywer.setImageResource(R.drawable.icon_authen_success);
            } else if ("05".equals(auth_type)) {

            } else if ("06".equals(auth_type)) {

            }
        } else if (StringUtil.isEmpty(is_auth, true) || "00".equals(is_auth)) {
            if ("00".equals(certification)) {
                img_auth_artification.setImageResource(R.drawable.icon_authening);
                EventBus.getDefault().post(new AuthenBean("未认证"));
            } else if ("01".equals(certification)) {
                img_auth_artification.setImageResource(R.drawable.icon_authen_success);
                EventBus.getDefault().post(new AuthenBean("已认证"));
            } else if ("02".equals(certification)) {
                img_auth_artification.setImageResource(R.drawable.icon_fail);
                EventBus.getDefault().post(new AuthenBean("未认证"));
            } else if ("03".equals(certification)) {
                // Setting is_auth to "00" keeps onClick on its normal path, because onClick only
                // treats "01" specially.
                is_auth = "00";
                EventBus.getDefault().post(new AuthenBean("未认证"));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAuthen(AuthenBean bean) {
        if (bean.getMessage().equals("已认证")) {
            finish();
        }
    }

}
