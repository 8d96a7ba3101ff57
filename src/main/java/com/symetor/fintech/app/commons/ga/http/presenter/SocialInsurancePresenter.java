/*
 * Presenter that sends each of ten management-service requests through the GspMngApiHelper
 * singleton and routes each successful reply back to the matching get...Data method of
 * IsocialInsuranceView. Each call passes this presenter as the callback, together with one of the
 * TYPE_ request codes. The request code is the only link between a call and its reply, so a
 * getGspMng method and its case in onHttpSuccess must use the same constant. The 30053 query also
 * stores a caller-supplied type string in a field, and that string is handed back with the reply.
 * Failures go straight to the base presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng17004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19040RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30049RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30050RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30052RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng30053RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng60019RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng90056RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng17004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19040ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30049ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30050ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30052ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng30053ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60019ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng90056ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IsocialInsuranceView;

import java.util.List;

public class SocialInsurancePresenter extends GAHttpPresenter<IsocialInsuranceView> {

    /**
     * Request codes that come back into onHttpSuccess; they must stay distinct because the switch
     * picks the reply handler by value alone. The numbering has gaps (8 and 10 are not used here)
     * and does not follow the order of the methods.
     */
    public static final int TYPE_30050 = 0;
    public static final int TYPE_30053 = 1;
    public static final int TYPE_30052 = 2;
    public static final int TYPE_60019 = 3;
    public static final int TYPE_90056 = 4;
    public static final int TYPE_30049 = 5;
    public static final int TYPE_19040 = 6;
    public static final int TYPE_19036 = 7;
    public static final int TYPE_17004 = 9;
    public static final int TYPE_19021 = 11;

    /**
     * Tag from the latest getGspMng30053 call, forwarded with its reply. It holds one value at a
     * time, so a second call made before the first reply arrives overwrites it.
     */
    private String type;

    public SocialInsurancePresenter(IsocialInsuranceView iView) {
        super(iView);
    }

    /***
     * 查询业务代办信息
     * @param bean
     */
    public void getGspMng30053(GspMng30053RequestBean bean, String type) {
        // Stored before the request is sent, so the value is already in place when onHttpSuccess
        // forwards it to get30053Data.
        this.type = type;
        // Each getGspMng method works the same way: it hands the bean, its own TYPE_ code and this
        // presenter to the helper singleton and does nothing else until the reply.
        GspMngApiHelper.getInstance().gspMng30053(bean, TYPE_30053, this);
    }

    /***
     * 根据code查询业务代办信息
     * @param bean
     */
    public void getGspMng30052(GspMng30052RequestBean bean) {
        GspMngApiHelper.getInstance().gspMng30052(bean, TYPE_30052, this);
    }

    /***
     * 主题列表查询
     * @param bean
     */
    public void getGspMng30050(GspMng30050RequestBean bean) {
        GspMngApiHelper.getInstance().gspMng30050(bean, TYPE_30050, this);
    }

    /***
     * 八大社会保险接口
     * @param bean
     */
    public void getGspMng19040(GspMng19040RequestBean bean) {
        GspMngApiHelper.getInstance().gspMng19040(bean, TYPE_19040, this);
    }

    /***
     * 社保职能查询
     * @param bean
     */
    public void getGspMng19036(GspMng19040RequestBean bean) {
        // Takes a GspMng19040RequestBean like getGspMng19040, but calls the helper's gspMng19036
        // under TYPE_19036, so the reply is routed to get19036Data.
        GspMngApiHelper.getInstance().gspMng19036(bean, TYPE_19036, this);
    }

    /***
     * 社保地址查询
     * @param bean
     */
    public void getGspMng60019(GspMng60019RequestBean bean){
        GspMngApiHelper.getInstance().gspMng60019(bean, TYPE_60019, this);
    }

    /***
     * 获取部门列表
     * @param bean
     */
    public void getGspMng90056(GspMng90056RequestBean bean){
        GspMngApiHelper.getInstance().gspMng90056(bean, TYPE_90056, this);
    }

    /***
     * 查询部门关联的叫号配置
     * @param bean
     */
    public void getGspMng30049(GspMng30049RequestBean bean){
        GspMngApiHelper.getInstance().gspMng30049(bean, TYPE_30049, this);
    }

    /***
     * 查询业务代办类型描述
     * @param bean
     */
    public void getGspMng17004(GspMng17004RequestBean bean){
        GspMngApiHelper.getInstance().gspMng17004(bean, TYPE_17004, this);
    }

    /***
     * 补贴信息查询
     * @param bean
     */
    public void getGspMng19021(GspMng19021RequestBean bean){
        GspMngApiHelper.getInstance().gspMng19021(bean, TYPE_19021, this);
    }
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The base class sees the reply first, then the switch casts the result and hands it to
        // the view. The cast type must match what the helper delivers for that code, or a
        // ClassCastException is thrown here.
        super.onHttpSuccess(requestCode, result);
        switch (requestCode){
            case TYPE_30053:
                //查询业务代办信息
                mView.get30053Data((GspMng30053ResponseBean) result,type);
                break;
            case TYPE_30052:
                mView.get30052Data((GspMng30052ResponseBean) result);
                break;
            case TYPE_30050:
                mView.get30050Data((GspMng30050ResponseBean) result);
                break;
            case TYPE_60019:
                //查询社保地址信息
                mView.get60019Data((GspMng60019ResponseBean) result);
                break;
            case TYPE_90056:
                mView.get90056Data((GspMng90056ResponseBean) result);
                break;
            case TYPE_30049:
                mView.get30049Data((GspMng30049ResponseBean) result);
                break;
            case TYPE_19040:
                mView.get19040Data((GspMng19040ResponseBean) result);
                break;
            case TYPE_19036:
                mView.get19036Data((GspMng19036ResponseBean) result);
                break;
            case TYPE_17004:
                //查询业务代办类型描述
                mView.get17004Data((GspMng17004ResponseBean) result);
                break;
            case TYPE_19021:
                //查询补贴信息
                mView.get19021Data((List) result);
                break;
            // Codes not sent by this presenter are ignored.
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Only defers to the base presenter; no view method is called here for a failed request.
        super.onHttpFailure(requestCode, type);
    }
}
