/*
 * Blocks service items that need a higher real-name level than the logged-in user holds. isFit
 * maps the user's level code to a number and compares it with the item's numeric auth grade, and
 * handle only shows a toast asking the user to raise their level.
 */
package com.symetor.fintech.app.productions.sdga.ui.jump;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;

/**
 * 认证等级不够时提示提升认证等级
 */
public class LoadHnAuthLevelServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        if (UserInfoUtil.isLogin()) {
            // Only ServiceInfoResponseNewBean carries an auth grade; any other bean type is logged
            // as an error and never matches.
            if (serviceInfoResponseBean instanceof ServiceInfoResponseNewBean) {
                String authGrade = ((ServiceInfoResponseNewBean) serviceInfoResponseBean).getAuthGrade();
                if (!TextUtils.isEmpty(authGrade)) {
                    // authGrade must be decimal text; Integer.parseInt throws
                    // NumberFormatException for anything else.
                    int itemLvl = Integer.parseInt(authGrade);
                    String userRealLvl = MemoryData.getInstance().getUserInfo().getUserRealLvl();
                    // Codes other than RC03, RC04 and RC05 leave the level at 0, so any item with
                    // a grade of 1 or more matches.
                    int userLvl = 0;
                    // Example: grade "4" with code "RC03" gives 4 > 3, so isFit returns true and
                    // the toast is shown; with "RC05" it gives 4 > 5, which is false.
                    switch (userRealLvl) {
                        case "RC03":
                            userLvl = 3;
                            break;
                        case "RC04":
                            userLvl = 4;
                            break;
                        case "RC05":
                            userLvl = 5;
                            break;
                        default:
                            break;
                    }
                    // 用户认证等级不够
                    return itemLvl > userLvl;
                }
            } else {
                LogUtils.e("list item must extend ServiceInfoResponseNewBean");
            }
        }
        // Logged-out users, other bean types and an empty grade all reach this line, so this
        // presenter does not intercept the item.
        return false;
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        baseActivity.showToast("需提升用户认证等级");
    }
}
