/*
 * Queries an affair count and a drafts count through TyslApiHelper with request codes 1 and 2. One
 * success callback sorts the replies by code. The drafts reply may arrive as a fastjson
 * JSONObject, so it is converted to the typed bean before it reaches the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.TyslSL0036RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TyslSL0036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.TyslApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAffairNumberQueryView;

public class AffairNumberQueryPresenter extends GAHttpPresenter<IAffairNumberQueryView> {

    private static final int REQUEST_CODE_QUERY_AFFAIR_NUMBER = 1;

    public AffairNumberQueryPresenter(IAffairNumberQueryView iAffairNumberQueryView) {
        super(iAffairNumberQueryView);
    }

    public void queryAffairNumber(TyslSL0036RequestBean tyslSL0036RequestBean) {
        TyslApiHelper.getInstance().gspFsx06012(REQUEST_CODE_QUERY_AFFAIR_NUMBER, this, tyslSL0036RequestBean);
    }

    public void queryDraftsNumber(TyslSL0036RequestBean tyslSL0036RequestBean) {
        // The local code 2 must match the literal case 2 in onHttpSuccess, or drafts results would
        // fall into default and be dropped.
        int REQUEST_CODE_QUERY_DRAFTS_NUMBER = 2;
        TyslApiHelper.getInstance().tyslViewTheNumberOfDrafts(REQUEST_CODE_QUERY_DRAFTS_NUMBER, this, tyslSL0036RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Does not call super.onHttpSuccess; every code other than 1 and 2 is silently ignored.
        switch (requestCode) {
            case REQUEST_CODE_QUERY_AFFAIR_NUMBER:
                mView.queryAffairNumberSuccess((TyslSL0036ResponseBean) result);
                break;
            case 2:
                // A JSONObject is serialized to text and parsed back as TyslSL0036ResponseBean;
                // any other result is cast directly.
                if (result instanceof JSONObject) {
                    mView.queryDraftsNumberSuccess(JSON.parseObject(((JSONObject) result).toJSONString(),TyslSL0036ResponseBean.class));
                } else {
                    mView.queryDraftsNumberSuccess((TyslSL0036ResponseBean) result);
                }
                break;
            default:
                break;
        }
    }
}
