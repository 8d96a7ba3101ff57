/*
 * Binds administrative-approval entries to rows of item_service_xzsp, each with a title, a flag
 * marker and an icon. The adapter library calls convert for each row as it is shown, passing that
 * position's item. convert chooses the title text, sets the flag's visibility and starts an image
 * load. The image load runs asynchronously with Glide, using the context given to the constructor.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//主页服务大厅-行政审批-自定义adapter
public class ServiceXZSPAdapter extends BaseQuickAdapter<GmlWeb10011ResponseBean.LIST2Bean, BaseViewHolder> {

    private List<GmlWeb10011ResponseBean.LIST2Bean> mDatas;
    private Context mContext;

    private Object ctx;

    public ServiceXZSPAdapter(List<GmlWeb10011ResponseBean.LIST2Bean> data, Context context) {
        super(R.layout.item_service_xzsp);
        this.mDatas = data;
        this.mContext = context;
        this.ctx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GmlWeb10011ResponseBean.LIST2Bean item) {
        String name = item.getName();
        // When short_matter_name fails StringUtil.isNotEmpty, the full name is shown instead. For
        // example, an empty short name with the name "A" gives the title "A".
        String short_matter_name = item.getShort_matter_name();
        //部分数据事项简称为空，直接展示name
        helper.setText(R.id.tv_title, StringUtil.isNotEmpty(short_matter_name, true) ? short_matter_name : name);
        // Both branches set visibility because rows are reused, so a stale flag would otherwise
        // remain. INVISIBLE keeps the flag's space, so titles stay aligned across rows.
        if ("1".equals(item.getServiceObj())) {
            helper.getView(R.id.flag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.flag).setVisibility(View.INVISIBLE);
        }
        String materUrl = item.getMatter_icon_url();
        ImageView imageView = helper.getView(R.id.img);
        // xszp_icon shows while the image loads and stays if the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.xszp_icon)
                .placeholder(R.mipmap.xszp_icon);
        Glide.with(mContext).load(materUrl).apply(options).into(imageView);
    }
}
