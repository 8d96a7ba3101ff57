/*
 * Shows the signed-in user's avatar and contact mobile from the in-memory user info, and opens
 * AuthToMiddleLevelActivity when the registered row is tapped. In initView the avatar URL is built
 * from the stored picture path plus a token fetched through the router and a referer parameter,
 * then loaded by Glide.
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

public class AuthRouteActivity extends YnBaseActivity {

    private TextView tv_phone;
    private CircleImageView iv_head_auth;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_route;
    }

    @Override
    protected void initView() {
        iv_head_auth = (CircleImageView) findViewById(R.id.iv_head_auth);
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        UserInfoResponseBean userInfoResponseBean = MemoryData.getInstance().getUserInfo();
        // The extra parameters are joined with "&", so they are added to whatever query text the
        // picture path already carries.
        String imgUrl = userInfoResponseBean.getPicPath() + "&C-Dynamic-Password-Foruser=" + token + "&Referer=https://zwfw.yn.gov.cn";
        // Both the placeholder and the error image use the default header, so the avatar slot is
        // never blank while loading or after a failed load.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.wode_header)
                .placeholder(R.mipmap.wode_header)
                .override(50, 0);
        LogUtils.d("IMG", "onResume: "+ userInfoResponseBean.getPicPath());
        Glide.with(this).load(imgUrl).apply(options).into(iv_head_auth);

        findViewById(R.id.ll_auth_to_middle_level).setOnClickListener(this);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_phone.setText(userInfoResponseBean.getContactMobile());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only one view registers this listener, so after the base handling every click opens the
        // middle-level form.
        startActivity(AuthToMiddleLevelActivity.class);
    }

}
