/*
 * Loads the user's information, including the list of bound cards, for the IUserQueryView.
 * queryUserInfo reads the login token through the router path "/GASPD/getToken". With a token it
 * sends request 10003 and the response arrives in onHttpSuccess; without one it builds a local
 * response of seven card entries that carry names only and delivers it straight to the view. Both
 * paths end in userQueryHttpSuccess, so the view receives the same shape either way.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.CardBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.ArrayList;
import java.util.List;

/**
 *用户信息P层
 */
public class UserQueryPresenter extends GAHttpPresenter<IUserQueryView> {

    public UserQueryPresenter(IUserQueryView view) {
        super(view);
    }

    /**
     * 获取用户信息 开始
     */
    public void queryUserInfo() {
        //去请求token里面的数据
        GspUc10003RequestBean cardrequest = new GspUc10003RequestBean();
        // The router value is cast to String; a non-String value would throw ClassCastException,
        // while null is treated below as empty.
        String token =(String)CCBRouter.getInstance().build("/GASPD/getToken").value();
        // The token is set as the login number before the branch, even when it is empty and no
        // request is sent.
        cardrequest.setLoginNo(token);
        //发送请求
        if (TextUtils.isEmpty(token)) {
            // Without a token no network call is made; a placeholder response is built so the view
            // can still show the card list.
            GspUc10003ResponseBean gspUc10003ResponseBean = new GspUc10003ResponseBean();
            UserInfoResponseBean responseDateBean = new UserInfoResponseBean();
            List<CardBean> list = new ArrayList<>();
            CardBean carddata01 = new CardBean();
            CardBean carddata02 = new CardBean();
            CardBean carddata03 = new CardBean();
            CardBean carddata04 = new CardBean();
            CardBean carddata05 = new CardBean();
            CardBean carddata06 = new CardBean();
            CardBean carddata07 = new CardBean();

            carddata07.setCardName("身份证网证");
            carddata01.setCardName("电子社保卡");
            carddata06.setCardName("医保电子凭证");
            carddata02.setCardName("电子驾驶证");
            carddata04.setCardName("电子行驶证");
            carddata03.setCardName("住房公积金");
            carddata05.setCardName("电子结婚证");

            // Insertion order decides what the view receives: carddata07, 01, 06, 02, 04, 03, 05,
            // so carddata07 comes first and carddata05 last.
            list.add(carddata07);
            list.add(carddata01);
            list.add(carddata06);
            list.add(carddata02);
            list.add(carddata04);
            list.add(carddata03);
            list.add(carddata05);

            responseDateBean.setUcBindCardList(list);
            gspUc10003ResponseBean.setUserInfo(responseDateBean);
            // Only this branch checks for a null view.
            if (mView != null) {
                mView.userQueryHttpSuccess(gspUc10003ResponseBean);
            }
        }else {
            // Request code 0 is passed; onHttpSuccess does not look at the code.
            GspUcApiHelper.getInstance().gspUc10003(cardrequest, 0, this);
        }
    }
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Every success is cast to GspUc10003ResponseBean, whatever the request code.
        GspUc10003ResponseBean responseBean = (GspUc10003ResponseBean) result;
        mView.userQueryHttpSuccess(responseBean);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {

        // Base failure handling is not called; the failure text goes straight to the view.
        mView.userQueryHttpFail(type);
    }
/**
 * 获取用户信息 结束
 */

}
