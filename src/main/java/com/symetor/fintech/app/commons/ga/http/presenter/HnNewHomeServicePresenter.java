/*
 * Fetches the Yypthl10001 home service guides with a caller-supplied request code and page
 * arguments, and passes non-empty results to the view. The success path expects the result to
 * already be a List of response beans. A null or empty result produces no view callback at all.
 * Any failure calls the view's fail without base-class handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHnNewHomeServiceView;

import java.util.List;

/**
 * @Description 首页GSP场景化服务指南
 */
public class HnNewHomeServicePresenter extends GAHttpPresenter<IHnNewHomeServiceView> {
  public HnNewHomeServicePresenter(IHnNewHomeServiceView view) {
    super(view);
  }

  /**
   * @param pageNumber                页码
   * @param pageSize                  分页大小
   * @param gspYypthl10001RequestBean 接口参数
   * @param requestCode               请求码
   */
  public void getGuideList(int pageNumber, int pageSize, GspYypthl10001RequestBean gspYypthl10001RequestBean, int requestCode) {
    GspYyptApiHelper.getInstance().gspYypthl10001(requestCode, this, pageNumber, pageSize, gspYypthl10001RequestBean);
  }

  @Override
  public void onHttpSuccess(int requestCode, Object result) {
    super.onHttpSuccess(requestCode, result);
    if (result != null) {
      // Unchecked cast: element types are not verified here, so a wrong element type only shows up
      // when the view reads the list.
      List<GspYypthl10001ResponseBean> beans = (List<GspYypthl10001ResponseBean>) result;
      // An empty page is dropped silently; for example, a page with zero items neither updates the
      // view nor calls fail.
      if (beans.size() > 0) {
        mView.onGuideListSuccess(requestCode, beans);
      }
    }
  }

  @Override
  public void onHttpFailure(int requestCode,String msg) {
    // Skips super.onHttpFailure and ignores both the code and the message.
    mView.fail();
  }
}
