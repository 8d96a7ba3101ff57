/*
 * Shows the personal user's avatar, name, masked ID number and masked phone. The name and ID
 * passed in the intent by AuthToMiddleLevelActivity are preferred over the stored values. At level
 * RC04 or RC05 the face entry is hidden and the title changes. Tapping the registered row builds a
 * GspUc70010RequestBean from the stored cert number and user name, and hands it to
 * ReadyFaceAuthActivity under the key "bean".
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.CircleImageView;

public class PersonAuthRouteActivity extends YnBaseActivity {

    private CircleImageView iv_head_auth;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_auth_title;
    private TextView tv_id_card_no;
    private String name;
    private String idCard;
    /**
     * Kept as a field because onClick reads it after initView has run.
     */
    private UserInfoResponseBean userInfoResponseBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_route_personl;
    }

    @Override
    protected void initView() {
        userInfoResponseBean = MemoryData.getInstance().getUserInfo();
        // These extras are set only when this screen is opened from AuthToMiddleLevelActivity.
        // Otherwise they are null and the stored user info is used instead.
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        iv_head_auth = (CircleImageView) findViewById(R.id.iv_head_auth);
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        String imgUrl = userInfoResponseBean.getPicPath() + "&C-Dynamic-Password-Foruser=" + token + "&Referer=https://zwfw.yn.gov.cn";
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.wode_header)
                .placeholder(R.mipmap.wode_header)
                .override(50, 0);
        LogUtils.d("IMG", "onResume: "+ userInfoResponseBean.getPicPath());
        Glide.with(this).load(imgUrl).apply(options).into(iv_head_auth);
        tv_auth_title = (TextView) findViewById(R.id.tv_auth_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id_card_no = (TextView) findViewById(R.id.tv_id_card_no);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // The constant comes first in each equals, so a null level counts as not verified and the
        // face entry stays visible.
        if ("RC04".equals(userInfoResponseBean.getUserRealLvl()) || "RC05".equals(userInfoResponseBean.getUserRealLvl())) {
            findViewById(R.id.ll_middle_to_face).setVisibility(View.GONE);
            tv_auth_title.setText("实人用户");
        }

        tv_name.setText(TextUtils.isEmpty(name) ? userInfoResponseBean.getName() : name);
        String card = "";
        if (TextUtils.isEmpty(idCard)) {
            card = userInfoResponseBean.getCertNo();
        } else {
            card = idCard;
        }
        // Only IDs of 18 or more characters are masked, for example "110101199001011234" becomes
        // "110101****1234". Shorter values are shown as they are. card must not be null, so either
        // the intent ID or the stored cert number has to be present.
        if (card.length() > 17) {
            int cardlength = card.length();
            card = card.substring(0, 6) + "****" + card.substring(cardlength - 4,cardlength);
        }
        tv_id_card_no.setText(card);
        String phoneNumberStr = userInfoResponseBean.getPhone();
        if (!StringUtil.isEmpty(phoneNumberStr, true)) {
            // Keeps the first three characters and everything from index 7, for example
            // "13812345678" becomes "138****5678". The value needs at least 7 characters or
            // substring throws.
            phoneNumberStr = phoneNumberStr.substring(0, 3) + "****" + phoneNumberStr.substring(7);
            tv_phone.setText(phoneNumberStr);
        } else {
            // When StringUtil reports the value as empty, it is shown unchanged.
            tv_phone.setText(phoneNumberStr);
        }

        findViewById(R.id.ll_auth_to_middle_level).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The stored cert number is used here, not the ID passed in the intent; the fixed codes
        // are passed as they stand.
        GspUc70010RequestBean gspUc70010RequestBean = new GspUc70010RequestBean(
                "07",
                "00",
                userInfoResponseBean.getCertNo(),
                "00",
                userInfoResponseBean.getUserName(),
                "CHINA",
                "",
                ""
        );
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", gspUc70010RequestBean);
        startActivity(ReadyFaceAuthActivity.class, bundle);
    }
}
