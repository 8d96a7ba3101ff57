/*
 * Shows one button that launches a WeChat mini program through the WeChat open SDK. On each tap it
 * creates an API handle for the app id, fills a launch request with the mini program id and type,
 * and sends it. init does nothing.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BirdFragment extends YnBaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_bird;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.btn_bird).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                // A new API handle is created on every tap and is not kept in a field.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), id);

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.miniprogramType =  0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });
    }
    @Override
    protected void init() {

    }
}
