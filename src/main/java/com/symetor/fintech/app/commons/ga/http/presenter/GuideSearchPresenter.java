/*
 * Sends the Fsx03007 guide search under request code 1 and hands the result to the view cast to
 * GspFsx03007ResponseBean. No failure handler is overridden, so failures get only the inherited
 * behavior.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGuideSearchView;

public class GuideSearchPresenter extends GAHttpPresenter<IGuideSearchView> {
  public GuideSearchPresenter(IGuideSearchView view) {
    super(view);
  }

  /**
   * 全部指南列表查询/搜索
   * @param gspFsx03007RequestBean 接口参数
   */
  public void getGuideSearch(GspFsx03007RequestBean gspFsx03007RequestBean) {
    GspFsxApiHelper.getInstance().gspFsx03007(1,GuideSearchPresenter.this,gspFsx03007RequestBean);
  }

  @Override
  public void onHttpSuccess(int requestCode, Object result) {
    super.onHttpSuccess(requestCode, result);
    // Unlike the presenters that parse JSON text, this cast assumes the helper already delivered a
    // parsed bean; any other type throws ClassCastException.
    mView.onGuideSearchSuccess((GspFsx03007ResponseBean) result);
  }
}
