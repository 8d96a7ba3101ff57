/*
 * Lists the matters of one service classification for a legal-service detail screen, each with an
 * abbreviated name and an icon. flesh appends a further batch of matters, and a tap passes the
 * matter to the owning activity's loadService.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.LegalServiceDetailListActivity;

import java.util.List;

public class ServicesCompanyDetailAdapter_Company extends BaseRecyclerAdapter<GspYypthl10001ResponseBean.Children.SematterList> {
  private LegalServiceDetailListActivity mActivity;
  private List<GspYypthl10001ResponseBean.Children.SematterList> list;

  /**
   * The context is typed as the concrete detail activity, so clicks can call its loadService
   * directly without a cast.
   */
  public ServicesCompanyDetailAdapter_Company(LegalServiceDetailListActivity ctx, List<GspYypthl10001ResponseBean.Children.SematterList> list) {
    super(ctx, list);
    this.list=list;
    this.mActivity=ctx;
  }
  public void flesh(List<GspYypthl10001ResponseBean.Children.SematterList> list){
    // New items are appended to the existing list, not swapped in. Repeated calls accumulate, for
    // example two batches of 10 give 20 rows.
    this.list.addAll(list);
    notifyDataSetChanged();
  }
  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.services_child_item_detail;
  }
  @Override
  protected void bindData(BaseRecyclerHolder holder, int position, final GspYypthl10001ResponseBean.Children.SematterList item) {
    RequestOptions requestOptions = new RequestOptions()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon);
    // Glide runs only when the matter icon URL is non-empty, and it loads the app icon field.
    // Otherwise the image view is left untouched.
    if(!TextUtils.isEmpty(item.getMatter_icon_url())) {
      Glide.with(mContext)
              .load(item.getAppIcon())
              .apply(requestOptions)
              .into(holder.getImageView(R.id.tv_check));
    }
    ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),item.getAbbreName());
    holder.getItemView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          mActivity.loadService(item);
      }
    });
  }
}
