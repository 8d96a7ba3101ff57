/*
 * Issues the Uc21001 to Uc21026 authorization calls through the GspUcApiAuthorizationHelper
 * singleton, registering itself as the callback each time. After base-class handling, every
 * success and failure goes to the view's single onSuccess/onFailure pair. Callers must therefore
 * pass distinct codes to tell replies apart. The isShow flag, true by default, is what
 * showLoadingDialog returns, so setShow controls that hook for this presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21026RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiAuthorizationHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspUcAuthorizationView;

public class GspUcAuthorizationPresenter extends GAHttpPresenter<IGspUcAuthorizationView> {
  /**
   * One flag for the whole presenter, not per request: a value set through setShow stays until it
   * is set again.
   */
  boolean  isShow=true;

  public GspUcAuthorizationPresenter(IGspUcAuthorizationView view) {
    super(view);
  }

  public void findManagerAuthorDetails(GspUc21002RequestBean gspUc21002RequestBean,int code){
    GspUcApiAuthorizationHelper.getInstance().gspUc21002(gspUc21002RequestBean,code,GspUcAuthorizationPresenter.this);
  }
  public void addAuthor(GspUc21001RequestBean gspUc21001RequestBean, int code){
    // Logs the bean's toString at error level before sending; getAuthorList does the same.
    LogUtils.e(gspUc21001RequestBean.toString());
    GspUcApiAuthorizationHelper.getInstance().gspUc21001(gspUc21001RequestBean,code,GspUcAuthorizationPresenter.this);
  }
  public void getAuthorList(GspUc21011RequestBean gspUc21011RequestBean, int code){
    LogUtils.e(gspUc21011RequestBean.toString());
    GspUcApiAuthorizationHelper.getInstance().gspUc21011(gspUc21011RequestBean,code,GspUcAuthorizationPresenter.this);
  }

  public void getCheckManageList(GspUc21018RequestBean gspUc21018RequestBean, int code){
    GspUcApiAuthorizationHelper.getInstance().gspUc21018(gspUc21018RequestBean,code,GspUcAuthorizationPresenter.this);
  }

  public void setShouXuan(GspUc21026RequestBean gspUc21026RequestBean, int code){
    GspUcApiAuthorizationHelper.getInstance().gspUc21026(gspUc21026RequestBean,code,GspUcAuthorizationPresenter.this);
  }

  public void checkPersonAuth(GspUc21004RequestBean gspUc21004RequestBean,int code){
    GspUcApiAuthorizationHelper.getInstance().gspUc21004(gspUc21004RequestBean,code,GspUcAuthorizationPresenter.this);
  }

  @Override
  public void onHttpSuccess(int requestCode, Object resultData) {
    super.onHttpSuccess(requestCode, resultData);
    mView.onSuccess(requestCode, resultData);
  }
  @Override
  public void onHttpFailure(int code, String type) {
    super.onHttpFailure(code, type);
    mView.onFailure(code,type);
  }

  public boolean isShow() {
    return isShow;
  }

  @Override
  protected boolean showLoadingDialog() {
    return isShow;
  }

  public void setShow(boolean show) {
    isShow = show;
  }
}
