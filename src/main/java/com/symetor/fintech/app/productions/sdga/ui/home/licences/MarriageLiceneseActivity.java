/*
 * Shows one card passed in as the "data" CardBean extra: its name, whether it is bound, and a
 * background image. Tapping the state row queries the licence service with the card type and the
 * user's id card. If the card has no number, the result opens BindingInfoActivity; otherwise it
 * opens a web view of the first record. The activity registers with EventBus in initView and
 * unregisters in onDestroy. A refresh event queries user info again.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.ElmsApiApp0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiApp0001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.LicenseQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseQueryView;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.NewsDetailWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarriageLiceneseActivity extends YnBaseActivity implements
        LicenseQueryView,IUserQueryView{

    private CommonToolBar titleBar;
    private TextView tv_state, tv_name, tv_state_hint;
    private LicenseQueryPresenter queryPresenter;
    private RequestOptions options;

    private ImageView mrl_bg;
    /**
     * Card from the intent; its card number decides between the bind and view paths, and its type
     * goes into every query.
     */
    private CardBean bean;
    private UserQueryPresenter cardpresenter;
    private boolean isRefresh;

    @Override
    protected int getLayout() {
        return R.layout.activity_marriage_licenese;
    }

    @Override
    protected void initView() {
        titleBar = (CommonToolBar) findViewById(R.id.tv_titlebar);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_state_hint = (TextView) findViewById(R.id.tv_state_hint);
        mrl_bg = (ImageView) findViewById(R.id.iv_bg);
        // The default icon is shown both while loading and on failure.
        options = new RequestOptions()
                .error(R.mipmap.default_icon)
                .placeholder(R.mipmap.default_icon);
        // setText runs only after the views above are found, because it writes into them.
        if (getIntent() != null) {
             bean = (CardBean) getIntent().getSerializableExtra("data");
            setText(bean);
        }
        // Paired with the unregister in onDestroy, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().register(this);
        queryPresenter = new LicenseQueryPresenter(this);
        cardpresenter = new UserQueryPresenter(this);
        // The result arrives in userQueryHttpSuccess or userQueryHttpFail.
        cardpresenter.queryUserInfo();

        findViewById(R.id.ll_state).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // Despite its name, this is the request: the certificate type comes
                            // from the card and the holder code from the logged-in user's id card.
                            ElmsApiApp0001RequestBean responseBean = new ElmsApiApp0001RequestBean();
                            responseBean.setCertificateTypeCode(bean.getCardType());
                            responseBean.setCertificateHolderCode(MemoryData.getInstance().getUserInfo().getIdcard());
                            // The result arrives in getApp0001Data.
                            queryPresenter.getElmsApp0001(responseBean);
                    }
                }
        );
    }

    @Override
    public void userQueryHttpSuccess(GspUc10003ResponseBean responseBean) {

    }

    @Override
    public void userQueryHttpFail(String content) {

    }

    @Override
    public void getApp0001Data(ElmsApiApp0001ResponseBean bean) {
        // The parameter bean is the service response, while this.bean is the card from the intent;
        // a null response is ignored.
        if (bean != null ) {
                // An empty card number means the card is not bound yet, so the first record's
                // certificate number is passed on to the binding screen.
                if (TextUtils.isEmpty(this.bean.getCardNo())) {
                    if(bean.getDataList() != null && bean.getDataList().size() > 0){
                        Intent intent = new Intent(this, BindingInfoActivity.class);
                        intent.putExtra("type", this.bean.getCardType());
                        // Only the first record of the list is used.
                        intent.putExtra("prov_staff_id", bean.getDataList().get(0).getCERTIFICATE_NUMBER());
                        startActivity(intent);
                    }else{
                        showToast("你没有上传相关证照图片");
                    }
                } else{
                    // A bound card opens the first record's VIEW_URL in a web view, titled "证照详情"
                    // (licence details).
                    if (bean.getDataList() != null && bean.getDataList().size() > 0)
                        startActivity(new Intent(this, NewsDetailWebViewActivity.class)
                                .putExtra("url",bean.getDataList().get(0).getVIEW_URL())
                                .putExtra("type", this.bean.getCardType())
                                .putExtra("title","证照详情"));
                    else {
                        showToast("你没有上传相关证照图片");
                    }
                }
        }
    }

    // Called when a BindTypeRefreshBean is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BindTypeRefreshBean refresh) {
        // Only a true refresh flag triggers a new user-info query; the null check covers events
        // that arrive before the presenter exists.
        if (refresh.getRefresh()) {
            isRefresh = true;
            if (cardpresenter != null) {
                cardpresenter.queryUserInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void setText(CardBean bean) {
        // An empty or null card number shows "立即绑定" (bind now) and an "is not bound" hint; any
        // other value shows "立即查看" (view now) and a "bound" hint.
        if (TextUtils.isEmpty(bean.getCardNo())) {
            ViewSetValueUtil.setText(tv_state,"立即绑定");
            ViewSetValueUtil.setText(tv_state_hint, "您的" + bean.getCardName() + "还没有绑定");
        } else{
            ViewSetValueUtil.setText(tv_state,"立即查看");
            ViewSetValueUtil.setText(tv_state_hint, "您的" + bean.getCardName() + "已经绑定");
        }

        // The card name serves as both the toolbar title and the name label.
        titleBar.setTitleText(bean.getCardName());
        ViewSetValueUtil.setText(tv_name, bean.getCardName());
        Glide.with(this).load(bean.getPicUrl()).apply(options).into(mrl_bg);
    }
}
