/*
 * Handles the Zmhd10036 query. getHandleMayor passes the caller's code through to the helper, and
 * onHttpSuccess parses the String result with fastjson into GspZmhd10036ResponseBean. The view
 * receives that bean together with the same code. The success override does not call super, so
 * base-class success handling is skipped.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10036RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10036ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHandleMayorQueryView;

/**
 * desc: 待办事项
 */
public class HandleMayorQueryPresenter extends GAHttpPresenter<IHandleMayorQueryView> implements IUris {

  public HandleMayorQueryPresenter(IHandleMayorQueryView view) {
    super(view);
  }

  public void getHandleMayor(GspZmhd10036RequestBean gspZmhd10036RequestBean, int code) {
    GspZmhdApiHelper.getInstance().gspZmhd10036(code, HandleMayorQueryPresenter.this, gspZmhd10036RequestBean);
  }

  @Override
  public void onHttpSuccess(int requestCode, Object result) {
    // Requires the helper to deliver raw JSON text; another type throws ClassCastException here.
    String resultData = (String) result;
    GspZmhd10036ResponseBean response = JSON.parseObject(resultData, GspZmhd10036ResponseBean.class);
    mView.onHandleMayorQuerySuccess(response, requestCode);
  }
}
