/*
 * Shows a web page or HTML text chosen by the type extra, and in one mode lets the user unbind a
 * card. initView takes one of three paths. A home entry loads intent_url as a URL for "00" or as
 * HTML for "01". Type "1" loads the memo of a passed GspFsx11005ResponseBean as HTML, or its link
 * URL if the memo is empty. Any other type is used as a card type: it loads the url extra and adds
 * an unbind text to the toolbar, which leads through a confirm dialog to untied, the presenter
 * request, and unBindingHttpSuccess.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10103RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.UnbundlingPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUnbundlingView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.BindTypeRefreshBean;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailWebViewActivity extends YnBaseWebViewActivity implements IUnbundlingView {

    private String url;
    private CommonToolBar titleBar;
    private String title = "";
    private GspFsx11005ResponseBean gspFsx11005ResponseBean;
    private String type;


    private UnbundlingPresenter unbundlingPresenter;

    private Bundle bundle;

    @Override
    protected void initView() {
        super.initView();

        titleBar = (CommonToolBar) findViewById(R.id.toolbar);

        bundle = getIntent().getExtras();

        if (bundle != null) {



            type = bundle.getString("type");

            // Checking isEmpty first means a null type skips this branch, and the same type string
            // serves as the card type in the last branch.
            if (!TextUtils.isEmpty(type) && type.equals("HomeFragment")) {
                String intent_url = bundle.getString("intent_url", "");
                String intent_type_url = bundle.getString("intent_type_url", "");

                if (TextUtils.isEmpty(intent_type_url) || TextUtils.isEmpty(intent_url)) {
                    // Returning here also skips reading the title extra, so a home entry with a
                    // missing URL or content type loads nothing and sets no title.
                    return;
                }
                // A content type other than 00 or 01 loads nothing.
                if (intent_type_url.equals("00")) {
                    // 00 url
                    baseWebView.loadUrl(intent_url);
                } else if (intent_type_url.equals("01")) {
                    // 01 html
                    baseWebView.getSettings().setUseWideViewPort(false);  //将图片调整到适合webview的大小
                    // With a null base URL the WebView uses about:blank, so relative links in the
                    // HTML have no base.
                    baseWebView.loadDataWithBaseURL(null, intent_url, "text/html", "utf-8", null);
                }
            }
            else  if ("1".equals(type)) { //图文
                gspFsx11005ResponseBean = (GspFsx11005ResponseBean) bundle.getSerializable("GspFsx11005ResponseBean");
                url = gspFsx11005ResponseBean.getDate().getGet_memo();
                // A non-empty memo is shown as HTML; otherwise the item's link URL is loaded
                // instead.
                if (StringUtil.isNotEmpty(url,true)) {
                    baseWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                } else {
                    baseWebView.loadUrl(gspFsx11005ResponseBean.getDate().getLink_url());
                }
            }else {  //解绑
                url = getIntent().getStringExtra("url");
                // The presenter is created only in this branch, which is also the only one that
                // wires the right text click, so untied can run only after the presenter exists.
                unbundlingPresenter = new UnbundlingPresenter(this);
                baseWebView.loadUrl(url);
                titleBar.setRightMenuText("解绑");
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setOnRightTextClickListener(view -> showYesOrNoDialog());
            }
            title = getIntent().getStringExtra("title");
        }

        if (StringUtil.isNotEmpty(title, true))
            setToolBarTitle(title);


    }

    private void showYesOrNoDialog() {
        // Only a positive answer unbinds; a negative answer leaves the binding as it is.
        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(NewsDetailWebViewActivity.this, "温馨提示", "确定要解除绑定？", (requestCode, isPositive) -> {
            if (isPositive) {
                untied();
            }
        });
        yesOrNoDialog.show();

    }

    /**
     * 解绑
     */
    private void untied() {
        String ID = "";
        String carno = "";
        List<CardBean> cardBeanList = MemoryData.getInstance().getUserInfo().getUcBindCardList();
        // The first bound card whose card type equals type supplies ID and card number. If none
        // matches, both stay empty strings and the request is still sent.
        for (int i = 0; i < cardBeanList.size(); i++) {
            CardBean cardBean = cardBeanList.get(i);
            //找到对应
            if (type.equals(cardBean.getCardType())) {
                ID = cardBean.getiD();
                carno = cardBean.getCardNo();
                break;
            }
        }

        GspUc10103RequestBean requestBean = new GspUc10103RequestBean();
        requestBean.setCardType(type);
        requestBean.setID(ID);
        requestBean.setCardNo(carno);
        requestBean.setAcctType(MemoryData.getInstance().getUserInfo().getAcctType());
        requestBean.setOperateType("unBinding");
        // Request code 1 is passed along, and unBindingHttpSuccess does not read it.
        unbundlingPresenter.unbundling(requestBean, 1);

    }

    @Override
    public void unBindingHttpSuccess(int requestCode, GspUc10103ResponseBean responseData) {
        // A null response shows no toast and keeps the page open.
        if (responseData != null) {
            showToast("解绑成功");
            BindTypeRefreshBean bindTypeRefreshBean = new BindTypeRefreshBean();
            bindTypeRefreshBean.setRefresh(true);
            // The event goes to the default EventBus, so any subscriber to BindTypeRefreshBean
            // receives it, and then finish closes this screen.
            EventBus.getDefault().post(bindTypeRefreshBean);
            finish();
        }
    }
}
