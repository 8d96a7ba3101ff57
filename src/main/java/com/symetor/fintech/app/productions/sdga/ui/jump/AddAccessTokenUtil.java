/*
 * Builds an affair URL for a service by fetching an access token through the router path and
 * joining it as an accessToken query parameter with "&".
 */
package com.symetor.fintech.app.productions.sdga.ui.jump;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class AddAccessTokenUtil {

    /**
     * 在url地址后面加上accessToken
     */
    public static String addAccessTokenUrl(ServiceInfoResponseBean bean) {
        String accessToken = (String) CCBRouter.getInstance().build("/GASPD/getAccessToken").value();
        return bean.generateAffairUrl() + "&accessToken=" + accessToken;
    }
}
