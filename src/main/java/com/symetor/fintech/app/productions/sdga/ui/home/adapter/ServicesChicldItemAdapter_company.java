/*
 * Lists fixed company-service entries, each row showing a title, a subtitle and an icon. A tap
 * builds a licence request with a fixed id chosen by the row's position and sends it through the
 * host HomeFragment's presenter.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.HomeFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.TestBean;

import java.util.List;

public class ServicesChicldItemAdapter_company extends BaseRecyclerAdapter<TestBean> {
  private List<TestBean> list;
  private Fragment fragment;
  public ServicesChicldItemAdapter_company(Activity ctx, Fragment fragment, List<TestBean> list) {
    super(ctx, list);
    this.fragment=fragment;
    this.list=list;
  }

  @Override
  protected int getItemLayoutId(int viewType) {

    return R.layout.services_child_item;
  }

  @Override
  protected void bindData(BaseRecyclerHolder holder, final int position, TestBean item) {
    ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getTitle());
    ViewSetValueUtil.setText(holder.getTextView(R.id.tv_sub),item.getUrl());
    // getIcon_url returns the resource id that the parent adapter put into each TestBean, so it
    // goes to setImageResource, not to an image loader.
    ViewSetValueUtil.setImageResource(holder.getImageView(R.id.tv_check),item.getIcon_url());
    holder.getItemView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String strId = "";
        // Position 0 uses one fixed id, and every other position uses the second. For example,
        // with two rows, row 1 gets the second id.
        if (position == 0) {
          strId = "73b0e97d316742999db39e437ab384d6";
        } else {
          strId = "e77209c052a34fe6b36228b39fa83ca7";
        }
        // The fragment is cast to HomeFragment on every tap, so the adapter must be built with a
        // HomeFragment or clicks throw ClassCastException.
        GspYypthl10008RequestBean requestBean = new GspYypthl10008RequestBean(strId, "1");
        ((HomeFragment) fragment).getbTyepLicensesPrsenter().getGspYypthl10008(requestBean);
      }
    });
  }
}
