/*
 * Adds a single block to a vlayout DelegateAdapter page: a "企业服务" header with a nested vertical
 * RecyclerView. The nested list shows two company-service entries hard-coded in the constructor,
 * each a title, a description and an icon resource. The "all" link and arrow are hidden, and the
 * fragment is passed down so that row taps can reach the HomeFragment's presenter.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.TestBean;

import java.util.ArrayList;
import java.util.List;

public class ServicesItemAdapter_company extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
  private Activity mContext;
  private LayoutHelper mLayoutHelper;
  private List<TestBean> homePageDataResponse;
  protected LayoutInflater mInflater;
  private Fragment fragment;
  /**
   * The layout helper is supplied by the caller and handed back unchanged from
   * onCreateLayoutHelper, which places this block on the page.
   */
  public ServicesItemAdapter_company(Activity context, Fragment fragment, SingleLayoutHelper layoutHelper) {
    this.mContext=context;
    this.fragment=fragment;
    this.mLayoutHelper=layoutHelper;
    this.mInflater=LayoutInflater.from(context);
    // The list is fixed at construction and has no setter, so the block always shows exactly these
    // two entries.
    homePageDataResponse=new ArrayList<>();
    homePageDataResponse.add(new TestBean("个体工商登记","从事工商业经营的家庭或户注册登记", R.mipmap.icon_service_company_1));
    homePageDataResponse.add(new TestBean("企业投资项目备案","企业提交备案申请履行备案手续", R.mipmap.icon_service_company_2));
  }
  @Override
  public LayoutHelper onCreateLayoutHelper() {

    return mLayoutHelper;
  }

  @Override
  public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BaseRecyclerHolder(mInflater.inflate(R.layout.services_home_layout,parent,false));
  }

  @Override
  public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
      holder.getTextView(R.id.tv_title).setText("企业服务");
      RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
      ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_all), View.GONE);
      ViewSetValueUtil.setVisibility(holder.getImageView(R.id.iv_right), View.GONE);
      // The list is filled in the constructor, so this check always passes here.
      if (homePageDataResponse != null&&homePageDataResponse.size()>0) {
          LinearLayoutManager manager = new LinearLayoutManager(mContext,
                  LinearLayout.VERTICAL, false);
          mRecycleView.setLayoutManager(manager);
          // A new child adapter is built on every bind, so rebinding resets the nested list to the
          // two fixed entries.
          ServicesChicldItemAdapter_company adapter = new ServicesChicldItemAdapter_company(mContext,fragment, homePageDataResponse);
          mRecycleView.setAdapter(adapter);
      }
  }
  @Override
  public int getItemCount() {
    // A count of 1 makes the whole service section one row of the outer page. The nested
    // RecyclerView inside it holds the actual entries.
    return 1;
  }
}
