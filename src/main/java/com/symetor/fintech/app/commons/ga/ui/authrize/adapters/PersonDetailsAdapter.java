/*
 * Lists one person's matters, using the http request MatterDetailsBean rather than the same-named
 * bean in the beans package. The list passed in becomes the adapter's data, while level and parent
 * name are given once and repeated on every row. Each row also shows an expired marker and an
 * authorized yes/no label.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.adapters;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.http.bean.request.MatterDetailsBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public  class PersonDetailsAdapter extends BaseQuickAdapter<MatterDetailsBean, BaseViewHolder> {
    private List<MatterDetailsBean> mDatas;
    private Context mContext;

    private String lv;
    private String parentName;
    public PersonDetailsAdapter(List<MatterDetailsBean> mDatas,String lv,String parentName, Context context) {
        super(R.layout.auth_person_details_item, mDatas);
        this.mDatas = mDatas;
        this.mContext = context;
        this.lv = lv;
        this.parentName = parentName;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterDetailsBean item) {
        helper.setText(R.id.name,item.getMatterIdTitle());
        helper.setText(R.id.time,item.getMatterIdTimeStart()+"至"+item.getMatterIdTimeEnd());
        helper.setText(R.id.superior,parentName);
        helper.setText(R.id.level,lv);
        // The expired image is hidden only for "1" and shown for every other value, null included.
        if ("1".equals(item.getMatterIdStatus())){//是否失效（0是 1否）
            helper.setVisible(R.id.expire_img, false);
        }else {
            helper.setVisible(R.id.expire_img, true);
        }

        if ("1".equals(item.getMatterIdAuth())){//是否授权（0否 1是）
            helper.setText(R.id.status, "是");
        }else {
            helper.setText(R.id.status, "否");
        }

        // Registering the two buttons sends their taps to the adapter's item-child click listener,
        // which receives the view id to tell delay from delete.
        helper.addOnClickListener(R.id.delay)
                .addOnClickListener(R.id.delete);
    }

}
