/*
 * Shows a legal-person user's avatar, name, company and mobile from the in-memory user info. At
 * level RC04 it hides the face entry and changes the title. Tapping the registered row opens
 * ReadyFaceAuthActivity. The avatar is loaded the same way as on the other route screens: the
 * picture path plus a router token and a referer parameter, with the default header as placeholder
 * and error image.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity.auth;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.CircleImageView;

public class LegalAuthRouteActivity extends YnBaseActivity {

    private CircleImageView iv_head_auth;
    private TextView legal_tv_company;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_auth_title;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_route_legal;
    }

    @Override
    protected void initView() {
        UserInfoResponseBean userInfoResponseBean = MemoryData.getInstance().getUserInfo();
        iv_head_auth = (CircleImageView) findViewById(R.id.iv_head_auth);
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        // getUserInfo must not return null here, because the bean is used to build this URL before
        // the null check further down.
        String imgUrl = userInfoResponseBean.getPicPath() + "&C-Dynamic-Password-Foruser=" + token + "&Referer=https://zwfw.yn.gov.cn";
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.wode_header)
                .placeholder(R.mipmap.wode_header)
                .override(50, 0);
        LogUtils.d("IMG", "onResume: "+ userInfoResponseBean.getPicPath());
        Glide.with(this).load(imgUrl).apply(options).into(iv_head_auth);
        tv_auth_title = (TextView) findViewById(R.id.legal_tv_title);
        legal_tv_company = (TextView) findViewById(R.id.legal_tv_company);
        tv_name = (TextView) findViewById(R.id.legal_tv_name);
        tv_phone = (TextView) findViewById(R.id.legal_tv_phone);
        if (userInfoResponseBean != null) {
            // At level RC04, the face entry is hidden and the title is changed.
            // getUserRealLvl must be non-null here or equals throws.
            if (userInfoResponseBean.getUserRealLvl().equals("RC04")) {
                findViewById(R.id.ll_legal_face).setVisibility(View.GONE);
                tv_auth_title.setText("实人法人");
            }
        }
        // setText with a null field shows empty text, so missing name, company or mobile values
        // leave their labels blank.
        tv_name.setText(userInfoResponseBean.getName());
        legal_tv_company.setText(userInfoResponseBean.getCorpName());
        tv_phone.setText(userInfoResponseBean.getUserMobile());
        findViewById(R.id.ll_auth_to_middle_level).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Unlike PersonAuthRouteActivity, this screen passes no request bundle when it opens the
        // face screen.
        startActivity(ReadyFaceAuthActivity.class);
    }
}
