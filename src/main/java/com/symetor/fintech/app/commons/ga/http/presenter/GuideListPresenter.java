/*
 * Requests the full guide list (Fsx05001) under request code 1 and turns the callback result into
 * a GspFsx05001ResponseBean for the view. The result is serialized to JSON text and parsed back
 * into the bean, so the conversion depends only on the result's fields mapping onto the bean, not
 * on its Java type. Failures get only base-class handling; the view has no failure callback here.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx05001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGuideListView;

import java.lang.reflect.Type;
import java.util.List;

public class GuideListPresenter extends GAHttpPresenter<IGuideListView> {
  public GuideListPresenter(IGuideListView view) {
    super(view);
  }

  /**
   * 全部指南列表
   *
   * @param pageNumber            页码
   * @param pageSize              分页
   * @param gspFsx05001RequestBean gsp请求参数
   */
  public void getGuideList(int pageNumber, int pageSize, GspFsx05001RequestBean gspFsx05001RequestBean) {
    // Request code is fixed at 1, and onHttpSuccess does not check it.
    GspFsxApiHelper.getInstance().gspFsx05001(1, GuideListPresenter.this, pageNumber, pageSize, gspFsx05001RequestBean);
  }

  @Override
  public void onHttpSuccess(int requestCode, Object result) {
    super.onHttpSuccess(requestCode, result);
    JSON.toJSONString(result);

    Log.d("niu",JSON.toJSONString(result));
    // Parses the result as a single response bean.
    // The value is not used afterwards.
    GspFsx05001ResponseBean gspFsx05001ResponseBean = JSON.parseObject(JSON.toJSONString(result),(Type) GspFsx05001ResponseBean.class, new Feature[0]);

    // This round trip through JSON text produces the bean the view receives.
    mView.onGuideListSuccess(JSON.parseObject(JSON.toJSONString(result),GspFsx05001ResponseBean.class));
  }

  @Override
  public void onHttpFailure(int requestCode, String type) {
    // Only base-class handling runs; the view is not notified of the failure.
    super.onHttpFailure(requestCode, type);

  }
}
