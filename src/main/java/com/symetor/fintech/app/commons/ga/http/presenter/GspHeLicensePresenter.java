/*
 * Wraps several GspHeApiHelper requests for licenses and related user data that all share one
 * reply format. Each success response is JSON text whose "result" field holds an encrypted
 * payload; onHttpSuccess decrypts it with AESIvUtil and passes the plain text to the view along
 * with the request code. The caller picks every request code and uses it to tell the replies
 * apart. Failures go through the base handler, with toasts suppressed, and then reach the view's
 * failure method.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeBeiZwb00030RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeUser0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeUser0002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeUser0004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00025RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00029RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspHeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspHeLicenseView;
import com.symetor.fintech.app.commons.ga.utils.AESIvUtil;

/**
 * 获取我的证照
 */

public class GspHeLicensePresenter extends GAHttpPresenter<IGspHeLicenseView> {

    public GspHeLicensePresenter(IGspHeLicenseView v) {
        super(v);
    }


    public void getLicenseList(GspHeZwb00001RequestBean bean, int requestCode) {
        GspHeApiHelper.getInstance().licenseList(bean, requestCode, this);
    }

    public void getLicenseDetail(GspHeZwb00025RequestBean bean, int requestCode) {
        GspHeApiHelper.getInstance().getLicenseDetail(bean, requestCode, this);
    }

    public void downLoadLicense(GspHeZwb00001RequestBean bean, int requestCode){
        GspHeApiHelper.getInstance().downLoadLicense(bean, requestCode, this);
    }

    public void getMarryLicenseDetail(GspHeZwb00029RequestBean bean, int requestCode) {
        GspHeApiHelper.getInstance().getMarryLicenseDetail(bean, requestCode, this);
    }

    public void getYaoQingRenPhone(GspHeUser0004RequestBean bean, int requestCode) {
        GspHeApiHelper.getInstance().getTuiJianRen(bean, requestCode, this);
    }

    public void getBrithDetail(GspHeBeiZwb00030RequestBean bean, int requestCode) {
        GspHeApiHelper.getInstance().getBrithDetail(bean, requestCode, this);
    }

    /**
     * getRecommend and setYanZhengMa both call the helper's licenseLists and differ only in the
     * bean they pass, so the request code is the only way to tell their replies apart.
     */
    public void getRecommend(GspHeUser0002RequestBean useBean, int requestCode) {
        GspHeApiHelper.getInstance().licenseLists(useBean, requestCode, this);
    }

    public void setYanZhengMa(GspHeUser0001RequestBean useBean, int requestCode) {
        GspHeApiHelper.getInstance().licenseLists(useBean, requestCode, this);
    }

    @Override
    protected boolean showFailToast() {
        return false;
    }

    /**
     * This takes the same bean type as setYanZhengMa but goes to licensejiFenLists.
     */
    public void getJiFen(GspHeUser0001RequestBean useBean, int requestCode) {
        GspHeApiHelper.getInstance().licensejiFenLists(useBean, requestCode, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        super.onHttpSuccess(requestCode, responseBeans);
        // Parsing requires a JSON object string; a reply without a "result" field makes encrypt
        // null before it is decrypted.
        JSONObject jsonObject = JSONObject.parseObject((String) responseBeans);
        String encrypt = jsonObject.getString("result");
        // Every request in this presenter is decrypted the same way, so any request added here
        // must return the same encrypted "result" envelope.
        String decrypt = AESIvUtil.getInstance().decrypt(encrypt);
        mView.getLicenseSuccess(requestCode, decrypt);
    }


    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base handling runs first, so a connection error is reworded and a login redirect may
        // start, yet the view still gets the original type text.
        super.onHttpFailure(requestCode, type);
        mView.getLicenseFailure(requestCode, type);
    }
}
