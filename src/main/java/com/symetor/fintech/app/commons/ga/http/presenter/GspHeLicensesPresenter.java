/*
 * Forwards license-related queries to the GspHeApiHelper singleton, passing itself as the callback
 * so every reply comes back through onHttpSuccess or onHttpFailure. Each request method takes a
 * caller-chosen code that returns as requestCode. The view therefore tells replies apart by that
 * code, since all successes go to getLicenseSuccess and all failures to getLicenseFailure. The
 * success path expects the raw result to be a JSON string with a txnBodyCom field, and the view
 * receives the original result object.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.bean.request.EspHeElms0021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00030RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb00047RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeZwb0008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng60005RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspHeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspHeLicenseView;
import com.symetor.fintech.app.commons.ga.utils.AESIvUtil;

/**
 * Description: 用于执照列表查询
 */

public class GspHeLicensesPresenter  extends GAHttpPresenter<IGspHeLicenseView> {

  public GspHeLicensesPresenter(IGspHeLicenseView view) {
    super(view);
  }

  /**
   * Returns false for the base class's failure-toast hook; failures still reach the view through
   * getLicenseFailure.
   */
  @Override
  protected boolean showFailToast() {
    return false;
  }

  /**
   * The two getLicenseLists overloads differ only in the request bean type, and overload
   * resolution picks the matching helper licenseLists method.
   */
  public void getLicenseLists(GspHeZwb00030RequestBean gspHeZwb00030RequestBean, int code, int pageNumber, int pageSize) {
    GspHeApiHelper.getInstance().licenseLists(gspHeZwb00030RequestBean, code, pageNumber, pageSize, GspHeLicensesPresenter.this);
  }

  public void getLicenseLists(GspHeZwb00047RequestBean gspHeZwb00047RequestBean, int code, int pageNumber, int pageSize) {
    GspHeApiHelper.getInstance().licenseLists(gspHeZwb00047RequestBean, code, pageNumber, pageSize, GspHeLicensesPresenter.this);
  }

  /**
   * Uses the licenseLists overload that takes no paging arguments.
   */
  public void getZhengZhaoLists(GspHeZwb0008RequestBean gspHeZwb0008RequestBean, int code) {
    GspHeApiHelper.getInstance().licenseLists(gspHeZwb0008RequestBean, code,GspHeLicensesPresenter.this);
  }

  public void getHuiDiaoDiZhi(GspMng60005RequestBean gspMng60005RequestBean, int code) {
    GspHeApiHelper.getInstance().getHuiDiao(gspMng60005RequestBean, code,GspHeLicensesPresenter.this);
  }
  /**
   *获取委托证照
   */
  public void getWeiTuoZhengZhao(GspHeZwb0008RequestBean gspHeZwb0008RequestBean, int code,int pageNumber,int pageSize) {
    GspHeApiHelper.getInstance().getWeiTuo(gspHeZwb0008RequestBean,code,pageNumber,pageSize,GspHeLicensesPresenter.this);
  }
  /**
   * 获取授权码
   */

  public void getShouQuanMa(EspHeElms0021RequestBean bean,int code){
    GspHeApiHelper.getInstance().getHuoQuShouQuanMa(bean,code,GspHeLicensesPresenter.this);
  }
  @Override
  public void onHttpSuccess(int requestCode, Object resultData) {
    super.onHttpSuccess(requestCode, resultData);

    // The cast requires the helper to deliver a String, and any other type throws
    // ClassCastException. If txnBodyCom is absent, getString returns null and that null is what
    // decrypt receives.
    String result=JSONObject.parseObject((String) resultData).getString("txnBodyCom");
    AESIvUtil.getInstance().decrypt(result);

    mView.getLicenseSuccess(requestCode,resultData);
  }

  @Override
  public void onHttpFailure(int requestCode, String type) {
    super.onHttpFailure(requestCode, type);
    mView.getLicenseFailure(requestCode,type);
  }
}
