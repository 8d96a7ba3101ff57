/*
 * Fetches a push token for the login and registration flow and gives it to the view along with a
 * type tag supplied by the caller. The tag is kept in a field between the request and its
 * callback. A second call made before the first reply overwrites it, so both replies then carry
 * the newer tag. Failures are only logged, after the base handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.Yypthl00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl00001ReponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPushLoginRegistView;

/**
 * 登陆跟注册公用模块
 *
 */
public class PushLoginRegistPresenter extends GAHttpPresenter<IPushLoginRegistView> {
    private static final int PUSH_CODE = 1001;
    /**
     * Tag from the latest getPushToken call; it is echoed to the view on success and added to the
     * failure log.
     */
    private String type;
    
    public PushLoginRegistPresenter(IPushLoginRegistView view) {
        super(view);
    }
    
    /**
     * 融云token 接口
     */
    public void getPushToken(Yypthl00001RequestBean bean,String type) {
        this.type = type;
        GspUcApiHelper.getInstance().getPushTokenandRed(bean, PUSH_CODE, this);
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case PUSH_CODE:
                mView.getPushToken((Yyphtl00001ReponseBean) result,type);
                break;
        }
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // The parameter type hides the field here, so this.type reads the stored tag and type is
        // the failure type.
        LogUtils.e("rong",this.type+"" + type);
    }
}
