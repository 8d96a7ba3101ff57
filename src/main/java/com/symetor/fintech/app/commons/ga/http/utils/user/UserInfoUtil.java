/*
 * Keeps the session in two stores: string values sent through CCBRouter to "/GASPD/set…" paths,
 * and the whole UserInfoResponseBean handed to MemoryData. saveUser writes the token and account
 * fields, and the four-argument form adds access token, uuid and user type. cleanUser blanks
 * several of those paths, and isLogin reads the token back through "/GASPD/getToken".
 */
package com.symetor.fintech.app.commons.ga.http.utils.user;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.utils.refresh_management.RefreshManagementUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class UserInfoUtil {
    /**
     * userInfoBean must not be null: the token is routed before the first getter call, so a null
     * bean leaves the token stored and then throws NullPointerException. The account path receives
     * the loginNo value, not a separate field.
     */
    public static void saveUser(String token, UserInfoResponseBean userInfoBean) {
        CCBRouter.getInstance().build("/GASPD/setToken").withString("token",token).go();
        CCBRouter.getInstance().build("/GASPD/setLoginNo").withString("loginNo",userInfoBean.getLoginNo()).go();
        CCBRouter.getInstance().build("/GASPD/setAccountType").withString("accountType",userInfoBean.getAcctType()).go();

        CCBRouter.getInstance().build("/GASPD/setLoginAccountId").withString("loginAccountId",userInfoBean.getLoginAccountId()).go();
        CCBRouter.getInstance().build("/GASPD/setAccount").withString("account",userInfoBean.getLoginNo()).go();
        MemoryData.getInstance().setUserInfo(userInfoBean);
        RefreshManagementUtils.getInstance().setAccountStatusRefresh();
    }

    /**
     * The two-argument save runs first, so MemoryData and the refresh flag change before
     * accessToken and uuid are written. loginNo, loginAccountId and account are then sent again
     * with the same values, and userType gets acctType.
     */
    public static void saveUser(String token, UserInfoResponseBean userInfoBean, String accessToken, String uuid) {
        saveUser(token, userInfoBean);
        CCBRouter.getInstance().build("/GASPD/setAccessToken").withString("accessToken",accessToken).go();
        CCBRouter.getInstance().build("/GASPD/setUuid").withString("uuid",uuid).go();
        CCBRouter.getInstance().build("/GASPD/setLoginNo").withString("loginNo",userInfoBean.getLoginNo()).go();
        CCBRouter.getInstance().build("/GASPD/setLoginAccountId").withString("loginAccountId",userInfoBean.getLoginAccountId()).go();
        CCBRouter.getInstance().build("/GASPD/setAccount").withString("account",userInfoBean.getLoginNo()).go();
        CCBRouter.getInstance().build("/GASPD/setUserType").withString("userType",userInfoBean.getAcctType()).go();
    }

    /**
     * The refresh flag is raised before clearing, and loginAccountId, account and userType are not
     * blanked here.
     */
    public static void cleanUser() {
        RefreshManagementUtils.getInstance().setAccountStatusRefresh();
        
        CCBRouter.getInstance().build("/GASPD/setToken").withString("token","").go();
        CCBRouter.getInstance().build("/GASPD/setLoginNo").withString("loginNo","").go();
        CCBRouter.getInstance().build("/GASPD/setAccountType").withString("accountType", "").go();
        
        CCBRouter.getInstance().build("/GASPD/setAccessToken").withString("accessToken","").go();
        CCBRouter.getInstance().build("/GASPD/setUuid").withString("uuid","").go();
        MemoryData.getInstance().setUserInfo(new UserInfoResponseBean());
    }

    /**
     * A null or empty token gives false. The routed value is cast to String, so any other type
     * throws ClassCastException.
     */
    public static boolean isLogin() {
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        return !TextUtils.isEmpty(token);
    }
}
