/*
 * Moves a signed-in user between persisted storage, the SDMemoryData singleton and the rest of the
 * app. saveUserSD writes the token and profile fields and then caches the bean. cleanUserSD blanks
 * the token and the in-memory user and posts a ClearBean. isLoginSD decides login state from the
 * stored token alone.
 */
package com.symetor.fintech.app.productions.sdga.util;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.utils.refresh_management.RefreshManagementUtils;
import com.symetor.fintech.app.productions.sdga.bean.ClearBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SDUserInfo;

import org.greenrobot.eventbus.EventBus;

public class SDUserInfoUtil {
    /**
     * Storage is written before the bean is cached, and the account-status refresh is flagged
     * last, once both copies hold the new user. userInfo must be non-null because its getters are
     * called directly.
     */
    public static void saveUserSD(Context context, String token, SDUserInfo userInfo) {
        SDSharedPreferencesData.setToken(context, token);
        SDSharedPreferencesData.setLoginName(context, userInfo.getLoginname());
        SDSharedPreferencesData.setIsAuthUser(context, userInfo.getIsauthuser());
        SDSharedPreferencesData.setMobile(context, userInfo.getMobile());
        SDSharedPreferencesData.setName(context, userInfo.getName());
        SDSharedPreferencesData.setPapersNumb(context, userInfo.getPapersnumber());
        SDSharedPreferencesData.setPapersType(context, userInfo.getPaperstype());
        SDSharedPreferencesData.setUUID(context, userInfo.getUuid());
        SDMemoryData.getInstance().setUserInfo(userInfo);
        RefreshManagementUtils.getInstance().setAccountStatusRefresh();
    }

    /**
     * Only the token is blanked in storage. The other profile entries stay until the next
     * saveUserSD overwrites them, and from this point isLoginSD returns false.
     */
    public static void cleanUserSD(Context context) {
        RefreshManagementUtils.getInstance().setAccountStatusRefresh();
        SDSharedPreferencesData.setToken(context, "");
        SDMemoryData.getInstance().setUserInfo(new SDUserInfo());
        EventBus.getDefault().post(new ClearBean(1));
    }

    public static boolean isLoginSD(Context context) {
        return !TextUtils.isEmpty(SDSharedPreferencesData.getToken(context));
    }

}
